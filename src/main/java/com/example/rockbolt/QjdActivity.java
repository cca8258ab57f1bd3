/*
 * Lets the user view and edit the jack settings held in the shared ctu object: number, model,
 * count, the pressure calculation mode picked in the spinner, rated force and pressure or
 * regression constants, and the resulting coefficient. onCreate picks ctu and binds widgets and
 * listeners, then loadpzwj copies ctu's values into staging fields. showview writes those staged
 * values into the edit boxes, and the text watchers call showxishu to recompute the coefficient
 * box after each change. okClick validates through ok_judge, copies the boxes back through the
 * staging fields into ctu and persists them with WriteFile. It then either updates the Lst_db
 * entries and the info file or moves to the next screen, while a Timer refreshes the clock text
 * every second until finish or onDestroy cancels it.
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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.ShuJuFile;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class QjdActivity extends Activity {
	private LinearLayout ltitle;
	private Button btnSyjk;//实验监控
	private Button btnCssz;//参数设置
	private Button btnSjqx;//数据曲线
	private Button btnSjsz;//数据设置
	private Button btnSykz;//实验控制
	private Button btnWjgl;//文件管理
	private Button btnXtlj;//无线链接
	private Button btnQjd;//千斤顶
	private Button btnYbcs;//油泵参数
	private Button btnClcgq;//测力传感器
	private Button btnhz8XX;
	private Button btnOk;
	private ConstantUtils ctu;
	//选择千斤顶
	private Button btnXzqjd;
	//设备编号
	private EditText edtQjdbh;
	//设备个数
	private EditText edtQjdgs;
	//系数
	private EditText edtXs;
	//回归方程系数b
	private EditText edtEdcl;
	//回归方程常数a
	private EditText edtEdyy;
	//计算方式
	private Spinner spYljsfs;
	//设备型号
	private EditText edtQjdxh;
	//提示信息
	private TextView txtText;
	private TextView tvYljsfs;
	private TextView tvQjdbh;
	private TextView tvQjdgs;
	private TextView tvQjdxh;
	private TextView tvXs;
	private TextView tvHgfc;
	private TextView tvbdxsts;
	private TextView tvEdcl;
	private TextView tvEdyy;
	private TextView tvtitle;
	private TextView tvckqh;
	private TextView tvTime;
	/**
	 * Spinner labels. Positions 0, 1 and 2 map to stored Yljsfs codes 1, 3 and 2. The code
	 * compares the selected item's text against these exact strings, so renaming an entry breaks
	 * every mode check below.
	 */
	private String[] jsfs = { "计算", "回归方程", "系统标定"};
	
	/**
	 * Staging values for the rated pressure and rated force. They are shown in edtEdyy and edtEdcl
	 * in the 计算 and 系统标定 modes, and are filled from ctu, from the selection screen or from the
	 * boxes.
	 */
	private String edyy_xs_lmd="";
	private String edcl_lc = "";
	private int xzsbgs=0;
	/**
	 * Staging values for the regression constants. They reuse the same two edit boxes in 回归方程
	 * mode, so which pair a box holds depends on the spinner.
	 */
	private String hg_a="";
	private String hg_b="";
	private String xzsbbh="";//保存选择千斤顶设备编号
	private String xzsbxh="";//保存选择千斤顶设备型号
	// 定时获取时间
	Timer timer = new Timer();
	/**
	 * Runs on the Timer's background thread and only posts message 1, so the clock text is never
	 * touched off the handler's thread.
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
	 * Created with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs the activity. The clock update therefore runs there, not on the Timer thread.
	 */
	final Handler handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	        switch (msg.what) {
		case 1:
			// 更新时间
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Takes the time from ctu rather than the system clock, and formats it as, for
			// example, 2000-01-02 03:04:05.
			Date curDate = ctu.getCurTime();
			String str = formatter.format(curDate);
			tvTime.setText(str);
			break;
		   }
		}
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.qjd);

		//竖立着显示，自动转成横屏
		if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// Picks the active parameter object from CommonClass.Par by the index Parcurctr. Every
		// read and write on this screen goes through this shared object, so it must be set before
		// loadkj and loadpzwj use it.
		ctu=com.example.rockbolt.utils.CommonClass.Par[com.example.rockbolt.utils.CommonClass.Parcurctr];
		// loadkj must run before loadpzwj, because loadpzwj sets the spinner selection and styles
		// widgets that loadkj looks up.
		loadkj();//加载控件
		loadpzwj();//加载配置信息
		
        // The first tick comes after 1 ms, then one comes every 1000 ms.
        timer.schedule(task, 1, 1000); // 立即启动任务,每1s执行一次
		
	}
	
	private void loadkj(){
		//加载控件
		tvTime=(TextView)findViewById(R.id.textView5);
		btnSyjk=(Button)findViewById(R.id.btnSyjk);
		btnCssz=(Button)findViewById(R.id.btnCssz);
		btnSjqx=(Button)findViewById(R.id.btnSjqx);
		btnSjsz=(Button)findViewById(R.id.btnSjsz);
		btnSykz=(Button)findViewById(R.id.btnSykz);
		btnWjgl=(Button)findViewById(R.id.btnWjgl);
		btnOk=(Button)findViewById(R.id.btnOk);
		txtText=(TextView)findViewById(R.id.txtText);
		
		edtQjdbh=(EditText)findViewById(R.id.edtQjdbh);
		edtEdcl=(EditText)findViewById(R.id.edtEdcl);
		edtEdyy=(EditText)findViewById(R.id.edtEdyy);
		edtQjdgs=(EditText)findViewById(R.id.edtQjdgs);
		edtQjdxh=(EditText)findViewById(R.id.edtQjdxh);
		edtXs=(EditText)findViewById(R.id.edtXs);
		spYljsfs=(Spinner)findViewById(R.id.spJsfs);
		
		btnhz8XX=(Button)findViewById(R.id.btnhz8XX);

		//选择千斤顶
		btnXzqjd=(Button)findViewById(R.id.btnXzqjd);
		// The HTML line break splits the button caption onto two lines.
		String str = "选择<br>千斤顶";  
		btnXzqjd.setText(Html.fromHtml(str));
		
		tvXs=(TextView)findViewById(R.id.tvXs);
		tvYljsfs=(TextView)findViewById(R.id.tvYljsfs);
		tvQjdbh=(TextView)findViewById(R.id.tvQjdbh);
		tvQjdgs=(TextView)findViewById(R.id.tvQjdgs);
		tvQjdxh=(TextView)findViewById(R.id.tvQjdxh);
		tvHgfc=(TextView)findViewById(R.id.tvHgfc);
		tvbdxsts=(TextView)findViewById(R.id.tvbdxsts);
		tvEdcl=(TextView)findViewById(R.id.tvEdcl);
		tvEdyy=(TextView)findViewById(R.id.tvEdyy);
		tvXs=(TextView)findViewById(R.id.tvXs);
		tvtitle=(TextView)findViewById(R.id.tvtitle);
		tvckqh=(TextView)findViewById(R.id.tvckqh);
		ltitle=(LinearLayout)findViewById(R.id.linearLayout1);
		
		// The extra sensor button is shown only when Hz8XX is 1; any other value removes it from
		// the layout.
		if(ctu.getHz8XX()==1){
			btnhz8XX.setVisibility(View.VISIBLE);
		}
		else{
			btnhz8XX.setVisibility(View.GONE);
		}
		
		 //将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, jsfs);
         //设置下拉列表的风格
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
         //将adapter 添加到spinner中
        spYljsfs.setAdapter(adapter);
         //添加事件Spinner事件监听 
         spYljsfs.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
               @Override
               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Also fires for the selection set in loadpzwj, so the initial box contents come
				// from showview, not from loadkj.
				showview();
			}
        	@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}     
         });
		
         //添加额定控制的监听
         edtEdcl.addTextChangedListener(new TextWatcher() {
 			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit to the b or rated-force box recomputes the coefficient, including the
				// setText calls made by showview.
				showxishu();
			}
 		});
         
         //添加额定控制的监听
         edtEdyy.addTextChangedListener(new TextWatcher() {
 			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				showxishu(); 
			}
 		});	
         
      //添加额定控制的监听
         edtQjdgs.addTextChangedListener(new TextWatcher() {
 			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				showxishu(); 
				// In regression mode with more than one jack, the b and a labels switch to the
				// multi-jack fitted wording in red. For example, a count of "3" gives red labels,
				// while "1" or a non-integer gives the plain black labels. showview does not set
				// these labels in this mode, so the wording depends on this watcher firing when
				// showview writes the count.
				if(spYljsfs.getSelectedItem().toString().trim().equals("回归方程")){
					String strpar="";
					strpar=edtQjdgs.getText().toString().trim();
					if(CommonClass.isInteger(strpar)&& Integer.parseInt(strpar)>1){
						tvEdcl.setText("多顶拟合后系数b：");
						tvEdyy.setText("多顶拟合后常数a：");
						tvEdcl.setTextColor(Color.RED);
						tvEdyy.setTextColor(Color.RED);
					}
					else{
						tvEdcl.setText("方程系数b：");
						tvEdyy.setText("方程常数a：");
						tvEdcl.setTextColor(Color.BLACK);
						tvEdyy.setTextColor(Color.BLACK);
					}
                }
			}
 		});	
	}
	
	/**
	 * Copies display styling and stored values from ctu into the widgets and staging fields. The
	 * spinner selection it makes is what leads to showview filling the boxes.
	 */
	private void loadpzwj(){
        Drawable myimage;
        myimage=(Drawable)this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
        int tvclor=getResources().getColor(R.color.back1);
        // Ckqbh1_3 values 1 and 2 select the second and third button background and text colour.
        // Every other value keeps the first set loaded above.
        if(ctu.getCkqbh1_3()==1){
        	myimage=(Drawable)this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
        	tvclor=getResources().getColor(R.color.back2);
        }
        else if(ctu.getCkqbh1_3()==2){
        	myimage=(Drawable)this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
        	tvclor=getResources().getColor(R.color.back3);
        }
        tvckqh.setTextColor(tvclor);
        tvtitle.setTextColor(tvclor);
        tvTime.setTextColor(tvclor);
        btnSyjk.setBackground(myimage);	
        btnSjqx.setBackground(myimage);	
        btnSjsz.setBackground(myimage);	
        btnSykz.setBackground(myimage);	
        btnWjgl.setBackground(myimage);	
        int textclolor=getResources().getColor(R.color.whiteGray);
        btnSyjk.setTextColor(textclolor);	
        btnSjqx.setTextColor(textclolor);	
        btnSjsz.setTextColor(textclolor);	
        btnSykz.setTextColor(textclolor);	
        btnWjgl.setTextColor(textclolor);
        
        // Yqxh 12 shows the index plus one with a "#", so Ckqbh1_3 of 0 gives " 1#". Yqxh 13 shows
        // 垂直 for 0 and 水平 for 1. Any other Yqxh hides the label.
        if(ctu.getYqxh()==12){
        	tvckqh.setVisibility(View.VISIBLE);
            tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1)+"#");
        }
        else if(ctu.getYqxh()==13){
        	tvckqh.setVisibility(View.VISIBLE);
        	if(ctu.getCkqbh1_3()==0){
        		tvckqh.setText("垂直");
        	}
        	else if(ctu.getCkqbh1_3()==1){
        		tvckqh.setText("水平");
        	}
        }
        else{
        	tvckqh.setVisibility(View.GONE);
        	tvckqh.setText("");
        }
        
        // The hint names the button label set further down: 确定 for beginner mode, 下一步 otherwise.
        if(ctu.isProbeginer()){
        	txtText.setText("以下各项参数输入或修改完成后，按确定键保存生效！");
        	txtText.setTextColor(Color.BLUE);        
        }
        else{
        	txtText.setText("以下各项参数输入或修改完成后，按下一步键保存生效！");
        	txtText.setTextColor(Color.BLUE);        
        }
        
        xzsbbh=ctu.getQjdBh();//保存选择千斤顶设备编号
        xzsbxh=ctu.getQjdxh();//保存选择千斤顶设备型号
        xzsbgs=ctu.getQjdgs();//保存选择千斤顶设备个数
        // Regression constants keep up to six decimals, and grouping is turned off so that a value
        // such as 1234.5 is not written with a thousands separator. A zero b leaves hg_a and hg_b
        // empty, so the boxes show their hints.
        NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(6);
		nf.setGroupingUsed(false); 
		if(ctu.getHgb()!=0){
			hg_b=nf.format(ctu.getHgb());
			hg_a=nf.format(ctu.getHga());		
		}
        // A fresh default instance is used for the rated values, so they keep the default fraction
        // digits instead of the six set above. A zero rated force leaves both rated strings empty.
        nf = NumberFormat.getInstance();
		nf.setGroupingUsed(false); 
        if(ctu.getEdcl()!=0){			

            edcl_lc=nf.format(ctu.getEdcl());
            edyy_xs_lmd=nf.format(ctu.getEdyy());
          }
         
        // Maps the stored code back to a spinner position: 3 gives position 1, 2 gives position 2,
        // and anything else, including 1, gives position 0.
        if(ctu.getYljsfs()==3){
            spYljsfs.setSelection(1);  
        }else if(ctu.getYljsfs()==2){
            spYljsfs.setSelection(2);         	
        }
        else{
            spYljsfs.setSelection(0);           	
        }
        
        // Cgqlx 3 overrides the stored mode and locks the spinner on 计算.
        if(ctu.getCgqlx()==3){
        	spYljsfs.setSelection(0);
        	spYljsfs.setEnabled(false);
        }
        
        if(ctu.isProbeginer()){
        	btnOk.setText("确定");
        }
        else{
        	btnOk.setText("下一步");
        }
        
	}
	
	/**
	 * Sets all four margins in pixels and requests a new layout. If the view's layout params do
	 * not support margins, it does nothing.
	 */
	public void margin(View v, int l, int t, int r, int b)
	{  
	    if(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
	    {  
	        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
	        p.setMargins(l, t, r, b); 
	        v.requestLayout();
	    }
	}
	
	/**
	 * Only closes this screen with no transition animation. The overridden finish also stops the
	 * clock timer.
	 */
	public void syjkClick(View source) {
		//实验监控
		finish();
		overridePendingTransition(0,0);
	}
	
	public void csszClick(View source) {
		//参数设置
	}
	
	/**
	 * Clears Hzbhzcjb before opening the record screen. Like the other navigation handlers, it
	 * finishes this activity, so it is not kept on the back stack.
	 */
	public void sjqxClick(View source) {
		//数据曲线	
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(this, JilubiaoActivity.class);
		startActivity(intent);  
		overridePendingTransition(0,0);	
		finish();
	}
	
	public void sjszClick(View source) {
		//数据设置
		Intent intent = new Intent();
		intent.setClass(this, CanshushezhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);
		finish();
	}
	
	
	public void sykzClick(View source) {
		//实验控制	
		Intent intent = new Intent();
		intent.setClass(this, ShiyankongzhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);	
		finish();
	}
	
	public void wjglClick(View source) {
		//文件管理	
		Intent intent = new Intent();
		intent.setClass(this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);	
		finish();
	}
	
	public void xtljClick(View source) {
		//无线链接
		Intent intent = new Intent();
		intent.setClass(this, SearchwirelessActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);	
		finish();
	}
	
	public void ybcsClick(View source) {
		//油泵参数
		Intent intent = new Intent();
		intent.setClass(this, YoubengcanshuActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);	
		finish();
	}
	
	public void hz8XXClick(View source) {
		Intent intent = new Intent();
		intent.setClass(this, Hz8XXChuanganqiActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);	
		finish();
	}
	
	public void clcgqClick(View source) {
		//测力传感器
		Intent intent = new Intent();
		intent.setClass(this, CeliChuanganqiActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);	
		finish();		
	}
	
	public void qjdClick(View source) {
		//千斤顶
	}
	
	/**
	 * Runs nothing unless ok_judge passes. After that, the boxes are read back in a fixed order:
	 * staging fields first, then ctu, then the config store, then the beginner records or
	 * navigation.
	 */
	public void okClick(View source) {
		//确认
		if(ok_judge()){
			xzsbbh=edtQjdbh.getText().toString().trim();     //保存选择千斤顶设备编号
			xzsbxh=edtQjdxh.getText().toString().trim();     //保存选择千斤顶设备型号
			// Falls back to a count of 1 when the box is not an integer.
			if(CommonClass.isInteger(edtQjdgs.getText().toString().trim())){
				xzsbgs=Integer.parseInt(edtQjdgs.getText().toString().trim());   //保存选择千斤顶设备个数 	
			}
			else{
				xzsbgs=1;
			}
			// Only the value pair for the current mode is refreshed from the boxes. The other pair
			// keeps its staged value, so both pairs are written to ctu below. For example, saving
			// in 回归方程 mode stores the typed b and a, and the rated values loaded earlier are
			// stored again unchanged.
			if(ctu.getCgqlx()!=3){
				if(spYljsfs.getSelectedItem().toString().trim().equals("回归方程")){
					ctu.setYljsfs(3);
					hg_b=edtEdcl.getText().toString().trim();               //保存选择千斤顶设备b  
					hg_a=edtEdyy.getText().toString().trim();     //保存选择千斤顶设备a 
				}
				else if(spYljsfs.getSelectedItem().toString().trim().equals("系统标定")){
					ctu.setYljsfs(2);
					// Parsed without its own check, because ok_judge has already required a number
					// greater than 0 in 系统标定 mode.
					ctu.setCgqxtbd(Float.parseFloat(edtXs.getText().toString().trim()));
					edcl_lc=edtEdcl.getText().toString().trim();            //保存额定出力
					edyy_xs_lmd=edtEdyy.getText().toString().trim();   //保存额定油压
				}
				else{
					ctu.setYljsfs(1);
					edcl_lc=edtEdcl.getText().toString().trim();            //保存额定出力
					edyy_xs_lmd=edtEdyy.getText().toString().trim();   //保存额定油压
				}
				
				ctu.setQjdBh(xzsbbh);//保存选择千斤顶设备编号
				ctu.setQjdxh(xzsbxh);//保存选择千斤顶设备型号
				ctu.setQjdgs(xzsbgs);
				
				// Each staged string that is not numeric, including an empty one, is stored as 0.
				if(CommonClass.isNumber(edcl_lc)){
					ctu.setEdcl(Float.parseFloat(edcl_lc));    //保存额定出力
				}else{
					ctu.setEdcl(0);
				}
				
				if(CommonClass.isNumber(edyy_xs_lmd)){
					ctu.setEdyy(Float.parseFloat(edyy_xs_lmd));    //保存额定油压
				}else{
					ctu.setEdyy(0);
				}
				
				if(CommonClass.isNumber(hg_a)){
					ctu.setHga(Float.parseFloat(hg_a));
				}else{
					ctu.setHga(0);
				}
				
				if(CommonClass.isNumber(hg_b)){
					ctu.setHgb(Float.parseFloat(hg_b));
				}else{
					ctu.setHgb(0);
				}
			}
			else{
				// With Cgqlx 3, only the mode and the count are stored, and only while the spinner
				// shows 计算, which loadpzwj forces.
				if(spYljsfs.getSelectedItem().toString().trim().equals("计算")){
					ctu.setYljsfs(1);
					ctu.setQjdgs(xzsbgs);
				
				}
			}
			
			// When showxishu has put the error text in the box, it is not numeric, so the previous
			// coefficient in ctu is kept.
			if(CommonClass.isNumber(edtXs.getText().toString().trim())){
				ctu.setCgqXs(Float.parseFloat(edtXs.getText().toString().trim()));  //传感器系数
			}
			
			//保存到本地配置文件
			WriteFile();
			
			//保存成功，如果是新手，写主界面数据设置相关信息，显示保存成功，否则跳转到设置界面
			if(ctu.isProbeginer()){
				// Fixed indices into Lst_db receive the saved values as display text: the mode
				// code in entry 13 and the coefficient, with three decimals, in entry 0.
				ctu.getLst_db().get(13)
						.setSinfo3(String.format("%d", ctu.getYljsfs()));//计算方式
				(ctu.getLst_db().get(0))
						.setSinfo2(String.format("%.3f", ctu.getCgqXs()));//系数
				if(ctu.getCgqlx()!=3){
					// The jack number is split at 20 characters. A 25-character number puts its
					// first 20 characters in entry 12 and the last 5 in entry 19's third field; a
					// shorter one clears that field.
					if(ctu.getQjdBh().trim().length()<=20){
					   ctu.getLst_db().get(12)
					   .setSinfo1(ctu.getQjdBh().trim());      //千斤顶编号
					   (ctu.getLst_db().get(19))
					   .setSinfo3("");
					
					}else{
						ctu.getLst_db().get(12)
						.setSinfo1(ctu.getQjdBh().trim().substring(0, 20));//千斤顶编号
						(ctu.getLst_db().get(19))
						.setSinfo3(ctu.getQjdBh().trim().substring(20));//千斤顶编号
					}
					
				   ctu.getLst_db().get(50)
				   .setSinfo1(ctu.getQjdxh());                //千斤顶型号
				   (ctu.getLst_db().get(6))
				   .setSinfo1(String.valueOf(ctu.getQjdgs())); 
				   
				   // Same six-decimal, no-grouping format as loadpzwj uses for the regression
				   // constants.
				   NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(6);
					nf.setGroupingUsed(false); 
				   ctu.getLst_db().get(15)
				   .setSinfo3(nf.format(ctu.getHga()));//a
				   (ctu.getLst_db().get(16))
				   .setSinfo3(nf.format(ctu.getHgb()));//b
				   
					nf = NumberFormat.getInstance();
					nf.setGroupingUsed(false); 
				   // Entry 15 holds both the rated force, in its first field, and the regression
				   // a, in its third field.
				   ctu.getLst_db().get(14)
				   .setSinfo1(nf.format(ctu.getEdyy()));//额定油压
				   
				   (ctu.getLst_db().get(15))
				   .setSinfo1(nf.format(ctu.getEdcl()));//额定出力
				}
				else{
					   // Under Cgqlx 3, the jack number, model and constant entries are blanked,
					   // and only the count is written.
					   ctu.getLst_db().get(12)
					   .setSinfo1("");                          //千斤顶编号
					   (ctu.getLst_db().get(19))
					   .setSinfo3("");
					   ctu.getLst_db().get(50)
					   .setSinfo1("");                          //千斤顶型号
					   (ctu.getLst_db().get(6))
					   .setSinfo1(String.valueOf(ctu.getQjdgs())); //千斤顶个数
					   
					   (ctu.getLst_db().get(15))
					   .setSinfo3("");                                //a
					   (ctu.getLst_db().get(16))
					   .setSinfo3("");                                //b
					   (ctu.getLst_db().get(14))
					   .setSinfo1("");                           //额定油压 
					   (ctu.getLst_db().get(15))
					   .setSinfo1("");                           //额定出力 
				}
				
				

				   // Writes entry 6 again with %d. For an int this gives the same text as
				   // String.valueOf above.
				   ctu.getLst_db().get(6)
				   .setSinfo1(String.format("%d",ctu.getQjdgs()));

				// If the info file write fails, the error text is shown in red and the success
				// message is skipped. The values already stored in ctu and the config store are
				// not rolled back.
				try {
					CommonClass.WriteSjinfoFile(ctu, ctu.getProFileName());
				} catch (IOException e) {
					e.printStackTrace();
					txtText.setText("参数保存失败！");
					txtText.setTextColor(Color.RED);
					return;
				}
				
				txtText.setText("参数保存成功！");
				txtText.setTextColor(Color.BLUE); 
			}
			else{
				Intent intent = new Intent();
				intent.setClass(this, CanshushezhiActivity.class);
				startActivity(intent);
				overridePendingTransition(0,0);
				finish();
			} 
		}
	}
	
	/**
	 * Returns false at the first failing check, after showing that check's message in red. The
	 * checks and their order depend on Cgqlx and the spinner mode.
	 */
	private boolean ok_judge(){
		if(ctu.getCgqlx()!=3){
			// An empty jack number is rejected only when Yqms is "jswx".
			if(ctu.getYcinfo().getYqms().equals("jswx")&&edtQjdbh.getText().toString().trim().equals("")){
				txtText.setText("千斤顶编号不能为空！");
				txtText.setTextColor(Color.RED);
				return false;
			}
			
			String tvtxt="";
			// Regression mode requires a count above 0 and b above 0, but accepts any numeric a,
			// including zero or a negative value.
			if(spYljsfs.getSelectedItem().toString().trim().equals("回归方程")){
				tvtxt=edtQjdgs.getText().toString().trim();
				if(!CommonClass.isInteger(tvtxt)||Integer.parseInt(tvtxt)<=0){
					txtText.setText("千斤顶个数必须为大于0的整数！");
					txtText.setTextColor(Color.RED);
					return false;
				}
				
				tvtxt=edtEdcl.getText().toString().trim();
				if(!CommonClass.isNumber(tvtxt)||!(Float.parseFloat(tvtxt)>0)){
					txtText.setText("千斤顶回归方程系数b必须为大于0的数字！");
					txtText.setTextColor(Color.RED);
					return false;
				}
				
				
				tvtxt=edtEdyy.getText().toString().trim();
				if(!CommonClass.isNumber(tvtxt)){
					txtText.setText("千斤顶回归方程常数a必须为数字！");
					txtText.setTextColor(Color.RED);
					return false;
				}
			}
			else if(spYljsfs.getSelectedItem().toString().trim().equals("系统标定")){
				tvtxt=edtXs.getText().toString().trim();
				if(!CommonClass.isNumber(tvtxt)||!(Float.parseFloat(tvtxt)>0)){
					txtText.setText("系数必须为大于0的数字！");
					txtText.setTextColor(Color.RED);
					return false;
				}
				
				
				tvtxt=edtQjdgs.getText().toString().trim();
				if(!CommonClass.isInteger(tvtxt)||Integer.parseInt(tvtxt)<=0){
					txtText.setText("千斤顶个数必须为大于0的整数！");
					txtText.setTextColor(Color.RED);
					return false;
				}
			}
			else{
				// 计算 mode requires a count, a rated force and a rated pressure, each above 0.
				// These are the inputs that showxishu divides or multiplies by.
				tvtxt=edtQjdgs.getText().toString().trim();
				if(!CommonClass.isInteger(tvtxt)||Integer.parseInt(tvtxt)<=0){
					txtText.setText("千斤顶个数必须为大于0的整数！");
					txtText.setTextColor(Color.RED);
					return false;
				}
				
				tvtxt=edtEdcl.getText().toString().trim();
				if(!CommonClass.isNumber(tvtxt)||!(Float.parseFloat(tvtxt)>0)){
					txtText.setText("千斤顶额定出力必须为大于0的数字！");
					txtText.setTextColor(Color.RED);
					return false;
				}
				
				
				tvtxt=edtEdyy.getText().toString().trim();
				if(!CommonClass.isNumber(tvtxt)||!(Float.parseFloat(tvtxt)>0)){
					txtText.setText("千斤顶额定油压必须为大于0的数字！");
					txtText.setTextColor(Color.RED);
					return false;
				}
			}
		}
		else{
			// Under Cgqlx 3, the count is the only input checked.
			String tvtxt="";
			tvtxt=edtQjdgs.getText().toString().trim();
			if(!CommonClass.isInteger(tvtxt)||Integer.parseInt(tvtxt)<=0){
				txtText.setText("千斤顶个数必须为大于0的整数！");
				txtText.setTextColor(Color.RED);
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Stores ten keys under the table named by Cfgtbname, with each value turned to text by
	 * String.valueOf. A rated force of 12.5, for example, is stored as "12.5". The values are read
	 * from ctu, so okClick must have updated ctu first.
	 */
	public void WriteFile() {
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "qjdbh",String.valueOf(ctu.getQjdBh()));//保存选择千斤顶设备编号
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "qjdxh",String.valueOf(ctu.getQjdxh()));//保存选择千斤顶设备型号
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "yljsfs",String.valueOf(ctu.getYljsfs()));//保存计算方式
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "edyy",String.valueOf(ctu.getEdyy()));//保存额定油压
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "edcl",String.valueOf(ctu.getEdcl()));//保存额定出力
		
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "qjdgs",String.valueOf(ctu.getQjdgs()));//保存千斤顶个数
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hga",String.valueOf(ctu.getHga()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hgb",String.valueOf(ctu.getHgb()));
		

		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqxs",String.valueOf(ctu.getCgqXs()));//保存系数
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqxtbd",String.valueOf(ctu.getCgqxtbd()));//保存系统标定系数

	}
	
	/**
	 * Maps the spinner to the same mode codes that okClick stores, and passes them with the
	 * current number to the selection screen. The result comes back through onActivityResult under
	 * the tag "xzqjd".
	 */
	public void xzqjdClick(View v){
		int yljsfs=1;
		int sblx=2;
		if(spYljsfs.getSelectedItem().toString().trim().equals("回归方程")){
			yljsfs=3;
		}
		else if(spYljsfs.getSelectedItem().toString().trim().equals("系统标定")){
			yljsfs=2;
		}
		else{
			yljsfs=1;
		}
		

		String sbbh=edtQjdbh.getText().toString().trim();
		Intent intent = new Intent();
		intent.setClass(this, Xuanzeshebei.class);
		Bundle bundle = new Bundle();	
		bundle.putString("mlh", "xzqjd");
		bundle.putString("sbbh", sbbh);
		bundle.putInt("sblx", sblx);
		bundle.putInt("yljsfs", yljsfs);
		bundle.putInt("sbindex", 0);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.qjd, menu);
		return true;
	}

	@Override
	public void finish() {
		// The null checks let this run a second time, after the first call has cleared both
		// fields.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// A cancelled pick with no result intent is ignored. The tag, not the request code,
		// decides whether the result belongs to this screen.
		if(data== null)return;
		
		Bundle bundle = data.getExtras();
		String mlh= bundle.getString("mlh","");
		if(mlh.equals("xzqjd")&&resultCode==RESULT_OK){
			
			// All seven staged values are replaced together, and showview then pushes them into
			// the boxes, which fires the watchers and recomputes the coefficient.
			xzsbbh=bundle.getString("xzsbbh"); 
			xzsbxh=bundle.getString("xzsbxh"); 
			xzsbgs=bundle.getInt("xzsbgs");
			edyy_xs_lmd=bundle.getString("edyy_xs_lmd"); 
			edcl_lc=bundle.getString("edcl_lc"); 
			hg_a=bundle.getString("hg_a"); 
			hg_b=bundle.getString("hg_b");
			showview();
		}
	}
	
	
	/**
	 * Recomputes the coefficient box from the current boxes and ctu's Cgqlmd and Cgqlc. Invalid
	 * input shows 参数有误 in red instead of a number. In 系统标定 mode, when Cgqlx is not 3, the box is
	 * left as the user typed it.
	 */
	private void showxishu(){
		String strpar="";
		if(ctu.getCgqlx()!=3){
			if(spYljsfs.getSelectedItem().toString().trim().equals("回归方程")){
				strpar=edtEdcl.getText().toString().trim();
				if(!CommonClass.isNumber(strpar)||Double.parseDouble(strpar)==0){
					edtXs.setText("参数有误");
					edtXs.setTextColor(Color.RED);
				}
				else{
				
					// Regression mode uses 15 times b times Cgqlmd. For example, b = 2 and Cgqlmd
					// = 0.5 give 15.000.
					float lmd=ctu.getCgqlmd();
			       ctu.getCgqlc();
			       float b=Float.parseFloat(edtEdcl.getText().toString().trim());
			       float xs=15*b*lmd;
			       edtXs.setText(String.format("%.3f",xs));
			       edtXs.setTextColor(Color.BLUE);
			       
				}
			}
			else if(!spYljsfs.getSelectedItem().toString().trim().equals("系统标定")){
				strpar=edtQjdgs.getText().toString().trim();
				if(!CommonClass.isInteger(strpar)||Integer.parseInt(strpar)<=0){
					edtXs.setText("参数有误");
					edtXs.setTextColor(Color.RED);
				}
				else{
					strpar=edtEdcl.getText().toString().trim();
					if(!CommonClass.isNumber(strpar)||!(Float.parseFloat(strpar)>0)){
						edtXs.setText("参数有误");
						edtXs.setTextColor(Color.RED);
					}
					else{
						strpar=edtEdyy.getText().toString().trim();
						if(!CommonClass.isNumber(strpar)||!(Float.parseFloat(strpar)>0)){
							edtXs.setText("参数有误");
							edtXs.setTextColor(Color.RED);
						}
						else{
					       // k is an int, so k*b*n is computed in float. For example, a pressure
					       // of 60, Cgqlmd 0.5, Cgqlc 100, a rated force of 300 and 2 jacks give
					       // 36000 / 60000 = 0.600.
					       float lmd=ctu.getCgqlmd();
					       int k=ctu.getCgqlc();
					       float b=Float.parseFloat(edtEdcl.getText().toString().trim());
					       float ok=Float.parseFloat(edtEdyy.getText().toString().trim());
					       int n=Integer.parseInt(edtQjdgs.getText().toString().trim());
					       float xs=ok*lmd*1200/(k*b*n);
					       edtXs.setText(String.format("%.3f",xs));
					       edtXs.setTextColor(Color.BLUE);
						}
					}
				}
			}
		}
		else{
			// Under Cgqlx 3, the coefficient is Cgqlmd divided by the count. For example, 0.5 / 2
			// gives 0.250.
			strpar=edtQjdgs.getText().toString().trim();
			if(!CommonClass.isInteger(strpar)||Integer.parseInt(strpar)<=0){
				edtXs.setText("参数有误");
				edtXs.setTextColor(Color.RED);
			}
			else{
				
				float lmd=ctu.getCgqlmd();
		       int n=Integer.parseInt(edtQjdgs.getText().toString().trim());
		       float xs=lmd/n;
		       edtXs.setText(String.format("%.3f",xs));
		       edtXs.setTextColor(Color.BLUE);
				
			}
		}
     }
	
    /**
     * Sets visibility, labels, hints and contents of the jack inputs for the current mode and
     * sensor type. Every setText on a watched box calls showxishu, so the coefficient reflects the
     * count, b and a values once this method ends.
     */
    private void showview(){
    	if(ctu.getCgqlx()!=3){
			edtQjdbh.setVisibility(View.VISIBLE);
			btnXzqjd.setVisibility(View.VISIBLE);
	    	edtQjdgs.setVisibility(View.VISIBLE);
	    	edtQjdxh.setVisibility(View.VISIBLE);
	    	tvQjdbh.setVisibility(View.VISIBLE);
	    	tvQjdgs.setVisibility(View.VISIBLE);
	    	tvQjdxh.setVisibility(View.VISIBLE);
	    	
	    	// The count is written before the mode-specific boxes. Its watcher sets the regression
	    	// labels and reads the spinner, which is why the selection must already be set.
	    	edtQjdbh.setText(xzsbbh);                //显示所选千斤顶设备编号
			edtQjdxh.setText(xzsbxh);                //显示所选千斤顶设备型号
			edtQjdgs.setText(String.valueOf(xzsbgs));       //显示所选千斤顶设备个数 
			
			// Regression mode shows hg_b and hg_a in the force and pressure boxes, and keeps the
			// coefficient computed, not editable.
			if(spYljsfs.getSelectedItem().toString().trim().equals("回归方程")){
				edtEdcl.setVisibility(View.VISIBLE);
				edtEdyy.setVisibility(View.VISIBLE);
				edtXs.setEnabled(false);
				tvEdcl.setVisibility(View.VISIBLE);
				tvEdyy.setVisibility(View.VISIBLE);
				tvHgfc.setVisibility(View.VISIBLE);
				tvbdxsts.setVisibility(View.INVISIBLE);
				edtEdcl.setHint("10位以内数字(多顶并联，请输入拟合好的b值)");
				edtEdyy.setHint("10位以内数字(多顶并联，请输入拟合好的a值)");
				
				edtEdcl.setText(hg_b);                //显示b值
				edtEdyy.setText(hg_a);                //显示a值  
	    	}
			else if(spYljsfs.getSelectedItem().toString().trim().equals("系统标定")){     	
				edtEdcl.setVisibility(View.VISIBLE);
				edtEdyy.setVisibility(View.VISIBLE);
				edtXs.setEnabled(true);
				tvEdcl.setVisibility(View.VISIBLE);
				tvEdyy.setVisibility(View.VISIBLE);
				tvHgfc.setVisibility(View.INVISIBLE);
				tvbdxsts.setVisibility(View.VISIBLE);
				edtXs.setText(String.format("%.3f",ctu.getCgqxtbd()));    
				tvEdcl.setText("额定出力(kN)：");
				tvEdyy.setText("额定油压(MPa)：");
				tvEdcl.setTextColor(Color.BLACK);
				tvEdyy.setTextColor(Color.BLACK);
				edtEdcl.setHint("10位以内数字");
				edtEdyy.setHint("10位以内数字");
				
				edtEdcl.setText(edcl_lc);            //显示额定出力
				edtEdyy.setText(edyy_xs_lmd);   //显示额定油压
	    	}
	    	else{    		
				edtEdcl.setVisibility(View.VISIBLE);
				edtEdyy.setVisibility(View.VISIBLE);
				edtXs.setEnabled(false);
				tvEdcl.setVisibility(View.VISIBLE);
				tvEdyy.setVisibility(View.VISIBLE);
				tvHgfc.setVisibility(View.INVISIBLE);
				tvbdxsts.setVisibility(View.INVISIBLE);
				tvEdcl.setText("额定出力(kN)：");
				tvEdyy.setText("额定油压(MPa)：");
				tvEdcl.setTextColor(Color.BLACK);
				tvEdyy.setTextColor(Color.BLACK);
				edtEdcl.setHint("10位以内数字");
				edtEdyy.setHint("10位以内数字");
				
				edtEdcl.setText(edcl_lc);            //显示额定出力
				edtEdyy.setText(edyy_xs_lmd);   //显示额定油压
    		}
			
			// With Cgqlx 2, Hz8XX equal to 1 and a positive Hz8XXtd, the spinner is forced to 计算
			// and every jack input and label is hidden.
			if(ctu.getCgqlx()==2 && ctu.getHz8XX()==1 && ctu.getHz8XXtd()>0){
    			spYljsfs.setSelection(0);
    			spYljsfs.setEnabled(false);
    			
    			edtQjdbh.setVisibility(View.INVISIBLE);
    			btnXzqjd.setVisibility(View.INVISIBLE);
    	    	edtQjdgs.setVisibility(View.INVISIBLE);
    	    	edtQjdxh.setVisibility(View.INVISIBLE);
    	    	edtEdcl.setVisibility(View.INVISIBLE);
    	    	edtEdyy.setVisibility(View.INVISIBLE);
    	    	edtXs.setVisibility(View.INVISIBLE);
    	    	tvQjdbh.setVisibility(View.INVISIBLE);
    	    	tvQjdgs.setVisibility(View.INVISIBLE);
    	    	tvQjdxh.setVisibility(View.INVISIBLE);
    	    	tvEdcl.setVisibility(View.INVISIBLE);
    	    	tvEdyy.setVisibility(View.INVISIBLE);
    	    	tvHgfc.setVisibility(View.INVISIBLE);
    	    	tvbdxsts.setVisibility(View.INVISIBLE);
    	    	tvXs.setVisibility(View.INVISIBLE);
    		}   
		}
    	else{
    		// Under Cgqlx 3, only the count and its label stay visible. The Done action on the
    		// keyboard closes input on that last field.
    		edtQjdbh.setVisibility(View.INVISIBLE);
			btnXzqjd.setVisibility(View.INVISIBLE);
	    	edtQjdgs.setVisibility(View.VISIBLE);
	    	edtQjdxh.setVisibility(View.INVISIBLE);
	    	edtEdcl.setVisibility(View.INVISIBLE);
	    	edtEdyy.setVisibility(View.INVISIBLE);
	    	edtXs.setEnabled(false);
	    	tvQjdbh.setVisibility(View.INVISIBLE);
	    	tvQjdgs.setVisibility(View.VISIBLE);
	    	tvQjdxh.setVisibility(View.INVISIBLE);
	    	tvEdcl.setVisibility(View.INVISIBLE);
	    	tvEdyy.setVisibility(View.INVISIBLE);
	    	tvHgfc.setVisibility(View.INVISIBLE);
	    	tvbdxsts.setVisibility(View.INVISIBLE);
	    	
	    	edtQjdgs.setText(String.valueOf(xzsbgs));       //显示所选千斤顶设备个数
	    	
	    	edtQjdgs.setImeOptions(EditorInfo.IME_ACTION_DONE);
    	}
    	
    	// For beginner mode, except when Yqms is "fj", every input is disabled and the selection
    	// button is relabelled so that it only views the jack.
    	if(!ctu.getYcinfo().getYqms().equals("fj")){
    		if(ctu.isProbeginer()){
    			spYljsfs.setEnabled(false);
    			edtQjdbh.setEnabled(false);
    			edtQjdbh.setHint("");
    			String str = "查看<br>千斤顶";  
        		btnXzqjd.setText(Html.fromHtml(str));
    			edtQjdgs.setEnabled(false);
    			edtQjdxh.setEnabled(false);
    			edtQjdxh.setHint("");
    			edtEdcl.setEnabled(false);
    			edtEdyy.setEnabled(false);
    			edtXs.setEnabled(false);
    		}
    	}
    }
}
