package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.example.rockbolt.utils.Base64;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.ShuJuFiledbzh;
import com.example.rockbolt.utils.SocketThread;
import com.example.rockbolt.utils.WenJianEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	private ConstantUtils ctu;
	private  LocationManager locationManager;
	TelephonyManager mTelephonyManager;
	private Button btnZtcs;
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle arg2) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			showLocation(location);
		}
	};
	Timer timer = new Timer();
	/**
	 * The task only posts message 1, so the handler's work runs on the main thread.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};
	
	private void YcWriteRz(ConstantUtils constantUtils){
		if(constantUtils.getLst_GPRS_rz().size()>0){
			// "n" sends a batched log frame: header with entry count, uuid and Base64 length, then
			// the payload. Any value other than "n" or "45" sends only the first entry,
			// Base64-encoded and unframed; "45" sends nothing.
			if(constantUtils.getYcinfo().getScsj().equals("n")){
				constantUtils.setSt(new SocketThread());
				constantUtils.getSt().SocketStart(
						constantUtils.getYcinfo().getYcip(),
						constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64 = new Base64();
					try {
						String lsh = constantUtils.getLst_GPRS_rz().get(0)
								.getLsh();
						String zh = constantUtils.getLst_GPRS_rz().get(0)
								.getZh();
						WenJianEntity wj = constantUtils.getMysqlrz()
								.selectIndexesValue(lsh, zh);
						String uuid = wj.getBak1();
						// Entries are joined with a leading and trailing separator, e.g. two
						// entries a and b give ⊙⊙a⊙⊙b⊙⊙.
						StringBuilder rstemp = new StringBuilder(("⊙⊙"));
						for (int i = 0; i < constantUtils.getLst_GPRS_rz()
								.size(); i++) {
							rstemp.append(constantUtils.getLst_GPRS_rz().get(i)
									.getText()
									+ "⊙⊙");
						}
						String msgText = base64.encode(rstemp.toString()
								.getBytes());
						// The declared length is the length of the Base64 text, not of the raw
						// entries, so the receiver must read exactly that many characters before
						// the terminator.
						rdfsj = rdfsj.append("Strz__$$"
								+ constantUtils.getLst_GPRS_rz().size() + "|"
								+ uuid + "|" + msgText.length() + "￡￡￡");
						rdfsj.append(msgText + "￡￡￡End_$$");
						String contents = rdfsj.toString();
						// The reader and writer are taken from the new socket on each send, so
						// replies go to this connection's reader thread.
						constantUtils.setmBufferedReader(constantUtils
								.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt()
								.getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						// A new reader thread is started after every send, once the request is
						// out.
						constantUtils.setThread(new Thread(constantUtils
								.getDoThread()));
						constantUtils.getThread().start();
						// The log copy holds the plain text instead of Base64 so it can be read.
						rdfsjlog.append("Strz__$$"
								+ constantUtils.getLst_GPRS_rz().size() + "|"
								+ uuid + "|" + msgText.length() + "￡￡￡");
						rdfsjlog.append(rstemp.toString() + "￡￡￡End_$$");
						Log.i("stWRz"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + "发送->" + contents.length()
										+ "字节: " + rdfsjlog.toString());
					} catch (IOException e) {
						// Only this branch sets the error flag; failures in the single-entry
						// branch are only logged.
						constantUtils.setGprsErr("stfserr");
						Log.e("stWErr"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + e.toString());
					}

				} else {
					constantUtils.setGprsErr("stfserr");
					Log.e("stWErr"
							+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
							String.valueOf(constantUtils.getCkqbh1_3() + 1)
									+ "# " + ("socket连接失败！"));
				}
			}else if(!constantUtils.getYcinfo().getScsj().equals("45")){
				constantUtils.setSt(new SocketThread());
				constantUtils.getSt().SocketStart(
						constantUtils.getYcinfo().getYcip(),
						constantUtils.getYcinfo().getYcdk());
				if (constantUtils.getSt().isConnected()) {
					StringBuilder rdfsj = new StringBuilder("");
					StringBuilder rdfsjlog = new StringBuilder("");
					Base64 base64 = new Base64();
					try {
						rdfsj.append(base64.encode(constantUtils
								.getLst_GPRS_rz().get(0).getText().getBytes()));
						String contents = rdfsj.toString();
						constantUtils.setmBufferedReader(constantUtils
								.getSt().getBufferedReader());
						constantUtils.setmPrintWriter(constantUtils.getSt()
								.getPrintWriter());
						constantUtils.getmPrintWriter().print(contents);
						constantUtils.getmPrintWriter().flush();
						constantUtils.setThread(new Thread(constantUtils
								.getDoThread()));
						constantUtils.getThread().start();
						rdfsjlog.append(constantUtils.getLst_GPRS_rz().get(0)
								.getText());
						Log.i("stWOk"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + "发送->" + contents.length()
										+ "字节: " + rdfsjlog.toString());
					} catch (IOException e) {
						Log.e("stWErr"
								+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
								String.valueOf(constantUtils.getCkqbh1_3() + 1)
										+ "# " + e.toString());
					}

				} else {
					Log.e("stWErr"
							+ String.valueOf(constantUtils.getCkqbh1_3() + 1),
							String.valueOf(constantUtils.getCkqbh1_3() + 1)
									+ "# " + ("socket连接失败！"));
				}
			}
		}
	}
	

	private void YcWriteDwdmSjkId(ConstantUtils constantUtils){
		constantUtils.setSt(new SocketThread());
		constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(),
				constantUtils.getYcinfo().getYcdk());
		if (constantUtils.getSt().isConnected()) {
			try {
				String lsh = constantUtils.getCurlsh();
				String zh = constantUtils.getCurzh();
				// The frame is Base64-encoded whole, header and terminator included, unlike the
				// log frame.
				String msgText = "Sttpn_$$@@0001|" + constantUtils.getQdBH()
						+ "|" + lsh + "|" + zh + "|@@End_$$";
				Base64 base64 = new Base64();
				msgText = base64.encode(msgText.getBytes());
				constantUtils.setmBufferedReader(constantUtils
						.getSt().getBufferedReader());
				constantUtils.setmPrintWriter(constantUtils
						.getSt().getPrintWriter());
				constantUtils.getmPrintWriter().print(msgText);
				constantUtils.getmPrintWriter().flush();
				constantUtils.setThread(new Thread(constantUtils
						.getDoThread()));
				constantUtils.getThread().start();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
	
	private void YcWriteJiePing(ConstantUtils constantUtils){
		constantUtils.setSt(new SocketThread());
		String msgText = "";
		// This server address is redirected to a fixed host and port; every other address uses the
		// configured port.
		if (constantUtils.getYcinfo().getYcip().equals("203.0.113.10")) {
			constantUtils.getSt().SocketStart("203.0.113.20",
					"6633");
		} else {
			constantUtils.getSt().SocketStart(constantUtils.getYcinfo().getYcip(),
					constantUtils.getYcinfo().getYcdk());
		}
		if (constantUtils.getSt().isConnected()) {
			try {
				String filepath = getSDCardPath() + "/jieping"
						+ constantUtils.getCkqbh1_3() + ".png";
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// decodeFile returns null when the capture is missing, and compress would then
				// throw NullPointerException, which is not an IOException.
				Bitmap imageBitmap = BitmapFactory.decodeFile(filepath);
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				int options = 100;
				// 压缩后图片大于1MB时以较低质量重新压缩一次
				if ((baos.toByteArray().length / 1024) > 1024) {
					// 重置baos即清空baos
					baos.reset();
					// 这里压缩options%，把压缩后的数据存放到baos中
					options -= 50;
					imageBitmap.compress(Bitmap.CompressFormat.JPEG, options,
							baos);
				}
				byte[] insertfile;
				String strokoue = "";
				try {
					insertfile = baos.toByteArray();
					// ISO-8859-1 maps each byte 0–255 to exactly one char, so the JPEG bytes can
					// travel inside the text frame without being lost to charset decoding.
					strokoue = new String(insertfile, "ISO-8859-1");
				} catch (IOException e) {
					e.printStackTrace();
				}
				String lsh = constantUtils.getCurlsh();
				String zh = constantUtils.getCurzh();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
				String pictime = formatter.format(constantUtils.getCurTime());
				msgText = "Sttp__$$@@0001|" + lsh + "|" + zh + "|"
						+ pictime + "|" + constantUtils.getM_gpszjjd() + "|"
						+ constantUtils.getM_gpszjwd() + "|"
						+ constantUtils.getQdBH() + "|4|"
						+ constantUtils.getDwdm() + "|" + constantUtils.getSjkid()
						+ "|" + strokoue + "|@@End_$$";
				constantUtils.setmBufferedReader(constantUtils
						.getSt().getBufferedReader());
				constantUtils.setmPrintWriter(constantUtils
						.getSt().getPrintWriter());
				constantUtils.getmPrintWriter().print(msgText);
				constantUtils.getmPrintWriter().flush();
				constantUtils.setThread(new Thread(constantUtils
						.getDoThread()));
				constantUtils.getThread().start();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	 public static Bitmap rotaingImageView(int angle,Bitmap bitmap){
		  Matrix matrix = new Matrix();  
	      matrix.postRotate(angle);
	      Bitmap resizedBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);  
	      return resizedBitmap;  
	   }
	
	private  void jiePing(int ckqbh) {
		String filePath = getSDCardPath()+"/jieping"+ckqbh+".png";
		File file = new File(filePath);
		// The old capture is deleted first, so a failed capture leaves no stale image behind for
		// upload.
		if(file.exists()){
			file.delete();
		}
		View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());
        // The cache is turned off only after createBitmap has copied it, because disabling it
        // earlier would drop the cached bitmap.
        dView.setDrawingCacheEnabled(false);
		if (null != bitmap) {
			try {
				FileOutputStream os = new FileOutputStream(file);
				// The data is JPEG even though the file ends in .png; readers decode it by
				// content.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				os.close();
			} catch (Exception e) {
			}
		}
	}
	
	protected void YcTxReadPort(final byte[] buffer, final int size) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the first reply while the link is unconfirmed is logged and handled; later
				// replies are dropped until isGprsOK is cleared again.
				if (!ctu.isGprsOK()) {
					String ss = "";
					for (int i = 0; i < size; i++) {
						String tempByte = Integer.toHexString(buffer[i] & 0xFF);
						// Single hex digits are zero-padded, so byte 0x0A prints as 0A.
						tempByte = tempByte.length() == 1 ? '0' + tempByte
								: tempByte;
						ss += tempByte.toUpperCase() + " ";
					}
					Log.i("txRok" + String.valueOf(ctu.getCkqbh1_3() + 1),
							String.valueOf(ctu.getCkqbh1_3() + 1) + "# "
									+ "收到<-" + size + "字节：" + ss);
					updatedfsj(ctu, new String[] {}, 0);
					ctu.setGprsOK(true);
					ctu.setGprstest(false);
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (ctu.getYcinfo().getYqms()
				.equals("jstx")) {
			if(ctu.getUartInterface().ResumeAccessory() ==0){
	            // 等待50ms
	            try {
	                // A short pause lets the accessory settle before configuring 9600 baud, 8 data
	                // bits, 1 stop bit, parity 0, flow control 0.
	                Thread.sleep(50);
	            } catch (Exception e) {
	            }
				// 设置参数
				ctu.getUartInterface()
						.SetConfig(9600, (byte) 8, (byte) 1, (byte) 0,
								(byte) 0);
	            
	        }
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ctu.getYcinfo().getYqms()
				.equals("jstx"))
			ctu.getUartInterface().DestroyAccessory(false);
		//关闭定时器
		if (timer != null) {
			timer.cancel();
		}
		if (task != null) {
			task.cancel();
		}
		// Both are nulled after cancel because a cancelled Timer cannot schedule again.
		timer = null;
		task = null;
		if(locationManager!=null){
			locationManager.removeUpdates(locationListener);
		}
		// Receivers are nulled after unregistering so a second call cannot unregister twice, which
		// would throw.
		if (mIntentReceiver != null) {
			unregisterReceiver(mIntentReceiver);
			mIntentReceiver = null;
		}
		if (mUsbReceiver != null) {
			unregisterReceiver(mUsbReceiver);
			mUsbReceiver = null;
		}
		if(bluetouthChangeReceiver!=null){
			unregisterReceiver(bluetouthChangeReceiver);
			bluetouthChangeReceiver = null;
		}
		if(mTelephonyManager!=null){
			// Listening with 0 removes all phone state events.
			mTelephonyManager.listen(myPhoneStateListener, 0);   
		}
	}

	@Override
	public void finish() {
		super.finish();
	}




	private void GetXiezaiLjcj(ConstantUtils constantUtils) {
		if ((constantUtils.getsTatus() > 5)) {
			// -1000 is kept when no row matches, and it then decides the later rebound comparison.
			constantUtils.setJzbjkbljcj(-1000);
			ArrayList<ShuJuFiledbzh> lst_hzb = CommonClass.Getlst_hzb(
					constantUtils, constantUtils.getLst_cjb());
			ShuJuFiledbzh hzbDBtemp;
			// The loop stops at size() - 1, so the last entry is never compared; on an empty list
			// the bound is -1 and nothing runs.
			for (int i = 0; i < lst_hzb.size() - 1; i++) {
				hzbDBtemp = lst_hzb.get(i);
				// The alarm load is scaled by 100 and rounded half up to match the integer
				// getKzhz_100 field; e.g. 12.345 becomes 1234.5 + 0.5, truncated to 1235.
				int a = (int) (constantUtils.getIniBjHz() * 100.0F + 0.5F);
				int b = hzbDBtemp.getKzhz_100();
				if (a == b) {
					// No break, so when several rows match, the last matching one wins.
					constantUtils.setJzbjkbljcj(hzbDBtemp.getLjwy());
				}
			}
		}
	}

	private void GetJiazaiLjcj(ConstantUtils constantUtils) {
		if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4)
				&& (constantUtils.getJiaHeDengJi() > 1)) {
			// Target time is the elapsed time plus the sampling interval.
			int bjlstemp = constantUtils.getBenjilishi()
					+ constantUtils.getTimejg();
			ArrayList<ShuJuFiledbzh> lst_slgt = CommonClass.Getlst_slgt(
					constantUtils, constantUtils.getLst_cjb());
			for (int i = 0; i < lst_slgt.size(); i++) {
				// The match is on the previous load grade and on the time reached after one more
				// interval; without a match the value set earlier is kept.
				if ((lst_slgt.get(i).getJs() == constantUtils.getJiaHeDengJi() - 1)
						&& (lst_slgt.get(i).getBjls() == bjlstemp)) {
					constantUtils.setSjxttimeljcj(lst_slgt.get(i)
							.getLjwy());
				}
			}

		}
	}

	// 卸载回弹判断
	private boolean Xiezaihuitan(ConstantUtils constantUtils) {
		if ((constantUtils.getsTatus() > 5)) {
			// A zero alarm load means no rebound check applies, so the result is always false.
			if (constantUtils.getIniBjHz() == 0) {
				return false;
			} else {
				int pjwy, jzbjkbljcj;
				if ((constantUtils.getWyType() == 4)
						|| (constantUtils.getWyType() == 5)) {
					// Types 4 and 5 compare at three decimals (x1000) and the rest at two (x100),
					// both rounded half up, so differences below that resolution count as equal.
					pjwy = (int) (constantUtils.getPjwy() * 1000.0F + 0.5F);
					jzbjkbljcj = (int) (constantUtils.getJzbjkbljcj() * 1000.0F + 0.5F);
				} else {
					pjwy = (int) (constantUtils.getPjwy() * 100.0F + 0.5F);
					jzbjkbljcj = (int) (constantUtils.getJzbjkbljcj() * 100.0F + 0.5F);
				}
				if (pjwy < jzbjkbljcj) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	// 卸载回弹判断
	private boolean xiezaihuitanpanduan(ConstantUtils constantUtils) {
		if (constantUtils.isBoolkbbj()) {
			if ((constantUtils.getsTatus() > 5)) {
				GetXiezaiLjcj(constantUtils);
				if (Xiezaihuitan(constantUtils)) {
					constantUtils.setXiezaihuitanflag(true);
					return true;
				} else {
					constantUtils.setXiezaihuitanflag(false);
					return false;
				}
			}
		} else {
			constantUtils.setXiezaihuitanflag(false);
		}
		return false;
	}

	// 加载回弹判断
	private boolean jiazaihuitanpanduan(ConstantUtils constantUtils) {
		if (constantUtils.isBoolkbbj()) {
			if ((constantUtils.getsTatus() > 0)
					&& (constantUtils.getsTatus() < 5)
					&& (constantUtils.getJiaHeDengJi() > 1)) {
				GetJiazaiLjcj(constantUtils);
				int pjwy, sjxttimeljcj;
				if ((constantUtils.getWyType() == 4)
						|| (constantUtils.getWyType() == 5)) {
					pjwy = (int) (constantUtils.getPjwy() * 1000.0F + 0.5F);
					sjxttimeljcj = (int) (constantUtils.getSjxttimeljcj() * 1000.0F + 0.5F);
				} else {
					pjwy = (int) (constantUtils.getPjwy() * 100.0F + 0.5F);
					sjxttimeljcj = (int) (constantUtils.getSjxttimeljcj() * 100.0F + 0.5F);
				}
				if (pjwy < sjxttimeljcj) {
					constantUtils.setJiazaihuitanflag(true);
					return true;
				} else {
					constantUtils.setJiazaihuitanflag(false);
					return false;
				}
			}
		} else {
			constantUtils.setJiazaihuitanflag(false);
		}
		return false;
	}
	
	private void sendsssj(ConstantUtils constantUtils){
		if (constantUtils.getSsjk() == 1) {
			if (constantUtils.isProbeginer() == true) {
				// 计数达到60次时上传实时数据
				if (constantUtils.getSsjs() >= 60) {
					// The flag is set only around ToDfsj, so the call can tell a real-time upload
					// from others.
					constantUtils.setSsbol(true);
					CommonClass.ToDfsj(constantUtils);
					constantUtils.setSsbol(false);
					constantUtils.setSsjs(0);
				} else {
					constantUtils.setSsjs(constantUtils.getSsjs()+1);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 跳转返回
		if(data!=null){
			// An intent without extras would make getExtras() null and throw here.
			String activityTag = data.getExtras().getString("mlh", "");
			if(activityTag.equals("qyztjcbz")){
				if (resultCode == RESULT_OK) {
					ctu.setZanTingzd(false);// 不在暂停状态
					btnZtcs.setText("暂停测试");
					CommonClass.iniBaojing(ctu);
					ctu.setQyztjcbz(true);
				}
			}
		}
	}
	
}
