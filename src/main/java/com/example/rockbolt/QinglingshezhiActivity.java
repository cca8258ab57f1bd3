/*
 * Shows live readings for a load channel, up to eight displacement channels and one draw-wire
 * channel, and lets the user tick channels for zeroing, set each displacement direction and type a
 * correction value. All state is shared through ctu, the entry of CommonClass.Par selected by
 * CommonClass.Parcurctr: the screen reads sensor values from it and writes zero points, directions
 * and flags back into it, and persists them through getMysqlconfig(). onCreate binds the views
 * (loadkj), fills the initial labels and ticks (loadpzwj), then starts a one-second timer whose
 * handler refreshes the readings and drives the zeroing handshake and countdown. okClick runs
 * QingLing, which either zeroes channels locally or sets a bitmask in ctu and waits for the
 * handler to see the operation end. During a running test the same screen instead stores
 * corrections and completes the displacement-memory procedure that onActivityResult starts.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.util.Timer;
import java.util.TimerTask;

public class QinglingshezhiActivity extends Activity {
	private TextView tvckqh,txtText;
	private Button btnOk,btnCancel;
	
	private Button btnWyjy,btnWyzt,btnwytd,btnwydqz,btnwyxzz,btnwyql,btnwyfx,
	btnhztd,btnhzdqz,btnhzyy,btnhzql,btnhzqlz;
	
	
	
	private TextView tvHz,tvHzdqz,tvHzyy,tvHzql,tvHzqlz,tvLxwy,tvLxwydqz,tvLxwyql,tvLxwyfx;
	
	/**
	 * Each of these arrays has eight slots, one per displacement channel; every loop indexes them
	 * from 0 to ctu.getWysum()-1, so that count must not exceed 8.
	 */
	private TextView[] tvWy=new TextView[8];
	private TextView[] tvWydqz=new TextView[8];
	private EditText[] edtWyxzz=new EditText[8];
	
	private TextView tvtitle;
	
	private EditText edtLxwyxzz;
	
	private TextView[] tvWyql=new TextView[8];
	
	private TextView[] tvWyfx=new TextView[8];
	
	private LinearLayout ltitle,lwy5to8,lLxwy;
	
	/**
	 * Assigned in onCreate before the timer starts; the handler and every click handler
	 * dereference it.
	 */
	private ConstantUtils ctu;
	
	/**
	 * Counts handler ticks while ctu.isQlbool() is true; at 10 ticks (about ten seconds) the wait
	 * for a device zeroing ends even if ctu.getQljs() never reached 5.
	 */
	int Wait3=0;
	
	/**
	 * While qlover is true each tick shows qloverjs as the seconds remaining and decrements it.
	 * Starting from 5, the ticks show 5, 4, 3, 2, 1, and on the fifth tick qloverjs reaches 0 and
	 * the screen closes.
	 */
	private boolean qlover=false;
	private int qloverjs=5;
	
    Timer timer = new Timer();
    
    /**
     * Runs on the timer thread, so it only posts message 1; the handler does the view work on the
     * main thread where it was created.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // 需要做的事:发送消息
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    
    /**
     * Each tick refreshes readings, then checks whether a device zeroing has ended and, if it has,
     * copies zero points and reports channels whose residual is large, then advances the close
     * countdown.
     */
    final Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				ShowView();
				if(ctu.isQlbool()){
					Wait3++;
				}
				// The zeroing ends when the shared counter ctu.getQljs() reaches 5 or when Wait3
				// reaches 10, whichever happens first.
				if(ctu.getQljs()>=5||Wait3>=10){
					String qlerr="";
					// Only channels that were ticked and left without a numeric correction are
					// finalised. Their zero reading becomes the new initial value. A residual
					// above 1.0 in magnitude is listed; for example, channel index 2 with zero 1.4
					// adds "3 ", giving "位移3 ".
					for(int i=0;i<ctu.getWysum();i++){
						if(!CommonClass.isNumber(edtWyxzz[i].getText().toString().trim())
								&&tvWyql[i].getText().toString().trim().equals("√")){
							ctu.getWyiniDat()[i]=ctu.getZeroWy()[i];
							if(Math.abs(ctu.getZeroWy()[i])>1.0F){
								qlerr=qlerr+String.format("%d ", i+1);
							}
						}
					}
					if(!qlerr.equals("")){
						qlerr="位移"+qlerr;
					}
					if(!CommonClass.isNumber(edtLxwyxzz.getText().toString().trim())
							&&tvLxwyql.getText().toString().trim().equals("√")){
						ctu.setLxwyiniDat(ctu.getZeroLxwy());
						if(Math.abs(ctu.getZeroLxwy())>1.0F){
							qlerr=qlerr+"拉线位移";
						}
					}
					
					// Clears the handshake state and the channel mask so the next tick does not
					// repeat this block.
					ctu.setQlbool(false);
					ctu.setQljs(0);
					Wait3=0;
					ctu.setWyQingLingByte(0);
					
					// With no flagged channel the countdown starts; otherwise the red message
					// stays and the screen remains open.
					if(qlerr.equals("")){
						qlover=true;//使用定时器更新界面
						qloverjs=5;
						//清零完成了，应该自动返回到试验控制。
					}else{
						txtText.setText(qlerr+"可能清零失败！请按“传感器详情”键查看状态");
						txtText.setTextColor(Color.RED);
					}
				}
				
				if(qlover){
					txtText.setText(String.format("清零完成！%d秒后将自动返回到“试验控制”页面", qloverjs));
					txtText.setTextColor(Color.BLUE);
					
					// Set on every countdown tick, not only when the screen closes.
					ctu.setSyqlbool(true);
					qloverjs--;
					if(qloverjs<=0){
						qlover=false;
						qloverjs=0;
						overridePendingTransition(0, 0);
						QinglingshezhiActivity.this.finish();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qinglingshezhi);
		this.ctu=CommonClass.Par[CommonClass.Parcurctr];
		
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT ){   
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
		loadkj();
		loadpzwj();
		
		// First tick after 1 ms, then every 1000 ms; the countdown and the Wait3 limit both assume
		// this period.
		timer.schedule(task, 1, 1000);
	}
	
	/**
	 * Picks decimals by magnitude to keep the width short. For example, a load of 12345.6 shows
	 * "12346", 1234.56 shows "1234.6" and 12.345 shows "12.35". The load shows "--" when
	 * getHzState() is non-zero, unless the multi-channel load mode is active with at least one
	 * channel.
	 */
	private void ShowView(){
		if(ctu.getTempHZ()>=10000){
			tvHzdqz.setText(String.format("%.0f", ctu.getTempHZ()));
		}else if(ctu.getTempHZ()>=1000){
			tvHzdqz.setText(String.format("%.1f", ctu.getTempHZ()));
		}else{
			tvHzdqz.setText(String.format("%.2f", ctu.getTempHZ()));
		}
		if((ctu.getHz8XX()!=1||ctu.getHz8XXtd()<=0)&&ctu.getHzState()!=0){
			tvHzdqz.setText("--");
		}
		
		// A value of -99 or below shows "--"; any non-zero getHzState() also overrides the text
		// with "--".
		if(ctu.getTempYY()>=1000){
			tvHzyy.setText(String.format("%.0f", ctu.getTempYY()));
		}else if(ctu.getTempYY()>=100){
			tvHzyy.setText(String.format("%.1f", ctu.getTempYY()));
		}else if(ctu.getTempYY()>-99){
			tvHzyy.setText(String.format("%.2f", ctu.getTempYY()));
		}else{
			tvHzyy.setText("--");
		}
		if(ctu.getHzState()!=0){
			tvHzyy.setText("--");
		}
		
		
		// Types 4 and 5 get three decimals, others two; channels not flagged 1 in getWy() show
		// "--".
		for(int i=0;i<ctu.getWysum();i++){
			if(ctu.getWy()[i]==1){
				if(ctu.getWyType()==4||ctu.getWyType()==5){
					tvWydqz[i].setText(String.format("%.3f", ctu.getTempWY()[i]));
				}else{
					tvWydqz[i].setText(String.format("%.2f", ctu.getTempWY()[i]));
				}
				
			}else{
				tvWydqz[i].setText("--");
			}
		}
		
		// The same three-part draw-wire condition appears in loadpzwj, lxwyqlClick and QingLing;
		// changing one without the others makes the row's visibility, its reading and its zeroing
		// disagree.
		if(ctu.getLxwytd()==1 && (ctu.getCkqbb()>=41) && (ctu.getWyType()==3||ctu.getWyType()==5)){
			tvLxwydqz.setText(String.format("%.1f", ctu.getTempLxwy()));
		}else{
			tvLxwydqz.setText("--");
		}
		
		
		
	}
	/**
	 * Must run before loadpzwj and before the first timer tick, since both use these fields
	 * without null checks.
	 */
	private void loadkj(){
		tvtitle=(TextView)findViewById(R.id.tvtitle);
		tvckqh=(TextView)findViewById(R.id.tvckqh);
		txtText=(TextView)findViewById(R.id.txtText);
		btnOk=(Button)findViewById(R.id.btnOk);
		btnCancel=(Button)findViewById(R.id.btnCancel);
		
		btnWyjy=(Button)findViewById(R.id.btnWyjy);
		btnWyzt=(Button)findViewById(R.id.btnWyzt);
		btnwytd=(Button)findViewById(R.id.btnwytd);
		btnwydqz=(Button)findViewById(R.id.btnwydqz);
		btnwyxzz=(Button)findViewById(R.id.btnwyxzz);
		btnwyql=(Button)findViewById(R.id.btnwyql);
		btnwyfx=(Button)findViewById(R.id.btnwyfx);

		edtWyxzz[0]=(EditText)findViewById(R.id.edtWy1xzz);
		edtWyxzz[1]=(EditText)findViewById(R.id.edtWy2xzz);
		edtWyxzz[2]=(EditText)findViewById(R.id.edtWy3xzz);
		edtWyxzz[3]=(EditText)findViewById(R.id.edtWy4xzz);
		edtWyxzz[4]=(EditText)findViewById(R.id.edtWy5xzz);
		edtWyxzz[5]=(EditText)findViewById(R.id.edtWy6xzz);
		edtWyxzz[6]=(EditText)findViewById(R.id.edtWy7xzz);
		edtWyxzz[7]=(EditText)findViewById(R.id.edtWy8xzz);
		
		tvWy[0]=(TextView)findViewById(R.id.tvWy1);
		tvWydqz[0]=(TextView)findViewById(R.id.tvWy1dqz);
		
		tvWyql[0]=(TextView)findViewById(R.id.tvWy1ql);
		tvWyfx[0]=(TextView)findViewById(R.id.tvWy1fx);
		
		tvWy[1]=(TextView)findViewById(R.id.tvWy2);
		tvWydqz[1]=(TextView)findViewById(R.id.tvWy2dqz);
		
		tvWyql[1]=(TextView)findViewById(R.id.tvWy2ql);
		tvWyfx[1]=(TextView)findViewById(R.id.tvWy2fx);
		
		tvWy[2]=(TextView)findViewById(R.id.tvWy3);
		tvWydqz[2]=(TextView)findViewById(R.id.tvWy3dqz);
		
		tvWyql[2]=(TextView)findViewById(R.id.tvWy3ql);
		tvWyfx[2]=(TextView)findViewById(R.id.tvWy3fx);
				
		tvWy[3]=(TextView)findViewById(R.id.tvWy4);
		tvWydqz[3]=(TextView)findViewById(R.id.tvWy4dqz);
		
		tvWyql[3]=(TextView)findViewById(R.id.tvWy4ql);
		tvWyfx[3]=(TextView)findViewById(R.id.tvWy4fx);
		
		tvWy[4]=(TextView)findViewById(R.id.tvWy5);
		tvWydqz[4]=(TextView)findViewById(R.id.tvWy5dqz);
		
		tvWyql[4]=(TextView)findViewById(R.id.tvWy5ql);
		tvWyfx[4]=(TextView)findViewById(R.id.tvWy5fx);
		
		tvWy[5]=(TextView)findViewById(R.id.tvWy6);
		tvWydqz[5]=(TextView)findViewById(R.id.tvWy6dqz);
		
		tvWyql[5]=(TextView)findViewById(R.id.tvWy6ql);
		tvWyfx[5]=(TextView)findViewById(R.id.tvWy6fx);
		
		tvWy[6]=(TextView)findViewById(R.id.tvWy7);
		tvWydqz[6]=(TextView)findViewById(R.id.tvWy7dqz);
		
		tvWyql[6]=(TextView)findViewById(R.id.tvWy7ql);
		tvWyfx[6]=(TextView)findViewById(R.id.tvWy7fx);
		
		tvWy[7]=(TextView)findViewById(R.id.tvWy8);
		tvWydqz[7]=(TextView)findViewById(R.id.tvWy8dqz);
		
		tvWyql[7]=(TextView)findViewById(R.id.tvWy8ql);
		tvWyfx[7]=(TextView)findViewById(R.id.tvWy8fx);
		btnhztd=(Button)findViewById(R.id.btnhztd);
		btnhzdqz=(Button)findViewById(R.id.btnhzdqz);
		btnhzyy=(Button)findViewById(R.id.btnhzyy);
		btnhzql=(Button)findViewById(R.id.btnhzql);
		btnhzqlz=(Button)findViewById(R.id.btnhzqlz);
		
		tvHz=(TextView)findViewById(R.id.tvHz);
		tvHzdqz=(TextView)findViewById(R.id.tvHzdqz);
		tvHzyy=(TextView)findViewById(R.id.tvHzyy);
		tvHzql=(TextView)findViewById(R.id.tvHzql);
		tvHzqlz=(TextView)findViewById(R.id.tvHzqlz);
		
		ltitle=(LinearLayout)findViewById(R.id.linearLayout1);
		lwy5to8=(LinearLayout)findViewById(R.id.lwy5to8);
		
		lLxwy=(LinearLayout)findViewById(R.id.llxwy);
		
		tvLxwy=(TextView)findViewById(R.id.tvLxwy);
		tvLxwydqz=(TextView)findViewById(R.id.tvLxwydqz);
		tvLxwyql=(TextView)findViewById(R.id.tvLxwyql);
		tvLxwyfx=(TextView)findViewById(R.id.tvLxwyfx);
		edtLxwyxzz=(EditText)findViewById(R.id.edtLxwyxzz);
	}
	
	
	/**
	 * Sets the initial screen from ctu: colour by controller index, row visibility, default zero
	 * ticks, direction labels, sensor and unit names, and the title for test or zeroing mode.
	 */
	private void loadpzwj(){
		Drawable drawable =getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor=getResources().getColor(R.color.back1);
		// Index 1 and 2 choose the second and third colour; any other value keeps the first.
		if(ctu.getCkqbh1_3()==1){
			drawable =getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor=getResources().getColor(R.color.back2);
		}else if(ctu.getCkqbh1_3()==2){
			drawable =getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor=getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvclor=getResources().getColor(R.color.whiteGray);
		
		if(ctu.getYqxh()==12){
			lLxwy.setVisibility(LinearLayout.GONE);
		}else{
			lLxwy.setVisibility(LinearLayout.VISIBLE);
		}
		
		
		if(ctu.getYqxh()==12){
			tvckqh.setVisibility(TextView.VISIBLE);
			// Index 0 shows " 1#", index 1 shows " 2#".
			tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1)+"#");
		}else if(ctu.getYqxh()==13){
			tvckqh.setVisibility(TextView.VISIBLE);
			if(ctu.getCkqbh1_3()==0){
				tvckqh.setText("垂直");
			}else if(ctu.getCkqbh1_3()==1){
				tvckqh.setText("水平");
			}
		}else{
			tvckqh.setVisibility(TextView.GONE);
			tvckqh.setText("");
		}
		
		if(ctu.getWysum()>4){
			lwy5to8.setVisibility(LinearLayout.VISIBLE);
		}else{
			lwy5to8.setVisibility(LinearLayout.GONE);
		}
		
		txtText.setText("按确定键执行相应的操作。");
		txtText.setTextColor(Color.BLUE);
		// No load tick while a test runs or after the load has already been zeroed (isHzqlbool).
		// Otherwise the tick depends on sensor type: in multi-channel mode only type 3 gets it,
		// and in single mode type 2 gets none.
		if(ctu.isProbeginer()){
			tvHzql.setText("");
		}else{
			if(!ctu.isHzqlbool()){
				if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0){
					if(ctu.getHz8XXcgqlx()==3){
						tvHzql.setText("√");
					}
				}else if(ctu.getCgqlx()==2){
					tvHzql.setText("");
				}else{
					tvHzql.setText("√");
				}
			}else{
				tvHzql.setText("");
			}
		}
		
		// Enabled channels start ticked unless a test is running; disabled channels get no tick, a
		// disabled "--" correction field and a disabled "--" direction.
		for(int i=0;i<ctu.getWysum();i++){
			if(ctu.getWy()[i]==1){
				if(ctu.isProbeginer()){
					tvWyql[i].setText("");
				}else{
					tvWyql[i].setText("√");
				}
				
				// When getYqms() is "jswx", correction entry is disabled even for enabled
				// channels.
				if(ctu.getYcinfo().getYqms().equals("jswx")){
					edtWyxzz[i].setEnabled(false);
					SpannableString s = new SpannableString("--");
					edtWyxzz[i].setHint(s);
				}else{
					edtWyxzz[i].setEnabled(true);
				}
				
				if(ctu.getWyfxDat()[i]==1){
					tvWyfx[i].setText("正向");
				}else{
					tvWyfx[i].setText("反向");
				}
				tvWyfx[i].setEnabled(true);
			}else{
				tvWyql[i].setText("");
				
				edtWyxzz[i].setEnabled(false);
				SpannableString s = new SpannableString("--"); 
				edtWyxzz[i].setHint(s);
				
				tvWyfx[i].setText("--");
				tvWyfx[i].setEnabled(false);
			}
		}
		
		if(ctu.getLxwytd()==1 && (ctu.getCkqbb()>=41) && (ctu.getWyType()==3||ctu.getWyType()==5)){
			lLxwy.setVisibility(LinearLayout.VISIBLE);
			tvLxwy.setText("拉线位移");
			// A draw-wire number is appended only when it has at least six characters.
			if(!ctu.getLxwybh().equals("")&&ctu.getLxwybh().length()>=6){
				tvLxwy.setText("拉线("+ctu.getLxwybh()+")");
			}
			if(ctu.isProbeginer()){
				tvLxwyql.setText("");
			}else{
				tvLxwyql.setText("√");
			}
			// A non-negative getQjdcsxc() removes the draw-wire tick and disables the tick view.
			if(ctu.getQjdcsxc()>=0){
				tvLxwyql.setText("");
				tvLxwyql.setEnabled(false);
			}
			edtLxwyxzz.setEnabled(false);
			SpannableString s = new SpannableString("--"); 
			edtLxwyxzz.setHint(s);
			tvLxwyfx.setText("--");
			tvLxwyfx.setEnabled(false);
		}else{
			lLxwy.setVisibility(LinearLayout.GONE);
			tvLxwy.setText("拉线位移");
			tvLxwyql.setText("");
			edtLxwyxzz.setEnabled(false);
			SpannableString s = new SpannableString("--"); 
			edtLxwyxzz.setHint(s);
			tvLxwyfx.setText("--");
			tvLxwyfx.setEnabled(false);
		}
		
		
		
		
		// Unit label from getpStyle(): 0 gives kPa, 20 and above gives MPa, and everything else
		// gives kN.
		if(ctu.getpStyle()==0){
			btnhzdqz.setText("当前值kPa");
		}else if(ctu.getpStyle()>=20){
			btnhzdqz.setText("当前值MPa");
		}else{
			btnhzdqz.setText("当前值kN");
		}
		btnhzqlz.setText("--");
		if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0){
			if(ctu.getHz8XXcgqlx()==1){
				tvHz.setText("10S传感器");
			}else if(ctu.getHz8XXcgqlx()==2){
				tvHz.setText("780传感器");
			}else if(ctu.getHz8XXcgqlx()==3){
				tvHz.setText("荷重传感器");
			}else{
				tvHz.setText("荷重传感器");
			}
		}else{
			if(ctu.getCgqlx()==1){
				tvHz.setText("10S传感器");
			}else if(ctu.getCgqlx()==2){
				tvHz.setText("780传感器");
			}else if(ctu.getCgqlx()==3){
				tvHz.setText("荷重传感器");
			}else{
				tvHz.setText("780传感器");
			}
		}
		
		// Style 2 marks channels 1 and 2 with ↓ and channels 3 and 4 with ↑. For example, i=2
		// gives "位移3↑", followed by "(number)" when the stored number has six or more characters.
		if(ctu.getpStyle()==2){
			for(int i=0;i<ctu.getWysum();i++){
				String wyname;
				if(i==0||i==1){
					wyname=String.format("位移%d↓", i+1);
				}else if(i==2||i==3){
					wyname=String.format("位移%d↑", i+1);
				}else{
					wyname=String.format("位移%d", i+1);
				}
				
				if(!ctu.getWybhlist()[i].equals("")&&ctu.getWybhlist()[i].length()>=6){
					wyname=wyname+"("+ctu.getWybhlist()[i]+")";
				}
				tvWy[i].setText(wyname);
			}						
		}else if(ctu.getpStyle()==4){
			for(int i=0;i<ctu.getWysum();i++){
				String wyname;
				if(i==0||i==1){
					wyname=String.format("上位移%d", i+1);
				}else if(i==2||i==3){
					wyname=String.format("下位移%d", i+1);
				}else{
					wyname=String.format("位移%d", i+1);
				}
				
				if(!ctu.getWybhlist()[i].equals("")&&ctu.getWybhlist()[i].length()>=6){
					wyname=wyname+"("+ctu.getWybhlist()[i]+")";
				}
				tvWy[i].setText(wyname);
			}						
		}else{
			for(int i=0;i<ctu.getWysum();i++){
				String wyname=String.format("位移%d", i+1);
				if(!ctu.getWybhlist()[i].equals("")&&ctu.getWybhlist()[i].length()>=6){
					wyname=wyname+"("+ctu.getWybhlist()[i]+")";
				}
				tvWy[i].setText(wyname);
			}			
		}
		
		
		
		// The memory button is usable only during a test; if memory mode is already on, the button
		// and message show it is in progress.
		if(ctu.isProbeginer()){
			tvtitle.setText("试验控制-数据设置");
			btnWyjy.setEnabled(true);
			if(ctu.isChangingwy()){
				btnWyjy.setText("记忆中..");
				txtText.setText("已经进入调表状态,调整完成后按确定键完成操作！");
				txtText.setTextColor(Color.RED);
			}
		}else{
			tvtitle.setText("试验控制-清零设置");
			btnWyjy.setEnabled(false);
		}
	}
	
	/**
	 * Does nothing when the view's layout params do not support margins.
	 */
	public void margin(View v,int l,int t,int r,int b){
		if(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
			ViewGroup.MarginLayoutParams p=(ViewGroup.MarginLayoutParams)v.getLayoutParams();
			p.setMargins(l,t,r,b);
			v.requestLayout();
		}
	}
	
	/**
	 * Toggles the label between 正向 and 反向; any other text becomes 正向. The choice is only written
	 * to ctu in okClick.
	 */
	private void wyfxclick(int i){
		if(tvWyfx[i].getText().toString().trim().equals("正向")){
			tvWyfx[i].setText("反向");
		}else{
			tvWyfx[i].setText("正向");
		}
	}
	
	/**
	 * The per-channel handlers take a View because they are bound by name from the layout; each
	 * one maps to a channel index.
	 */
	public void wy1fxClick(View source){
		wyfxclick(0);
	}
	public void wy2fxClick(View source){
		wyfxclick(1);
	}
	public void wy3fxClick(View source){
		wyfxclick(2);
	}
	public void wy4fxClick(View source){
		wyfxclick(3);
	}
	
	public void wy5fxClick(View source){
		wyfxclick(4);
	}
	public void wy6fxClick(View source){
		wyfxclick(5);
	}
	public void wy7fxClick(View source){
		wyfxclick(6);
	}
	public void wy8fxClick(View source){
		wyfxclick(7);
	}
	
	public void lxwyfxClick(View source){
		if(tvLxwyfx.getText().toString().trim().equals("正向")){
			tvLxwyfx.setText("反向");
		}else{
			tvLxwyfx.setText("正向");
		}
	}
	
	
	/**
	 * Ticks can change only before a test starts.
	 */
	public void hzqlClick(View source){
		if(!ctu.isProbeginer()){
			if(tvHzql.getText().toString().trim().equals("√")){
				tvHzql.setText("");
			}else{
				tvHzql.setText("√");
			}
		}
	}
	
	
	/**
	 * Also ignores channels not flagged 1 in getWy().
	 */
	private void wyqlclick(int i){
		if(!ctu.isProbeginer()){
			if(ctu.getWy()[i]==1){
				if(tvWyql[i].getText().toString().trim().equals("√")){
					tvWyql[i].setText("");
				}else{
					tvWyql[i].setText("√");
				}
			}
		}
	}
	
	public void wy1qlClick(View source){
		wyqlclick(0);
	}
	public void wy2qlClick(View source){
		wyqlclick(1);
	}
	public void wy3qlClick(View source){
		wyqlclick(2);
	}
	public void wy4qlClick(View source){
		wyqlclick(3);
	}
	
	public void wy5qlClick(View source){
		wyqlclick(4);
	}
	public void wy6qlClick(View source){
		wyqlclick(5);
	}
	public void wy7qlClick(View source){
		wyqlclick(6);
	}
	public void wy8qlClick(View source){
		wyqlclick(7);
	}
	
	public void lxwyqlClick(View source){
		if(ctu.getLxwytd()==1 && (ctu.getCkqbb()>=41) && (ctu.getWyType()==3||ctu.getWyType()==5)){
			if(!ctu.isProbeginer()){
				if(tvLxwyql.getText().toString().trim().equals("√")){
					tvLxwyql.setText("");
				}else{
					tvLxwyql.setText("√");
				}
			}
		}
	}
	
	public void wyjyClick(View source){
		if(ctu.isProbeginer()){
			WeiYiJiYi();
		}
	}
	
	/**
	 * Opens the sensor status screen with lx "1"; onActivityResult ignores its result unless the
	 * result carries mlh "wyjy".
	 */
	public void wyztClick(View source){
		Intent intent=new Intent();
		intent.setClass(this, ChuanganqiztActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("lx", "1");
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 1);
	}
	
	
	/**
	 * Asks for confirmation only during a test and when memory mode is not already on; the answer
	 * comes back in onActivityResult with mlh "wyjy".
	 */
	private void WeiYiJiYi(){
		String wyxg;
		
		if(ctu.isProbeginer()&&!ctu.isChangingwy()){
			wyxg="确定进行位移记忆？确定后请到位移端重新架表，<font color=\"#FF0000\">调整完成后无需清零位移</font>，按数据设置页面的<font color=\"#0000FF\">确定键</font>完成操作!";
			getCustomDialog(ctu, "wyjy", "提示", wyxg, "确定,,取消", "");
		}
	}
	
	
	/**
	 * Returns false only when nothing is selected for zeroing. It returns true in every other
	 * case, including when it stops with a red error message, and okClick uses false to close the
	 * screen.
	 */
	private boolean QingLing(){
		boolean wyql=false,hzql=false; 
		
		if(tvHzql.getText().toString().trim().equals("√")){
			hzql=true;
		}
		
		// A channel counts only if it is ticked and its correction field is not a number; numeric
		// entries are handled as corrections in okClick instead.
		for(int i=0;i<ctu.getWysum();i++){
			if(!CommonClass.isNumber(edtWyxzz[i].getText().toString().trim())
					&&tvWyql[i].getText().toString().trim().equals("√")){
				wyql=true;
			}
		}
		if(!CommonClass.isNumber(edtLxwyxzz.getText().toString().trim())
				&&tvLxwyql.getText().toString().trim().equals("√")){
			wyql=true;
		}
		
		if(hzql||wyql){//只要有一个需要清零就弹出来。
			
		}else{
			return(false);
		}
		
		if(hzql||wyql){//只要有一个需要清零就弹出来。
			if(ctu.isProbeginer()){
				txtText.setText("试验已经开始，无法清零！");
				txtText.setTextColor(Color.RED);
				return(true);
			}
			// A getiBuZai() value below 5 is treated as a communication fault and blocks zeroing.
			if(ctu.getiBuZai()<5){
				txtText.setText("与测控器通信故障，请通信正常后再清零！");
				txtText.setTextColor(Color.RED);
				return(true);
			}
		}
		if(hzql){
			// In multi-channel mode with sensor type 3, any switched-on channel whose state is 1
			// blocks zeroing before any zero point is copied.
			if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0){
				if(ctu.getHz8XXcgqlx()==3){
					for(int i=0;i<8;i++){
						if(ctu.getHz8XXkg()[i]==1){
							if(ctu.getHz8XXState()[i]==1){
								txtText.setText(String.format("荷载%d未连接，请连接后再清零！", i+1));
								txtText.setTextColor(Color.RED);
								return(true);
							}
						}
					}
					for(int i=0;i<8;i++){
						if(ctu.getHz8XXkg()[i]==1){
							ctu.getHz8XXiniDat()[i]=ctu.getHz8XXzerovgq()[i];
						}
					}
				}
					
				
				
				// The single-sensor zero is copied only when the sensor state is 0, indexed by
				// getCgqlx().
				if(ctu.getHzState()==0){
					ctu.getHziniDat()[ctu.getCgqlx()]=ctu.getZerovgq();
				}
			}else{
				if(ctu.getHzState()!=0){
					if(ctu.getCgqlx()==1){
						txtText.setText("10S油压传感器未连接，请连接后再清零！");
					}else if(ctu.getCgqlx()==2){
						if(ctu.getHzState()==1){
							txtText.setText("780油压传感器未连接，请连接后再清零！");
						}else if(ctu.getHzState()==2){
							txtText.setText("780油压传感器未识别，请检查无误后再清零！");
						}
					}else if(ctu.getCgqlx()==3){
						txtText.setText("荷重传感器未连接，请连接后再清零！");
					}else{
						txtText.setText("780油压传感器未连接，请连接后再清零！");
					}
					txtText.setTextColor(Color.RED);
					return(true);
				}
				ctu.getHziniDat()[ctu.getCgqlx()]=ctu.getZerovgq();
			}
			// Persists both load zero arrays under the keys hzinidat and hz8xxinidat.
			ctu.setHzqlbool(true);
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"hzinidat", CommonClass.floatgrouptostr(ctu.getHziniDat()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"hz8xxinidat", CommonClass.floatgrouptostr(ctu.getHz8XXiniDat()));
			
			// If only the load was zeroed, nothing needs the device, so the countdown starts at
			// once.
			if(!wyql){//只清零荷载，则直接退出
				qlover=true;//使用定时器更新界面
				qloverjs=5;
			}
		}
		if(wyql){
			//通过清零协议来操作
			if(ctu.getCkqbb()!=0 && (ctu.getWyType()==3||ctu.getWyType()==5)){
				ctu.setWyQingLingByte(0);
				int wyqlbyte=0;
				for(int i=0;i<ctu.getWysum();i++){
					if(!CommonClass.isNumber(edtWyxzz[i].getText().toString().trim())
							&&tvWyql[i].getText().toString().trim().equals("√")){
						if(ctu.getWy()[i]==1){
							if(ctu.getWyState()[i]==1&&ctu.getWygzbj()[i]>15){
								txtText.setText(String.format("位移%d未连接,请连接后再清零！", i+1));
								txtText.setTextColor(Color.RED);
								return(true);
							}
							wyqlbyte=wyqlbyte+(int)Math.pow(2, i);//清零了，记录清零状态。
						}
					}
				}
				
				if((!CommonClass.isNumber(edtLxwyxzz.getText().toString().trim())
					&&tvLxwyql.getText().toString().trim().equals("√")
					)
					&&ctu.getLxwytd()==1 && (ctu.getCkqbb()>=41) && (ctu.getWyType()==3||ctu.getWyType()==5)){
					if(ctu.getLxwyState()==1&&ctu.getLxwygzbj()>15){
						txtText.setText("拉线位移未连接,请连接后再清零！");
						txtText.setTextColor(Color.RED);
						return(true);
					}	
					wyqlbyte=wyqlbyte+16;//拉线位移清零。
				}
				// Starting the handshake resets Wait3 and the shared counter; the handler finishes
				// the zeroing when the counter or Wait3 reaches its limit.
				if(wyqlbyte>0){
					Wait3=0;
					ctu.setQlbool(true);
					ctu.setQljs(0);
					ctu.setWyQingLingByte(wyqlbyte);
					
					
					txtText.setText("正在执行清零操作请稍候...");
					txtText.setTextColor(Color.RED);
					qlover=false;//使用定时器更新界面
					qloverjs=5;
				}
				
			}else{
				// Local path: zero readings become initial values directly and the countdown
				// starts without waiting for the device.
				for(int i=0;i<ctu.getWysum();i++){
					if(!CommonClass.isNumber(edtWyxzz[i].getText().toString().trim())
							&&tvWyql[i].getText().toString().trim().equals("√")){
							ctu.getWyiniDat()[i]=ctu.getZeroWy()[i];
					}
				}
				qlover=true;
				qloverjs=5;
			}
			
		}
		return(true);
	}
	
	/**
	 * Snapshots the initial values, corrections and displayed values before QingLing runs, so the
	 * test-mode log can report old and new readings.
	 */
	public void okClick(View source){
		int i;
		float[] ini,med,oldwy;
		ini=new float[8];
		med=new float[8];
		oldwy=new float[8];
		for(i=0;i<ctu.getWysum();i++){
			ini[i]=ctu.getWyiniDat()[i];
			med[i]=ctu.getWymedDat()[i];
			oldwy[i]=ctu.getTempWY()[i];
		}
		
		boolean ql=QingLing();
		
		for(i=0;i<ctu.getWysum();i++){
			if(ctu.getWy()[i]==1){
				if(tvWyfx[i].getText().toString().trim().equals("正向")){
					ctu.getWyfxDat()[i]=1;
				}else{
					ctu.getWyfxDat()[i]=-1;
				}
				// A numeric correction resets the zero and stores value×direction. TempWY
				// multiplies by the direction again, so it equals the entered value: 2.5 with
				// direction -1 gives a stored -2.5 and a displayed 2.5.
				if(CommonClass.isNumber(edtWyxzz[i].getText().toString().trim())){
					
					ctu.getWyiniDat()[i]=ctu.getZeroWy()[i];
					ctu.getWymedDat()[i]=Float.parseFloat(edtWyxzz[i].getText().toString().trim())*ctu.getWyfxDat()[i];
					ctu.getTempWY()[i]=ctu.getWymedDat()[i]*ctu.getWyfxDat()[i];
				}
			}
		}
		if(ctu.isProbeginer()){
			String wyxg="";
			for(i=0;i<ctu.getWysum();i++){
				if(ctu.getWy()[i]==1){
					// Any channel whose correction or initial value changed is logged with its
					// before and after reading and marked in getcWY().
					if(med[i]!=ctu.getWymedDat()[i]||ini[i]!=ctu.getWyiniDat()[i]){
						if(ctu.getWyType()==4||ctu.getWyType()==5){
							wyxg=wyxg+String.format("位移%d由:",i+1)+String.format("%.3f", oldwy[i])+"修改成："+String.format("%.3f", ctu.getTempWY()[i])+"  ";
						}else{
							wyxg=wyxg+String.format("位移%d由:",i+1)+String.format("%.2f", oldwy[i])+"修改成："+String.format("%.2f", ctu.getTempWY()[i])+"  ";
						}
						ctu.getcWY()[i]=true;
					}
				}
			}
			if(!wyxg.equals("")){
				CommonClass.ToRz(ctu, 1, wyxg);
			}	
			// Ends memory mode: each enabled channel's zero is reset and the remembered reading,
			// times its direction, becomes the correction.
			if(ctu.isChangingwy()){
				ctu.setChangingwy(false);
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"changingwy", String.valueOf(ctu.isChangingwy()));
				for(i=0;i<ctu.getWysum();i++){
					if(ctu.getWy()[i]==1){
						ctu.getWyiniDat()[i]=ctu.getZeroWy()[i];
						ctu.getWymedDat()[i]=ctu.getWyjy()[i]*ctu.getWyfxDat()[i];
					}
				}
				txtText.setText("位移记忆完成！");
				txtText.setTextColor(Color.BLUE);
				btnWyjy.setText("位移记忆");
			}	
			
			// In test mode the screen stays open after saving; only cancel or the countdown closes
			// it.
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wyinidat", CommonClass.floatgrouptostr(ctu.getWyiniDat()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wymeddat", CommonClass.floatgrouptostr(ctu.getWymedDat()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wyfxdat", CommonClass.intgrouptostr(ctu.getWyfxDat()));
		}else{			
			// Outside a test, the screen closes here only when nothing was selected for zeroing;
			// otherwise it stays open for the countdown or the error message.
			if(!ql){
				ctu.setQlbool(true);
				overridePendingTransition(0, 0);
				QinglingshezhiActivity.this.finish();
			}
		}
	}
	
	/**
	 * Closes without storing the directions, ticks or corrections edited on screen.
	 */
	public void cancelClick(View source){
		overridePendingTransition(0, 0);
		QinglingshezhiActivity.this.finish();
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.qinglingshezhi, menu);
		return true;
	}
	
	/**
	 * Cancels the timer so no tick reaches a closed screen. The null checks make repeated calls
	 * safe.
	 */
	@Override
	public void finish(){
		if(timer!=null){timer.cancel();}
		if(task!=null){task.cancel();}
		// Nulling both fields makes the later onDestroy checks skip their cancels.
		timer=null;
		task=null;
		
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers destruction that does not go through finish().
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the memory dialog's confirmed result acts here. It stores every enabled channel's
		// current reading in getWyjy(), persists memory mode and those readings, and logs them
		// before okClick completes the procedure.
		if(data!=null){
			String cur_mlh=data.getExtras().getString("mlh", "");
			int res=resultCode;
			if(cur_mlh.equals("wyjy")&&res==RESULT_OK){
				//位移记忆开始记忆调表。
				StringBuilder wyxg=new StringBuilder("位移记忆开始调表，");
				ctu.setChangingwy(true);
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"changingwy", String.valueOf(ctu.isChangingwy()));
				for(int i=0;i<ctu.getWysum();i++){
					if(ctu.getWy()[i]==1){
						ctu.getWyjy()[i]=ctu.getTempWY()[i];
						if(ctu.getWyType()==4||ctu.getWyType()==5){
							wyxg.append(String.format("位移%d:",i+1)+String.format("%.3f", ctu.getWyjy()[i])+"  ");
						}else{
							wyxg.append(String.format("位移%d:",i+1)+String.format("%.2f", ctu.getWyjy()[i])+"  ");
						}	
					}
				}
				
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wyjy", CommonClass.floatgrouptostr(ctu.getWyjy()));
				CommonClass.ToRz(ctu, 1, wyxg.toString());
				btnWyjy.setText("记忆中..");
				txtText.setText("已经进入调表状态,调整完成后按确定键完成操作！");
				txtText.setTextColor(Color.RED);
			}
		}
	}
	
	/**
	 * The request code is the controller index plus one; onActivityResult tells results apart by
	 * the returned mlh extra, not by request code.
	 */
	private void getCustomDialog(ConstantUtils ctu,String mlh,String tvtitle,String tvmessage,String btntitle,String biaoshi){
		int requstcode=ctu.getCkqbh1_3()+1;
		final Intent intent = new Intent(this, CustomDialogActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("mlh", mlh);
		bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
		bundle.putString("tvtitle", tvtitle);
		bundle.putString("tvmessage", tvmessage);
		bundle.putString("btntitle", btntitle);
		bundle.putString("biaoshi", biaoshi);
		intent.putExtras(bundle);
		startActivityForResult(intent,requstcode);
	    overridePendingTransition(0, 0);//设定从哪儿过来哪儿回去！
	}
	
}
