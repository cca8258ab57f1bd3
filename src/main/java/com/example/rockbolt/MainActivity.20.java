package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.DaifashujuData;
import com.example.rockbolt.utils.WenJianEntity;
import java.text.SimpleDateFormat;

public class MainActivity extends Activity {

	private Button[] btnqd = new Button[3];//定义按钮
	private Button[] btnqdtb = new Button[3];

	private Button btnSykz;
	private Button btnSjqx;
	private Button btnSjsz;
	private Button btnCssz;
	private Button btnWjgl;

	private ImageView[] imgqd = new ImageView[3];
	
	private TextView tvTime;//时间
	private TextView tvTwtbh;//标题

	private TextView tvTip1;
	
	private ConstantUtils ctu;   //当前选中的工具类
	private int gzcount1 = 0, gzcount2 = 0;
	
	// 点击按钮时切换当前通道并刷新界面配色
	private void setbtn1_3Click(final int i) {
		btnqd[i].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selected index is stored before setbtn1_3Backgroud runs, because that method
				// highlights the button matching Parcurctr and sizes buttons from ctu.
				CommonClass.Parcurctr=i;
				ctu=CommonClass.Par[CommonClass.Parcurctr];

				setbtn1_3Backgroud();

				Drawable backgroud = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
				int tvclor = getResources().getColor(R.color.back1);
				
				// ckqbh1_3 picks the colour set: 1 and 2 get the second and third sets, any other
				// value keeps the first.
				if(ctu.getCkqbh1_3()==1){
					backgroud = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
					tvclor =  getResources().getColor(R.color.back2);
				}else if(ctu.getCkqbh1_3()==2){
					backgroud = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
					tvclor =  getResources().getColor(R.color.back3);
				}
				tvTime.setTextColor(tvclor);
				tvTwtbh.setTextColor(tvclor);
				
				btnCssz.setBackground(backgroud);
				btnSjqx.setBackground(backgroud);
				btnSjsz.setBackground(backgroud);
				btnSykz.setBackground(backgroud);
				btnWjgl.setBackground(backgroud);
				
				int textclolor = getResources().getColor(R.color.whiteGray);
				btnCssz.setTextColor(textclolor);
				btnSjqx.setTextColor(textclolor);
				btnSjsz.setTextColor(textclolor);
				btnSykz.setTextColor(textclolor);
				btnWjgl.setTextColor(textclolor);
				
				// The counters are reset before BaoJing so the alarm check starts fresh for the
				// newly chosen channel.
				gzcount1=0;	
				gzcount2 = 2;
			
				BaoJing();
				Show(CommonClass.Par[CommonClass.Parcurctr]);
			}
		});
	}
	
	// 设置按钮背景
	private void setbtn1_3Backgroud() {
		
		// Par must have no more than three entries, since the button and image arrays hold three.
		for (int i = 0; i < CommonClass.Par.length; i++) {
			// 型号12时全部显示，型号13时只显示前两个
			if ((CommonClass.Par[i].getYqxh() ==12)
					||((CommonClass.Par[i].getYqxh() ==13) && (i == 0 || i == 1))) {				
				btnqd[i].setVisibility(View.VISIBLE);			
				// tvTip1 visibility is written on every pass, so the last channel in the loop
				// decides whether the tip shows.
				tvTip1.setVisibility(View.GONE);			
				if(CommonClass.Par[i].isProbeginer()||CommonClass .Par[i].isCkqtd()){
					btnqdtb[i].setVisibility(View.VISIBLE);
					if(CommonClass.Par[i].getiBuZai()<=0){
						// Parity of channel 0's counter picks coloured or white, so repeated
						// refreshes make every shown status button blink in step. A non-positive
						// iBuZai gives red, a positive one gives green.
						if(CommonClass.Par[0].getXinHaonum()%2==0){
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_red));							
						}else{
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_white));							
						}
					}else{
						if(CommonClass.Par[0].getXinHaonum()%2==0){
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_green));							
						}else{
							btnqdtb[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_white));							
						}						
					}
				
				}else{
					btnqdtb[i].setVisibility(View.INVISIBLE);	
				}				
				// Only the selected channel gets its own coloured background and the marker image.
				// The others use the dark style with the marker hidden.
				if (i == CommonClass.Parcurctr) {
					if (i == 0) {
						btnqd[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_sd1));
						btnqd[i].setTextColor(getResources().getColor(R.color.whiteGray));
					} else if (i == 1) {
						btnqd[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_sd2));
						btnqd[i].setTextColor(getResources().getColor(R.color.whiteGray));
					}else if (i == 2) {
						btnqd[i].setBackground(getResources().getDrawable(R.drawable.main_ckq_btn_sd3));
						btnqd[i].setTextColor(getResources().getColor(R.color.whiteGray));
					}
					imgqd[i].setVisibility(View.VISIBLE);
				} else {
					btnqd[i].setBackground(getResources().getDrawable(
							R.drawable.secondbuttondark));
					btnqd[i].setTextColor(getResources().getColor(
							R.color.whiteGray));
					imgqd[i].setVisibility(View.INVISIBLE);
				}
				CommonClass.Par[i].getQdBH();
				if (!CommonClass.Par[i].getQdBH().equals("")) {
					// Text and size follow the model of the selected channel (ctu), not of channel
					// i. With model 13 only indexes 0 and 1 get a label.
					if (ctu.getYqxh() == 12) {
						btnqd[i].setText(i + 1 + "#" + "(" + CommonClass.Par[i].getQdBH() + ")");
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 198));
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					} else if(ctu.getYqxh() == 13) {						
						if(i==0){
							btnqd[i].setText("垂直"+"(" + CommonClass.Par[i].getQdBH() + ")");
						}else if(i==1){
							btnqd[i].setText("水平"+"(" + CommonClass.Par[i].getQdBH() + ")");
						}						
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 99 * 3));						
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					}				  
				} else {
					if (ctu.getYqxh() == 12) {
						btnqd[i].setText(i + 1 + "#");
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 198));
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					}else if(ctu.getYqxh() == 13){
						if(i==0){
							btnqd[i].setText("垂直");
						}else if(i==1){
							btnqd[i].setText("水平");
						}						
						btnqd[i].setWidth(CommonClass.DipToPixels(MainActivity.this, 99 * 3));						
						btnqd[i].setHeight(CommonClass.DipToPixels(MainActivity.this, 57));
					}				
				}
			} else {
				btnqdtb[i].setVisibility(View.GONE);	
				btnqd[i].setVisibility(View.GONE);			
				tvTip1.setVisibility(View.VISIBLE);
				imgqd[i].setVisibility(View.GONE);	
			}
		}
	}
	
	// 打开自定义对话框
	private void getCustomDialog(ConstantUtils ctu, String mlh, String tvtitle, String tvmessage, String btntitle, String biaoshi) {
		// The request code is the channel number plus one, so channel 0 gives code 1.
		int requstcode = ctu.getCkqbh1_3() + 1;
		final Intent intent = new Intent(MainActivity.this, CustomDialogActivity.class);
		final Bundle bundle = new Bundle();		
		bundle.putString("mlh", mlh);
		bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
		bundle.putString("tvtitle", tvtitle);
		bundle.putString("tvmessage", tvmessage);
		bundle.putString("btntitle", btntitle);
		bundle.putString("biaoshi", biaoshi);
		intent.putExtras(bundle);
		startActivityForResult(intent, requstcode);
		overridePendingTransition(0, 0);
	}

	private void updatedfsj(ConstantUtils ctu,
			String[] hyChild,
			int jhjk)
	{
		// jhjk 0 handles the pending-data queue and its index store. Any other value handles the
		// log queue and the log store.
		if (jhjk==0)
		{			
			ctu.setGprsTips("");//清空提示
			ctu.setGprsTipsMain("");
			ctu.setGprsErr("");//设置错误为空
			
			if (0 < ctu.getLst_GPRS().size())
			{
				// The head of the queue is the record the reply is checked against. The queue must
				// not be empty here.
				String lsh = ((DaifashujuData) ctu.getLst_GPRS().get(0)).getLsh();
				String zh = ((DaifashujuData) ctu.getLst_GPRS().get(0)).getZh();
				WenJianEntity wj = new WenJianEntity();
				wj = ctu.getMysqldfwj().selectIndexesValue(lsh, zh);
				
				int index=0;
				int XhStart, XhEnd, i;
				
				// A reply with fewer than 7 fields drops the head entry unconditionally and counts
				// it as one sent record.
				if(hyChild.length < 7)//返回字段不全时移除第一条
				{
					index=1;
					if (0 < ctu.getLst_GPRS().size())
						ctu.getLst_GPRS().remove(0);
				} 
				else
				{
					// Field 6 holds a one-character code followed by tip text. An empty field 6
					// makes substring(0, 1) throw.
					String sTempint = hyChild[6].substring(0, 1);
					String sTemp = hyChild[6].substring(1);
					if(CommonClass.isInteger(sTempint) && !sTemp.equals("") )
					{
						ctu.setGprsTips(sTempint);
						ctu.setGprsTipsMain(sTemp);
					}

					// In test mode the reply never changes the index record. A matching success
					// ("1") clears the whole queue instead of removing a range.
					if (ctu.isGprstest())
					{
						if(hyChild[1].equals(lsh) && hyChild[2].equals(zh) && hyChild[5].equals("1")){//测试成功时清空列表
							ctu.getLst_GPRS().clear();
						}
						return;//不更新任何信息了
					}
					
					// A reply is applied only when its fields 0–2 match the head record's bak1,
					// lsh and zh and fields 3–4 are integers; otherwise the method returns before
					// the index record is touched.
					if(!wj.getBak1().equals(hyChild[0])
							|| !lsh.equals(hyChild[1])
							|| !zh.equals(hyChild[2])
							|| !CommonClass.isInteger(hyChild[3])
							|| !CommonClass.isInteger(hyChild[4]))
						return;
					if(hyChild[5].equals("1"))//返回结果为1时移除已发送的记录
					{
						
						XhStart = ((DaifashujuData) ctu.getLst_GPRS().get(0)).getXuhao();
						XhEnd = Integer.parseInt(hyChild[4]);
						// Removes one queued entry per sequence number from the head's xuhao to
						// field 4. For example, xuhao 5 and field 4 being 7 removes three entries
						// and sets index to 3. If field 4 is below xuhao, nothing is removed.
						for (i = XhStart; i <= XhEnd; i++)
						{
							if (0 < ctu.getLst_GPRS().size())
								ctu.getLst_GPRS().remove(0);
							index++;
						}
					}
				}

				if (CommonClass.isInteger(wj.getSum()) && CommonClass.isInteger(wj.getNotsum()))//更新索引记录
				{
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					String now = formatter.format(ctu.getCurTime());//当前日期
					
					wj.setLasttime(now);//更新当前时间为记录时间
					// Notsum drops by the number of entries removed, e.g. notsum 10 and index 3
					// becomes 7. The subtraction is not clamped, so it can go below zero.
					wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) - index));
					
					ctu.getMysqldfwj().updateIndexes(wj);
				}				
			}

		}
		else//日志
		{
			if (0 < ctu.getLst_GPRS_rz().size())
			{
				String lsh = ((DaifashujuData) ctu.getLst_GPRS_rz().get(0)).getLsh();
				String zh = ((DaifashujuData) ctu.getLst_GPRS_rz().get(0)).getZh();
				WenJianEntity wj = new WenJianEntity();
				wj = ctu.getMysqlrz().selectIndexesValue(lsh, zh);
				
				int index=0;
				int XhStart, XhEnd, i;

				// The log reply has no tip field, so 6 fields are enough here, against 7 in the
				// data branch.
				if(hyChild.length < 6)//返回字段不全时移除第一条
				{
					index=1;
					if (0 < ctu.getLst_GPRS_rz().size())
						ctu.getLst_GPRS_rz().remove(0);
				} 
				else{
					if(!wj.getBak1().equals(hyChild[0])
						|| !lsh.equals(hyChild[1])
						|| !zh.equals(hyChild[2])
						|| !CommonClass.isInteger(hyChild[3])
						|| !CommonClass.isInteger(hyChild[4]))
						return;
				
					if(hyChild[5].equals("1"))//返回结果为1时移除已发送的记录
					{
						XhStart = ((DaifashujuData) ctu.getLst_GPRS_rz().get(0)).getXuhao();
						XhEnd = Integer.parseInt(hyChild[4]);
						
						for (i = XhStart; i <= XhEnd; i++)
						{
							if (0 < ctu.getLst_GPRS_rz().size())
								ctu.getLst_GPRS_rz().remove(0);
							index++;
						}
					}
				}

				if (CommonClass.isInteger(wj.getSum()) && CommonClass.isInteger(wj.getNotsum()))
				{
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					String now = formatter.format(ctu.getCurTime());//当前日期
					
					wj.setLasttime(now);//更新当前时间为记录时间
					wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) - index));
					
					ctu.getMysqlrz().updateIndexes(wj);
				}
			}			
		}
	}

	
}
