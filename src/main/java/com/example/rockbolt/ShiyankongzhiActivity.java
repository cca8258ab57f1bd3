/*
 * Drives the test-control screen for one controller. It takes the shared ConstantUtils object
 * CommonClass.Par[CommonClass.Parcurctr], styles and labels the buttons from that object's state,
 * and shows self-check rows (status, standard, upload, GPS, load, displacement, storage) in a
 * ListView. A Timer fires every second, and handler then rebuilds the rows on the UI thread,
 * redraws the clock and closes the screen once ctrqh is set. Button handlers either check
 * preconditions and write a red message to the tip line, or open CustomDialogActivity through
 * getCustomDialog. The answer comes back in onActivityResult, which dispatches on the returned
 * "mlh" string and changes the shared state, usually setting ctrqh so the screen closes on the
 * next tick.
 */
package com.example.rockbolt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.DaifashujuData;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

public class ShiyankongzhiActivity extends Activity {
	
	//定义公用技术对象
	private ConstantUtils ctu;
	
	//定义控件
	private TextView tvTwtbh,tvTime,tvckqh,tvtip,txtText,tvtitle;
	private Button btnSyjk,btnCssz,btnSjqx,btnSjsz,btnSykz,btnWjgl,btnQlsz,
	btnKscs,btnYycs,btnSdjl,btnJzxyj,btnXzxyj,btnOk;
	private LinearLayout ltitle;
	
	//定义适配器
	MyAdapter myAdapter;
	/**
	 * Rows of the self-check list: each map holds "xtzjinfo" (HTML text) and, for one row,
	 * "xtzjbtn". xitongzijian clears and refills this same list in place, so MyAdapter, which
	 * reads it directly, picks up the new rows after notifyDataSetChanged.
	 */
	List<Map<String, Object>> lst_ZiJian=new ArrayList<Map<String, Object>>();
	
	//为true时在下次刷新时关闭当前界面
	private boolean ctrqh=false;
	
	//GPRS测试按钮启用标志
	private boolean boolgprstest=false;
	
	//手动加载或卸载时的目标级别序号
	private int mgjbnum=0;
	
	//手动记录次数
	private int sdjlcs=0;
	
	//定义一个计时器
	Timer timer= new Timer();
	//	定义一个定时任务
	TimerTask task = new TimerTask() {
		
		// Runs on the Timer's own thread, so it does no view work and only posts what=1 to
		// handler, which handles it on the thread that built the activity's fields.
		@Override
		public void run() {
			// 需要做的事:发送消息
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};
	
	ListView lv;
	int ZiJianYanChi,ZiJianIndex;
	
	/**
	 * Each what=1 message does a full refresh: the time text, a list rebuild, an adapter notify,
	 * then the deferred close; other what values are ignored.
	 */
	final Handler handler = new Handler() {

		@SuppressLint("SimpleDateFormat")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// 需要做的事:更新UI
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				Date curDate = ctu.getCurTime();// 获取当前时间
				String Str = formatter.format(curDate);
				tvTime.setText(Str);
				
				// myAdapter is created in BindListView before the timer is scheduled, and
				// xitongzijian always adds rows, so the adapter exists by the first tick.
				xitongzijian();
				myAdapter.notifyDataSetChanged();
				
				// The close is checked after the refresh, and ctrqh is cleared before finish, so a
				// message already queued before the timer stopped does not call finish again.
				if (ctrqh == true){
					ctrqh = false;
					finish();
					overridePendingTransition(0, 0);
				}
				
				break;
			}
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: views are bound first, then loadpzwj builds the list and myAdapter,
		// and only then is the timer scheduled, because handler uses tvTime and myAdapter from its
		// first tick 1 ms later.
		super.onCreate(savedInstanceState);
		//必须放在加载布局文件之前
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shiyankongzhi);
        
        //实例化公用技术对象
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		
		//竖屏时切换为横屏
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
		}
        
      //加载控件对象
    	loadkj();
    	
    	//加载配置文件
		loadpzwj();
        //开启计时器，每1s刷新界面
		timer.schedule(task, 1, 1000); // 1ms后启动任务,每1s执行一次
	
		
	}
	
	//加载控件对象
	private void loadkj() {
		//实例化控件对象
		tvTwtbh = (TextView) findViewById(R.id.textView1);
		tvTime = (TextView) findViewById(R.id.textView5);
		// tvtip and txtText are both bound to R.id.txtText, so messages written through either
		// appear on the same line.
		tvtip=(TextView) findViewById(R.id.txtText);
		btnSyjk = (Button) findViewById(R.id.btnSyjk);
		btnCssz = (Button) findViewById(R.id.btnCssz);
		btnSjqx = (Button) findViewById(R.id.btnSjqx);
		btnSjsz = (Button) findViewById(R.id.btnSjsz);
		btnSykz = (Button) findViewById(R.id.btnSykz);
		btnWjgl = (Button) findViewById(R.id.btnWjgl);
		btnQlsz = (Button) findViewById(R.id.btnQlsz);
		btnKscs = (Button) findViewById(R.id.btnKscs);
		btnYycs = (Button) findViewById(R.id.btnYycs);
		btnSdjl = (Button) findViewById(R.id.btnSdjl);
		btnJzxyj = (Button) findViewById(R.id.btnJzxyj);
		btnXzxyj = (Button) findViewById(R.id.btnXzxyj);
		btnOk = (Button) findViewById(R.id.btnOk);
		txtText = (TextView) findViewById(R.id.txtText);
		lv = (ListView) findViewById(R.id.listView);
		tvtitle=(TextView) findViewById(R.id.tvtitle);
		tvckqh=(TextView) findViewById(R.id.tvckqh);
		ltitle=(LinearLayout) findViewById(R.id.linearLayout1);
	}


	//加载配置文件
	private void loadpzwj() {
    	//按测控器编号设置背景和文字颜色
    	Drawable dwbackground =getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
    	int tvclor = getResources().getColor(R.color.back1);
    	// Styling follows ctu.getCkqbh1_3(): 1 uses sd2/back2, 2 uses sd3/back3, and 0 or any
    	// other value keeps sd1/back1.
    	if (ctu.getCkqbh1_3()==1){
    		dwbackground =getResources().getDrawable(R.drawable.main_ckq_btn_sd2); 
    		tvclor = getResources().getColor(R.color.back2);
		}
		else if (ctu.getCkqbh1_3()==2){
    		dwbackground =getResources().getDrawable(R.drawable.main_ckq_btn_sd3); 
    		tvclor = getResources().getColor(R.color.back3);
    	}
		// The theme colour applies only to the three header texts and the five navigation buttons
		// below.
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		btnSyjk.setBackground(dwbackground);
		btnCssz.setBackground(dwbackground);
		btnSjqx.setBackground(dwbackground);
		btnSjsz.setBackground(dwbackground);
		btnWjgl.setBackground(dwbackground);
		
		// All five navigation buttons get whiteGray text, whatever the theme.
		int textclolor = getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);
		
    	// Model 12 labels the controller by number, so ckqbh1_3 0 shows " 1#" and 1 shows " 2#".
    	// Model 13 labels it by direction. Any other model hides the label.
    	if (ctu.getYqxh()==12){
    		tvckqh.setVisibility(View.VISIBLE);
    		tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3()+1) + "#");
    	}
    	else if (ctu.getYqxh()==13){
    		tvckqh.setVisibility(View.VISIBLE);
    		if (ctu.getCkqbh1_3()==0)
    			tvckqh.setText("垂直");
    		else if (ctu.getCkqbh1_3()==1)
    			tvckqh.setText("水平");
    	}
    	else{
    		tvckqh.setVisibility(View.GONE);
    		tvckqh.setText("");
    	}
    	
    	// Labels depend on whether a test is running. During a test the three buttons carry the
    	// in-test actions and the level and manual-record buttons are shown; otherwise they carry
    	// the setup actions and those three buttons are hidden.
    	if (ctu.isProbeginer()) {
			btnQlsz.setText("数据设置");
			btnYycs.setText("本级重做");
			btnKscs.setText("结束试验");
			btnSdjl.setVisibility(View.VISIBLE);
			btnJzxyj.setVisibility(View.VISIBLE);
			btnXzxyj.setVisibility(View.VISIBLE);
			// While a test runs, no automatic upload test is wanted, so the flag starts true.
			boolgprstest=true;
		} else {
			btnQlsz.setText("清零设置");
			if (ctu.isSZyyType()==true)
				btnYycs.setText("结束预压");
			else
				btnYycs.setText("预压测试");
			btnKscs.setText("开始试验");
			btnSdjl.setVisibility(View.GONE);
			btnJzxyj.setVisibility(View.GONE);
			btnXzxyj.setVisibility(View.GONE);
			// False makes the first xitongzijian pass below call gprstest once, when the upload
			// row reaches that branch, and then set the flag true. Each opening of the screen
			// therefore queues at most one test frame unless the row's retry button clears the
			// flag again.
			boolgprstest=false;
		}
    	
    	//系统自检
		xitongzijian();
		
		//绑定设备运行的信息的listview
		BindListView();
		
	}
	
	//自定义修改控件边界方法
	public void margin(View v, int l, int t, int r, int b) {
		// Only views whose layout params carry margins are changed; any other view is left as it
		// is, with no error.
		if (v.getLayoutParams() instanceof MarginLayoutParams) {
			MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}
	
	//试验监控按钮事件
	public void syjkClick(View source) {
		
		// Closing this screen returns to the activity beneath it in the back stack; no new
		// activity is started.
		finish();
		overridePendingTransition(0, 0);
		
	}
	
	//传输设置按钮事件
	public void csszClick(View source) {
		
		// Each navigation button starts its target and then finishes this screen, so the timer
		// stops through finish and this screen does not stay in the back stack.
		Intent intent = new Intent();
		intent.setClass(ShiyankongzhiActivity.this, SearchwirelessActivity.class);
		startActivity(intent);
		// Passing (0, 0) turns off the switch animation, here and in every other transition on
		// this screen.
		overridePendingTransition( 0, 0);
		finish();
	}
	
	//设置界面按钮事件
	public void sjszClick(View source) {
		
		Intent intent = new Intent();
		intent.setClass(ShiyankongzhiActivity.this,CanshushezhiActivity.class);
		startActivity(intent);
		overridePendingTransition( 0, 0);
		finish();
		
	}
	
	//试验控制按钮事件
	public void sykzClick(View source){
		
		
		
	}
	
	//数据曲线按钮事件
	public void sjqxClick(View source){
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(ShiyankongzhiActivity.this,JilubiaoActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}
	
	//文件管理按钮事件
	public void wjglClick(View source) {
				
		Intent intent = new Intent();
		intent.setClass(ShiyankongzhiActivity.this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
		
	}

    //清零设置按钮事件
	public void qlszClick(View source) {

		// Unlike the other navigation buttons, this one does not finish, so the zeroing screen
		// returns here with the timer still running.
		Intent intent = new Intent();
		intent.setClass(this, QinglingshezhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

    //手动记录按钮事件
	public void sdjlClick(View source) {
		// Manual recording does nothing unless a test is running.
		if (ctu.isProbeginer()) {
			CommonClass.MingJiao(ctu, 0, this);
			// sdjlcs counts presses since this instance was created and is not stored in ctu, so
			// the count starts again after the screen is reopened.
			sdjlcs=sdjlcs+1;
			txtText.setText(String.format("手动记录操作成功%d次", sdjlcs));
			txtText.setTextColor(Color.RED);
			// With a nonzero sToppType, a press first moves a running stage to its holding state,
			// using the states named in the log texts: 1 (loading) becomes 2 (load holding) and 5
			// (unloading) becomes 6 (unload holding). In every other case a record is written
			// instead.
			if (ctu.getsToppType() != 0 && ctu.getsTatus() == 1) {
				ctu.setsTatus(2);
				ctu.setwRite0(true);
				CommonClass.ToRz(ctu, 1,
						String.format("控制荷载：%.2f，强行由加载中状态变成：加载维荷状态", ctu.getIniBjHz()));
			} else if (ctu.getsToppType() != 0&& ctu.getsTatus() == 5) {
				ctu.setsTatus(6);
				ctu.setwRite0(true);
				CommonClass.ToRz(ctu, 1,
						String.format("控制荷载：%.2f，强行由卸载中状态变成：卸载维荷状态", ctu.getIniBjHz()));
			} else {
				// setSdjl(true) is set before CommonClass.JiLu receives the same ctu.
				ctu.setSdjl(true);
				CommonClass.JiLu(ctu);
				CommonClass.ToRz(ctu, 1, "手动记录一条数据");
			}
		}
	}

     //加载下一级按钮事件
	public void jzxyjClick(View source) {
		// Looks for the next loading level after the current one, ctu.getMgjbnum(), inside the
		// same cycle. Only entries with getBzdhz() 0 or 1 take part.
		if (ctu.isProbeginer()) {
			mgjbnum=0;
			// xhcsTemp is the cycle number of the current level, and both loops skip entries from
			// other cycles.
			int xhcsTemp=ctu.getLst_mg().get(ctu.getMgjbnum()).getXunhuancishu();
			
			// First pass: start from the first loading entry of the cycle, so that entry is
			// offered when no entry's load is at or below the current one.
			for (int i = 0; i < ctu.getLst_mg().size(); i++) {
				if (ctu.getLst_mg().get(i).getXunhuancishu() == xhcsTemp
						&& (ctu.getLst_mg().get(i).getBzdhz() == 0 || ctu
								.getLst_mg().get(i).getBzdhz() == 1)) {
					mgjbnum = i;
					//获取第一个必存点
					break;
				}
			}
			
			boolean boolJz = false;
			// Loads are compared as rounded hundredths: 19.999 gives 2000.4 and 20.0 gives 2000.5,
			// and both truncate to 2000, so small float differences do not split equal levels.
			int kzhz=(int) (ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz()*100+0.5F);
			int mgkzhz;
			// Second pass keeps the last loading entry whose load is at or below the current load;
			// the +1 below then steps past it. Example: loading entries 0..3 with loads 10, 20,
			// 30, 40 and current level 1 (2000). Entries 0 and 1 qualify, mgjbnum ends at 1, and
			// it becomes 2, the 30 level.
			for (int i = 0; i < ctu.getLst_mg().size(); i++) {
				if (ctu.getLst_mg().get(i).getXunhuancishu() == xhcsTemp){
					mgkzhz=(int) (ctu.getLst_mg().get(i).getKzhz()*100+0.5F);
					if (ctu.getLst_mg().get(i).getBzdhz() == 0
							|| ctu.getLst_mg().get(i).getBzdhz() == 1) {
						if (kzhz >= mgkzhz){
							mgjbnum = i;
							boolJz = true;
						}
					}
				}
			}
			if (boolJz == true) mgjbnum=mgjbnum+1;
			
			//超出级别范围时不处理
			if (mgjbnum >= ctu.getLst_mg().size()||mgjbnum < 0)
				return;
			
			String sTemp ;
			// getTishilx() 1 marks the peak level, so the prompt asks to release pressure rather
			// than add a level. getDbYl() 1 asks for the valve to be switched, 2 or 3 say release
			// is automatic, and any other value gives the plain text.
			if (ctu.getLst_mg().get(mgjbnum).getTishilx() == 1) {
				// In shear types (pStyle 21..26), when the vertical controller (ckqbh1_3 0)
				// reaches its peak while Par[1] has no test running, it gets the "sdbjzjts"
				// prompt, and onActivityResult switches to controller 1 instead of releasing.
				if (ctu.getCkqbh1_3() == 0 && (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26) &&
						!CommonClass.Par[1].isProbeginer()){
					sTemp = "垂直方向已达到最大荷载，即将施加水平方向的荷载！";
				    getCustomDialog(ctu,"sdbjzjts","提示",sTemp,"确定,,","");
					return;
				}
				if (ctu.getDbYl() == 1) {
					sTemp = "已到峰值荷载，请将油泵换向阀打到卸载，确定后开始卸压！";
				} else if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					sTemp = "已到峰值荷载，确定后开始自动卸压！";
				} else {
					sTemp = "已到峰值荷载，确定后开始卸压！";
				}
				// The chosen level reaches ctu only in onActivityResult under "sdjzts", which
				// reads this mgjbnum field, so a cancelled dialog changes nothing.
				getCustomDialog(ctu,"sdjzts","提示",sTemp,"确定,,取消","");
			} else {
				sTemp = "确定加载下一级？";
				getCustomDialog(ctu,"sdjzts","提示",sTemp,"确定,,取消","");
			}
			
		}
	}

    //卸载下一级按钮事件
	public void xzxyjClick(View source) {
		// Mirror of jzxyjClick for unloading entries (getBzdhz() 2 or 3), whose loads fall from
		// level to level. The search starts at the current level, so if the cycle has no unloading
		// entry and nothing matches, the current level itself is offered.
		if (ctu.isProbeginer()) {
			mgjbnum=ctu.getMgjbnum();
			int xhcsTemp=ctu.getLst_mg().get(ctu.getMgjbnum()).getXunhuancishu();
			
			for (int i = 0; i < ctu.getLst_mg().size(); i++) {
				if (ctu.getLst_mg().get(i).getXunhuancishu() == xhcsTemp
						&& (ctu.getLst_mg().get(i).getBzdhz() == 2 || ctu
								.getLst_mg().get(i).getBzdhz() == 3)) {
					mgjbnum = i;
					//获取第一个必存点
					break;
				}
			}
			
			boolean boolJz = false;
			int kzhz=(int) (ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz()*100+0.5F);
			int mgkzhz;
			// Second pass keeps the last unloading entry whose load is at or above the current
			// one, then steps one past it. Example: unloading entries 4..6 with loads 30, 20, 10
			// and current level 4 (3000). Only entry 4 qualifies, so the result is 5, the 20
			// level.
			for (int i = 0; i < ctu.getLst_mg().size(); i++) {
				if (ctu.getLst_mg().get(i).getXunhuancishu() == xhcsTemp){
					mgkzhz=(int) (ctu.getLst_mg().get(i).getKzhz()*100+0.5F);
					if (ctu.getLst_mg().get(i).getBzdhz() == 2
							|| ctu.getLst_mg().get(i).getBzdhz() == 3) {
						if (kzhz <= mgkzhz){
							mgjbnum = i;
							boolJz = true;
						}
					}
				}
			}
			if (boolJz == true) mgjbnum=mgjbnum+1;
			
			//超出级别范围时不处理
			if (mgjbnum >= ctu.getLst_mg().size()||mgjbnum < 0)
				return;
			
			String sTemp ;
			// getTishilx() 2 marks the start of a new cycle, and the prompt names that cycle's
			// number. 3 offers an extra cycle and shows the cycle number minus 1 as completed
			// cycles, so an entry in cycle 4 reports 3.
			if (ctu.getLst_mg().get(mgjbnum).getTishilx() == 2) {
				if (ctu.getDbYl() == 1) {
					sTemp = String.format("第%d次循环，请将油泵换向阀打到加载，确定后开始加压！", ctu.getLst_mg().get(mgjbnum).getXunhuancishu());
				} else if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					sTemp = String.format("第%d次循环，确定后开始自动加压！", ctu.getLst_mg().get(mgjbnum).getXunhuancishu());
				} else {
					sTemp = String.format("第%d次循环，确定后开始加压！", ctu.getLst_mg().get(mgjbnum).getXunhuancishu());
				}
				getCustomDialog(ctu,"sdxzts","提示",sTemp,"确定,,取消","");
			} else if (ctu.getLst_mg().get(mgjbnum).getTishilx() == 3) {
				sTemp = String.format( "已进行完%d次循环，是否追加一次循环？", ctu
						.getLst_mg().get(mgjbnum).getXunhuancishu() - 1);
				getCustomDialog(ctu,"sdxzts","提示",sTemp,"确定,,取消","");
			} else {
				sTemp = String.format("确定卸载下一级？", ctu.getLst_mg().get(mgjbnum).getXunhuancishu() - 1);
				getCustomDialog(ctu,"sdxzts","提示",sTemp,"确定,,取消","");
			}
			
			
		}
		
	}
	
	//开始试验 结束试验按钮事件
	public void kscsClick(View source){
		// Start checks run in a fixed order. The first failure writes a red message and returns,
		// so only one reason is shown at a time.
		String sTemp;
		if (!ctu.isProbeginer()) {// 开试验时
			
			//判断仪器串口、通信是否连接，若未正确连接则提示。
			if (ctu.getiBuZai() <5)
			{
				// getiBuZai() below 5 is the same threshold at which xitongzijian stops reading
				// sensors.
				txtText.setText("主机和测控器之间通信故障，请连接测控器后重试！");
				txtText.setTextColor(Color.RED);
				return;
			}
			
			// A running preload must be ended with the preload button before a test can start.
			if (ctu.isSZyyType()==true){
				txtText.setText("正在预压中，请结束预压后开始试验！");
				txtText.setTextColor(Color.RED);
				return;
			}
			
			// Required inputs depend on pStyle. Below 20 the serial number, point number and
			// first-level load are needed; 20 and 21..26 do not need the serial number. An empty
			// string or a load of 0 or less fails, and pStyle above 26 is not checked here.
			if (ctu.getpStyle() < 20) {
				if (ctu.getCurlsh().equals("") || ctu.getCurzh().equals("") || ctu.getIniBjHz()<=0) {
					tvtip.setText("请输入正确的检测流水号、测点编号、首级控载值！");
					tvtip.setTextColor(Color.RED);
					return;
				};
			} else if (ctu.getpStyle() == 20) {//锚应力试验时
				if (ctu.getCurzh().equals("")||ctu.getIniBjHz()<=0) {
					tvtip.setText("请输入正确的测点编号、首级控载值！");
					tvtip.setTextColor(Color.RED);
					return;
				}
			} else if (ctu.getpStyle() > 20&& ctu.getpStyle() <= 26) {//剪切应力试验时
				if (ctu.getCurzh().equals("")||ctu.getIniBjHz()<=0) {
					tvtip.setText("请输入正确的测点编号、首级控载值！");
					tvtip.setTextColor(Color.RED);
					return;
				}
				//试验荷载方向为水平时，垂直方向的试验必须已开始且稳定，否则不能开始试验
				if (ctu.getCkqbh1_3() == 1){
					if(!CommonClass.Par[0].isProbeginer()||CommonClass.Par[0].getsTatus()!=0){
						tvtip.setText("垂直方向的试验尚未开始或未稳定，无法开始试验！");
						tvtip.setTextColor(Color.RED);
						return;
					}
				}
			}
			
			//网络传输开关处于开状态，数据上传
			if (ctu.getScsjkg() != 0) {// 0：表示禁止上传，其它值：允许上传
				if (ctu.getYcinfo().getYqms().equals("jswx")) {
					
					if (ctu.getGprsTips().equals("")) {
						txtText.setText("无法开始试验，请先进行测试远程传输！");
						txtText.setTextColor(Color.RED);
						return;
					}
					//测试GPRS回应为2或3时，提示不能开始试验
					if (ctu.getGprsTips().equals("2")) {
						txtText.setText(ctu.getGprsTipsMain()+"，无法开始试验！");
						txtText.setTextColor(Color.RED);
						return;
					}
					if (ctu.getGprsTips().equals("3")) {
						txtText.setText(ctu.getGprsTipsMain()+"，无法开始试验！");
						txtText.setTextColor(Color.RED);
						return;
					}
				} else {
					if (ctu.getYcinfo().getYqms().equals("jstx") || ctu.getYcinfo().getYqms().equals("jstxb") || ctu.getYcinfo().getYqms().equals("fj")) {
					} else {
						if (ctu.getGprsTips().equals("")) {
							txtText.setText("远程传输测试尚未进行完，请稍后开始试验！");
							txtText.setTextColor(Color.RED);
							return;
						}
					}
				}
			}
			
			//拉线位移通道已打开但未连接而提示
			if (ctu.getLxwytd()==1 && ctu.getCkqbb()>=41  && (ctu.getWyType()==3 || ctu.getWyType()==5) && ctu.getLxwyState()==1 && ctu.getLxwygzbj()>15){
				txtText.setText("拉线位移通道已打开但未连接，请先连接！如不用，请关闭通道。");
				txtText.setTextColor(Color.RED);
				return;
			}
			
		    //荷载通道或传感器正常时才能开始试验
			if ((ctu.getHz8XX()==1 && ctu.getHz8XXtd()>0) || ctu.getHzState()==0 || ctu.getCgqlx()!=2){
				//未清零先做清零操作
				if (!ctu.isSyqlbool()){
					// Without zeroing, the choice goes through the "syqlcz" dialog, whose result
					// either opens the zeroing screen or starts the test in onActivityResult.
					String syqlTip = "本次<font color=\"#0000FF\">试验</font>开始前<font color=\"#FF0000\">尚未进行过清零操作</font>，“清零”键执行清零操作，“忽略”键直接开始试验。";
			    	getCustomDialog(ctu,"syqlcz","清零提示",syqlTip,"清零,,忽略","");
				}else{
					//开始试验
					if (CommonClass.KaiShiShiYan(ctu)){
						// A successful start closes this screen on the next timer tick rather than
						// at once.
						ctrqh=true;
					}
					else{
						// The "cjwjsb" prompt has no branch in onActivityResult, so its answer
						// only closes the dialog.
						getCustomDialog(ctu,"cjwjsb","提示","创建数据文件失败，请检查试验参数是否正确、存储器文件是否过多？","确定,,取消","");
					}
				}
			}
			else{
				// Reached when the load sensor is type 2, the 8-channel setup gives no open
				// channel, and getHzState() is not 0. States 1 and 2 each get their own text.
				if(ctu.getHzState()==1){
					txtText.setText("780油压传感器未连接，请先连接！");
				}
				else if (ctu.getHzState()==2){
					txtText.setText("780油压传感器未识别，请先检查！");
				}
				txtText.setTextColor(Color.RED);
			}
			
		}else{
			// Ending a test is confirmed through "jssy" before anything changes.
			sTemp = "结束试验后则无法恢复本次试验，确定要结束试验吗？";
	    	getCustomDialog(ctu,"jssy",	"提示",sTemp,"确定,,取消","");
		}
	}

    //预压测试 结束预压按钮事件
	public void yycsClick(View source){
		
		// During a test this button redoes the current level through the "bjcz" dialog.
		if (ctu.isProbeginer()){
			getCustomDialog(ctu,"bjcz","提示","确定本级重做？","确定,,取消","");
		}
		else//预压测试
		{
			if (ctu.isSZyyType()==true){
				// Ending a preload sets the speed to 0, clears both preload flags and sToppType,
				// and calls CommonClass.iniBaojing before clearing the tip line.
				ctu.setYbSpeed(1-1);
				ctu.setSZyyType(false);
				ctu.setSZyyTypeOver(false);
				ctu.setsToppType(0);
				btnYycs.setText("预压测试");
				CommonClass.iniBaojing(ctu);
				txtText.setText("");
			}else{
				//未清零先做清零操作
				if (!ctu.isSyqlbool()){
					// As for starting a test, an unzeroed preload first goes through a zeroing
					// prompt, "yyqlcz".
					String yyqlTip = "本次<font color=\"#0000FF\">预压</font>开始前<font color=\"#FF0000\">尚未进行过清零操作</font>，“清零”键执行清零操作，“忽略”键直接开始预压。";
					getCustomDialog(ctu,"yyqlcz","清零提示",yyqlTip,"清零,,忽略","");
				}
				else{
					YuYaCeShi();
				}
			}
		}
		
	}

	/**
	 * Opens the preload dialog with request code ckqbh1_3+1, as getCustomDialog does.
	 * onActivityResult acts only on a returned "mlh" of "syyy" and closes the screen on RESULT_OK.
	 */
	private void YuYaCeShi() {
		//打开预压对话框
		int requstcode = 0;
		requstcode = ctu.getCkqbh1_3()+1;

		Intent intent = new Intent(this,ShiyanyuyaDialogActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("mlh", "syyy");
		intent.putExtras(bundle);

		startActivityForResult(intent,requstcode);
		overridePendingTransition(0, 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shiyankongzhi, menu);
		return true;
	}

	/**
	 * Every navigation path and the deferred close in handler go through this override, so the
	 * timer stops whenever code closes the screen.
	 */
	@Override
	public void finish() {

		// finish may be reached more than once. The null checks and the nulling
		// below let a second call pass without touching the cancelled timer.
		if (timer != null) {
		  timer.cancel();
		  
		}
		if (task != null) {
		
		  task.cancel();
		  
		}
		timer = null;
		task = null;

		super.finish();
	}

	/**
	 * Exit button; like syjkClick, it only closes this screen.
	 */
	public void tuichuClick(View source) {
		
		   finish();
		   overridePendingTransition(0, 0);
		
	}
	
	/**
	 * 绑定自检信息列表
	 */
	private void BindListView() {
		// The adapter is created only for a non-empty list. xitongzijian always adds at least the
		// status and storage rows, so the call in loadpzwj does create it.
		if (lst_ZiJian.size() > 0) {
			myAdapter=new MyAdapter(this, R.layout.shiyankongzhihead);
			lv.setAdapter(myAdapter);
		}
	}
	
	/**
	 * 适配器
	 */
	public class MyAdapter extends BaseAdapter {

		int id_row_layout;
		LayoutInflater mInflater;

		public MyAdapter(Context context,int id_row_layout) {
			super();
			this.id_row_layout = id_row_layout;
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return lst_ZiJian.size();
		}

		@Override
		public Object getItem(int position) {
			return lst_ZiJian.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled, with their ViewHolder kept in the view's tag, and a row is inflated
		 * only when convertView is null.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder mHolder;
			if (convertView == null) {
				synchronized (ShiyankongzhiActivity.this) {

					convertView = mInflater.inflate(id_row_layout, null);
					mHolder = new ViewHolder();
					mHolder.txt_xtzjinfo = (TextView) convertView
							.findViewById(R.id.txt_Xtzjinfo);

					mHolder.btn_xtzj = (Button) convertView
							.findViewById(R.id.btn_Xtzj);

					convertView.setTag(mHolder);

				}
			} else {

				mHolder = (ViewHolder) convertView.getTag();
			}

			String sTextView = (String) lst_ZiJian.get(position).get("xtzjinfo");

			// Row text holds HTML font-colour tags, which Html.fromHtml turns into coloured text.
			mHolder.txt_xtzjinfo.setText(Html.fromHtml(sTextView));
			
			String sTextView1 = (String) lst_ZiJian.get(position).get("xtzjbtn");
			// Only the row whose "xtzjbtn" is "yccs" (the upload row) shows the retry button, and
			// only while no test runs; rows without that key hide it.
			if (sTextView1 != null) {
				if (sTextView1.equals("yccs")) {
					if (!ctu.isProbeginer()) {
						mHolder.btn_xtzj.setVisibility(View.VISIBLE);
						mHolder.btn_xtzj.setText("重试");
					}
				}else {
					mHolder.btn_xtzj.setVisibility(View.GONE);
				}
			}else {
				mHolder.btn_xtzj.setVisibility(View.GONE);
			}
			
			// The row position is stored as the button's tag, so xtzjbtnOnClick can tell which row
			// was pressed.
			mHolder.btn_xtzj.setOnClickListener(xtzjbtnOnClick);
			mHolder.btn_xtzj.setTag(position);

			// Even rows use listview_bg1 and odd rows use listview_bg, giving alternating stripes.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.listview_bg1));
			} else {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.listview_bg));
			}

			return convertView;
		}

		class ViewHolder {

			TextView txt_xtzjinfo;

			Button btn_xtzj;

		}
		
	}

	/** 
	* 系统自检指令 
	*/ 
	private void xitongzijian() {
		// Rebuilds every row on each call: status, standard, upload (pStyle below 20 only), GPS,
		// then either the sensor rows or one communication-fault row, and storage last. The upload
		// row is the third row, index 2, which xtzjbtnOnClick relies on.
		String sTemp="";
		lst_ZiJian.clear();
		Map<String, Object> map;
		
		map = new HashMap<String, Object>();
		// Identifiers depend on pStyle: below 20 the serial and point numbers, 20..26 the point
		// number only, and above 26 none.
		if (ctu.getpStyle()<20){
			sTemp="检测流水号：" + "<font color=\"#0000FF\">" + ctu.getCurlsh().trim() + "</font>";
			sTemp=sTemp+"，测点编号："+"<font color=\"#0000FF\">"+ctu.getCurzh().trim()+"</font>";
		}
		else if (ctu.getpStyle()>=20 && ctu.getpStyle()<=26){
			sTemp="测点编号：" + "<font color=\"#0000FF\">" + ctu.getCurzh().trim() + "</font>";
		}
		// During a test, a manual pause outranks an automatic pause, which outranks "running".
		// With no test, a preload outranks "not started".
		if (ctu.isProbeginer()){
			if (ctu.isZanTing()==true)
				sTemp=sTemp+"，"+"<font color=\"#FF0000\">"+"试验手动暂停中..."+"</font>";
			else{
				if (ctu.isZanTingzd()==true)
				    sTemp=sTemp+"，"+"<font color=\"#FF0000\">"+"试验自动暂停中..."+"</font>";
			   else
				sTemp=sTemp+"，"+"<font color=\"#006400\">"+"试验进行中..."+"</font>";
			}
		}
		else{
			if (ctu.isSZyyType()==true)
				sTemp=sTemp+"，"+"<font color=\"#006400\">"+"试验预压中..."+"</font>";
			else
				sTemp=sTemp+"，"+"<font color=\"#0000FF\">"+"试验未开始"+"</font>";
		}		
		map.put("xtzjinfo", sTemp);
		lst_ZiJian.add(map);
		
		// Grouping is turned off so that, for example, 12000 prints as "12000" and never with a
		// thousands separator.
		NumberFormat nf = NumberFormat.getInstance(); // 获取数字格式化对象
		nf.setGroupingUsed(false);
		//获得试验的具体标准信息
			map = new HashMap<String, Object>();
			sTemp="试验规范：" + "<font color=\"#0000FF\">" + ctu.getGfinfo().getGfmc() + "</font>";
			// A non-empty K_bak1 in the standard replaces the default label. Otherwise the unit
			// follows pStyle, 0 kPa, 20 and above MPa, and any other value kN, the same rule used
			// for every load label in this method.
			if (!ctu.getGfinfo().getK_bak1().equals("")){
				sTemp = sTemp + "，" + ctu.getGfinfo().getK_bak1() +"：";
			}else{
				if (ctu.getpStyle()==0)
					sTemp = sTemp + "，" + "最大荷载(kPa)：";
				else if (ctu.getpStyle()>=20)
					sTemp = sTemp + "，" + "最大荷载(MPa)：";
				else
					sTemp = sTemp + "，" + "最大荷载(kN)：";
			}
			// A maximum load of exactly 0 leaves the value blank after its label.
			if (ctu.getIniMaxHz()!=0.00){
				sTemp = sTemp +"<font color=\"#0000FF\">"+ nf.format(ctu.getIniMaxHz())+"</font>";
			}
			if (ctu.getpStyle()==0){
				if (ctu.isProbeginer()){
					sTemp = sTemp + "，" + "当前控载(kPa)：";
				}else{
					sTemp = sTemp + "，" + "首级控载(kPa)：";
				}
			}
			else if (ctu.getpStyle()>=20){
				if (ctu.isProbeginer()){
					sTemp = sTemp + "，" + "当前控载(MPa)：";
				}else{
					sTemp = sTemp + "，" + "首级控载(MPa)：";
				}
			}
			else{
				if (ctu.isProbeginer()){
					sTemp = sTemp + "，" + "当前控载(kN)：";
				}else{
					sTemp = sTemp + "，" + "首级控载(kN)：";
				}
			}
			// Before a test, a first-level load of 0 is left blank; during a test the current
			// control load is always printed, even 0.
			if (!ctu.isProbeginer()){
				if (ctu.getIniBjHz()!=0.00){
					sTemp = sTemp +"<font color=\"#0000FF\">"+ nf.format(ctu.getIniBjHz())+"</font>";
				}
				}else{
					sTemp = sTemp +"<font color=\"#0000FF\">"+ nf.format(ctu.getIniBjHz())+"</font>";
				}

			map.put("xtzjinfo", sTemp);
			lst_ZiJian.add(map);
		
		if (ctu.getpStyle()<20){
			//上传地址判断
			map = new HashMap<String, Object>();

			sTemp = "上传地址：" + "<font color=\"#0000FF\">" + ctu.getYcinfo().getDqmc() + "</font>";
			// getScsjkg() 0 forbids upload, and 1 is shown as "send deferred" during a test. A
			// host answer is green only when getGprsTips() is "1" and red for any other value.
			if (ctu.getScsjkg()==0) {
				sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+"禁止上传"+"</font>";
			} else {
				//jstx、jstxb、fj的地址
				if (ctu.getYcinfo().getYqms().equals("jstx") || ctu.getYcinfo().getYqms().equals("jstxb") || ctu.getYcinfo().getYqms().equals("fj")) {
					//仪器未试验报错。试验中或者结束试验，则不需要检测远程传输
					if (ctu.isProbeginer() == false) {
						sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+"不支持检测远程传输"+"</font>";
					}else {
						//远程传输设置为“暂缓发送”的提示
						if (ctu.getScsjkg() == 1) {
							sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+"暂缓发送"+"</font>";
						} else {
							//发送内容以主机发送为准，检测并显示
							//若为1则已连接，否则显示连接失败
							if (ctu.getGprsTips().equals("1")) {
								sTemp = sTemp + "，"+"<font color=\"#006400\">"+ctu.getGprsTipsMain()+"</font>";
							}else {
								sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+ctu.getGprsTipsMain()+"</font>";
							}
						}
					}
				} else {
					if (ctu.isProbeginer()==false){
						if (ctu.isSZyyType()==true){
							sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+"正在预压中，暂不检测远程传输"+"</font>";
						}
						else{
							//仪器未试验时
							if (boolgprstest==true){
								if (!ctu.getGprsTips().equals("")){
									//主机已检测出远程传输状态，检测不为“1”的显示红色，其余为绿色
									//若为1则已连接，否则显示连接失败
									if (ctu.getGprsTips().equals("1")) {
										sTemp = sTemp + "，"+"<font color=\"#006400\">"+ctu.getGprsTipsMain()+"</font>";
									}else {
										sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+ctu.getGprsTipsMain()+"</font>";
									}
								}else{
									//主机未检测出远程传输状态，显示绿色“正在检测”提示“请稍后”
									sTemp = sTemp + "，"+"<font color=\"#006400\">"+"正在检测远程传输，请稍候..."+"</font>";
								}
							}
							else{
								sTemp = sTemp + "，"+"<font color=\"#006400\">"+"正在检测远程传输，请稍候..."+"</font>";
								gprstest();
								boolgprstest=true;
							}
						}
					}else{
						if (ctu.getScsjkg() == 1) {
							sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+"暂缓发送"+"</font>";
						}
						else{
							//主机已检测出远程传输状态，检测不为“1”的显示红色，其余为绿色
							//若为1则已连接，否则显示连接失败
							if (ctu.getGprsTips().equals("1")) {
								sTemp = sTemp + "，"+"<font color=\"#006400\">"+ctu.getGprsTipsMain()+"</font>";
							}else {
								sTemp = sTemp + "，"+"<font color=\"#FF0000\">"+ctu.getGprsTipsMain()+"</font>";
							}
						}
					}
				}
			}
			
			map.put("xtzjinfo", sTemp);
			// "yccs" marks this as the row that carries the retry button.
			map.put("xtzjbtn", "yccs");
			lst_ZiJian.add(map);
		}
		
		sTemp="GPS定位信息：";
		// Controller coordinates take precedence over host coordinates. A pair counts only when
		// both values are nonzero, so a reading with exactly 0 longitude or latitude is reported
		// as a failure.
		if (ctu.getM_gpsjd() != 0 && ctu.getM_gpswd() != 0) {
			sTemp = sTemp + "<font color=\"#0000FF\">" + String.format("测控器定位成功，经度  %f、纬度  %f", ctu.getM_gpsjd(), ctu.getM_gpswd() ) + "</font>";
		}else if (ctu.getM_gpszjjd() != 0 && ctu.getM_gpszjwd() != 0) {
			sTemp = sTemp + "<font color=\"#0000FF\">" + String.format("主机定位成功，经度：%f，纬度：%f", ctu.getM_gpszjjd(), ctu.getM_gpszjwd() ) + "</font>";
		}else {
			sTemp = sTemp + "<font color=\"#FF0000\">" + "定位失败，请确认主机定位功能开启并放置在空旷地" + "</font>";
		}
		map = new HashMap<String, Object>();
		map.put("xtzjinfo", sTemp);
		lst_ZiJian.add(map);
		
		// Sensor rows need communication, getiBuZai() of 5 or more, the same threshold kscsClick
		// checks.
		if(ctu.getiBuZai() >=5)
		{
			//获取张拉力数值
			if (ctu.getHz8XX()==1){
				//获取8路张拉力
				sTemp="";
				// Loops over eight load channels; getHz8XXkg()[i] 1 means the channel is on, and
				// getHz8XXState()[i] 1 means it is not connected.
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						//荷载标识
						if (ctu.getpStyle()==0)
							sTemp = sTemp + String.format("荷载%d(kPa)：",i + 1);
						else if (ctu.getpStyle()>=20)
							sTemp = sTemp + String.format("荷载%d(MPa)：",i + 1);
						else
							sTemp = sTemp + String.format("荷载%d(kN)：",i + 1);

						//判断通道连接状态
						if (ctu.getHz8XXState()[i]==1) {
							sTemp = sTemp + "<font color=\"#FF0000\">" + "未连接" + "</font>" + "，";
						}else {
							//判断是否量程之外
							if (ctu.getpStyle()==0){
								// Out-of-range test: the reading is scaled by fAria for pStyle 0,
								// Bj_ybmj/10 for 20, Bj_jqmj/10 for 21..26 and nothing otherwise.
								// It is flagged above 1.5 times the range or below -0.1 times it,
								// so with range 100 and factor 1, 150 passes while 151 and -11 are
								// flagged. A range of 0 or less skips the test.
								if (ctu.getHz8XXcgqlc()[i] > 0
										&& (ctu.getHz8XXtempHz()[i]* ctu.getfAria() > ctu
										.getHz8XXcgqlc()[i] * 1.5f || ctu
										.getHz8XXtempHz()[i]* ctu.getfAria() < -0.1 * ctu
										.getHz8XXcgqlc()[i])) {
									sTemp = sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>" + "，";
								} else {
									// Fewer decimals are printed as values grow: 12345.6 shows as
									// 12346, 1234.56 as 1234.6 and 123.456 as 123.46. The same
									// steps apply to every load value in this method.
									if (ctu.getHz8XXtempHz()[i] >= 10000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.0f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else if (ctu.getHz8XXtempHz()[i] >= 1000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.1f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.2f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
								}
							} else if (ctu.getpStyle()==20){
								if (ctu.getHz8XXcgqlc()[i] > 0
										&& (ctu.getHz8XXtempHz()[i]* ctu.getBj_ybmj() / 10  > ctu
										.getHz8XXcgqlc()[i] * 1.5f || ctu
										.getHz8XXtempHz()[i]* ctu.getBj_ybmj() / 10  < -0.1 * ctu
										.getHz8XXcgqlc()[i])) {
									sTemp = sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>" + "，";
								} else {
									if (ctu.getHz8XXtempHz()[i] >= 10000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.0f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else if (ctu.getHz8XXtempHz()[i] >= 1000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.1f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.2f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
								}
							} else if(ctu.getpStyle()>20 && ctu.getpStyle()<=26){
								if (ctu.getHz8XXcgqlc()[i] > 0
									&& (ctu.getHz8XXtempHz()[i]* ctu.getBj_jqmj() / 10  > ctu
									.getHz8XXcgqlc()[i] * 1.5f || ctu
									.getHz8XXtempHz()[i]* ctu.getBj_jqmj() / 10  < -0.1 * ctu
									.getHz8XXcgqlc()[i])) {
									sTemp = sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>" + "，";
								} else {
									if (ctu.getHz8XXtempHz()[i] >= 10000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.0f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else if (ctu.getHz8XXtempHz()[i] >= 1000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.1f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.2f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
								}
							}else{
								if (ctu.getHz8XXcgqlc()[i] > 0
										&&  (ctu.getHz8XXtempHz()[i] > ctu.getHz8XXcgqlc()[i] * 1.5f ||
										ctu.getHz8XXtempHz()[i] < -0.1 * ctu.getHz8XXcgqlc()[i])	) {
									sTemp = sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>" + "，";
								} else {
									if (ctu.getHz8XXtempHz()[i] >= 10000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.0f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else if (ctu.getHz8XXtempHz()[i] >= 1000)
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.1f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
									else
										sTemp = sTemp + "<font color=\"#0000FF\">"+ String.format("%.2f", ctu.getHz8XXtempHz()[i]) + "</font>" + "，";
								}
							}
	
						}
					}
				}
				
				//判断是否全部通道都未打开
				if (ctu.getHz8XXtd() <= 0) {
					// With no load channel open, the whole row is replaced by this warning.
					sTemp = "<font color=\"#FF0000\">" + "所有荷载通道均未打开" + "</font>";
				}
				
				map = new HashMap<String, Object>();
				// Each entry ends with a separator, so the last one is cut off.
				if (sTemp.endsWith("，")) sTemp = sTemp.substring(0, sTemp.length()-1);
				map.put("xtzjinfo", sTemp);
				lst_ZiJian.add(map);
			}

			sTemp="";
			// Type 1 and any type other than 1 and 3 are pressure sensors, which show pressure
			// then load; type 3 is a load sensor, which shows load only.
			if (ctu.getCgqlx()==1){	    	//油压传感器
				sTemp = sTemp+"10S油压传感器，油压值(MPa)：";
				// getYljsfs() 2 shows "--" instead of the pressure, skips the range check and
				// shows only the load.
				if (ctu.getYljsfs()==2){
					sTemp = sTemp+"<font color=\"#0000FF\">"+"--"+"</font>";
					if (ctu.getpStyle()==0)
						sTemp = sTemp + "，荷载值(kPa)：";
					else if (ctu.getpStyle()>=20)
						sTemp = sTemp + "，荷载值(MPa)：";
					else
						sTemp = sTemp + "，荷载值(kN)：";
					if (ctu.getTempHZ()>=10000)
						sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
					else if (ctu.getTempHZ()>=1000)
						sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
					else
						sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
				}else{
					//判断是否量程之外
					if (ctu.getCgqlc()>0 && (ctu.getTempYY()>ctu.getCgqlc() || ctu.getTempYY()<-0.1*ctu.getCgqlc())){
						// For pressure, the upper limit is the range itself, not 1.5 times it:
						// with range 60, 60 passes and 60.1 is flagged, while the lower limit is
						// -0.1 times the range. When the value is flagged, the load value is left
						// out.
						sTemp =  sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>";
					}
					else{
						sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempYY()) +"</font>";
						if (ctu.getpStyle()==0)
							sTemp = sTemp + "，荷载值(kPa)：";
						else if (ctu.getpStyle()>=20)
							sTemp = sTemp + "，荷载值(MPa)：";
						else
							sTemp = sTemp + "，荷载值(kN)：";
						if (ctu.getTempHZ()>=10000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
						else if (ctu.getTempHZ()>=1000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
						else
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
					}
				}
			}else if (ctu.getCgqlx()==3){	//荷重传感器
				if (ctu.getpStyle()==0){
					sTemp = sTemp+"荷重传感器，荷载值(kPa)：";
				}else if (ctu.getpStyle()>=20){
					sTemp = sTemp+"荷重传感器，荷载值(MPa)：";
				}else{
					sTemp = sTemp+"荷重传感器，荷载值(kN)：";
				}
				if (ctu.getpStyle()==0){
					// Load-sensor limits scale the range by getQjdgs() as well as by 1.5. With
					// range 100 and Qjdgs 2, scaled readings above 300 or below -20 are flagged.
					if (ctu.getCgqlc()>0 && (ctu.getTempHZ()*ctu.getfAria()>ctu.getCgqlc()*ctu.getQjdgs()*1.5f || ctu.getTempHZ()*ctu.getfAria()<-0.1f*ctu.getCgqlc()*ctu.getQjdgs())){
						sTemp =  sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>";
					}
					else{
						if (ctu.getTempHZ()>=10000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
						else if (ctu.getTempHZ()>=1000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
						else
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
					}
				}else if (ctu.getpStyle()==20){
					if (ctu.getCgqlc()>0 && (ctu.getTempHZ()*ctu.getBj_ybmj()/10>ctu.getCgqlc()*ctu.getQjdgs()*1.5f ||
							ctu.getTempHZ()*ctu.getBj_ybmj()/10<-0.1f*ctu.getCgqlc()*ctu.getQjdgs()    )	){
						sTemp =  sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>";
					}
					else{
						if (ctu.getTempHZ()>=10000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
						else if (ctu.getTempHZ()>=1000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
						else
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
					}
				}else if(ctu.getpStyle()>20 && ctu.getpStyle()<=26){
					if (ctu.getCgqlc()>0 && (ctu.getTempHZ()*ctu.getBj_jqmj()/10>ctu.getCgqlc()*ctu.getQjdgs()*1.5f ||
							ctu.getTempHZ()*ctu.getBj_jqmj()/10<-0.1f*ctu.getCgqlc()*ctu.getQjdgs()    )	){
						sTemp =  sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>";
					}
					else{
						if (ctu.getTempHZ()>=10000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
						else if (ctu.getTempHZ()>=1000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
						else
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
					}
				}
				else{
					if (ctu.getCgqlc()>0 && (ctu.getTempHZ()>ctu.getCgqlc()*ctu.getQjdgs()*1.5f || ctu.getTempHZ()<-0.1f*ctu.getCgqlc()*ctu.getQjdgs())){
						sTemp =  sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>";
					}
					else{
						if (ctu.getTempHZ()>=10000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
						else if (ctu.getTempHZ()>=1000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
						else
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
					}
				}
				
			}else{
				sTemp = sTemp+"780油压传感器，油压值(MPa)：";
				// The default sensor shows values only when getHzState() is 0. States 1 and 2 show
				// "not connected" and "not recognised"; any other state leaves the row at its
				// label.
				if (ctu.getHzState()==0){			//连接正常
					if (ctu.getYljsfs()==2){
						sTemp = sTemp+"<font color=\"#0000FF\">"+"已连接"+"</font>";
						if (ctu.getpStyle()==0)
							sTemp = sTemp + "，荷载值(kPa)：";
						else if (ctu.getpStyle()>=20)
							sTemp = sTemp + "，荷载值(MPa)：";
						else
							sTemp = sTemp + "，荷载值(kN)：";
						if (ctu.getTempHZ()>=10000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
						else if (ctu.getTempHZ()>=1000)
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
						else
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
					}else{
						//判断是否量程之外
						if (ctu.getCgqlc()>0 && (ctu.getTempYY()>ctu.getCgqlc() || ctu.getTempYY()<-0.1*ctu.getCgqlc())){
							sTemp =  sTemp + "<font color=\"#FF0000\">" + "量程之外" + "</font>";
						}
						else{
							sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempYY()) +"</font>";
							if (ctu.getpStyle()==0)
								sTemp = sTemp + "，荷载值(kPa)：";
							else if (ctu.getpStyle()>=20)
								sTemp = sTemp + "，荷载值(MPa)：";
							else
								sTemp = sTemp + "，荷载值(kN)：";
							if (ctu.getTempHZ()>=10000)
								sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.0f", ctu.getTempHZ()) +"</font>";
							else if (ctu.getTempHZ()>=1000)
								sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempHZ()) +"</font>";
							else
								sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.2f", ctu.getTempHZ()) +"</font>";
						}
					}
				} else if (ctu.getHzState()==1){	//连接异常
					sTemp = sTemp+"<font color=\"#FF0000\">"+"未连接"+"</font>";
				} else if (ctu.getHzState()==2){	//没识别到
					sTemp = sTemp+"<font color=\"#FF0000\">"+"未识别"+"</font>";
				}
			}
			
			map = new HashMap<String, Object>();
			map.put("xtzjinfo", sTemp);
			lst_ZiJian.add(map);
			
			//获取位移数值
			sTemp="";
			boolean boolwycj = false;
			// Displacement channels run up to getWysum(), and getWy()[i] 1 means the channel is
			// on.
			for (int i = 0; i < ctu.getWysum(); i++) {
				if (ctu.getWy()[i] == 1) {
					boolwycj = true;
					//位移串口标识
					sTemp = sTemp + String.format("位移%d：",i + 1);
					//判断通道连接状态
					if (ctu.getWyState()[i] ==1) {
						sTemp = sTemp + "<font color=\"#FF0000\">" + "未连接" + "</font>";
						sTemp = sTemp + "，";
						continue;
					}
					if (Math.abs(ctu.getZeroWy()[i])>ctu.getWyOver() && ctu.getWyOver()>0){
						sTemp =  sTemp + "<font color=\"#FF0000\">" + "示值超报警值" + "</font>";
						sTemp = sTemp + "，";
						continue;
					}
					
					// Displacement types 4 and 5 print three decimals and all other types print
					// two.
					if (ctu.getWyType() == 4 || ctu.getWyType() == 5)
						sTemp = sTemp + "<font color=\"#0000FF\">" + String.format("%.3f", ctu.getTempWY()[i]) + "</font>";
					else 
						sTemp = sTemp + "<font color=\"#0000FF\">" + String.format("%.2f", ctu.getTempWY()[i]) +"</font>";
					sTemp = sTemp + "，";
				}
			}

			//判断是否全部通道都未打开
			if (!boolwycj) {
				// With no displacement channel on, the whole row is replaced by this warning.
				sTemp = "<font color=\"#FF0000\">" + "所有位移通道均未打开" + "</font>";
			}
			
			map = new HashMap<String, Object>();
			if (sTemp.endsWith("，")) sTemp = sTemp.substring(0, sTemp.length()-1);
			map.put("xtzjinfo", sTemp);
			lst_ZiJian.add(map);
			
			//获取拉线位移
			if (ctu.getLxwytd()==1 && ctu.getCkqbb()>=41 && (ctu.getWyType()==3 || ctu.getWyType()==5) ){
				sTemp="";
				sTemp = sTemp+"拉线位移(mm)：";
				if (ctu.getLxwyState()==1){			//连接异常
					sTemp = sTemp+"<font color=\"#FF0000\">"+"未连接"+"</font>";
				} else{
					sTemp = sTemp+"<font color=\"#0000FF\">"+String.format("%.1f", ctu.getTempLxwy())+"</font>";
				}
				
				map = new HashMap<String, Object>();
				if (sTemp.endsWith("，")) sTemp = sTemp.substring(0, sTemp.length()-1);
				map.put("xtzjinfo", sTemp);
				lst_ZiJian.add(map);
			}
			
		}else{
			//主机和测控器通信不正常，不能获取传感器信息。
			sTemp="<font color=\"#FF0000\">"+ "主机和测控器之间通信故障，无法获取荷载位移信息" + "</font>";
			map = new HashMap<String, Object>();
			map.put("xtzjinfo", sTemp);
			lst_ZiJian.add(map);
		}
		//内部存储剩余空间
		if(!CommonClass.GetNFilepath(4).equals("")){
			sTemp = "内部存储剩余空间：";

			// Free space is read from the path returned by CommonClass.GetNFilepath(4); an empty
			// path gives the "not detected" row below.
			StatFs statFs = new StatFs(CommonClass.GetNFilepath(4));
			long blocSize = statFs.getBlockSize();
			long availaBlock = statFs.getAvailableBlocks();
			// Free bytes are the block size times the available blocks, divided by 1024 three
			// times to give GB. 4096-byte blocks times 1,000,000 is 4,096,000,000 bytes, about
			// 3.81 GB, which is above the limit and shows as 3.81GB.
			float indajl=(float)blocSize*availaBlock/1024f/1024/1024;
			// At 3.2 GB or less, only the warning is shown, without the figure.
			if (indajl>3.2f){
				sTemp = sTemp+"<font color=\"#0000FF\">"+ String.format("%.2fGB", indajl) +"</font>";
			}
			else
				sTemp = sTemp+"<font color=\"#FF0000\">"+"所剩空间不足10%，请及时清理" +"</font>";
			
		}else{
			sTemp="<font color=\"#FF0000\">"+"未检测到内部存储，请尽快送修检查" + "</font>";
		}
		map = new HashMap<String, Object>();
		map.put("xtzjinfo", sTemp);
		lst_ZiJian.add(map);

	}


	/**
	 * Queues one upload test frame, only when no test runs. It clears the tips, so xitongzijian
	 * shows the checking text until they are filled, then builds a pipe-separated frame from ctu
	 * values and fixed sample numbers and adds it to ctu.getLst_GPRS() as unsent.
	 */
	private void gprstest() {
		//设置GPRS测试标识
		if (ctu.isProbeginer()==false){
			ctu.setGprstest(true);
			ctu.setGprsTips("");
			ctu.setGprsTipsMain("");
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String strTimeDate = formatter.format(ctu.getCurTime());
			//文件命令控制测试
			StringBuilder rdfsj=new StringBuilder("");
			// getScsj() "n" picks the frame that starts with "0|" and adds maximum load,
			// first-level load, version and more. Any other value picks the shorter frame between
			// "Start_$$@@" and "@@End_$$". Both share the fields up to the range factor.
			if (ctu.getYcinfo().getScsj().equals("n")){
				//协议版本帧头，数据未缩小
				rdfsj.append("0|");
				//设备编号
				rdfsj.append(ctu.getQdBH() + "|");
				//检测流水号
				rdfsj.append(ctu.getCurlsh() + "|");
				//试验编号
				rdfsj.append(ctu.getCurzh() + "|");
				//试验时间
				rdfsj.append("99:99|");
				//当前最大荷载值
				rdfsj.append("1000.1|");
				//当前荷载通道
				rdfsj.append("104|");
				//荷载1—8，荷载当前值，荷载峰值，荷载残余值，脱模前荷载峰值
				for (int i=0;i<12;i++) {
					rdfsj.append("0|");
				}
				//平均值/测点间距
				rdfsj.append("1.8|");
				//规范号
				rdfsj.append(ctu.getGfinfo().getGfh() + "|");
				//传感器值	空
				rdfsj.append("|");
				//压缩试验块数量
				rdfsj.append("99999|");
				//钢绞线张拉总根数
				rdfsj.append("10|");
				//钢绞线根数
				rdfsj.append("1|");
				//加荷等级
				rdfsj.append(ctu.getJiaHeDengJi() + "|");
				//已采样次数
				rdfsj.append(ctu.getCaiYangCiShu() + "|");
				//已采样点数
				rdfsj.append(ctu.getBenjilishi() + "|");
				//总点数
				rdfsj.append((ctu.getNumCount()-1) + "|");
				//抽样检测
				rdfsj.append("0|");
				//对中摄像头
				rdfsj.append("0|");
				//开始试验时间
				rdfsj.append(strTimeDate + "|");
				//试件类型
				rdfsj.append(ctu.getpStyle() + "|");
				//通道1-8
				for (int i=0;i<8;i++) {
					rdfsj.append("0|");
				}
				//通道1-8
				for (int i=0;i<8;i++) {
					rdfsj.append("1.8|");
				}
				//传感器量程系数
				rdfsj.append(ctu.getfAria() + "|");
				//最大荷载值
				rdfsj.append(ctu.getIniMaxHz() + "|");
				//首级控载值
				rdfsj.append(ctu.getIniDjHz() + "|");
				//版本号
				rdfsj.append(ctu.getStrversion() + "|");
				//控载值	空
				rdfsj.append("|");
				//传感器位移值
				rdfsj.append("2.8|");
				//jswx协议内容扩展
				if (ctu.getYcinfo().getYqms().equals("jswx")) {
					//780油压传感器ID
					rdfsj.append(ctu.getCgq_780_id() + "|");
					//产生CRC32编码 _对全文校验字符
					CRC32 crc32 = new CRC32();    //创建用于生成CRC32的对象 
			        // The CRC32 covers every character already in the frame, including the sensor
			        // ID field, as bytes in the platform default charset. Its decimal text is
			        // encrypted and appended as the last field.
			        crc32.update(rdfsj.toString().getBytes());   //根据输入的字符串str的字节数组更新CRC32的值 
					long CRC32 = crc32.getValue();      //返回当前CRC32的值
					//对CRC32校验字符加密
			    	String Password = "AES_KEY_PLACEHOLDER";
			    	String PasswordMi="";
			    	try {
						PasswordMi=CommonClass.encrypt(String.valueOf(CRC32), Password);//加密
					} catch (Exception e) {
						// If encryption throws, an empty last field is appended and the frame is
						// still queued.
						e.printStackTrace();
					}
					rdfsj.append(PasswordMi + "|");
				}
			}else{
				StringBuilder sTemp;
				sTemp=new StringBuilder("");
				//帧开始标识
				sTemp.append("Start_$$@@");
				//设备编号
				sTemp.append(ctu.getQdBH() + "|");
				//检测流水号
				sTemp.append(ctu.getCurlsh() + "|");
				//试验编号
				sTemp.append(ctu.getCurzh() + "|");
				//试验时间
				sTemp.append("99:99|");
				//当前最大荷载值
				sTemp.append("1000.1|");
				//当前荷载通道
				sTemp.append("104|");
				//荷载1—8，荷载当前值，荷载峰值，荷载残余值，脱模前荷载峰值
				for (int i=0;i<12;i++) {
					sTemp.append("0|");
				}
				//平均值/测点间距
				sTemp.append("1.8|");
				//规范号
				sTemp.append(ctu.getGfinfo().getGfh() + "|");
				//传感器值	空
				sTemp.append("|");
				//压缩试验块数量
				sTemp.append("99999|");
				//钢绞线张拉总根数
				sTemp.append("10|");
				//钢绞线根数
				sTemp.append("1|");
				//加荷等级
				sTemp.append(ctu.getJiaHeDengJi() + "|");
				//已采样次数
				sTemp.append(ctu.getCaiYangCiShu() + "|");
				//已采样点数
				sTemp.append(ctu.getBenjilishi() + "|");
				//总点数
				sTemp.append(ctu.getNumCount()+ "|");
				//抽样检测
				sTemp.append("0|");
				//对中摄像头
				sTemp.append("0|");
				//开始试验时间
				sTemp.append(strTimeDate + "|");
				//试件类型
				sTemp.append(ctu.getpStyle() + "|");
				//通道1-8
				for (int i=0;i<8;i++) {
					sTemp.append("0|");
				}
				//通道1-8
				for (int i=0;i<8;i++) {
					sTemp.append("1.8|");
				}
				//传感器量程系数
				sTemp.append(ctu.getfAria() + "|");
				//帧结束尾
				sTemp.append("@@End_$$");

				// The wrapped frame replaces rdfsj, so the queueing below handles both formats the
				// same way.
				rdfsj=sTemp;
			}
			
			//加入到GPRS待发送列表
			DaifashujuData dfsjD = new DaifashujuData();
			dfsjD.setLsh(ctu.getCurlsh());
			dfsjD.setZh(ctu.getCurzh());
			dfsjD.setSend(false);
			dfsjD.setText(rdfsj.toString());
			ctu.getLst_GPRS().add(dfsjD);
			
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This stops the timer even when the system destroys the screen without a button press.
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
		
	}

	public void updateClick(View source){
		
		Intent intent = new Intent();
		intent.setClass(this, UpdateActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	
	/**
	 * Dispatches on the "mlh" string in the returned extras, not on requestCode; a result without
	 * data does nothing. Most confirmed actions change ctu and set ctrqh, so the screen closes on
	 * the next tick.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (data != null){
			String mlh = data.getExtras().getString("mlh","");
			if (mlh.equals("bjcz")){		//本级重做
				if (resultCode == RESULT_OK) {
					// Redo of the current level: statuses 0..4 go back to 1 and 5 or more go back
					// to 5, so 2 becomes 1 and 6 becomes 5. Negative statuses are left alone.
					if (ctu.getsTatus()>=0 && ctu.getsTatus()<5) ctu.setsTatus(1); //若当前正在加载状态、加载维荷状态，则变回加载中状态
					if (ctu.getsTatus()>=5) ctu.setsTatus(5); //若当前正在卸载状态、卸载维荷状态，则变回卸载中状态
					ctu.setSdjl(true);
					ctu.setwOk(true);
					ctrqh=true;
				}
			}else if (mlh.equals("sdjzts")){	//加载提示语
				if (resultCode == RESULT_OK) {
					// Commits the level chosen in jzxyjClick. If its load in rounded hundredths is
					// at or above the current control load, the status becomes 1, otherwise 5, and
					// then the control load takes the level's load. Example: current 20.00 and
					// level 30.00 give 3000 >= 2000, so status 1 with load 30.00.
					ctu.setMgjbnum(mgjbnum);
					ctu.setSdjl(true);
					int mgkzhz=(int) (ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz()*100+0.5F);
					int iniBjHz=(int) (ctu.getIniBjHz()*100+0.5F);
					if (mgkzhz>=iniBjHz)
						ctu.setsTatus(1);
					else
						ctu.setsTatus(5);
					ctu.setIniBjHz(ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz());
					ctrqh=true;
				}
			}else if (mlh.equals("sdxzts")){	//卸载提示语
				if (resultCode == RESULT_OK) {
					// Mirror for unloading: a level load at or below the current one gives status
					// 5, otherwise 1. Example: current 30.00 and level 20.00 give 5. Equal loads
					// keep the stage's own direction.
					ctu.setMgjbnum(mgjbnum);
					ctu.setSdjl(true);
					int mgkzhz=(int) (ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz()*100+0.5F);
					int iniBjHz=(int) (ctu.getIniBjHz()*100+0.5F);
					if (mgkzhz<=iniBjHz)
						ctu.setsTatus(5);
					else
						ctu.setsTatus(1);
					ctu.setIniBjHz(ctu.getLst_mg().get(ctu.getMgjbnum()).getKzhz());
					ctrqh=true;
				}
			}else if (mlh.equals("jssy")){	//结束试验
				if (resultCode == RESULT_OK) {
					// setCeshiover(2) is set before CommonClass.JieShuShiYan runs, and the buttons
					// return to their pre-test labels without rebuilding the screen.
					ctu.setCeshiover(2);
					CommonClass.JieShuShiYan(ctu);
					btnQlsz.setText("清零设置");
					btnYycs.setText("预压测试");
					btnKscs.setText("开始试验");
					btnJzxyj.setVisibility(View.GONE);
					btnXzxyj.setVisibility(View.GONE);
					btnSdjl.setVisibility(View.GONE);

					txtText.setText("本次试验已经结束！");
		    		txtText.setTextColor(Color.RED);

                    CommonClass.MingJiao(ctu, 0, this);

					// With getScsjkg() 1, the tips become "1" and an end message, which
					// xitongzijian shows in green wherever it prints the host's answer.
					if (ctu.getScsjkg() == 1) {
						ctu.setGprsTips("1");
						ctu.setGprsTipsMain("试验结束");
					}
				}
			}else if (mlh.equals("syyy")){
				if (resultCode == RESULT_OK) {
					ctrqh=true;
				}
			} else if (mlh.equals("syqlcz")) {
				if (resultCode == RESULT_OK) {
					// The zeroing screen opens without finishing this one, as in qlszClick.
					Intent intent = new Intent();
					intent.setClass(this, QinglingshezhiActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
				}else if (resultCode == RESULT_CANCELED) {
					//开始试验
					if (CommonClass.KaiShiShiYan(ctu)){
						ctrqh=true;
					}
					else{
						getCustomDialog(ctu,"cjwjsb","提示","创建数据文件失败，请检查试验参数是否正确、存储器文件是否过多？","确定,,取消","");
					}
				}
			}else if (mlh.equals("yyqlcz")) {
				if (resultCode == RESULT_OK) {
					Intent intent = new Intent();
					intent.setClass(this, QinglingshezhiActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
				}else if (resultCode == RESULT_CANCELED) {
					// Preloading without zeroing opens the preload dialog directly.
					YuYaCeShi();
				}
			} else if (mlh.equals("sdbjzjts")){
				if (resultCode == RESULT_OK) {
					// This applies only to the vertical controller in shear types.
					// CommonClass.Parcurctr becomes 1, so a later instance of this screen uses
					// CommonClass.Par[1]; this controller's status returns to 0, and the
					// transmission search screen opens.
					if (ctu.getCkqbh1_3() == 0 && (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26)){

						//切换到水平方向
						CommonClass.Parcurctr = 1;
						ctu.setsTatus(0);

						Intent intent = new Intent();
						intent.setClass(this, SearchwirelessActivity.class);
						startActivity(intent);
						overridePendingTransition( 0, 0);
						finish();
					}

				}
			}
		}
		
	}
	
	/**
	 * Opens CustomDialogActivity for a result with request code ckqbh1_3+1 (1 for controller 0).
	 * The extras carry mlh, the controller number, title, message, the button labels as one
	 * comma-separated string such as "确定,,取消", and biaoshi.
	 */
	private void getCustomDialog(ConstantUtils ctu,String mlh,String tvtitle,String tvmessage,String btntitle,String biaoshi){
		
		int requstcode = 0;
		requstcode = ctu.getCkqbh1_3()+1;
		
		Intent intent = new Intent(this,CustomDialogActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("mlh",mlh);
		bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
		bundle.putString("tvtitle",tvtitle);
		bundle.putString("tvmessage",tvmessage);
		bundle.putString("btntitle",btntitle);
		bundle.putString("biaoshi",biaoshi);
		intent.putExtras(bundle);
		
		startActivityForResult(intent,requstcode);
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Only the row at position 2 reacts, which is the upload row when pStyle is below 20. Clearing
	 * boolgprstest makes the next timer rebuild queue a fresh test frame through gprstest, if the
	 * row reaches the branch that checks the flag.
	 */
	private OnClickListener xtzjbtnOnClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (((Integer) v.getTag()) == 2) {
				//重测远程
				boolgprstest = false;
			}

		}
	};
	
}
