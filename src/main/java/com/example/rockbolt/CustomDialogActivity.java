/*
 * Shows a dialog-style screen whose title, HTML message and up to three buttons come from intent
 * extras, and returns a result to the caller carrying the same "mlh" extra it was started with.
 * The "ckqbh1_3" extra picks one of the three shared ConstantUtils entries in CommonClass.Par.
 * That entry sets the title prefix and colours, and the button handlers change it and save it
 * through its config store. A "biaoshi" extra can start a one-second Timer whose task posts to the
 * Handler, which counts down, re-enables buttons or calls CommonClass.MingJiao. Every exit goes
 * through finish, which stops that timer.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;

import java.util.Timer;
import java.util.TimerTask;

public class CustomDialogActivity extends Activity {

	/*
	 * js 剩余多长时间点 "ok"
	 * 
	 * mj 给名教 跳转回来
	 * 
	 * unableboth 倒计时内按键不可用
	 */

	// 按键
	private Button[] btntitle = new Button[3];
	// 标题
	private TextView tvtitle;
	private TextView tvmessage;
	/**
	 * Button labels split from the "btntitle" extra; the handler reads sbtn[0] to redraw the
	 * countdown on the first button.
	 */
	private String[] sbtn;
	private LinearLayout ltitle;
	/**
	 * The mj branch of the handler acts only while this is 0, and nothing in this class changes
	 * it.
	 */
	private int mj = 0;
	/**
	 * Flips between 0 and 1 on each mj tick, so CommonClass.MingJiao runs on every second tick:
	 * tick one calls it and sets 1, tick two resets to 0, and tick three calls it again.
	 */
	private int cct = 0;
	/**
	 * Countdown in seconds; it stays 6 for "js" and is set to 4, 10 or 15 in onCreate for the
	 * other timed modes.
	 */
	private int js = 6;
	
	/**
	 * Tag from the caller that picks the branch in btnokClick and btncancelClick and is sent back
	 * in every result.
	 */
	private String mlh = "";
	private int ckqbh1_3 = 0;// 参数组编号
	/**
	 * Mode for the timer ticks; an empty or unmatched value schedules no timer.
	 */
	private String biaoshi = "";
	// 设置Par的引用
	private ConstantUtils ctu;

	
	/**
	 * The task runs on the Timer's background thread, so it only posts a message and leaves the
	 * view changes to handler.
	 */
	Timer timer = new Timer();
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};
	/**
	 * Created while the activity is constructed, so its messages are handled on the main thread,
	 * where the views may be touched.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// 定时器每秒触发
				// contains rather than equals lets "js10" and "js15" share this path; starting
				// from 6 the button shows 5, 4 and so on, and OK is pressed automatically when 0
				// is reached.
				if (biaoshi.contains("js")) {			
					js--;
					btntitle[0].setText(sbtn[0] + "(" + js + ")");
					if (js <=0){
						btnokClick();
					}
				}else if (biaoshi.equals("unableboth")) {
					js--;
					btntitle[0].setText(sbtn[0] + "(" + js + ")");
					// Starting from 4 the label shows 3 down to 0; on the fifth tick js is -1, so
					// all buttons are enabled and the first loses its count.
					if (js < 0) {
						for (int i = 0;i < btntitle.length; i++){
							btntitle[i].setEnabled(true);
						}						
						btntitle[0].setText(sbtn[0]);
					}
				}else if (biaoshi.equals("mj")) {
					if (mj == 0){						
						if (cct == 0){
							CommonClass.MingJiao(ctu, 2,CustomDialogActivity.this);	
							cct++;							
						}else {
							cct = 0;
						}						
					}					
				}
				
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		// Views must be bound before the code below styles and fills them.
		loadkj();

		Bundle bundle = getIntent().getExtras();
		mlh = bundle.getString("mlh","");
		ckqbh1_3 = bundle.getInt("ckqbh1_3", 0);
		// Clamping keeps the index into CommonClass.Par valid; for example, 5 or -1 becomes entry
		// 0.
		if (ckqbh1_3 < 0 || ckqbh1_3 > 2) { // bh取值只能为0,1,2
			ckqbh1_3 = 0;
		}
		ctu = CommonClass.Par[ckqbh1_3];

		// With getYqxh() 12 the prefix is "n# ", where n is the entry index plus one. With 13,
		// index 0 or 1 gets a fixed label and index 2 keeps "3# ". Any other value gives no
		// prefix.
		String s = String.valueOf(ctu.getCkqbh1_3() + 1) + "# ";
		if (ctu.getYqxh() == 12) {
			s = String.valueOf(ctu.getCkqbh1_3() + 1) + "# ";
		} else if (ctu.getYqxh() == 13) {
			if (ctu.getCkqbh1_3() == 0) {
				s = "垂直";
			} else if (ctu.getCkqbh1_3() == 1) {
				s = "水平";
			}
		} else {
			s = "";
		}
		tvtitle.setText(s+bundle.getString("tvtitle","提示"));

		Drawable background = this.getResources().getDrawable(
				R.drawable.main_ckq_btn_sd1);
		int tvclor = getResources().getColor(R.color.back1);
		int textcolor = getResources().getColor(R.color.whiteGray);
		// Entry 0 keeps sd1 and back1, and entries 1 and 2 swap in their own button drawable and
		// title colour; the button text colour is the same for all.
		if (ctu.getCkqbh1_3() == 1) {

			background = this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {

			background = this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		int i = 0;
		for (i = 0; i < btntitle.length; i++) {
			btntitle[i].setBackground(background);
			btntitle[i].setTextColor(textcolor);
		}
		tvtitle.setTextColor(tvclor);		
				
		tvmessage.setText(Html.fromHtml(bundle.getString("tvmessage")));
		
		// The -1 limit keeps trailing empty fields, so the default "确定,,取消" yields three entries
		// and hides the middle button.
		sbtn = bundle.getString("btntitle","确定,,取消").split(",",-1);
		

		for (i = 0; i < sbtn.length; i++) {
			// An empty label hides its button with GONE, so it takes no space in the row.
			if (sbtn[i].equals("")) {
				btntitle[i].setVisibility(View.GONE);
			} else {
				btntitle[i].setText(sbtn[i]);
				btntitle[i].setVisibility(View.VISIBLE);
			}
		}
		biaoshi = bundle.getString("biaoshi","");
		
		// The first tick comes one second after scheduling, and one follows every second after
		// that.
		if (biaoshi.equals("js")){
			timer.schedule(task, 1000, 1000);
		}else if (biaoshi.equals("unableboth")){
			//重新刷新计数器
			js=4;
			//设置状态不可用
			for (i = 0; i < btntitle.length; i++) {				
				btntitle[i].setEnabled(false);				
			}
			//开始计数
			timer.schedule(task, 1000, 1000);
		}else if (biaoshi.equals("mj")){
			timer.schedule(task, 1000, 1000);
		}else if (biaoshi.equals("js10")){
			js=10;
			timer.schedule(task, 1000, 1000);
		}else if (biaoshi.equals("js15")){
			js=15;
			timer.schedule(task, 1000, 1000);
		}
		

	}

	private void loadkj(){
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvmessage = (TextView) findViewById(R.id.tvmessage);
		btntitle[0] = (Button) findViewById(R.id.btnok);
		btntitle[1] = (Button) findViewById(R.id.btnother);
		btntitle[2] = (Button) findViewById(R.id.btncancel);
		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);

		btntitle[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnokClick();
			}
		});

		btntitle[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnotherClick();
			}
		});

		btntitle[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btncancelClick();
			}
		});
	}
	
	private void btnokClick(){
		if (mlh.equals("kzts")){
			// Moves to the next entry of getLst_mg() and takes its getKzhz() value as the new
			// IniBjHz.
			ctu.setMgjbnum(ctu.getMgjbnum()+1);
			ctu.setIniBjHz(ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz());
		}else if (mlh.equals("zddklj")){
			ctu.setCkqtd(true);
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "ckqtd", String.valueOf(ctu.isCkqtd()));
		}else if (mlh.equals("spxy")){
			//改变状态,进入睡眠状态
			ctu.setsTatus(5);
			CommonClass.HuiFuBianLiang(ctu);				
		}else if (mlh.equals("spjy")){
			//累记次数
			int i = 5;
			// Counts up to 5 passes. From 3 the count becomes 4 and the status goes back to 1.
			// From 5 it resets to 1, and the next entry of getLst_mg() decides what follows.
			if (ctu.getXunHuanCiShu() + 1 > i) {
				ctu.setXunHuanCiShu(1);
				int j = ctu.getMgjbnum() + 1;
				// 跳转判断
				if (j < ctu.getLst_mg().size()) {
					// 当前的提示消息类型,0为循环提示消息，3为喷浆结束提示消息，5为出浆结束提示消息
					// 还需要跳转提示消息{0为喷浆进入循环,1为打锚杆,2为压浆提升,3为喷浆结束,4为跳过打锚杆,5为出浆结束,6为跳过压浆提升,7为跳过补喷}
					if (ctu.getLst_mg().get(j).getTishilx() != 0) {
						CommonClass.JieShuShiYan(ctu);
						CommonClass.MingJiao(ctu, 2,this);
					} else {
						// 还需要循环提示消息,直接进入下一步
						ctu.setMgjbnum(ctu.getMgjbnum() + 1);
						ctu.setIniBjHz(ctu.getLst_mg().get(
								ctu.getMgjbnum()).getKzhz());
						ctu.setsTatus(1);
					}
				} else {
					CommonClass.JieShuShiYan(ctu);
					CommonClass.MingJiao(ctu, 2,this);
				}
			} else {
				ctu.setXunHuanCiShu(ctu.getXunHuanCiShu() + 1);
				ctu.setsTatus(1);
			}			
			// Runs for both outcomes of the count check.
			CommonClass.HuiFuBianLiang(ctu);
		}else if (mlh.equals("wjdssh")){
			ctu.setProFileName("");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "profilename", ctu.getProFileName());
		}else if (mlh.equals("spjz_start")){
			// These branches open another screen and return early, so no result is set for the
			// caller.
			CommonClass.Parcurctr = 1;
			Intent intent = new Intent();
			intent.setClass(CustomDialogActivity.this, SearchwirelessActivity.class);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			return;
		}else if (mlh.equals("spjz_append")){
			CommonClass.Parcurctr = 1;
			Intent intent = new Intent();
			intent.setClass(CustomDialogActivity.this, KongzaicanshuActivity.class);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			return;
		}else if (mlh.equals("zdfz_dialog")){
			ctu.setBj_zj_state("zdfz_ok");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}else if (mlh.equals("sdfz_dialog")){
			ctu.setBj_zj_state("sdfz_ok");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}else if (mlh.equals("spxz_dialog")){
			//双开页面后，手动修改至"ok"是否可以自动变为"cancel"?   
			ctu.setBj_zj_state("spxz_ok");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}else if (mlh.equals("mc_dialog")){
			ctu.setBj_zj_sp_type(1);   //1设定为名称查询
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_sp_type", String.valueOf(ctu.getBj_zj_sp_type()));
			//保存当前回路号
			CommonClass.Parcurctr = 1;
			// Copies entry 0's getCurzh() into entry 1 with "(spmc)" appended and saves it in
			// entry 1's own config table.
			CommonClass.Par[1].setCurzh(CommonClass.Par[0].getCurzh()+"(spmc)");
			CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(), "curzh", CommonClass.Par[1].getCurzh());
			
			Intent intent = new Intent();
			intent.setClass(CustomDialogActivity.this, SearchwirelessActivity.class);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			return;
		}
		
		// RESULT_OK with the mlh tag lets the caller tell which dialog was confirmed;
		// overridePendingTransition(0, 0) after finish turns off the exit animation.
		Intent intent = new Intent();
		Bundle bundle=new Bundle();  
		bundle.putString("mlh", mlh);    
		intent.putExtras(bundle);    
		CustomDialogActivity.this.setResult(RESULT_OK,intent);
		CustomDialogActivity.this.finish();       
        overridePendingTransition(0, 0);
	}
	
	private void btnotherClick(){
	
		Intent intent = new Intent();
		Bundle bundle=new Bundle();  
		bundle.putString("mlh", mlh);    
		intent.putExtras(bundle);    
		// Result code 1 is the first user code, distinct from RESULT_OK (-1) and RESULT_CANCELED
		// (0).
		CustomDialogActivity.this.setResult(1,intent);
		CustomDialogActivity.this.finish();       
        overridePendingTransition(0, 0);
	}
	
	private void btncancelClick(){
		if (mlh.equals("kzts")){
			
			// JieShuShiYan and MingJiao run when there is no next entry or the next entry has
			// getTishilx() of 3 or 5; for any other type, cancelling does nothing more here.
			int j = ctu.getMgjbnum() + 1;
			// 跳转判断
			if (j < ctu.getLst_mg().size()) {
				if (ctu.getLst_mg().get(j).getTishilx() == 3
						|| ctu.getLst_mg().get(j).getTishilx() == 5) {
					CommonClass.JieShuShiYan(ctu);
					CommonClass.MingJiao(ctu, 2,this);
				}
			} else {
				CommonClass.JieShuShiYan(ctu);
				CommonClass.MingJiao(ctu, 2,this);
			}

		}else if (mlh.equals("spxy")){
			//不进入睡眠状态			
			ctu.setSdjl(true);
		}else if (mlh.equals("spjy")){
			//不进入睡眠状态			
			ctu.setSdjl(true);
		}else if (mlh.equals("wjdssh")){
			CommonClass.JieShuShiYan(ctu);
		}else if (mlh.equals("zdfz_dialog")){
			ctu.setBj_zj_state("zdfz_cancel");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}else if (mlh.equals("sdfz_dialog")){
			ctu.setBj_zj_state("sdfz_cancel");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}else if (mlh.equals("spxz_dialog")){
			ctu.setBj_zj_state("spxz_cancel");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}else if (mlh.equals("mc_dialog")){
			ctu.setBj_zj_state("mc_cancel");
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_zj_state", ctu.getBj_zj_state());
		}
		
		Intent intent = new Intent();
		Bundle bundle=new Bundle();  
		bundle.putString("mlh", mlh);    
		intent.putExtras(bundle);    
		CustomDialogActivity.this.setResult(RESULT_CANCELED,intent);
		CustomDialogActivity.this.finish();       
        overridePendingTransition(0, 0);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.custom_dialog, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	protected void onDestroy() {	
		super.onDestroy();
		// Calling finish here also stops the timer, so destruction by the system does not leave it
		// ticking.
		finish();
	}
	 
	@Override
	public void finish() {		
		// The null checks let finish run more than once, for example from a button and again from
		// onDestroy, because the first call sets both fields to null.
		if (timer!= null) {
			timer.cancel();
		}
		if (task != null) {
			task.cancel();
		}			    
		timer=null;
		task=null;		
		super.finish();
	}
}
