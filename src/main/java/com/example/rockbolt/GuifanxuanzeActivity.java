/*
 * Shows the active channel's standard (a Guifan held in `gf`) as a list of HTML rows, lets the
 * user pick another from GuifankuActivity, and on confirm stores it in `ctu` and the config table.
 * onCreate binds the views, then loadpzwj sets the channel's theme and fills the list. A Timer
 * posts to a Handler every second so the clock TextView is updated on the main thread.
 * ShowDetailInfo rebuilds `lst_gfinfo` from `gf`, and BindListView gives it to MyAdapter, which
 * reads that list on every getView. Results from the picker and from CustomDialogActivity both
 * arrive in onActivityResult and are told apart by the "mlh" extra.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Guifan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GuifanxuanzeActivity extends Activity {
	private Button btnSyjk;
	private Button btnCssz;
	private Button btnSjqx;
	private Button btnSjsz;
	private Button btnSykz;
	private Button btnWjgl;
	private Button btnCdsy;
	private Button btnOk;
	private Button btnXt;
	private EditText edtGfmc;
	
	private TextView txtText;
	private Button btngfxz;
	private Button btnQjd;
	private Button btnGcxx;
	private Button btnXtlj;
	ListView lv;
	
	MyAdapter myAdapter;
	
	private ConstantUtils ctu;
	private TextView tvtitle;
	private TextView tvTime;
	private TextView tvckqh;
	
	/**
	 * Rows for the list. Each map holds HTML text under "gfinfo", and heading rows also carry
	 * "color" ("0" for loading-side headings, "1" for unloading-side headings). MyAdapter reads
	 * this list directly by position, so it must be rebuilt before BindListView.
	 */
	List<Map<String, Object>> lst_gfinfo = new ArrayList<Map<String, Object>>();
	
	/**
	 * The standard shown and edited here. It is replaced by ctu.getGfinfo() in loadpzwj and by the
	 * picker's result, and is only copied back into `ctu` in okClick.
	 */
	private Guifan gf = new Guifan();
	
	Timer timer = new Timer();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		//输入法弹出时平移窗口
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); 
        setContentView(R.layout.guifanxuanze);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so a portrait start is switched to
        // landscape.
        if(this.getResources().getConfiguration().orientation==1)
        {
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Picks the active channel's settings from the shared CommonClass.Par array. This must
        // happen before loadpzwj and the timer, which both read `ctu`.
        ctu = CommonClass.Par[CommonClass.Parcurctr];
		loadkj();
		loadpzwj();
		
		// First run after 1 ms, then every 1000 ms on the Timer's own thread.
		timer.schedule(task, 1, 1000);       // timeTask 
	}
	
	TimerTask task = new TimerTask(){  
        public void run() {  
        	 // The task runs off the UI thread and must not touch views, so it only posts what=1
        	 // to `handler`.
        	 Message message = new Message();      
             message.what = 1;      
             handler.sendMessage(message);  
        } 
	};
	
	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the main
	 * thread and may update tvTime.
	 */
	final Handler handler = new Handler(){  
	    public void handleMessage(Message msg){  
	        super.handleMessage(msg);   
	         switch (msg.what) {      
	             case 1:   {
	                 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");   
	                 // The displayed time comes from ctu.getCurTime(), not from the system clock.
	                 Date curDate = ctu.getCurTime(); 
	                 String str = formatter.format(curDate);
	                 tvTime.setText(str);
	            	 
	       	 
		             break;
	            }    
	          }    
	    }
	};
	
	/**
	 * 加载控件
	 */
	private void loadkj()
	{
		txtText = (TextView)findViewById(R.id.txtText);
		tvtitle = (TextView)findViewById(R.id.tvtitle);
		tvTime = (TextView)findViewById(R.id.textView5);	
		
		tvckqh = (TextView)findViewById(R.id.tvckqh);
		btnSyjk = (Button)findViewById(R.id.btnSyjk);
		btnCssz = (Button)findViewById(R.id.btnCssz);
		btnSjqx = (Button)findViewById(R.id.btnSjqx);
		btnSjsz = (Button)findViewById(R.id.btnSjsz);
		btnSykz = (Button)findViewById(R.id.btnSykz);
		btnWjgl = (Button)findViewById(R.id.btnWjgl);
		
		btnOk = (Button)findViewById(R.id.btnOk);
		btnCdsy = (Button)findViewById(R.id.btnCdsy);
		edtGfmc= (EditText)findViewById(R.id.edtGfmc);
		btngfxz= (Button)findViewById(R.id.btngfxz);
		
		lv = (ListView)findViewById(R.id.listView);
	}
	private void loadpzwj()
	{
		
		// Channel index 0, or any value other than 1 and 2, keeps the sd1 drawable and back1
		// colour.
		Drawable bdr = this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor = this.getResources().getColor(R.color.back1);
		if (ctu.getCkqbh1_3()==1){
			bdr = this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = this.getResources().getColor(R.color.back2);
		}else if(ctu.getCkqbh1_3()==2){
			bdr = this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = this.getResources().getColor(R.color.back3);
		}
		//文字颜色
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		//按钮
		btnSyjk.setBackground(bdr);
		btnCssz.setBackground(bdr);
		btnSjqx.setBackground(bdr);
		
		btnSykz.setBackground(bdr);
		btnWjgl.setBackground(bdr);
		//按钮文字颜色
		int textclolor =this.getResources().getColor(R.color.whiteGray) ;
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		
		btnSykz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);
		// Model 12 shows the channel as index+1 with "#" (index 1 gives " 2#"). Model 13 labels
		// index 0 and index 1 and leaves the text unchanged for other indices.
		if (ctu.getYqxh()==12)
		{
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1)+"#");
		}
		else if (ctu.getYqxh()==13){
			tvckqh.setVisibility(View.VISIBLE);
			if (ctu.getCkqbh1_3()==0) tvckqh.setText("垂直");
			else if(ctu.getCkqbh1_3()==1) tvckqh.setText("水平");
		}
		else {
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}
		//pStyle小于20时隐藏测点示意按钮，20~26时显示
		if (ctu.getpStyle()<20)
		{
			btnCdsy.setVisibility(View.GONE);
		}else if ((ctu.getpStyle()>=20)&&(ctu.getpStyle()<=26))
		{
			btnCdsy.setVisibility(View.VISIBLE);
		}
		// In this mode the standard picker is disabled and the OK button only saves. Otherwise the
		// button reads as a next-step button and okClick moves on after saving.
		if (ctu.isProbeginer())
		{
			txtText.setText("以下各项参数输入或修改完成后，按确定键保存生效！");
			txtText.setTextColor(Color.BLUE);
			btngfxz.setEnabled(false);
		}else{
			txtText.setText("以下各项参数输入或修改完成后，按下一步键保存生效！");
			txtText.setTextColor(Color.BLUE);
			btngfxz.setEnabled(true);
		}
		// `gf` must be loaded before ShowDetailInfo and BindListView, which render it.
		gf = ctu.getGfinfo();
		ShowDetailInfo();
		BindListView();
		if (ctu.isProbeginer()) btnOk.setText("确定");
		else btnOk.setText("下一步");
		
	}
	
	//显示详细信息
	private void ShowDetailInfo()
	{
		edtGfmc.setText(gf.getGfmc());
		// Cleared first because this runs again after each pick; without the clear, rows would be
		// appended twice.
		lst_gfinfo.clear();
		String sTemp = "";
		Map<String, Object> map = new HashMap<String, Object>();
		// pStyle 3 or 20 adds a note row first. It has no "color" key, so it gets the plain
		// background.
		if ((ctu.getpStyle()==3)||(ctu.getpStyle()==20))
		{
			sTemp = "<font color=\"#FF00AA\">" +
					"注：以下信息仅对应每一次循环内部的加载、卸载级" +
					"</font>";
			map = new HashMap<String, Object>();
			map.put("gfinfo", sTemp);
			lst_gfinfo.add(map);
		}
		sTemp = "<font color=\"#00AA00\">" +
				"加载级采样判稳信息" +
				"</font>";
		map = new HashMap<String, Object>();
		map.put("gfinfo", sTemp);
		map.put("color", "0");
		lst_gfinfo.add(map);
		sTemp = "采样间隔(分)："+"<font color=\"#0000BB\">"+gf.getJ_sjjg()+"</font>";
		map = new HashMap<String, Object>();
		map.put("gfinfo", sTemp);
		lst_gfinfo.add(map);
		
		// Rebuilds, from separate getters, the six comma-separated fields that topwxx reads as
		// indices 0 to 5.
		String J_pwxx = String.valueOf(gf.getJ_whsj())+","+gf.getJ_pwsj()+","+gf.getJ_pwlx()+",";
		J_pwxx += gf.getJ_wdwy()+","+gf.getJ_pwcs()+","+gf.getJ_pwjc();
		sTemp = topwxx(J_pwxx);
		map = new HashMap<String, Object>();
		map.put("gfinfo", sTemp);
		lst_gfinfo.add(map);
		
		// The extra stage appears only when sjtzz is a positive integer. The && short-circuit
		// keeps parseInt from seeing text.
		if ((CommonClass.isInteger(gf.getJ_sjtzz()))&&(Integer.parseInt(gf.getJ_sjtzz())>0))
		{
			sTemp = "当本级累计时间超过"+"<font color=\"#0000BB\">"+gf.getJ_sjtzz()+"</font>(分)时，启用以下判稳标准";
			map = new HashMap<String, Object>();
			map.put("gfinfo", sTemp);
			lst_gfinfo.add(map);
			
			sTemp = topwxx(gf.getJ_sjtzz_pwxx());
			map = new HashMap<String, Object>();
			map.put("gfinfo", sTemp);
			lst_gfinfo.add(map);
		}

		// The section appears if its interval or info string is non-empty or its time threshold is
		// a positive integer. The getters must return non-null, since equals is called on each.
		// Empty parts are left out, as the heading says they follow the previous level.
		if ((!gf.getJ_tzz_sjjg().equals(""))||(!gf.getJ_tzz_pwxx().equals(""))||
			((CommonClass.isInteger(gf.getJ_tzz_sjtzz()))&&(Integer.parseInt(gf.getJ_tzz_sjtzz())>0)))
		{
			sTemp = "<font color=\"#008800\">" +
					"超特征值级采样判稳信息(为空的内容，按照上一级执行)" +
					"</font>";
			map = new HashMap<String, Object>();
			map.put("gfinfo", sTemp);
			map.put("color", "0");
			lst_gfinfo.add(map);
			if (!gf.getJ_tzz_sjjg().equals(""))
			{
				sTemp = "采样间隔(分)："+ "<font color=\"#0000BB\">"+gf.getJ_tzz_sjjg()+"</font>";
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
			}
			
			if (!gf.getJ_tzz_pwxx().equals(""))
			{
				sTemp = topwxx(gf.getJ_tzz_pwxx());
				// topwxx returns "" for a string with fewer than six fields, so such an info row
				// is skipped here. The base rows above are added even when empty.
				if (!sTemp.equals(""))
				{
					map = new HashMap<String, Object>();
					map.put("gfinfo", sTemp);
					lst_gfinfo.add(map);
				}
				
			}
			
			if ((CommonClass.isInteger(gf.getJ_tzz_sjtzz()))&&(Integer.parseInt(gf.getJ_tzz_sjtzz())>0))
			{
				sTemp = "当本级累计时间超过"+"<font color=\"#0000BB\">"+gf.getJ_tzz_sjtzz()+"</font>(分)时，启用以下判稳标准";
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
				
				sTemp = topwxx(gf.getJ_tzz_sjtzz_pwxx());
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
			}
		}
		
		
		if ((!gf.getJ_zd_sjjg().equals(""))||(!gf.getJ_zd_pwxx().equals(""))||
				((CommonClass.isInteger(gf.getJ_zd_sjtzz()))&&(Integer.parseInt(gf.getJ_zd_sjtzz())>0)))
		{
			sTemp = "<font color=\"#006400\">" +
					"最大级采样判稳信息(为空的内容，按照上一级执行)" +
					"</font>";
			map = new HashMap<String, Object>();
			map.put("gfinfo", sTemp);
			map.put("color", "0");
			lst_gfinfo.add(map);
			if (!gf.getJ_zd_sjjg().equals(""))
			{
				sTemp = "采样间隔(分)："+ "<font color=\"#0000BB\">"+gf.getJ_zd_sjjg()+"</font>";
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
			}
			
			if (!gf.getJ_zd_pwxx().equals(""))
			{
				sTemp = topwxx(gf.getJ_zd_pwxx());
				if (!sTemp.equals(""))
				{
					map = new HashMap<String, Object>();
					map.put("gfinfo", sTemp);
					lst_gfinfo.add(map);
				}
				
			}
			
			if ((CommonClass.isInteger(gf.getJ_zd_sjtzz()))&&(Integer.parseInt(gf.getJ_zd_sjtzz())>0))
			{
				sTemp = "当本级累计时间超过"+"<font color=\"#0000BB\">"+gf.getJ_zd_sjtzz()+"</font>(分)时，启用以下判稳标准";
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
				
				sTemp = topwxx(gf.getJ_zd_sjtzz_pwxx());
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
			}
		}
		
		
		sTemp = "<font color=\"#FF0000\">" +
				"卸载级采样判稳信息" +
				"</font>";
		map = new HashMap<String, Object>();
		map.put("gfinfo", sTemp);
		map.put("color", "1");
		lst_gfinfo.add(map);
		sTemp = "采样间隔(分)："+"<font color=\"#0000BB\">"+gf.getX_fl_sjjg()+"</font>";
		map = new HashMap<String, Object>();
		map.put("gfinfo", sTemp);
		lst_gfinfo.add(map);
		sTemp = topwxx(gf.getX_fl_pwxx());
		map = new HashMap<String, Object>();
		map.put("gfinfo", sTemp);
		lst_gfinfo.add(map);
		
		// This section has no time-threshold stage; only the interval and info decide whether it
		// appears.
		if ((!gf.getX_hl_sjjg().equals(""))||(!gf.getX_hl_pwxx().equals("")))
		{
			sTemp = "<font color=\"#BB0000\">" +
					"回零级采样判稳信息(为空的内容，按照上一级执行)" +
					"</font>";
			map = new HashMap<String, Object>();
			map.put("gfinfo", sTemp);
			map.put("color", "1");
			lst_gfinfo.add(map);
			if (!gf.getX_hl_sjjg().equals(""))
			{
				sTemp = "采样间隔(分)："+ "<font color=\"#0000BB\">"+gf.getX_hl_sjjg()+"</font>";
				map = new HashMap<String, Object>();
				map.put("gfinfo", sTemp);
				lst_gfinfo.add(map);
			}
			if (!gf.getX_hl_pwxx().equals(""))
			{
				sTemp = topwxx(gf.getX_hl_pwxx());
				if (!sTemp.equals(""))
				{
					map = new HashMap<String, Object>();
					map.put("gfinfo", sTemp);
					lst_gfinfo.add(map);
				}
				
			}
		}
	}
	/**
	 * Maps a type code to its label; any unknown code returns "". Codes 0 and 7 share a label, and
	 * so do codes 1 and 8.
	 */
	private String topwlx(String pwlx)
	{
		String rpwlx = "";
		if (pwlx.equals("0")) rpwlx = "小于";
		else if (pwlx.equals("1")) rpwlx = "小于等于";
		else if (pwlx.equals("2")) rpwlx = "收敛(小于)";
		else if (pwlx.equals("3")) rpwlx = "不判稳";
		else if (pwlx.equals("4")) rpwlx = "蠕变率(小于等于)";
		else if (pwlx.equals("5")) rpwlx = "损失试验";
		else if (pwlx.equals("6")) rpwlx = "收敛(小于等于)";
		else if (pwlx.equals("7")) rpwlx = "小于";
		else if (pwlx.equals("8")) rpwlx = "小于等于";
		else if (pwlx.equals("20")) rpwlx = "相邻两次读数差与同级压力下第一次读数和前一级最后一次读数差之比小于";
		return rpwlx;
	}
	
	/**
	 * "0" and "1" give the two cross-mode labels; anything else returns "".
	 */
	private String topwjc(String pwjc)
	{
		String rpwjc = "";
		if (pwjc.equals("0")) rpwjc = "不交叉";
		else if (pwjc.equals("1")) rpwjc = "交叉";
		return rpwjc;
	}
	
	private String topwxx(String pwxx)
	{
		String sTemp = "";
		// The limit of -1 keeps trailing empty fields. For example, "10,5,0,0.1,2," splits into
		// six elements whose last is ""; without the limit it would give five elements and fail
		// the length check.
		String[] L_pwxx = pwxx.split(",",-1);
		// Input with fewer than six fields yields "", which callers use to skip the row.
		if ((L_pwxx!=null)&&(L_pwxx.length>=6))
		{
			sTemp = "维荷时间(分)："+"<font color=\"#0000BB\">"+L_pwxx[0]+"</font>"+" ，";
			// Type "3" shows only the hold time and the type label. Every other type also shows
			// the judgement time, the type, the value and the count.
			if (!L_pwxx[2].equals("3"))
			{
				sTemp = sTemp+"判稳时间(分)："+"<font color=\"#0000BB\">"+L_pwxx[1]+"</font>"+" ，";
				
				sTemp = sTemp +"判稳类型："+"<font color=\"#0000BB\">"+topwlx(L_pwxx[2])+"</font>";
				// Types 2, 5 and 6 show no value after the label, type 20 shows field 3 as a bare
				// number, and every other type shows it with "(mm)". For example,
				// "30,15,1,0.1,2,1" shows 30, 15, the type-1 label, 0.1(mm), count 2, then the "1"
				// cross label.
				if ((L_pwxx[2].equals("2"))||(L_pwxx[2].equals("3"))||
						(L_pwxx[2].equals("5"))||(L_pwxx[2].equals("6")))
				{
					sTemp= sTemp+" ，";
				}else if(L_pwxx[2].equals("20")){
					sTemp = sTemp+"<font color=\"#0000BB\">"+L_pwxx[3]+"</font>"+" ，";
					
				}else sTemp = sTemp+"<font color=\"#0000BB\">"+L_pwxx[3]+"(mm)"+"</font>"+" ，";
				
				// The cross mode only matters when more than one judgement is required. A
				// non-integer count is shown as it is, and isInteger runs before parseInt so the
				// parse never sees text.
				if (!(CommonClass.isInteger(L_pwxx[4]))||(Integer.parseInt(L_pwxx[4])<=1))
				{
					sTemp = sTemp +"判稳次数："+"<font color=\"#0000BB\">"+L_pwxx[4]+"</font>";
				}else{
					sTemp = sTemp +"判稳次数："+"<font color=\"#0000BB\">"+L_pwxx[4]+"</font>"+" ，";
					sTemp = sTemp+"<font color=\"#0000BB\">"+topwjc(L_pwxx[5])+"判稳"+"</font>";
				}
			}else sTemp = sTemp +"判稳类型："+"<font color=\"#0000BB\">"+topwlx(L_pwxx[2])+"</font>";
		}
		return sTemp;
	}

	/**
	 * 实验监控按钮点击响应
	 */
	public void syjkClick(View v)
	{
		// No new activity is started; finishing returns to whatever activity is below this one in
		// the task.
		this.finish();
		this.overridePendingTransition(0, 0);
	}
	/**
	 * 系统初始化按钮点击响应
	 */
	public void csszClick(View v)
	{
		// Each navigation handler starts its target, turns off the transition animation, then
		// finishes this screen so it does not stay on the back stack.
		Intent intent = new Intent();
		intent.setClass(this, SearchwirelessActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	
	public void sjszClick(View v)
	{
	}
	
	/**
	 * 锚杆试验的按钮点击响应
	 */
	public void sykzClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(this, ShiyankongzhiActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	/**
	 * 试验清单按钮点击响应
	 */
	public void sjqxClick(View v)
	{
		// Resets this counter to 0 before opening the record screen.
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(this, JilubiaoActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	
	/**
	 * 文件管理按钮点击响应
	 */
	public void wjglClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(this, ShiyanwenjianActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	public void gcxxClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(this, CanshushezhiActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	
	public void cdsyClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(this, CedianshiyiActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	
	public void gfxzClick(View v)
	{
		
	}
	
	public void kzcsClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(this, KongzaicanshuActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	
	public void xtClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(this, XitongActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(0, 0);
		
		this.finish();
	}
	public void okClick(View v)
	{
		// Compares the picked standard's number with the saved one before overwriting it.
		// iniChangeKzcs runs only after setGfinfo, so it sees the new standard.
		boolean change = false;
		if (!gf.getGfh().equals(ctu.getGfinfo().getGfh())){
			change = true;
		}
		ctu.setGfinfo(gf);
		if (change)
		{
			CommonClass.iniChangeKzcs(ctu);
		}
		//第一通道时，给Par[1]设置与当前规范号配对的规范并保存
		if ((ctu.getCkqbh1_3()==0)&&(ctu.getpStyle()>20)&&(ctu.getpStyle()<=26))
		{
			// Pairs the channel-0 standard with channel 1's: odd numbers 301 to 311 map to the
			// next even number (305 gives 306), and any other number falls back to "302". Par[1]
			// loads that standard from its own table and saves it to its own config.
			String strgfh = "302";
			if (ctu.getGfinfo().getGfh().equals("301")){
				strgfh = "302";
			}else if(ctu.getGfinfo().getGfh().equals("301")){
				strgfh= "302";
			}else if(ctu.getGfinfo().getGfh().equals("303")){
				strgfh= "304";
			}else if(ctu.getGfinfo().getGfh().equals("305")){
				strgfh= "306";
			}else if(ctu.getGfinfo().getGfh().equals("307")){
				strgfh= "308";
			}else if(ctu.getGfinfo().getGfh().equals("309")){
				strgfh= "310";
			}else if(ctu.getGfinfo().getGfh().equals("311")){
				strgfh= "312";
			}
			CommonClass.Par[1].setGfinfo(CommonClass.Par[1].getMysqlgfinfo().selectGfinfoValue(strgfh));
			CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"gfinfo", CommonClass.guifantostr(CommonClass.Par[1].getGfinfo()));
			
		}
		// Persists after any pairing, so the config holds the standard that okClick has set in
		// `ctu`.
		WriteFile();
		if (ctu.isProbeginer())
		{
			txtText.setText("参数保存成功！");
			txtText.setTextColor(Color.BLUE);
		}else
		{
			if ((gf.getGfh().equals("141"))||(gf.getGfh().equals("142")))
			{
				//规范号为141或142时，把fAria修改成：0.07
				ctu.setfAria(0.07F);
				// Saved under "faria" so the new area survives a restart.
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"faria", String.valueOf(ctu.getfAria()));
			}
			//再判断要锁定的位移传感器的单位是否跟所选的规范一致，如果不一致，就提示切换位移传感器的单位
			if (gf.getK_wylx().equals("1"))//规范位移精度为：千分
			{
				// If the displacement type does not match the standard, a dialog is shown and
				// navigation waits for the "chwylx" result in onActivityResult. Otherwise the next
				// screen opens at once.
				if ((ctu.getWyType()==1)||(ctu.getWyType()==2))//所选位移单位为：有线百分表
				{
					//当前选择的位移表为有线百分表，规范建议使用千分表，您需要切换到千分表吗？确定键切换到有线千分表，取消键保留当前选择
					String str = "当前选择的位移表为有线百分表，规范建议使用<font color=\"#FF0000\">千分表</font>，您需要切换到千分表吗？确定键切换到有线千分表，取消键保留当前选择。";
					// mlh "chwylx" routes the user's answer to the unit-switch branch of
					// onActivityResult.
					getCustomDialog(ctu,"chwylx", "提示",str, "确定,,取消", ""); 
				}else if(ctu.getWyType()==3)//所选位移单位为无线百分表
				{
					String str = "当前选择的位移表为无线百分表，规范建议使用<font color=\"#FF0000\">千分表</font>，您需要切换到千分表吗？确定键切换到无线千分表，取消键保留当前选择。";
					getCustomDialog(ctu,"chwylx", "提示",str, "确定,,取消", ""); 
				}else{
					Intent intent = new Intent();
					intent.setClass(this, KongzaicanshuActivity.class);
					this.startActivity(intent);
					this.overridePendingTransition(0, 0);
					this.finish();
				}
			}else//规范位移精度为：百分
			{
				if (ctu.getWyType()==4)//所选位移单位为：有线千分表
				{
					//当前选择的位移表为有线千分表，规范建议使用百分表，您需要切换到百分表吗？确定键切换到有线百分表，取消键保留当前选择
					String str = "当前选择的位移表为有线千分表，规范建议使用<font color=\"#FF0000\">百分表</font>，您需要切换到百分表吗？确定键切换到有线百分表，取消键保留当前选择。";
					getCustomDialog(ctu,"chwylx", "提示",str, "确定,,取消", ""); 
				}else if(ctu.getWyType()==5)//所选位移单位为无线千分表
				{
					String str = "当前选择的位移表为无线千分表，规范建议使用<font color=\"#FF0000\">百分表</font>，您需要切换到百分表吗？确定键切换到无线百分表，取消键保留当前选择。";
					getCustomDialog(ctu,"chwylx", "提示",str, "确定,,取消", ""); 
				}else
				{
					Intent intent = new Intent();
					intent.setClass(this, KongzaicanshuActivity.class);
					this.startActivity(intent);
					this.overridePendingTransition(0, 0);
					this.finish();
				}
			}
		}
	}
	
	public void WriteFile()
	{
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"gfinfo", CommonClass.guifantostr(ctu.getGfinfo()));
	}
	
	/**
	 * 重载finish()函数
	 */
	@Override
	public void finish()
	{
		// Cancelling stops further ticks, and nulling both fields makes onDestroy's checks skip
		// them.
		if(timer !=null){
			timer.cancel();
		}
		if(task !=null){
			task.cancel();
		}
		timer = null;
		task = null;
		super.finish();
	}
	
	/**
	 * 重载OnDestroy()函数
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Covers destruction without finish(), where the timer is still set and would keep
		// posting.
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}
	public void btngfxzClick(View v)
	{
		// Sends the current standard and mlh "gfxz". onActivityResult reads "mlh" and "gf" back
		// from the result extras.
		Intent intent = new Intent(this,GuifankuActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("mlh", "gfxz");
		bundle.putSerializable("gf", gf);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
		this.overridePendingTransition(0, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // A null Intent (no result set) is ignored. requestCode is not checked, so routing depends
	    // only on "mlh", which defaults to "".
	    if (data!=null)
	    {
	    	 Bundle bundle = data.getExtras();
	    	 String mlh = bundle.getString("mlh", "");
	    	 if (mlh.equals("gfxz"))
	    	 {
	    		 // Only RESULT_OK replaces `gf` and redraws. `ctu` is not changed until okClick.
	    		 if(resultCode == RESULT_OK) {
					 Guifan gftemp = (Guifan) bundle.getSerializable("gf");
					 gf=gftemp;
					 
					 ShowDetailInfo();
					 BindListView();
				}
	    	 }else if (mlh.equals("chwylx"))
			 {
				 if(resultCode == RESULT_OK) {
					// Swaps between the matching types: 1 or 2 becomes 4, 3 becomes 5, 4 becomes
					// 2, and 5 becomes 3. The result is then saved under "wytype".
					if ((ctu.getWyType()==1)||(ctu.getWyType()==2))//所选位移单位为：有线百分表
					{
						ctu.setWyType(4);//设置为有线千分表
					}else if(ctu.getWyType()==3)//所选位移单位为无线百分表
					{
						ctu.setWyType(5);//设置为无线千分表
					}else if(ctu.getWyType()==4)//所选位移单位为：有线千分表
					{
						ctu.setWyType(2);//设置为有线百分表
					}else if(ctu.getWyType()==5)//所选位移单位为无线千分表
					{
						ctu.setWyType(3);//设置为无线百分表
					}
					ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"wytype", String.valueOf(ctu.getWyType()));
				 }
				// Runs for any result code, so cancelling keeps the type but still moves on to
				// KongzaicanshuActivity.
				Intent intent = new Intent();
				intent.setClass(GuifanxuanzeActivity.this, KongzaicanshuActivity.class);
				GuifanxuanzeActivity.this.startActivity(intent);
				GuifanxuanzeActivity.this.overridePendingTransition(0, 0);
				GuifanxuanzeActivity.this.finish();
			 }
	    }
	}
	
	/**************************************************************/
	/*                      判稳信息listview板块			                 */
	/**************************************************************/
	/**
	 * 绑定Listview内容
	 */
	private void BindListView()
	{
		int number = lst_gfinfo.size();
		if (number > 0) {
			// A new adapter is set on each call, which makes the ListView redraw from the rebuilt
			// lst_gfinfo.
			myAdapter = new MyAdapter(this, R.layout.guifanxuanzehead);
			lv.setAdapter(myAdapter);
		}	
		
	}
	
	/**
	 * Holds no copy of the rows; every method reads the outer lst_gfinfo, so that list must not
	 * change without a new setAdapter or a data-changed notice.
	 */
	public class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater;
		int id_row_layout;

		public MyAdapter(Context c, int id_row_layout) {
			this.id_row_layout = id_row_layout;	
			mInflater = LayoutInflater.from(c); 
		}
		
		@Override
		public int getCount() {
			return lst_gfinfo.size();
		}

		@Override
		public Object getItem(int position) {
			return lst_gfinfo.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parentView) 
		{
			ViewHolder holder;
			 // New rows are inflated without a parent and cache their views in a ViewHolder tag.
			 // Recycled rows reuse that holder, so each call must set both the text and the
			 // background.
			 if (convertView == null){ 
			        synchronized (GuifanxuanzeActivity.this){
			           convertView = mInflater.inflate(id_row_layout, null);
			           	holder = new ViewHolder();
			           	holder.txt_gfxzinfo = (TextView)convertView.findViewById(R.id.txt_gfxzinfo);//规范信息
			           	holder.btn_gfxz = (Button)convertView.findViewById(R.id.btn_gfxz);//规范信息按钮
			           	convertView.setTag(holder);
			       }
			  }else  holder = (ViewHolder) convertView.getTag();
			     
			  String gfxzinfo = (String) lst_gfinfo.get(position).get("gfinfo");
			  // Row text is HTML built by ShowDetailInfo, so the font colour tags show as coloured
			  // spans.
			  holder.txt_gfxzinfo.setText(Html.fromHtml(gfxzinfo));
			  
			  String color = (String) lst_gfinfo.get(position).get("color");
			  // Rows with a "color" key get listview_bg1, and all other rows get listview_bg.
			  // Because rows are recycled, the else branch is needed to reset the background.
			  if(color!=null && color.equals("0")){
				    convertView.setBackgroundColor(GuifanxuanzeActivity.this.getResources().getColor(R.color.listview_bg1));
			  }else if(color!=null && color.equals("1")){
				  convertView.setBackgroundColor(GuifanxuanzeActivity.this.getResources().getColor(R.color.listview_bg1));
			  }else {
				  convertView.setBackgroundColor(GuifanxuanzeActivity.this.getResources().getColor(R.color.listview_bg));
			  }
			  
			return convertView;
		}
		
		class ViewHolder {
			public TextView txt_gfxzinfo;//规范信息
			public Button btn_gfxz;//规范按钮
			
		}
	}
	
	/**
	 * 调用自定义对话框，结果在onActivityResult中按mlh处理
	 */
	private void getCustomDialog(ConstantUtils ctu, String mlh,String tvtitle, String tvmessage, String btntitle, String biaoshi)
	{
		// The request code is the channel index plus 1; index 0 gives 1, the same code the picker
		// uses. Results are therefore told apart by "mlh", not by request code.
		int requstcode = ctu.getCkqbh1_3()+1;
		Intent intent = new Intent(this,CustomDialogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("mlh", mlh);
		bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());//通道号
		bundle.putString("tvtitle", tvtitle);//标题
		bundle.putString("tvmessage", tvmessage);//问题
		bundle.putString("btntitle", btntitle);//用户选择按钮名称
		bundle.putString("biaoshi", biaoshi);//标识
		intent.putExtras(bundle);
		startActivityForResult(intent, requstcode);
		this.overridePendingTransition(0, 0);
	}
}
