package com.example.rockbolt;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.rockbolt.utils.Base64;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.SocketThread;
import com.example.rockbolt.utils.WenJianEntity;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Polls every controller in CommonClass.Par and shows its warnings in one text view; also owns the
 * per-controller socket reader thread, its reply handler and the sender.
 */
public class MainActivity extends Activity {

	private TextView tvTip;
	
	/**
	 * Each call advances the rolling warning display one tick; the text only changes on every
	 * third call, because gzcount2 must pass 2 first.
	 */
	private void BaoJing() {		
		// 滚动警报
	    ArrayList<String> lst_gzwarning = new ArrayList<String>();
		for (int j = 0; j < CommonClass.Par[CommonClass.Parcurctr].getLst_gzwarning().size(); j++) {
			String str = CommonClass.Par[CommonClass.Parcurctr]. getLst_gzwarning().get(j);
			lst_gzwarning.add(str);
		}
		for (int i = 0; i < CommonClass.Par.length; i++) {
			if (i == CommonClass.Parcurctr) {
				continue;
			}
			if (CommonClass.Par[i].getLst_gzwarning().size() > 0) {
				for (int j = 0; j < CommonClass.Par[i].getLst_gzwarning().size(); j++) {
					String str = CommonClass.Par[i].getLst_gzwarning().get(j);
					lst_gzwarning.add(str);
				}
			}
		}

		// With no warnings at all, neither counter moves and the last shown text stays on screen.
		if (lst_gzwarning.size() > 0) {
			gzcount2++;
			if (gzcount2 > 2) {
				// gzcount1 is the index of the next warning to show; when the list shrank or the
				// end was reached it wraps to 0.
				if (gzcount1 < lst_gzwarning.size()) {
					String sgz = lst_gzwarning.get(gzcount1);
					tvTip.setText(sgz);
					tvTip.setTextColor(Color.RED);
					// Messages containing "正常" are shown in blue instead of red.
					if (sgz.contains("正常")) {
						tvTip.setTextColor(Color.BLUE);
					}

					gzcount1++;
				} else {
					gzcount1 = 0;
					String sgz = lst_gzwarning.get(gzcount1);
					tvTip.setText(sgz);
					tvTip.setTextColor(Color.RED);
					if (sgz.contains("正常")) {
						tvTip.setTextColor(Color.BLUE);
					}

					// Index 0 was just shown here, so the next tick must start at 1, not 0.
					gzcount1 = 1;

				}
				gzcount2 = 0;
			}

		}
	}
	
	/**
	 * gzcount1 is the next list index to show, gzcount2 counts calls since the last text change.
	 */
	private int gzcount1 = 0, gzcount2 = 0;
		
	/**
	 * 屏蔽返回键
	 */	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;			
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Wires controller i: the Runnable reads one reply line on a worker thread, and the Handler
	 * parses it on the thread that created the Handler, so setmHandler must run before the
	 * Runnable is started.
	 */
	private void YcReadThreadini(final int i) {
		CommonClass.Par[i].setDoThread(new Runnable() {

			public void run() {
				String temp = null;
				try {
					temp = CommonClass.Par[i].getmBufferedReader().readLine();
					// Only one line is read per send; the socket is closed right after the message
					// is queued, so each send needs a fresh connection.
					if (temp != null) {
						// 此处不保存信息，Handler去处理
						CommonClass.Par[i].setReMsg("");
						CommonClass.Par[i].setReMsg(CommonClass.Par[i].getReMsg() + temp);
						Message msg = new Message();
						msg.what = 1;
						CommonClass.Par[i].getmHandler().sendMessage(msg);
						CommonClass.Par[i].getSt().AllClose();
					}
				} catch (Exception e) {
					Log.e("stReadRunErr"+(CommonClass.Par[i].getCkqbh1_3() + 1), (CommonClass.Par[i].getCkqbh1_3() + 1) + "# "
							+ e.toString());
				}
			}
		});
		CommonClass.Par[i].setmHandler(new Handler() {

			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					// 此处接收Runnable发出的消息，并进行UI操作
					if (msg.what == 1) {
						// An empty reply is ignored, so nothing is parsed or changed.
						if(!CommonClass.Par[i].getReMsg().equals("")){   
                            YcReadPort(CommonClass.Par[i]);                                                               
                        }
					}					
				} catch (Exception e) {
					Log.e("stReadHandErr"+(CommonClass.Par[i].getCkqbh1_3() + 1), (CommonClass.Par[i].getCkqbh1_3() + 1) + "# "
							+ e.toString());
				}
			}
		});

	}
		
	/**
	 * Parses a Base64 reply only while a send or state exchange is still pending, that is when
	 * GprsOK or StateOK is false.
	 */
	private void YcReadPort(ConstantUtils constantUtils) {		
		if (!constantUtils.isGprsOK() || !constantUtils.isStateOK()) {
			String huiy = constantUtils.getReMsg();
			if(!huiy.equals("")){
				Base64 base64=new Base64();
				byte[] decodeStr= base64.decode(huiy);
				String huiying = new String(decodeStr);												
				Log.i("stRok"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1)
						+ "# " + "收到<-" + huiy.length()+ "字节：" + huiying);					
								
			// Scsj "n" replies use "⊙⊙" framing as head, body, "End_$$"; the split keeps empty
			// fields so the counts below are exact.
			if(constantUtils.getYcinfo().getScsj().equals("n")){
				String[] hy = huiying.split("⊙⊙", -1);
				if (hy.length >= 3 ) {					
					String sjHead = "JCQSJ_$$";
					// Head must match what YcWriteDfsj sent: "JCQWX_$$" for Yqms "jswx", otherwise
					// "JCQSJ_$$".
					if (constantUtils.getYcinfo().getYqms().equals("jswx")) {
						sjHead = "JCQWX_$$";
					}
					if (hy[0].equals(sjHead)&&hy[2].equals("End_$$")) {
						String[] hyChild = hy[1].split("\\|", -1);
						if(hyChild.length >=7)  {
							updatedfsj(constantUtils,hyChild,0);												
							constantUtils.setGprsOK(true);	
							constantUtils.setGprstest(false);
						}
						
					}else if (hy[0].equals("Strz__$$") && hy[2].equals("End_$$")) {
						String[] hyChild = hy[1].split("\\|",-1);
						if(hyChild.length >=6)  {
							updatedfsj(constantUtils,hyChild,1);
							constantUtils.setStateOK(true);
						}						
					}					
				}else{
					// Replies that are not "⊙⊙"-framed fall back to "@@" framing, with a
					// four-character command code "0001" at the start of the middle part.
					String[] hy2 = huiying.split("@@");
					if (hy2.length >= 3) {
						String mlh = hy2[1].trim();
						if (hy2[0].equals("Sttpn_$$") && mlh.substring(0,4).equals("0001") && hy2[2].equals("End_$$")) {
							// substring(5) skips the four-character code and one separator; the
							// row needs at least 11 fields for indexes 9 and 10.
							String[] strHang = mlh.substring(5).split("\\|");													
							constantUtils.setDwdm(strHang[9]);
							constantUtils.setSjkid(strHang[10]);										
							constantUtils.setStateOK(true);	
							constantUtils.setTuBool(2);
						}else if (hy2[0].equals("Sttp__$$") && mlh.substring(0,4).equals("0001") && hy2[2].equals("End_$$")) {
							String[] strHang = mlh.substring(5).split("\\|");
							if (strHang[0].equals("NO")) {
								constantUtils.setGprsTips("0");
								constantUtils.setGprsTipsMain("图片上传失败！");
							}	
							constantUtils.setStateOK(true);	
							constantUtils.setTuBool(0);
						}						
					}					
				}				
			}else{
				// Other Scsj modes use "@@" framing with a status code in the middle part; codes
				// 101 to 105 end the pending send and show a tip, where "1" marks success and "0"
				// failure.
				String[] hy = huiying.split("@@");
				if (hy.length >= 3) {
					String mlh = hy[1].trim();
					if(mlh.equals("101")){
						constantUtils.setGprsTips("0");			
						constantUtils.setGprsTipsMain("设备未登记！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);
					}else if(mlh.equals("102")){
						constantUtils.setGprsTips("0");		
						constantUtils.setGprsTipsMain("流水号未备案！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);		
						constantUtils.getLst_GPRS().clear();	
					}else if(mlh.equals("103")){
						constantUtils.setGprsTips("0");	
						constantUtils.setGprsTipsMain("数据上传出现格式错误！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);
						constantUtils.getLst_GPRS().clear();
					}else if(mlh.equals("104")){
						constantUtils.setGprsTips("0");		
						constantUtils.setGprsTipsMain("当前设备已被占用！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);		
						constantUtils.getLst_GPRS().clear();	
					}else if(mlh.equals("105")){
						constantUtils.setGprsTips("1");
						constantUtils.setGprsTipsMain("测试成功！");
						constantUtils.setGprstest(false);
						constantUtils.setGprsOK(true);
						constantUtils.getLst_GPRS().clear();
					}else if(mlh.length() >= 7 && (mlh.substring(0,4).equals("0001") || mlh.substring(0,4).equals("0002")) && mlh.substring(5).equals("YES")){
						updatedfsj(constantUtils,new String[0],1);
						constantUtils.setStateOK(true);						
					}else if(mlh.equals("100")||(mlh.length() >= 8 && mlh.substring(0,4).equals("GPRS") && mlh.substring(mlh.length()-4).equals("OVER"))){
						updatedfsj(constantUtils,new String[0],0);
						
						if(mlh.equals("100")){
							constantUtils.setGprsTips("1");
							constantUtils.setGprsTipsMain("数据上传成功");
						}else if(mlh.substring(0,4).equals("GPRS") && mlh.substring(mlh.length()-4).equals("OVER")){
							constantUtils.setGprsTips("0");
							constantUtils.setGprsTipsMain(mlh.substring(4, mlh.length()-4));
						}
						
						constantUtils.setGprsOK(true);
						constantUtils.setGprstest(false);					
					}
				}
			}
			}
		}
	}
	
	/**
	 * Sends only when Lst_GPRS has entries; the transport is chosen by Scsj: "n" sends a framed
	 * batch over a socket, "45" sends raw bytes over USB or Bluetooth, anything else sends the
	 * first entry in Base64 over a socket.
	 */
	private void YcWriteDfsj(ConstantUtils constantUtils){
		if (constantUtils.getLst_GPRS().size() > 0) {
			if(constantUtils.getYcinfo().getScsj().equals("n")){									
				constantUtils.setSt(new SocketThread());
				constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(), constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64=new Base64();
					try {
						String lsh=constantUtils.getLst_GPRS().get(0).getLsh();	
						String zh=constantUtils.getLst_GPRS().get(0).getZh();	
						// The batch is tagged with Bak1 of the file record found by the first
						// entry's Lsh and Zh.
						WenJianEntity wj=constantUtils.getMysqldfwj().selectIndexesValue(lsh, zh);
						String uuid=wj.getBak1();
						// Every entry is wrapped in "⊙⊙" separators, so three entries give
						// "⊙⊙a⊙⊙b⊙⊙c⊙⊙".
						StringBuilder rstemp=new StringBuilder("⊙⊙");
						for (int i = 0; i < constantUtils.getLst_GPRS().size(); i++) {
							rstemp.append(constantUtils.getLst_GPRS().get(i).getText()+"⊙⊙");
						}
						
						String msgText=base64.encode(rstemp.toString().getBytes());
						String sjHead = "JCQSJ_$$";
						if (constantUtils.getYcinfo().getYqms().equals("jswx")) {
							sjHead = "JCQWX_$$";
						}
						// The frame is head, entry count, uuid, encoded length, "￡￡￡", Base64
						// payload, "￡￡￡End_$$"; the length lets the receiver check the payload.
						rdfsj.append(sjHead).append(constantUtils.getLst_GPRS().size()+"|").append(uuid+"|").append(msgText.length()+"￡￡￡");
						rdfsj.append(msgText+"￡￡￡End_$$");						
						String contents = rdfsj.toString();						
						// Reader and writer must be stored before the read thread starts, because
						// the Runnable reads through getmBufferedReader.
						constantUtils.setmBufferedReader(constantUtils.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt().getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						constantUtils.setThread(new Thread(constantUtils.getDoThread()));
						constantUtils.getThread().start();
						constantUtils.setGprsErr("stfsok");	
						
						rdfsjlog.append(sjHead).append(constantUtils.getLst_GPRS().size()+"|").append(uuid+"|").append(msgText.length()+"￡￡￡");
						// The log copy shows the plain text instead of Base64 but keeps the
						// encoded length.
						rdfsjlog.append(rstemp.toString()+"￡￡￡End_$$");
						Log.i("stWDfsj"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+"发送->"+contents.length()+"字节: "+rdfsjlog.toString());
					} catch (IOException e) {
						constantUtils.setGprsErr("stfserr");	
						Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+e.toString());					
					}
				} else {
					constantUtils.setGprsErr("stfserr");	
					Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+"socket连接失败！");
				}
			}else if(constantUtils.getYcinfo().getScsj().equals("45")){
				String contents = constantUtils.getLst_GPRS().get(0).getText();
		        // ISO-8859-1 maps each char to one byte, so the text is sent as raw bytes.
		        byte []buf2=contents.getBytes(StandardCharsets.ISO_8859_1);
		        if(constantUtils.getYcinfo().getYqms().equals("jstx")){
		        	if(constantUtils.getUartInterface() == null){
	        			constantUtils.setGprsErr("usbfserr");
	        			return;
	        		}
	        		constantUtils.getUartInterface().SendData(45, buf2);  
	        		constantUtils.setGprsErr("usbfsok");
	        	}else if(constantUtils.getYcinfo().getYqms().equals("jstxb") || constantUtils.getYcinfo().getYqms().equals("fj")){
	        		if(constantUtils.getBsocket() == null || !constantUtils.getBsocket().isConnected()){
	        			constantUtils.setGprsErr("bluetoothfserr");
	        			return;
	        		}		        		
	        		try {
	        			OutputStream os=constantUtils.getBsocket().getOutputStream();   
	        		    os.write(buf2);	        		    
	        		    constantUtils.setGprsErr("bluetoothfsok");
	    			} catch (IOException e1) {	    				
	    				Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+e1.toString());
	    				constantUtils.setGprsErr("bluetoothfserr");
	    				return;
	    			}
	        	}
		        
		        // A 0xFF byte at offset 13 finishes the send at once, as no reply is awaited on
		        // this path.
		        if(buf2.length > 13 && buf2[13] == (byte)0xFF){ 
		        	updatedfsj(constantUtils,new String[0],0);
		        	constantUtils.setGprsOK(true);
					constantUtils.setGprstest(false);
					Log.i("txWsj"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+" 发送控载符！");
		        }else{
        			String strtemp1="";
					for (int ii=0;ii<buf2.length;ii++){
						strtemp1+=String.format("%02X", buf2[ii]&0xFF)+" ";
					}
					Log.i("txWsj"+(constantUtils.getCkqbh1_3()+1), (constantUtils.getCkqbh1_3()+1)+"# "+"发送->"+buf2.length+"字节："+strtemp1);    
		        }
			}else{
				constantUtils.setSt(new SocketThread());				
				constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(), constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64=new Base64();
					try {
						rdfsj.append(base64.encode(constantUtils.getLst_GPRS().get(0).getText().getBytes()));
						String contents = rdfsj.toString();						
						constantUtils.setmBufferedReader(constantUtils.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt().getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						constantUtils.setThread(new Thread(constantUtils.getDoThread()));
						constantUtils.getThread().start();
						constantUtils.setGprsErr("stfsok");	
						rdfsjlog.append(constantUtils.getLst_GPRS().get(0).getText());
						Log.i("stWDfsj"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+"发送->"+contents.length()+"字节: "+rdfsjlog.toString());
					} catch (IOException e) {
						constantUtils.setGprsErr("stfserr");	
						Log.e("stWErr"+(constantUtils.getCkqbh1_3() + 1), (constantUtils.getCkqbh1_3() + 1) + "# "+e.toString());					
					}
				}
			}			
		}
	}

}
