/*
 * Lets the operator pick a sensor type from a spinner, fill in edtCgqbh, edtLc and edtLmd, and see
 * a derived coefficient in edtXs, then stores everything in the shared ConstantUtils instance
 * taken from CommonClass.Par. loadkj binds the views and listeners, and loadpzwj applies styling
 * and preselects the saved type. Selecting an entry runs showview, which sets the editable fields
 * and their defaults; text watchers on edtLc and edtLmd call showxishu so edtXs follows each
 * change. A one-second Timer posts to a main-thread Handler that refreshes the clock and, for the
 * JCQ-780 entry, mirrors the serial from ctu.getCgqBh1. okClick runs ok_judge, writes the values
 * to ctu and through WriteFile, then either saves the project file or moves on to QjdActivity.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CeliChuanganqiActivity extends Activity {
	/**
	 * Shared settings object, picked in onCreate from CommonClass.Par at index
	 * CommonClass.Parcurctr; every read and write on this screen goes through it, so it must be
	 * set before loadkj, loadpzwj and the timer start.
	 */
	private ConstantUtils ctu;
	
	private Button btnSyjk;
	private Button btnCssz;
	private Button btnSjqx;
	private Button btnSjsz;
	private Button btnSykz;
	private Button btnWjgl;
	private Button btnOk;
	private TextView txtText;
	private Button btnhz8XX;
	private Button btnXtlj;
	private Spinner spCgq;
	private EditText edtCgqbh;
	private EditText edtLc;
	private EditText edtLmd;
	private Button btnXzcgq;
	private TextView tvCgqlx;
	private TextView tvCgqbh;
	private TextView tvLc;
	private TextView tvLmd;
	private TextView tvTime;
	private LinearLayout ltitle;
	private TextView tvtitle;
	private TextView tvckqh;
	private EditText edtXs;
	private Button btnYbcs;
	private Button btnQjd;
	private Button btnClcgq;
    /**
     * Started in onCreate after loadkj, so the handler never runs before the views it touches are
     * bound; finish nulls both timer and task.
     */
    Timer timer = new Timer();
    /**
     * Runs on the timer's background thread, so it only posts a message; all view work happens in
     * handler.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
   /**
    * Created during construction on the main thread, so handleMessage runs there and may touch
    * views.
    */
   final Handler handler = new Handler(){
           @Override
          public void handleMessage(Message msg) {
              super.handleMessage(msg);
             switch (msg.what) {
             case 1:
                 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
                 Date curDate = ctu.getCurTime();
                 String timeText = formatter.format(curDate);
         		 tvTime.setText(timeText);
         		 // Only while the JCQ-780 entry is selected does the tick refresh the serial
         		 // field; the other types keep what showview set.
         		 if(spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器"))
         		 {
         			 // Same condition that trims the spinner list in loadkj and locks the field in
         			 // showview: when both hold, the serial always comes from ctu.getCgqBh1, and
         			 // getHzState picks between that text and a hint.
         			 if(ctu.getBh_780_kg()==1 && ctu.getDbYl()==3)
         			 {
         				edtCgqbh.setEnabled(false);
             			btnXzcgq.setEnabled(false);
         				if(ctu.getHzState()==0)// 正常
         				{
         					edtCgqbh.setText(ctu.getCgqBh1());
         					edtCgqbh.setHint("");
         				}
         				else if(ctu.getHzState()==1)// 没有设备
         				{
         					edtCgqbh.setText("");
         					edtCgqbh.setHint("780油压传感器未接入");
         				}
         				else if(ctu.getHzState()==2)// 没有识别到设备类型
         				{
         					edtCgqbh.setText("");
         					edtCgqbh.setHint("780油压传感器未识别");
         				}
         			 }
         			 else
         			 {
         				// A numeric getCgqBh1 with state 0 locks the field to it; otherwise, if an
         				// earlier tick had locked it (btnXzcgq disabled), showview restores the
         				// editable layout. showview re-enables btnXzcgq on this path, so the reset
         				// runs once rather than every second.
         				if(ctu.getHzState()==0 && CommonClass.isNumber(ctu.getCgqBh1()))
    					{
         					edtCgqbh.setEnabled(false);
         	    			btnXzcgq.setEnabled(false);
    	        			edtCgqbh.setText(ctu.getCgqBh1());
    						edtCgqbh.setHint("");
    					}
         				else if(!btnXzcgq.isEnabled())
         				{
         					showview();
         				}
         			 }
         		 }
                 break;
             }
          }
      };   

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题栏
		setContentView(R.layout.celichuanganqi);
		
		// Forces landscape; if the screen was portrait this can recreate the activity, and
		// onDestroy then cancels the timer of the discarded instance.
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		 ctu=CommonClass.Par[CommonClass.Parcurctr];
		 
		 loadkj();
		 loadpzwj();
		 // First tick after 1 ms, then every 1000 ms.
		 timer.schedule(task, 1, 1000); 
	}
	
	private void loadkj()
	{
		tvTime = (TextView) this.findViewById(R.id.textView5);
		btnSyjk=(Button)this.findViewById(R.id.btnSyjk);
		btnCssz=(Button)this.findViewById(R.id.btnCssz);
		btnSjqx=(Button)this.findViewById(R.id.btnSjqx);
		btnSjsz=(Button)this.findViewById(R.id.btnSjsz);
		btnSykz=(Button)this.findViewById(R.id.btnSykz);
		btnWjgl=(Button)this.findViewById(R.id.btnWjgl);
		btnOk=(Button)this.findViewById(R.id.btnOk);
		txtText=(TextView)this.findViewById(R.id.txtText);
		btnhz8XX=(Button)this.findViewById(R.id.btnhz8XX);
		spCgq=(Spinner)this.findViewById(R.id.spCgqtype);
		edtCgqbh=(EditText)this.findViewById(R.id.edtCgqbh);
		edtLc=(EditText)this.findViewById(R.id.edtLc);
		edtLmd=(EditText)this.findViewById(R.id.edtLmd);
		edtXs=(EditText)this.findViewById(R.id.edtXs);
		
		btnXzcgq=(Button)this.findViewById(R.id.btnXzcgq);
		tvCgqlx=(TextView)this.findViewById(R.id.tvCgqlx);
		tvCgqbh=(TextView)this.findViewById(R.id.tvCgqbh);
		tvLc=(TextView)this.findViewById(R.id.tvLc);
		tvLmd=(TextView)this.findViewById(R.id.tvLmd);
		tvtitle=(TextView)this.findViewById(R.id.tvtitle);
		tvckqh=(TextView)this.findViewById(R.id.tvckqh);
		ltitle=(LinearLayout)this.findViewById(R.id.linearLayout1);
			
	    // The label strings are matched literally in the handler, loadpzwj, okClick, ok_judge,
	    // showview, showxishu and xzcgqClick, so renaming one here needs the same change there.
	    // The "jswx" check comes second and wins, leaving only JCQ-780.
	    String[] m={"JCQ-780油压传感器","荷重传感器","CYB-10S油压传感器"};
	    if(ctu.getBh_780_kg()==1 && ctu.getDbYl()==3)
	    {
	    	m=new String[]{"JCQ-780油压传感器","荷重传感器"};
	    }
	    if(ctu.getYcinfo().getYqms().equals("jswx"))
	    {
	    	m=new String[]{"JCQ-780油压传感器"};
	    }
	    ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.spinner_item,m);
	    adapter.setDropDownViewResource(R.layout.dropdown_stytle);
	    spCgq.setAdapter(adapter);
	    
	    // Selecting an entry, including the one loadpzwj sets, runs showview, which rewrites edtLc
	    // and edtLmd and so recomputes edtXs through the watchers below.
	    spCgq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
	    {
	    	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 

	    	{//当选项改变是所触发的方法
	    		  showview();
	    	}

	    	public void onNothingSelected(AdapterView<?> parent) 

	    	{

	    	}
	    });
	    
	    // Every edit of either field, typed or set in code, recomputes edtXs through showxishu.
	    edtLc.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				showxishu();				
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {			
				
			}
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {			
				
			}
		});	
	    edtLmd.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s) {
				showxishu();
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {			
				
			}
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {			
				
			}
		});

	}

	private void loadpzwj()
	{
		// Default look for getCkqbh1_3 values other than 1 or 2, such as 0.
		Drawable db=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor=this.getResources().getColor(R.color.back1);
		if(ctu.getCkqbh1_3()==1)
		{
			db=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor=this.getResources().getColor(R.color.back2);
		}
		else if(ctu.getCkqbh1_3()==2)
		{
			db=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor=this.getResources().getColor(R.color.back3);
		}
		
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		
		btnSyjk.setBackground(db);
		btnSjqx.setBackground(db);
		btnSjsz.setBackground(db);
		btnSykz.setBackground(db);
		btnWjgl.setBackground(db);
		
		int textclolor=this.getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);
		
		// For getYqxh 12 the label shows getCkqbh1_3 plus one, e.g. 0 gives " 1#"; for 13 only
		// values 0 and 1 set a text, and any other keeps the layout's text.
		if(ctu.getYqxh()==12)
		{
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1)+"#");
		}
		else if(ctu.getYqxh()==13)
		{
			tvckqh.setVisibility(View.VISIBLE);
			if(ctu.getCkqbh1_3()==0)
				tvckqh.setText("垂直");
			else if(ctu.getCkqbh1_3()==1)
				tvckqh.setText("水平");
		}
		else
		{
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}
		
		if(ctu.isProbeginer()==true)
		{
			txtText.setText("以下各项参数输入或修改完成后，按确定键保存生效！");
			txtText.setTextColor(Color.BLUE);
		}
		else
		{
			txtText.setText("以下各项参数输入或修改完成后，按下一步键保存生效！");
			txtText.setTextColor(Color.BLUE);
		}
		// Maps the stored getCgqlx code to a spinner label: 1, 2 and 3 select CYB-10S, JCQ-780 and
		// the load cell entry, and anything else falls back to JCQ-780.
		String strCgqlx="CYB-10S油压传感器";
		if(ctu.getCgqlx()==1)
		{
			strCgqlx="CYB-10S油压传感器";
		}
		else if(ctu.getCgqlx()==2)
		{
			strCgqlx="JCQ-780油压传感器";
		}
		else if(ctu.getCgqlx()==3)
		{
			strCgqlx="荷重传感器";
		}
		else
		{
			 strCgqlx="JCQ-780油压传感器";
		}
		// If the label is not in the trimmed list (e.g. CYB-10S when only JCQ-780 is offered), no
		// selection is set and the adapter's first entry stays.
		for(int i=0;i<spCgq.getCount();i++)
		{
			if(strCgqlx.equals(spCgq.getItemAtPosition(i).toString().trim()))
			{
				spCgq.setSelection(i);
				break;
			}
		}
		
		if(ctu.getHz8XX()==1)
		{
			btnhz8XX.setVisibility(View.VISIBLE);
		}
		else
		{
			btnhz8XX.setVisibility(View.GONE);
		}
		
		// With getHz8XX 1 the type can't be changed here, and btnhz8XX, shown just above, leads to
		// Hz8XXChuanganqiActivity.
		if(ctu.getHz8XX()==1)
		{
			spCgq.setEnabled(false);
		}
		
		if(ctu.isProbeginer()==true)
		{
			btnOk.setText("确定");
		}
		else
		{
			btnOk.setText("下一步");
		}
	}
	
	/**
	 * Only views whose layout params carry margins are changed; others are left as they are.
	 * requestLayout makes the new margins take effect.
	 */
	public void margin(View v, int l, int t, int r, int b) {
	    if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
	        ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
	        v.requestLayout();
	    }
	}
	/**
	 * Closes this screen without starting another, so the activity beneath it in the task shows
	 * again.
	 */
	public void syjkClick(View source) {
		finish();
		overridePendingTransition(0,0);	
    }

	public void csszClick(View source) {
    }
	
    /**
     * The navigation handlers share one pattern: start the target, drop the animation with
     * overridePendingTransition(0,0), then finish so this screen leaves the back stack and its
     * timer stops. This one also zeroes setHzbhzcjb first.
     */
    public void sjqxClick(View source) {
		ctu.setHzbhzcjb(0);
		Intent intent=new Intent();	
		intent.setClass(this,JilubiaoActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
    
    public void sjszClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,CanshushezhiActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
    
    public void sykzClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,ShiyankongzhiActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
    
    public void wjglClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,ShiyanwenjianActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
    
    public void xtljClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,SearchwirelessActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
    
    public void ybcsClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,YoubengcanshuActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
    
	public void hz8XXClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,Hz8XXChuanganqiActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
	
	public void clcgqClick(View source) {
		
	}
	
	public void qjdClick(View source) {
		Intent intent=new Intent();	
		intent.setClass(this,QjdActivity.class);
		startActivity(intent);	
		overridePendingTransition(0,0);	
		finish();
    }
	
	/**
	 * ok_judge runs first and leaves its error in txtText; the parses below rely on it having
	 * accepted edtLc and, for the CYB-10S and load cell entries, edtLmd.
	 */
	public void okClick(View source) {
		if(ok_judge())
		{
			if(spCgq.getSelectedItem().toString().trim().equals("CYB-10S油压传感器"))
			{
				ctu.setCgqlx(1);
				ctu.setCgqlmd(Float.parseFloat(edtLmd.getText().toString().trim()));
			}
			else if(spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器"))
			{
				ctu.setCgqlx(2);
				// JCQ-780 ignores edtLmd and stores this fixed value, which showview displays as
				// 2.667.
				float lmd=2.6666667f;
				ctu.setCgqlmd(lmd);
			}
			else if(spCgq.getSelectedItem().toString().trim().equals("荷重传感器"))
			{
				ctu.setCgqlx(3);
				// The load cell also sets yljsfs to 1, which WriteFile saves with the rest.
				ctu.setYljsfs(1);
				ctu.setCgqlmd(Float.parseFloat(edtLmd.getText().toString().trim()));
			}
			else
			{
				ctu.setCgqlx(2);
			}
			ctu.setCgqBh(edtCgqbh.getText().toString().trim());
			ctu.setCgqlc(Integer.parseInt(edtLc.getText().toString().trim()));

			// edtXs can hold the error text from showxishu, so it is parsed only when numeric;
			// otherwise the previous getCgqXs is kept and saved.
			if(CommonClass.isNumber(edtXs.getText().toString().trim())==true)
			{
				ctu.setCgqXs(Float.parseFloat(edtXs.getText().toString().trim()));
			}
			
			// Stores to the config table before branching, so these values persist even if the
			// project file write below fails.
			WriteFile();//直接存入文件
			
			// With isProbeginer true the values are also copied into getLst_db rows and written to
			// the project file; otherwise the flow moves on to QjdActivity.
			if(ctu.isProbeginer()==true)
			{
				ctu.getLst_db().get(12).setSinfo3(String.format("%d", ctu.getCgqlx()));
				String cgqxh="JCQ-780";
				if(ctu.getCgqlx()==1)
				{
					cgqxh="CYB-10S";
				}
				else if(ctu.getCgqlx()==2)
				{
					cgqxh="JCQ-780";
				}
				else if(ctu.getCgqlx()==3)
				{
					cgqxh="荷重传感器";
				}
				else
				{
					cgqxh="JCQ-780";
				}
				ctu.getLst_db().get(53).setSinfo1(cgqxh);
				
				ctu.getLst_db().get(9).setSinfo3(ctu.getCgqBh());
				ctu.getLst_db().get(10).setSinfo3(String.format("%d", ctu.getCgqlc()));
				// Floats are written with three decimals, e.g. 2.6666667 becomes "2.667".
				ctu.getLst_db().get(11).setSinfo3(String.format("%.3f", ctu.getCgqlmd()));
				ctu.getLst_db().get(0).setSinfo2(String.format("%.3f", ctu.getCgqXs()));
				
				try {
					CommonClass.WriteSjinfoFile(ctu,ctu.getProFileName());
				} catch (IOException e) {
					e.printStackTrace();
					txtText.setText("参数保存失败！");
					txtText.setTextColor(Color.RED);
					return;
				}
				txtText.setText("参数保存成功！");
				txtText.setTextColor(Color.BLUE);
			}
			else
			{
				Intent intent=new Intent();	
				intent.setClass(this,QjdActivity.class);
				startActivity(intent);	
				overridePendingTransition(0,0);	
				finish();
			}
		}
    }
	
	/**
	 * Returns false at the first failing check, with its message in red in txtText; on success
	 * txtText is left for okClick to set.
	 */
	private boolean ok_judge()
	{
		boolean result=false;
		if(spCgq.getSelectedItem().toString().trim().equals("CYB-10S油压传感器")==true
				||spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器")==true)
		{
			// The serial is required only when getYqms is "jswx".
			if(ctu.getYcinfo().getYqms().equals("jswx"))
			{
				String tvtxt=edtCgqbh.getText().toString().trim();
				if(tvtxt.equals("")==true)
				{
					txtText.setText("传感器编号不能为空！");
					txtText.setTextColor(Color.RED);
					return result;
				}
			}
			
			String tvtxt=edtLc.getText().toString().trim();
			// The || means parseInt only runs once isInteger has accepted the text.
			if(CommonClass.isInteger(tvtxt)==false || Integer.parseInt(tvtxt)<=0)
			{
				txtText.setText("油压传感器满量程必须为大于0的整数！");
				txtText.setTextColor(Color.RED);
				return result;
			}
			
			tvtxt=edtLmd.getText().toString().trim();
			if(CommonClass.isNumber(tvtxt)==false || !(Float.parseFloat(tvtxt)>0.0f))
			{
				txtText.setText("油压传感器灵敏度必须为大于0的数字！");
				txtText.setTextColor(Color.RED);
				return result;
			}
		}
		else//“荷重传感器”
		{
			if(ctu.getYcinfo().getYqms().equals("jswx"))
			{
				String tvtxt=edtCgqbh.getText().toString().trim();
				if(tvtxt.equals("")==true)
				{
					txtText.setText("荷重传感器编号不能为空！");
					txtText.setTextColor(Color.RED);
					return result;
				}
			}
			
			String tvtxt=edtLc.getText().toString().trim();
			// The load cell needs more than 80: 3200, the default from showview, passes, while 80
			// fails.
			if(CommonClass.isInteger(tvtxt)==false || Integer.parseInt(tvtxt)<=80)
			{
				txtText.setText("荷重传感器满量程必须为大于80的整数！");
				txtText.setTextColor(Color.RED);
				return result;
			}
			
			tvtxt=edtLmd.getText().toString().trim();
			if(CommonClass.isNumber(tvtxt)==false || !(Float.parseFloat(tvtxt)>0.0f))
			{
				txtText.setText("荷重传感器标定系数必须为大于0的数字！");
				txtText.setTextColor(Color.RED);
				return result;
			}
		}
		result=true;
		return result;
	}
	
	/**
	 * Writes six keys to the table named by getCfgtbname, each value as its String.valueOf text,
	 * e.g. cgqlx 2 is stored as "2".
	 */
	public void WriteFile() {
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqbh", String.valueOf(ctu.getCgqBh()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlx", String.valueOf(ctu.getCgqlx()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlc", String.valueOf(ctu.getCgqlc()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlmd", String.valueOf(ctu.getCgqlmd()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqxs", String.valueOf(ctu.getCgqXs()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "yljsfs", String.valueOf(ctu.getYljsfs()));
	}
	
	/**
	 * Maps the selected label to the sblx code passed to Xuanzeshebei (CYB-10S 4, JCQ-780 6, load
	 * cell 1, 6 if none matches) and opens it with request code 1; the answer arrives in
	 * onActivityResult.
	 */
	public void xzcgqClick(View v)
	{
		int sblx=6;
		
		if(spCgq.getSelectedItem().toString().trim().equals("CYB-10S油压传感器")==true)
		{
			sblx=4;
		}
		else if(spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器")==true)
		{
			sblx=6;
		}
		else if(spCgq.getSelectedItem().toString().trim().equals("荷重传感器")==true)
		{
			sblx=1;
		}
		
		Intent intent=new Intent();	
		intent.setClass(this,Xuanzeshebei.class);
		Bundle bundle=new Bundle();
		// "mlh" tags the request; onActivityResult acts only when the same tag comes back.
		bundle.putString("mlh", "xzcgq");
		bundle.putString("sbbh", edtCgqbh.getText().toString().trim());
		bundle.putInt("sblx", sblx);
		bundle.putInt("yljsfs", ctu.getYljsfs());
		bundle.putInt("sbindex", 0);
		
		intent.putExtras(bundle);
		startActivityForResult(intent, 1); //请求码
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.celi_chuangganqi, menu);
		return true;
	}
	/**
	 * Cancelling and nulling here stops the tick from posting to a closed screen; the null checks
	 * let a second call pass without error.
	 */
	public void finish() {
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
	 * Cancels again for teardown paths that skip finish; after finish both fields are null and
	 * these checks do nothing.
	 */
	protected void onDestroy(){
        super.onDestroy();
        if (timer != null) timer.cancel();
        if (task != null) task.cancel();
    }
	
	/**
	 * The request code isn't checked; the "mlh" tag and RESULT_OK decide. A null intent returns
	 * early.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data==null)
			return;
		Bundle bundle=data.getExtras();
		final String mlh=bundle.getString("mlh","");
		if(mlh.equals("xzcgq") && resultCode == RESULT_OK)
		{
			final String xzsbbh=bundle.getString("xzsbbh");
			final String edyy_xs_lmd=bundle.getString("edyy_xs_lmd"); 
	    	final String edcl_lc=bundle.getString("edcl_lc");
			
	    	edtCgqbh.setText(xzsbbh);
	    	// Only numeric values overwrite edtLmd and edtLc, and each setText recomputes edtXs
	    	// through the watchers.
	    	if(CommonClass.isNumber(edyy_xs_lmd))
	    		edtLmd.setText(edyy_xs_lmd);
	    	if(CommonClass.isNumber(edcl_lc))
	    		edtLc.setText(edcl_lc);
		}
	}
	
	/**
	 * Fills the read-only edtXs with the derived coefficient, or "参数有误" in red when an input is
	 * not a positive number; nothing is stored here, since okClick reads edtXs later.
	 */
	private void showxishu()
	{
		String strpar="";
		if(spCgq.getSelectedItem().toString().trim().equals("CYB-10S油压传感器")==true
				||spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器")==true)
		{
			strpar=edtLmd.getText().toString().trim();
			if(CommonClass.isNumber(strpar)==false || !(Float.parseFloat(strpar)>0.0f))
			{
				edtXs.setText("参数有误");
				edtXs.setTextColor(Color.RED);
				return;
			}
			strpar=edtLc.getText().toString().trim();
			if(CommonClass.isInteger(strpar)==false || Integer.parseInt(strpar)<=0)
			{
				edtXs.setText("参数有误");
				edtXs.setTextColor(Color.RED);
				return;
			}
			
			// getYljsfs picks the formula: 3 gives 15 × getHgb × lmd, 2 copies getCgqxtbd, and any
			// other value uses getEdyy, getEdcl and getQjdgs.
			if(ctu.getYljsfs()==3)
			{
				float lmd = Float.parseFloat(edtLmd.getText().toString().trim());
				if(spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器")==true)
				{
					float lmd2=2.6666667f;
					lmd =lmd2;
				}
				int lc=Integer.parseInt(edtLc.getText().toString().trim());
					
				float xsb=ctu.getHgb();
				// Example: JCQ-780 forces lmd to 2.6666667; with getHgb 2 this gives 15 × 2 ×
				// 2.6666667 = 80.000.
				float bdxs=15.0f*xsb*lmd;
				edtXs.setText(String.format("%.3f",bdxs));
				edtXs.setTextColor(Color.BLUE);
			}
			else if(ctu.getYljsfs()==2)
			{
				float Xtbd=ctu.getCgqxtbd();
				float bdxs=Xtbd;
				edtXs.setText(String.format("%.3f",bdxs));
				edtXs.setTextColor(Color.BLUE);
			}
			else
			{
				float lmd = Float.parseFloat(edtLmd.getText().toString().trim());
				if(spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器")==true)
				{
					float lmd2=2.6666667f;
					lmd =lmd2;
				}
				int lc=Integer.parseInt(edtLc.getText().toString().trim());
				float edcl=ctu.getEdcl();
				float edyy=ctu.getEdyy();
				int qjdNum=ctu.getQjdgs();
				// Example: edyy 60, lmd 1.8, lc 80, edcl 600 and qjdNum 1 give 60 × 1.8 × 1200 /
				// (80 × 600 × 1) = 129600 / 48000 = 2.700.
				float bdxs=edyy*lmd*1200.0f/(lc*edcl*qjdNum);
				edtXs.setText(String.format("%.3f",bdxs));
				edtXs.setTextColor(Color.BLUE);
			}
		}
		else
		{			
			strpar=edtLmd.getText().toString().trim();
			if(CommonClass.isNumber(strpar)==false || !(Float.parseFloat(strpar)>0.0f))
			{
				edtXs.setText("参数有误");
				edtXs.setTextColor(Color.RED);
				return;
			}
			
			float lmd = Float.parseFloat(edtLmd.getText().toString().trim());
			int qjdNum=ctu.getQjdgs();
			// The load cell branch checks only edtLmd; e.g. 1.800 with getQjdgs 2 gives 0.900.
			float bdxs=lmd/qjdNum;
			edtXs.setText(String.format("%.3f",bdxs));
			edtXs.setTextColor(Color.BLUE);
		}

	}

	/**
	 * Sets labels, defaults and editable fields for the selected entry; a stored value is shown
	 * only when getCgqlx matches that entry, else the default. Its setText calls on edtLc and
	 * edtLmd fire the watchers, so showxishu reruns.
	 */
	private void showview()
	{
		// edtXs is always computed, never typed.
		edtXs.setEnabled(false);
		if(spCgq.getSelectedItem().toString().trim().equals("CYB-10S油压传感器")==true)
		{
			edtCgqbh.setEnabled(true);
			edtCgqbh.setHint("输入字母或者数字");
			if(ctu.getCgqlx()==1)
				edtCgqbh.setText(ctu.getCgqBh().trim());//CYB-10S油压传感器的编号
			else
				edtCgqbh.setText("");
			btnXzcgq.setText("选择传感器");
			btnXzcgq.setEnabled(true);
			tvLc.setText("满量程(MPa)：");
			edtLc.setEnabled(false);
			// CYB-10S and JCQ-780 fix edtLc at 80 and lock it, so ok_judge's greater-than-zero
			// check passes for them.
			edtLc.setText("80");
			tvLmd.setText("灵敏度(mV/V)：");
			edtLmd.setEnabled(true);
			if(ctu.getCgqlx()==1)
				edtLmd.setText(String.format("%.3f",ctu.getCgqlmd()));
			else
				edtLmd.setText(String.format("%.3f",1.8f));
			edtCgqbh.setNextFocusForwardId(R.id.edtLmd);
			edtLmd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}
		else if(spCgq.getSelectedItem().toString().trim().equals("JCQ-780油压传感器")==true)
		{
			edtCgqbh.setEnabled(true);
			edtCgqbh.setHint("输入字母或者数字");
			if(ctu.getCgqlx()==2)
				edtCgqbh.setText(ctu.getCgqBh().trim());//JCQ-780油压传感器的编号
			else
				edtCgqbh.setText("");
			btnXzcgq.setText("选择传感器");
			btnXzcgq.setEnabled(true);
			tvLc.setText("满量程(MPa)：");
			tvLmd.setText("灵敏度(mV/V)：");
			edtLc.setEnabled(false);
			edtLc.setText("80");
			edtLmd.setEnabled(false);
			edtLmd.setText("2.667");
			
			edtCgqbh.setImeOptions(EditorInfo.IME_ACTION_DONE);
			
			// Same serial lock as the handler's, repeated so it applies as soon as the entry is
			// selected rather than at the next tick.
			if(ctu.getBh_780_kg()==1 && ctu.getDbYl()==3)
			{
				edtCgqbh.setEnabled(false);
    			btnXzcgq.setEnabled(false);
    			
				if(ctu.getHzState()==0)// 正常
				{
					edtCgqbh.setText(ctu.getCgqBh1());
					edtCgqbh.setHint("");
				}
				else if(ctu.getHzState()==1)// 没有设备
				{
					edtCgqbh.setText("");
					edtCgqbh.setHint("780油压传感器未接入");
				}
				else if(ctu.getHzState()==2)// 没有识别到设备类型
				{
					edtCgqbh.setText("");
					edtCgqbh.setHint("780油压传感器未识别");
				}
			}
			else
			{
				if(ctu.getHzState()==0 && CommonClass.isNumber(ctu.getCgqBh1()))
				{
					edtCgqbh.setEnabled(false);
	    			btnXzcgq.setEnabled(false);
        			edtCgqbh.setText(ctu.getCgqBh1());
					edtCgqbh.setHint("");
				}
			}
		}
		else
		{
			edtCgqbh.setEnabled(true);
			edtCgqbh.setHint("输入字母或者数字");
			if(ctu.getCgqlx()==3)//荷重传感器的编号
				edtCgqbh.setText(ctu.getCgqBh().trim());
			else
				edtCgqbh.setText("");
			btnXzcgq.setText("选择传感器");
			btnXzcgq.setEnabled(true);
			tvLc.setText("满量程(kN)：");
			edtLc.setEnabled(true);
			if(ctu.getCgqlx()==3)
				edtLc.setText(String.valueOf(ctu.getCgqlc()));
			else
				edtLc.setText("3200");
			tvLmd.setText("标定系数：");
			edtLmd.setEnabled(true);
			if(ctu.getCgqlx()==3)
				edtLmd.setText(String.format("%.3f",ctu.getCgqlmd()));
			else
				edtLmd.setText(String.format("%.3f",1.8f));
			
			edtCgqbh.setNextFocusForwardId(R.id.edtLc);
			edtLc.setNextFocusForwardId(R.id.edtLmd);
			edtLmd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}
		
		// Nothing is locked when getYqms is "fj" or isProbeginer is false; otherwise the spinner,
		// serial and edtLmd become read-only and the button reads "查看传感器", keeping the enabled
		// state set above.
		if((ctu.getYcinfo().getYqms().equals("fj") || ctu.isProbeginer()==false))
		{
			
		}
		else
		{
			spCgq.setEnabled(false);
			edtCgqbh.setEnabled(false);
			edtCgqbh.setHint("");
			btnXzcgq.setText("查看传感器");
			edtLmd.setEnabled(false);
		}
	}
}
