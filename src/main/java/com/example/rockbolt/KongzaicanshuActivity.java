/*
 * Edits the settings from which a stepwise value queue is built, then stores the queue and
 * settings in the shared ctu object and its config table. onCreate takes ctu from CommonClass.Par;
 * loadkj binds views, and loadpzwj fills them via show_kzinfo(0) and show_kzxq(0) before binding
 * MyAdapter over lst_View. Edits to zdhz or fjs rerun both with auto = 1, and the adapter's
 * watchers copy grid edits into lst_View. okClick validates through get_value_judge, whose
 * get_kzxq turns the grid into Mglistinfo entries timed from get_gfzh, then saves through
 * WriteFile. A one-second Timer drives the clock through handler.
 */
package com.example.rockbolt;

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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Guifan;
import com.example.rockbolt.utils.Guifanzhuanhuan;
import com.example.rockbolt.utils.Mglistinfo;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class KongzaicanshuActivity extends Activity{
	private TextView tvTime;
	private CheckBox chcjzzdy;
	private Button btnSyjk,btnCdsy,btnCssz,btnSjsz,btnSykz,btnSjqx,btnWjgl,btnXt,btnGcxx,btnOk,btnQjd,btnXtlj;
	private TextView txtText,tvTwtbh,tvtitle,tvKzhz,tvBzxx,tvFjs,tvZdhz,tvczl,tvckqh;
	private EditText edtKzhz,edtBzxx,edtFjs,edtZdhz,edtCzl;
	private LinearLayout ltitle,lmglx;
	private CheckBox chczdjz;
	ListView lv;
    MyAdapter myAdapter;
    /**
     * Rows for the grid adapter. Each map has "txt_view" (an HTML label) plus either "edt_kzxq"
     * (one cell, pStyle 3 or 20) or "edt_kzxq1".."edt_kzxq6". show_kzxq clears and refills this
     * same list, so the adapter built once in BindListView sees the new rows after
     * notifyDataSetChanged, and get_kzxq reads the user's values back out of these maps.
     */
    List<Map<String, Object>> lst_View = new ArrayList<Map<String, Object>>();
    /**
     * Shared state object taken from CommonClass.Par in onCreate. Every read and write of saved
     * parameters and of the queue (getLst_mg) goes through it, so it must be assigned before
     * loadkj's listeners or loadpzwj run.
     */
    private ConstantUtils ctu;
	/**
	 * Replaced in loadpzwj by ctu.getGfinfo(); this empty instance is only what the field holds
	 * before that assignment. Its getters are read by show_kzinfo, show_kzxq, show_kzinfo_viewctr,
	 * get_gfzh and get_kzxq.
	 */
	private Guifan gf = new Guifan();
	Timer timer = new Timer();
	/**
	 * Runs on the Timer's background thread, so it only posts what = 1 to handler instead of
	 * touching tvTime; Android views must be changed on the main thread.
	 */
	TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message); 
        }
    };
   
	/**
	 * Created as a field initializer while the activity is constructed on the main thread, so it
	 * is bound to the main looper and may set tvTime. Each what = 1 message formats
	 * ctu.getCurTime() as yyyy-MM-dd HH:mm:ss.
	 */
	final Handler handler = new Handler() {
        public void handleMessage(Message msg) {   
            super.handleMessage(msg);   
            switch (msg.what) {   
                case 1: 
        			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        			Date curDate    =   ctu.getCurTime();
        			String str    =    formatter.format(curDate);
        			tvTime.setText(str);
       	        	
                break;   
            }   
        }   
    };  

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// The layout must be set before loadkj, since every findViewById there reads from it.
		setContentView(R.layout.kongzaicanshu);
		
		// A portrait start requests landscape, which can recreate the activity and run onCreate
		// again in the new orientation.
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
		{
		    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   //landscape
		}

		// ctu must be chosen before loadkj and loadpzwj, because their listeners and initial
		// values all read it; the slot used is CommonClass.Par at index CommonClass.Parcurctr.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		this.loadkj();
		this.loadpzwj();

		// First tick after 1 ms, then every 1000 ms; finish() and onDestroy() cancel it.
		timer.schedule(task, 1, 1000);
	}

	/**
	 * Binds every widget used later and attaches the listeners; it does not fill values, which
	 * loadpzwj does once gf has been taken from ctu.
	 */
	private void loadkj(){
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvTime = (TextView) findViewById(R.id.textView5);

		btnSyjk = (Button) findViewById(R.id.btnSyjk);
		btnCssz = (Button) findViewById(R.id.btnCssz);
		btnSjqx = (Button) findViewById(R.id.btnSjqx);
		btnSjsz = (Button) findViewById(R.id.btnSjsz);
		btnSykz = (Button) findViewById(R.id.btnSykz);
		btnWjgl = (Button) findViewById(R.id.btnWjgl);
		btnOk = (Button) findViewById(R.id.btnOk);
		txtText = (TextView) findViewById(R.id.txtText);
		btnCdsy = (Button) findViewById(R.id.btnCdsy);

		tvZdhz = (TextView) findViewById(R.id.tvzdhz);
		tvFjs = (TextView) findViewById(R.id.tvfjs);
		tvBzxx = (TextView) findViewById(R.id.tvbzxx);
		tvKzhz = (TextView) findViewById(R.id.tvkzhz);
		tvczl = (TextView) findViewById(R.id.tvczl);


		edtZdhz = (EditText) findViewById(R.id.edtZdhz);
		edtFjs = (EditText) findViewById(R.id.edtFjs);
		edtBzxx = (EditText) findViewById(R.id.edtBzxx);
		edtKzhz = (EditText) findViewById(R.id.edtKzhz);
		edtCzl = (EditText) findViewById(R.id.edtCzl);
		
		chcjzzdy = (CheckBox) findViewById(R.id.chcjzzdy);
		chczdjz = (CheckBox) findViewById(R.id.chczdjz);

		tvckqh= (TextView) findViewById(R.id.tvckqh);
		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);
		lmglx = (LinearLayout) findViewById(R.id.lmglx);
		lv = (ListView)findViewById(R.id.listView);
		
		// Whenever fjs text changes in non-beginner mode with chcjzzdy unchecked, show_kzinfo(1)
		// recomputes the derived fields and show_kzxq(1) rebuilds lst_View, then the grid is
		// redrawn. In beginner or manual mode the grid is left as it is. myAdapter must already
		// exist when this fires; loadpzwj calls BindListView before it first sets text here.
		edtFjs.addTextChangedListener(new TextWatcher(){
			 public void onTextChanged(CharSequence s, int start, int before, int count){}
			 public void beforeTextChanged(CharSequence s, int start, int count,int after){}
			 public void afterTextChanged(Editable s){
				 if(ctu.isProbeginer()==false&&chcjzzdy.isChecked()==false)
				 {
					 show_kzinfo(1);
					 show_kzxq(1);
					 myAdapter.notifyDataSetChanged();
				 }
			 }
		});
		// Same recomputation as the fjs watcher, triggered by zdhz edits.
		edtZdhz.addTextChangedListener(new TextWatcher(){
			 public void onTextChanged(CharSequence s, int start, int before, int count){}
			 public void beforeTextChanged(CharSequence s, int start, int count,int after){}
			 public void afterTextChanged(Editable s){
				 if(ctu.isProbeginer()==false&&chcjzzdy.isChecked()==false)
				 {
					 show_kzinfo(1);
					 show_kzxq(1);
					 myAdapter.notifyDataSetChanged();
				 }
			 }
		});
		
		// Checking chcjzzdy does not settle the mode here: it opens a confirmation through
		// getCustomDialog with mlh "jzzdy", and onActivityResult sets the box from the result
		// code. Unchecking refreshes at once, with generated values for non-beginners (auto = 1)
		// or ctu's saved values and queue for beginners (auto = 0).
		chcjzzdy.setOnClickListener(new android.view.View.OnClickListener(){
		    	public void onClick(View v){
		    	    
		    	    if(chcjzzdy.isChecked() == true){
		    	        String str = "开始试验后，<font color=\"#FF0000\">将按照您输入的每级控载值进行加卸载，跟其他参数无关。</font>您确定要执行该操作吗？";
						getCustomDialog(ctu,"jzzdy","提示",str,"确定,,取消","");
		    	    }
		    	    else{
		    	    	if(ctu.isProbeginer()==false)
		    	    	{
		    	    		show_kzinfo(1);
		    	    		show_kzxq(1);
		    	    	}
		    	    	else
		    	    	{
		    	    		show_kzinfo(0);
		    	    		show_kzxq(0);
		    	    	}
					    // show_kzinfo_viewctr reapplies which fields are editable for the new
					    // checkbox state, and notifyDataSetChanged redraws the grid so each cell
					    // picks up the enabled state in getView.
					    show_kzinfo_viewctr();
					    myAdapter.notifyDataSetChanged();
		    	    }
		    	}
		});
	}

	 /**
	  * Applies the theme for ctu.getCkqbh1_3(), sets labels by pStyle and beginner mode, and fills
	  * the fields; the steps are ordered so that myAdapter exists before the edit fields are given
	  * text.
	  */
	 private void loadpzwj()
	{
		 Drawable drawable= getResources().getDrawable(R.drawable.main_ckq_btn_sd1);  
		 int tvclor=getResources().getColor(R.color.back1);
		 // Theme choice: 1 picks sd2/back2, 2 picks sd3/back3, and any other value keeps the
		 // sd1/back1 defaults.
		 if(ctu.getCkqbh1_3()==1)
		 {
			 drawable= getResources().getDrawable(R.drawable.main_ckq_btn_sd2);  
			 tvclor=getResources().getColor(R.color.back2);
		 }
		 else if(ctu.getCkqbh1_3()==2)
		 {
			 drawable= getResources().getDrawable(R.drawable.main_ckq_btn_sd3);  
			 tvclor=getResources().getColor(R.color.back3);
		 }
		 tvckqh.setTextColor(tvclor);
		 tvtitle.setTextColor(tvclor);
		 tvTime.setTextColor(tvclor);
	        
		 btnSyjk.setBackground(drawable);
		 btnCssz.setBackground(drawable);
		 btnSjqx.setBackground(drawable);
		 btnSykz.setBackground(drawable);
		 btnWjgl.setBackground(drawable);
		 
		 int textclolor=getResources().getColor(R.color.whiteGray);
		 btnSyjk.setTextColor(textclolor);
		 btnCssz.setTextColor(textclolor);
		 btnSjqx.setTextColor(textclolor);
		 btnSykz.setTextColor(textclolor);
		 btnWjgl.setTextColor(textclolor);
		 
		 // For Yqxh 12 the label shows the 1-based index, e.g. getCkqbh1_3() = 0 gives " 1#"; for
		 // 13 it shows one of two fixed texts for 0 and 1; any other Yqxh hides the label.
		 if(ctu.getYqxh() == 12){
			 tvckqh.setVisibility(View.VISIBLE);
				tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3() + 1) + "#");
		 }
		 else if(ctu.getYqxh() == 13){
			 tvckqh.setVisibility(View.VISIBLE);
			  if(ctu.getCkqbh1_3() == 0)     
					tvckqh.setText("垂直");
			 else if(ctu.getCkqbh1_3() == 1)
				tvckqh.setText("水平");
		 } else {
			 tvckqh.setVisibility(View.GONE);
				tvckqh.setText("");
		 }
		 
		 // btnCdsy is hidden below pStyle 20 and shown for 20 to 26; above 26 its visibility is
		 // left as the layout has it.
		 if(ctu.getpStyle() < 20){
			 btnCdsy.setVisibility(View.GONE);
		 } else if(ctu.getpStyle() >= 20 && ctu.getpStyle() <= 26){
			 btnCdsy.setVisibility(View.VISIBLE);
		 }
		 
		 //如果是新手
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
		// gf is taken from ctu here, ahead of show_kzinfo, show_kzxq and show_kzinfo_viewctr
		// below, which all read its getters.
		gf = ctu.getGfinfo();
		// The unit in the three labels follows pStyle: 0 gives kPa, 20 and above MPa, every other
		// value kN. Beginners see a different first label text for Kzhz.
		if(ctu.getpStyle() == 0)
		{
			if(ctu.isProbeginer()==true)
				tvKzhz.setText("当前控载(kPa)");
			else
				tvKzhz.setText("首级控载(kPa)");
			tvBzxx.setText("补载下限(kPa)");
			tvZdhz.setText("最大荷载(kPa)");
		}
        else if(ctu.getpStyle() >= 20)
        {
        	if(ctu.isProbeginer()==true)
        		tvKzhz.setText("当前控载(MPa)");
    		else
    			tvKzhz.setText("首级控载(MPa)");
        	tvBzxx.setText("补载下限(MPa)");
        	tvZdhz.setText("最大荷载(MPa)");
        }
		else
		{
			if(ctu.isProbeginer()==true)
				tvKzhz.setText("当前控载(kN)");
			else
				tvKzhz.setText("首级控载(kN)");
			tvBzxx.setText("补载下限(kN)");
			tvZdhz.setText("最大荷载(kN)");
		}
		// A non-empty K_bak1 replaces the whole tvZdhz label text, unit included.
		if(!gf.getK_bak1().equals(""))tvZdhz.setText(gf.getK_bak1());
		

		chczdjz.setChecked(ctu.isBoolzdjz());
		chcjzzdy.setChecked(ctu.isJzzdy());
		// show_kzinfo(0) and show_kzxq(0) load ctu's saved values and rebuild the grid from
		// ctu.getLst_mg(); BindListView must follow show_kzxq because it only creates myAdapter
		// when lst_View has rows.
		this.show_kzinfo(0);
		this.show_kzxq(0);
		this.BindListView();
		
		this.show_kzinfo_viewctr();
		
        // Up to two decimals and no grouping, e.g. 1234.567f formats as "1234.57" and 1000f as
        // "1000".
        NumberFormat nf = NumberFormat.getInstance(); 
        nf.setGroupingUsed(false); 
        nf.setMaximumFractionDigits(2);
        
        // In non-beginner mode with chcjzzdy unchecked, the setText calls below fire the edtZdhz
        // and edtFjs watchers, so when both values are valid edtKzhz, edtBzxx, edtCzl and the grid
        // are recomputed from them rather than kept as show_kzinfo(0) loaded them. A zero IniMaxHz
        // leaves edtZdhz as the layout has it, except for gfh "142", which gets "500".
        if(ctu.isProbeginer()==false)
		 {
			 if(ctu.getIniMaxHz()!=0)
				 edtZdhz.setText(nf.format(ctu.getIniMaxHz()));  
			 else
			 {
				 if(gf.getGfh().equals("142"))
					 edtZdhz.setText("500");
			 }
			
			 edtFjs.setText(nf.format(ctu.getIniFjs())); //分级数
		}
		else
		{
			edtZdhz.setText(nf.format(ctu.getIniMaxHz())); //最大荷载
			edtFjs.setText(nf.format(ctu.getIniFjs())); //分级数
		}
		// The button text matches the two save paths in okClick: beginners stay on this screen,
		// others move on to XitongActivity.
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
	  * auto = 1 derives edtKzhz, edtBzxx and edtCzl from the current zdhz, fjs and gf settings;
	  * auto = 0 copies the values saved in ctu instead. With invalid inputs, auto = 1 changes
	  * nothing.
	  */
	 private void show_kzinfo(int auto)
	 {
		//设定控制参数
		NumberFormat nf = NumberFormat.getInstance(); 
		nf.setGroupingUsed(false); 
		nf.setMaximumFractionDigits(2);
		
		if(auto == 1)
		{
			
			// Returns without touching any field unless zdhz is a number above 0. fjs comes from
			// gf.getK_fjs() when K_fjs_show is "0", otherwise from edtFjs, and must be a positive
			// integer, which also keeps the divisions below from dividing by zero.
			if(!(CommonClass.isNumber(edtZdhz.getText().toString().trim())&&!(Float.parseFloat(edtZdhz.getText().toString().trim())<=0)))
				return;
			float zdhz=Float.parseFloat(edtZdhz.getText().toString().trim());
			int fjs=0;
			if(gf.getK_fjs_show().equals("0"))
			{
				if(!(CommonClass.isInteger(gf.getK_fjs())&&Integer.parseInt(gf.getK_fjs())>0))
					return;
				else
					fjs=Integer.parseInt(gf.getK_fjs());
			}
			else
			{
				if(!(CommonClass.isInteger(edtFjs.getText().toString().trim())&&Integer.parseInt(edtFjs.getText().toString().trim())>0))
					return;
				else
					fjs=Integer.parseInt(edtFjs.getText().toString().trim());
			}
	
			
        	
			// Multiplier K_scjzjs, default 2: zdhz 1000 with fjs 10 gives 1000 / 10 * 2 = 200. gfh
			// "141" replaces the result with a fixed 40.
			int inikzhz=2;
			if(CommonClass.isInteger(gf.getK_scjzjs()))
			{
				inikzhz = Integer.parseInt(gf.getK_scjzjs());
			}

			float kzhz=(zdhz / (float)fjs) * inikzhz;
			if(gf.getGfh().equals("141"))kzhz=40;//初始控载值
			edtKzhz.setText(nf.format(kzhz));
			
			// Default is one tenth of a step: 1000 / 10 / 10 = 10. gfh "134" or "135" use zdhz /
			// 10 * 15, which is 1500 for zdhz 1000 whatever fjs is, and pStyle 20 to 26 halve the
			// default to 1000 / 10 / 20 = 5.
			float bzxx=zdhz/(float)fjs/10; //补载下限
			if(gf.getGfh().equals("134")||gf.getGfh().equals("135"))
				bzxx=(zdhz/10)* 15f;
			else if(ctu.getpStyle() >= 20 && ctu.getpStyle() <= 26)
				bzxx=zdhz/(float)fjs/20; 
	            
			edtBzxx.setText(nf.format(bzxx));
			
			// Only when K_kztzz_show is "1" and K_kztzzjs parses to a positive integer: edtCzl
			// becomes step * K_kztzzjs, e.g. 100 * 3 = 300; otherwise edtCzl keeps its text.
			if(gf.getK_kztzz_show().equals("1"))//控制特征值
			{
				int iniczl=0;
				if(CommonClass.isInteger(gf.getK_kztzzjs()))
					iniczl=Integer.parseInt(gf.getK_kztzzjs());
				if(iniczl>0)
				{
					float czl=(zdhz / (float)fjs)*(float)iniczl;
					edtCzl.setText(nf.format(czl));
				}
			}
		}
		else 
		{
			// Saved values: non-beginners keep the current edtKzhz and edtCzl text when the saved
			// value is 0, while beginners always get the saved number written, 0 included.
			edtBzxx.setText(nf.format(ctu.getIniBzLim()));
			
			if(ctu.isProbeginer()==false)
			 {
				if(ctu.getIniBjHz()!=0)
				{	
					edtKzhz.setText(nf.format(ctu.getIniBjHz()));
				}
				
				if(gf.getK_kztzz_show().equals("1"))//控制特征值
				{
					if(ctu.getIniCzl()!=0)
						edtCzl.setText(nf.format(ctu.getIniCzl()));
				 }
			 }
			 else
			 {
				 edtKzhz.setText(nf.format(ctu.getIniBjHz())); //控载值
				 if(gf.getK_kztzz_show().equals("1"))//控制特征值
				 {
					 edtCzl.setText(nf.format(ctu.getIniCzl()));
				 }
			}
		}
	 }
	 
	 /**
	  * Builds l_kzxq, one string per sequence, then lays it out into lst_View. auto = 1 generates
	  * sequences from zdhz, fjs and gf; auto = 0 rebuilds them from the entries already in
	  * ctu.getLst_mg(). pStyle 3 and 20 keep one sequence per row (a cycle); other styles spread
	  * the values over rows of six.
	  */
	 private void show_kzxq(int auto)
	 {
		 NumberFormat nf = NumberFormat.getInstance(); 
		 nf.setGroupingUsed(false); 
		 nf.setMaximumFractionDigits(2);
		 //加载控载序列
		 List<String> l_kzxq = new ArrayList<String>();
		 if(auto == 1)
		 {
			 int zdhz_fjs=1;
			 // zdhz_fjs drops to 0 on any invalid input, leaving l_kzxq empty; the layout code
			 // below still produces its minimum number of blank rows.
			 if(!(CommonClass.isNumber(edtZdhz.getText().toString().trim())&&!(Float.parseFloat(edtZdhz.getText().toString().trim())<=0)))
				 zdhz_fjs=0;
			 float zdhz=1000f;
			 int fjs=10;
			 if(zdhz_fjs==1)
				 zdhz=Float.parseFloat(edtZdhz.getText().toString().trim());

			 if(gf.getK_fjs_show().equals("0"))
			 {
				 if(!(CommonClass.isInteger(gf.getK_fjs())&&Integer.parseInt(gf.getK_fjs())>0))
					 zdhz_fjs=0;
				 else
					 fjs=Integer.parseInt(gf.getK_fjs());
			 }
			 else
			 {
				 if(!(CommonClass.isInteger(edtFjs.getText().toString().trim())&&Integer.parseInt(edtFjs.getText().toString().trim())>0))
					 zdhz_fjs=0;
				 else
					 fjs=Integer.parseInt(edtFjs.getText().toString().trim());
			 }
			 if(zdhz_fjs==1)
			 {
				 // For pStyle 3 or 20 each generated sequence becomes its own cycle row.
				 if(ctu.getpStyle() == 3 || ctu.getpStyle() == 20)
				 {
					 // 0.1,0.2,0.3,0.4@0.1（k_zdyjzxl）这种格式
					 if(!gf.getK_zdyjzxl().equals(""))
		            {
		            	// Each '@'-separated part of K_zdyjzxl becomes one cycle; strtofloatgroup
		            	// yields its coefficients and each coefficient k becomes zdhz / fjs * k,
		            	// e.g. k = 3 with zdhz 1000 and fjs 10 gives "300". A part that yields no
		            	// numbers adds no row.
		            	String[] xunhuan=gf.getK_zdyjzxl().split("\\@", -1);
		          
		            	for(int i=0;i<xunhuan.length;i++)
		            	{
		            		float[] kzxq = CommonClass.strtofloatgroup(xunhuan[i]);
		            		List<String> l_kzxq_temp = new ArrayList<String>();
		            		for(int j = 0; j < kzxq.length; j++)
		            			l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)kzxq[j]));
		            		if(l_kzxq_temp.size()>0) 
		        				l_kzxq.add(CommonClass.strlisttostr(l_kzxq_temp));
		            	}
		            	
		            }
		            else
		            {
		            	// Without K_zdyjzxl, one cycle per i from 1 to fjs: values rise from
		            	// K_scjzjs steps (default 1) up to i steps, then fall from i - sjxzjs
		            	// steps by mcxzjs steps while at or above 0.
		            	int scjzjs=1;
		    			if(CommonClass.isInteger(gf.getK_scjzjs()))
		    			{
		    				scjzjs = Integer.parseInt(gf.getK_scjzjs());
		    			}
		            	int mcxzjs=1;
		            	if(CommonClass.isInteger(gf.getK_mcxzjs())&&Integer.parseInt(gf.getK_mcxzjs())>0)
		            	{
		        			mcxzjs = Integer.parseInt(gf.getK_mcxzjs());
		        		}
		            	// sjxzjs becomes 3 only when mcxzjs is above 1 and fjs is odd; otherwise
		            	// it equals mcxzjs. With mcxzjs 2 and i = 5 the fall is 2, 0 rather than
		            	// 3, 1.
		            	int sjxzjs=mcxzjs;
		            	if(!(mcxzjs<=1||fjs%2==0))
		            		sjxzjs=3;
		            	
		            	// Worked case, zdhz 1000, fjs 4, defaults (scjzjs 1, mcxzjs 1, sjxzjs 1),
		            	// step 250: i = 1 gives 250,0 and i = 2 gives 250,500,250,0, so row i
		            	// rises to i steps and returns to 0.
		            	for(int i = 1; i <= fjs; i++) 
		    			{
		    				List<String> l_kzxq_temp = new ArrayList<String>();
		    				
		    				int m=scjzjs;
		    				while(m<=i)
		    				{
		    					l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)m));
		    					m++;
		    				}
		    				m=i-sjxzjs;
		    				while (m>= 0)
		        	        {
		    					
		        	        	l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)m));
		        	        	m-=mcxzjs;
		        	        }
		    				// Appends "0" when the fall stopped above zero, so every non-empty
		    				// cycle ends at 0. The test compares strings, which works because nf
		    				// formats zero as "0".
		    				if((l_kzxq_temp.size()>0&&!l_kzxq_temp.get(l_kzxq_temp.size()-1).equals("0")))
            					l_kzxq_temp.add("0");
		    				if(l_kzxq_temp.size()>0)
		    					l_kzxq.add(CommonClass.strlisttostr(l_kzxq_temp));
		    			}
		            }
				 }
				 else
				 {
					 // Other pStyles build a single sequence: a rising part from K_zdyjzxl
					 // coefficients or from the defaults below, then a falling part from K_zdyxzxl
					 // coefficients or defaults.
					 List<String> l_kzxq_temp = new ArrayList<String>();
		            if(!gf.getK_zdyjzxl().equals(""))
		            {
		            	float[] kzxq = CommonClass.strtofloatgroup(gf.getK_zdyjzxl());
		            	for(int i = 0; i < kzxq.length; i++)
		            		l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)kzxq[i]));
		            }
		            else
		            {
		            	// gfh "141" rises in fixed steps of 40 while below zdhz and then adds zdhz
		            	// itself, e.g. zdhz 100 gives 40, 80, 100.
		            	if(gf.getGfh().equals("141"))//按40递增
		    			{
		    				float i=40;
		    				while(i<zdhz)
		    				{
		    					l_kzxq_temp.add(nf.format(i));
		    					i+=40;
		    				}
		    				l_kzxq_temp.add(nf.format(zdhz));
		    			}
		            	else
		            	{
			            	// Default rise: steps K_scjzjs (default 2) through fjs, e.g. zdhz 1000
			            	// and fjs 10 give 200, 300, ..., 1000.
			            	int scjzjs=2;
			    			if(CommonClass.isInteger(gf.getK_scjzjs()))
			    			{
			    				scjzjs = Integer.parseInt(gf.getK_scjzjs());
			    			}
			    			for(int i = scjzjs; i <= fjs; i++) 
			    			{
			    				l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)i));
			    			}
		            	}
		            }
		            
		            // The falling part is appended to the same list, so the sequence's peak is
		            // where the rise ended.
		            if(!gf.getK_zdyxzxl().equals(""))
		            {
		            	float[] kzxq = CommonClass.strtofloatgroup(gf.getK_zdyxzxl());
		            	for(int i = 0; i < kzxq.length; i++)
		            		l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)kzxq[i]));
		            }
		            else
		            {
		            	// gfh "141" falls from zdhz - 80 in steps of 80 while above 0 and then
		            	// adds "0"; zdhz 100 gives 20, 0, so the full sequence is 40, 80, 100, 20,
		            	// 0.
		            	if(gf.getGfh().equals("141"))//按80递减
		    			{
		    				float i=zdhz-80;
		    				while(i>0)
		    				{
		    					l_kzxq_temp.add(nf.format(i));
		    					i-=80;
		    				}
		    				l_kzxq_temp.add("0");
		    			}
		            	else
		            	{
			            	int mcxzjs=2;
			    			if(CommonClass.isInteger(gf.getK_mcxzjs())&&Integer.parseInt(gf.getK_mcxzjs())>0)
			    			{
			        			mcxzjs = Integer.parseInt(gf.getK_mcxzjs());
			        		}
			    			
			    			int sjxzjs=mcxzjs;
			            	if(mcxzjs>1&&fjs%2!=0)
			            		sjxzjs=3;
			            	
			    			// Falls from fjs - sjxzjs steps down by mcxzjs (default 2), e.g. fjs
			    			// 10 with step 100 gives 800, 600, 400, 200, 0. With fjs 5 and step
			    			// 200, sjxzjs is 3, giving 400, 0.
			    			int i = fjs - sjxzjs;
			    			while (i >= 0)
			    			{
			    				l_kzxq_temp.add(nf.format((float)zdhz / fjs * (float)i));
			    				i -= mcxzjs;
			    			}
			    			if(l_kzxq_temp.size()>0&&!l_kzxq_temp.get(l_kzxq_temp.size()-1).equals("0"))
		            			l_kzxq_temp.add("0");
		        		}
		            }
		            
					if(l_kzxq_temp.size()>0) 
						l_kzxq.add(CommonClass.strlisttostr(l_kzxq_temp));
				 }
			 }
			 
		 }
		 else
		 {
			 // auto = 0: consecutive entries with the same getXunhuancishu() form one string, and
			 // a change in that value starts the next, e.g. cycle numbers 1,1,2,2 give two
			 // strings. Queues written by get_kzxq for other pStyles carry 0 throughout and so
			 // come back as one string.
			 if(ctu.getLst_mg().size()>0)
			 {
				 int xhcs=ctu.getLst_mg().get(0).getXunhuancishu();
				 List<String> l_kzxq_temp = new ArrayList<String>();
				
				 for(int i=0;i<ctu.getLst_mg().size();i++)
				 {
					 Mglistinfo mglistinfo=ctu.getLst_mg().get(i);
					 if(mglistinfo.getXunhuancishu()==xhcs)
						 l_kzxq_temp.add(nf.format(mglistinfo.getKzhz()));
					 else
					 {
						 xhcs=mglistinfo.getXunhuancishu();
						 if(l_kzxq_temp.size()>0)
		    				 l_kzxq.add(CommonClass.strlisttostr(l_kzxq_temp));
						 l_kzxq_temp.clear();
						 l_kzxq_temp.add(nf.format(mglistinfo.getKzhz()));
					 }
					 // The last group has no later change to flush it, so the final index adds it.
					 if(i==ctu.getLst_mg().size()-1)
						 if(l_kzxq_temp.size()>0)
			    			 l_kzxq.add(CommonClass.strlisttostr(l_kzxq_temp));
				 }
			 } 
		 }
		 // From here the strings are laid out into rows; lst_View is cleared in place so myAdapter
		 // keeps pointing at the same list.
		 lst_View.clear();
		 if(ctu.getpStyle() == 3 || ctu.getpStyle() == 20)
		 {
			 int zjxhts=0;
			if(CommonClass.isInteger(gf.getK_zdyxzxl()))
				zjxhts=Integer.parseInt(gf.getK_zdyxzxl());
			int hangshu=6;
			// At least seven rows, indices 0 through hangshu with hangshu at least 6; with more
			// than six cycles one blank row follows the last, e.g. eight cycles give nine rows.
			if(l_kzxq.size()>6) hangshu=l_kzxq.size();
			for(int i = 0; i <= hangshu; i++) //生成几行数据，就需要几个map   
			{
				String strtxt_view = "<font color=\"#008000\">第" + String.valueOf(i + 1) + "循环</font>";
				// When K_zdyxzxl parses to a positive integer n, rows from index n on are labelled
				// as appended and shown in red; get_kzxq uses the same n to set Tishilx 3.
				if(zjxhts>0&&i>=zjxhts)
					strtxt_view = "<font color=\"#FF0000\">第" + String.valueOf(i + 1) + "循环(追加)</font>";
				Map<String, Object> map1 = new HashMap<String, Object>();   
				map1.put("txt_view", strtxt_view);
				if(i < l_kzxq.size())
				{
					map1.put("edt_kzxq", l_kzxq.get(i)); //按行添加map到maplist  
				}
				else
				{
					map1.put("edt_kzxq", "");
				}
				lst_View.add(map1); 				
			}
		 }
		 else
		 {
			 //加载控载序列
			 List<String> l_kzxq_jz = new ArrayList<String>();
			 // Each sequence is split at its peak: values up to and including the peak go to
			 // l_kzxq_jz and the rest to l_kzxq_xz, with all sequences feeding the same two lists.
			 List<String> l_kzxq_xz = new ArrayList<String>();
			 for(int i = 0; i < l_kzxq.size(); i++)
			 {
				 float[] kzxq = CommonClass.strtofloatgroup(l_kzxq.get(i));
				 if(kzxq != null && kzxq.length > 0)
				 {
					 // The strict > keeps the first index of the largest value, so later copies of
					 // a repeated peak land on the falling side; get_kzxq splits by the same rule.
					 int maxkzindex = 0; //控载最大值index
					 float maxkz = kzxq[0];
					 for(int j = 1; j < kzxq.length; j++)
					 if(kzxq[j] > maxkz)
					 {
						 maxkz = kzxq[j];
						 maxkzindex = j;
					 }
					 for(int j = 0; j < kzxq.length; j++)
					 {	if(j >= 0 && j <= maxkzindex)
							 l_kzxq_jz.add(nf.format(kzxq[j]));
						else
							 l_kzxq_xz.add(nf.format(kzxq[j]));
					 }
				 } 
			}
			// Rising rows hold six values each. There are at least four (0 to 3) and, above 18
			// values, ceil(size / 6) + 1, e.g. 20 values give hangshu 4 and five rows, the last
			// blank.
			int hangshu=3;
			 if(l_kzxq_jz.size()>18)
			 {
				 if(l_kzxq_jz.size()%6==0)
					 hangshu = l_kzxq_jz.size()/6;
				 else
					 hangshu = l_kzxq_jz.size()/6+1;
			 }
			
			 for(int i = 0; i <= hangshu; i++) //生成几行数据，就需要几个map   
			 {
				
				String strtxt_view = "<font color=\"#008000\">加载" + String.valueOf(i * 6 + 1) + "~" + String.valueOf(i * 6 + 6) + "级</font>";
				List<String> l_kzxq_temp = new ArrayList<String>();
				for(int j = 0; j < 6;j++)
				{
					String stemp="";
					int itemp=i*6+j;
					if(itemp>=0&&itemp<l_kzxq_jz.size())
						stemp=l_kzxq_jz.get(itemp);
					l_kzxq_temp.add(stemp);
				}
				Map<String, Object> map1 = new HashMap<String, Object>();   
				map1.put("txt_view", strtxt_view);
				for(int j = 0; j < l_kzxq_temp.size();j++)
				{
					String key="edt_kzxq"+String.valueOf(j+1);
					
					map1.put(key, l_kzxq_temp.get(j));
				}
				
				lst_View.add(map1);				
			 }
			 // Falling rows: at least two; above six values, ceil(size / 6) + 1.
			 int hashuxz=1;
			 if(l_kzxq_xz.size()>6)
			 {
				 if(l_kzxq_xz.size()%6==0)
					 hashuxz = l_kzxq_xz.size()/6;
				 else
					 hashuxz = l_kzxq_xz.size()/6+1;
			 }
			 // gaobu blank slots come before the falling values so they end in the last cell of
			 // the last row: 5 values give gaobu = 2 * 6 - 5 = 7, so row 0 is blank and row 1
			 // holds them in cells 2 to 6.
			 int gaobu=(hashuxz+1)*6-l_kzxq_xz.size();
			 for(int i = 0; i <= hashuxz; i++) //生成几行数据，就需要几个map   
			 {
				String strtxt_view = "<font color=\"#FF0000\">卸载" + String.valueOf(i * 6 + 1) + "~" + String.valueOf(i * 6 + 6) + "级";
				List<String> l_kzxq_temp = new ArrayList<String>();
				for(int j = 0; j < 6;j++)
				{
					String stemp="";
					int itemp=i*6+j-gaobu;
					if(itemp>=0&&itemp<l_kzxq_xz.size())
						stemp=l_kzxq_xz.get(itemp);
					l_kzxq_temp.add(stemp);
				}
				Map<String, Object> map1 = new HashMap<String, Object>();   
				map1.put("txt_view", strtxt_view);
				for(int j = 0; j < l_kzxq_temp.size();j++)
				{
					String key="edt_kzxq"+String.valueOf(j+1);
					map1.put(key, l_kzxq_temp.get(j));
				}
					
				lst_View.add(map1);					
			 }

			}
	 }

	 /**
	  * Sets which top-level fields are editable: non-beginners edit zdhz and fjs unless chcjzzdy
	  * is checked, when all three are locked; beginners edit only kzhz. The gf-based rules that
	  * follow can then hide or disable fields again.
	  */
	 private void show_kzinfo_viewctr()
	 {
				
		if(ctu.isProbeginer()==false)
		{
			if(chcjzzdy.isChecked() == false)
			 {
				//最大荷载/分级数/加载序列输入
				edtZdhz.setEnabled(true);
                edtZdhz.setHint("7位内数字");

                edtFjs.setEnabled(true);
                edtFjs.setHint("2位内数字");

				edtKzhz.setEnabled(false);
                edtKzhz.setHint("");
			 }
			 else
			 {
				//最大荷载/分级数/加载序列只读
				edtZdhz.setEnabled(false);
				edtZdhz.setHint("");
				edtFjs.setEnabled(false);
				edtFjs.setHint("");
				edtKzhz.setEnabled(false);
				edtKzhz.setHint("");
			 }
		}
		else
		{
			edtZdhz.setEnabled(false);
			edtZdhz.setHint("");
			edtFjs.setEnabled(false);
			edtFjs.setHint("");
			edtKzhz.setEnabled(true);
			edtKzhz.setHint("7位内数字");
		}

		//控制参数-最大荷载/分级数/补载下限
		if(gf.getK_fjs_show().equals("0") || gf.getGfh().equals("141"))
		{
			// INVISIBLE keeps fjs's space in the layout; focus then moves from edtZdhz straight to
			// edtBzxx.
			tvFjs.setVisibility(View.INVISIBLE);
			edtFjs.setVisibility(View.INVISIBLE);
			edtZdhz.setNextFocusForwardId(R.id.edtBzxx);
		}
		// For gfh "0", "149" and "11" fjs stays visible but disabled, overriding the enable above.
		if(gf.getGfh().equals("0")
		|| gf.getGfh().equals("149")
		|| gf.getGfh().equals("11")
		)
		{
			edtFjs.setEnabled(false);
			edtZdhz.setNextFocusForwardId(R.id.edtBzxx);
		}
		
		//控制参数-控载值
		if(ctu.isProbeginer()==false)
		{
			// Non-beginners never see kzhz; show_kzinfo still writes it, but their okClick path
			// takes IniBjHz from the first queue value instead.
			tvKzhz.setVisibility(View.INVISIBLE); //首级控载/初始控载值
			edtKzhz.setVisibility(View.INVISIBLE);
		}

		
		// The lmglx block shows only when K_kztzz_show is "1", and edtCzl there is editable only
		// for non-beginners. The IME action on edtBzxx is NEXT while the block is shown and DONE
		// when it is gone.
		if(gf.getK_kztzz_show().equals("1"))
		{
			lmglx.setVisibility(View.VISIBLE);
			
			if(ctu.isProbeginer()==false)
			{
				edtCzl.setEnabled(true);
				edtCzl.setHint("7位内数字");
			}
			else
			{
				edtCzl.setEnabled(false);
				edtCzl.setHint("");
			}
			edtBzxx.setImeOptions(EditorInfo.IME_ACTION_NEXT); //绑定输入法下一个控件
		}
		else
		{
			lmglx.setVisibility(View.GONE);
			edtBzxx.setImeOptions(EditorInfo.IME_ACTION_DONE); //绑定输入法完成
		}
		
		
		
	}

	 /**
	  * Builds a Guifanzhuanhuan from gf's string settings. Each group starts from fixed defaults
	  * or from an earlier group, then is overridden field by field by whatever parses. J_sjtzz and
	  * J_tzz start from J; J_tzz_sjtzz from J_sjtzz; J_zd from J_tzz; J_zd_sjtzz from J_tzz_sjtzz;
	  * X_hl from X_fl, which has its own defaults.
	  */
	 private Guifanzhuanhuan get_gfzh(Guifan gf)
	 {
		 Guifanzhuanhuan r_gf_zh = new Guifanzhuanhuan();
		 int J_whsj=120; //维护时间
		 int J_pwsj=60; //判稳时间
		 int J_pwlx=1; //判稳类型
		 float J_wdwy=0.1f; //稳定误差
		 int J_pwcs=2; //判稳次数
		 int J_pwjc=1; //初始判稳处
		 // A setting replaces its default only when it parses; an empty or malformed string keeps
		 // the default, e.g. J_whsj stays 120.
		 if(CommonClass.isInteger(gf.getJ_whsj())) J_whsj = Integer.parseInt(gf.getJ_whsj());
		 if(CommonClass.isInteger(gf.getJ_pwsj())) J_pwsj = Integer.parseInt(gf.getJ_pwsj());
		 if(CommonClass.isInteger(gf.getJ_pwlx())) J_pwlx = Integer.parseInt(gf.getJ_pwlx());
		 if(CommonClass.isNumber(gf.getJ_wdwy())) J_wdwy = Float.parseFloat(gf.getJ_wdwy());
		 if(CommonClass.isInteger(gf.getJ_pwcs())) J_pwcs = Integer.parseInt(gf.getJ_pwcs());
		 if(CommonClass.isInteger(gf.getJ_pwjc())) J_pwjc = Integer.parseInt(gf.getJ_pwjc());
		 SparseIntArray J_sjjg = new SparseIntArray();
		 J_sjjg.put(0, 5); J_sjjg.put(1, 10); J_sjjg.put(2, 15); J_sjjg.put(3, 30); //每级时间
		 // A non-empty J_sjjg replaces the four default entries. Only integer items are kept,
		 // keyed 0, 1, 2, ... without gaps, e.g. "5,x,10" gives {0:5, 1:10}; if none are integers
		 // the array ends up empty.
		 if(!gf.getJ_sjjg().equals("")){
			J_sjjg.clear();
			String[] s_sjjg1 = gf.getJ_sjjg().split(",", -1);
			int k=0;
			for (int i = 0; i < s_sjjg1.length; i++) {
				if(CommonClass.isInteger(s_sjjg1[i]))
					J_sjjg.put(k++, Integer.parseInt(s_sjjg1[i].trim()));
			}
		 }
		 int J_sjtzz = 0; //是否开启
		 if(CommonClass.isInteger(gf.getJ_sjtzz())) J_sjtzz = Integer.parseInt(gf.getJ_sjtzz());
		 // J_sjtzz_* start as copies of the J_* results, so an empty or short J_sjtzz_pwxx leaves
		 // them equal to those.
		 int J_sjtzz_whsj=J_whsj; //维护时间
		 int J_sjtzz_pwsj=J_pwsj; //判稳时间
		 int J_sjtzz_pwlx=J_pwlx; //判稳类型
		 float J_sjtzz_wdwy=J_wdwy; //稳定误差
		 int J_sjtzz_pwcs=J_pwcs; //判稳次数
		 int J_sjtzz_pwjc=J_pwjc; //初始判稳处
		 String[] s_sjtzz_pwxx = gf.getJ_sjtzz_pwxx().split(",", -1);
		 // The six comma-separated fields are read by position only when at least six are present;
		 // with fewer, all six inherited values stay. Each field must still parse on its own to
		 // take effect.
		 if(s_sjtzz_pwxx != null && s_sjtzz_pwxx.length >= 6){
			 if(CommonClass.isInteger(s_sjtzz_pwxx[0])) J_sjtzz_whsj = Integer.parseInt(s_sjtzz_pwxx[0]);
			 if(CommonClass.isInteger(s_sjtzz_pwxx[1])) J_sjtzz_pwsj = Integer.parseInt(s_sjtzz_pwxx[1]);
			 if(CommonClass.isInteger(s_sjtzz_pwxx[2])) J_sjtzz_pwlx = Integer.parseInt(s_sjtzz_pwxx[2]);
			 if(CommonClass.isNumber(s_sjtzz_pwxx[3])) J_sjtzz_wdwy = Float.parseFloat(s_sjtzz_pwxx[3]);
			 if(CommonClass.isInteger(s_sjtzz_pwxx[4])) J_sjtzz_pwcs = Integer.parseInt(s_sjtzz_pwxx[4]);
	         if(CommonClass.isInteger(s_sjtzz_pwxx[5])) J_sjtzz_pwjc = Integer.parseInt(s_sjtzz_pwxx[5]);
		 }
		 SparseIntArray J_tzz_sjjg = new SparseIntArray();
		 // Copying by key 0 to size - 1 works because the parse loops above always produce compact
		 // keys.
		 for(int i = 0; i < J_sjjg.size(); i++)
			 J_tzz_sjjg.put(i,J_sjjg.get(i)); //每级时间
		 if(!gf.getJ_tzz_sjjg().equals("")){
			J_tzz_sjjg.clear();
			String[] s_sjjg1 = gf.getJ_tzz_sjjg().split(",", -1);
			int k=0;
			for (int i = 0; i < s_sjjg1.length; i++) {
				if(CommonClass.isInteger(s_sjjg1[i]))
					J_tzz_sjjg.put(k++, Integer.parseInt(s_sjjg1[i].trim()));
			}
	     }
		 int J_tzz_whsj=J_whsj; //维护时间
		 int J_tzz_pwsj=J_pwsj; //判稳时间
		 int J_tzz_pwlx=J_pwlx; //判稳类型
		 float J_tzz_wdwy=J_wdwy; //稳定误差
		 int J_tzz_pwcs=J_pwcs; //判稳次数
		 int J_tzz_pwjc=J_pwjc; //初始判稳处
		 String[] s_tzz_pwxx = gf.getJ_tzz_pwxx().split(",", -1);
		 if(s_tzz_pwxx != null && s_tzz_pwxx.length >= 6){
			 if(CommonClass.isInteger(s_tzz_pwxx[0])) J_tzz_whsj = Integer.parseInt(s_tzz_pwxx[0]);
			 if(CommonClass.isInteger(s_tzz_pwxx[1])) J_tzz_pwsj = Integer.parseInt(s_tzz_pwxx[1]);
			 if(CommonClass.isInteger(s_tzz_pwxx[2])) J_tzz_pwlx = Integer.parseInt(s_tzz_pwxx[2]);
			 if(CommonClass.isNumber(s_tzz_pwxx[3])) J_tzz_wdwy = Float.parseFloat(s_tzz_pwxx[3]);
			 if(CommonClass.isInteger(s_tzz_pwxx[4])) J_tzz_pwcs = Integer.parseInt(s_tzz_pwxx[4]);
	         if(CommonClass.isInteger(s_tzz_pwxx[5])) J_tzz_pwjc = Integer.parseInt(s_tzz_pwxx[5]);
		 }
		 int J_tzz_sjtzz = J_sjtzz;
		 if(CommonClass.isInteger(gf.getJ_tzz_sjtzz())) J_tzz_sjtzz = Integer.parseInt(gf.getJ_tzz_sjtzz());
		 int J_tzz_sjtzz_whsj=J_sjtzz_whsj; //维护时间
		 int J_tzz_sjtzz_pwsj=J_sjtzz_pwsj; //判稳时间
		 int J_tzz_sjtzz_pwlx=J_sjtzz_pwlx; //判稳类型
		 float J_tzz_sjtzz_wdwy=J_sjtzz_wdwy; //稳定误差
		 int J_tzz_sjtzz_pwcs=J_sjtzz_pwcs; //判稳次数
		 int J_tzz_sjtzz_pwjc=J_sjtzz_pwjc; //初始判稳处
		 String[] s_tzz_sjtzz_pwxx = gf.getJ_tzz_sjtzz_pwxx().split(",", -1);
		 if(s_tzz_sjtzz_pwxx != null && s_tzz_sjtzz_pwxx.length >= 6){
			 if(CommonClass.isInteger(s_tzz_sjtzz_pwxx[0])) J_tzz_sjtzz_whsj = Integer.parseInt(s_tzz_sjtzz_pwxx[0]);
			 if(CommonClass.isInteger(s_tzz_sjtzz_pwxx[1])) J_tzz_sjtzz_pwsj = Integer.parseInt(s_tzz_sjtzz_pwxx[1]);
			 if(CommonClass.isInteger(s_tzz_sjtzz_pwxx[2])) J_tzz_sjtzz_pwlx = Integer.parseInt(s_tzz_sjtzz_pwxx[2]);
			 if(CommonClass.isNumber(s_tzz_sjtzz_pwxx[3])) J_tzz_sjtzz_wdwy = Float.parseFloat(s_tzz_sjtzz_pwxx[3]);
			 if(CommonClass.isInteger(s_tzz_sjtzz_pwxx[4])) J_tzz_sjtzz_pwcs = Integer.parseInt(s_tzz_sjtzz_pwxx[4]);
	         if(CommonClass.isInteger(s_tzz_sjtzz_pwxx[5])) J_tzz_sjtzz_pwjc = Integer.parseInt(s_tzz_sjtzz_pwxx[5]);
		 }
		 //最大荷载-每级时间
		 SparseIntArray J_zd_sjjg = new SparseIntArray();
		 // J_zd_* inherit from the J_tzz_* results, so values given only for the tzz group also
		 // reach the peak point unless J_zd_sjjg or J_zd_pwxx override them.
		 for(int i = 0; i<J_tzz_sjjg.size(); i++)
			 J_zd_sjjg.put(i,J_tzz_sjjg.get(i)); //每级时间
		 if(!gf.getJ_zd_sjjg().equals("")){
			J_zd_sjjg.clear();
 			String[] s_sjjg1 = gf.getJ_zd_sjjg().split(",", -1);
 			int k=0;
 			for (int i = 0; i < s_sjjg1.length; i++) {
 				if(CommonClass.isInteger(s_sjjg1[i])){
 					J_zd_sjjg.put(k++, Integer.parseInt(s_sjjg1[i].trim()));
 				}
 			}
		 }
		 int J_zd_whsj=J_tzz_whsj; //最大荷载 维护时间
		 int J_zd_pwsj=J_tzz_pwsj; //最大荷载 判稳时间
		 int J_zd_pwlx=J_tzz_pwlx; //最大荷载 判稳类型
		 float J_zd_wdwy=J_tzz_wdwy; //最大荷载 稳定误差
		 int J_zd_pwcs=J_tzz_pwcs; //最大荷载 判稳次数
		 int J_zd_pwjc=J_tzz_pwjc; //最大荷载 初始判稳处
		 String[] s_zd_pwxx = gf.getJ_zd_pwxx().split(",", -1);
		 if(s_zd_pwxx != null && s_zd_pwxx.length >= 6){
			 if(CommonClass.isInteger(s_zd_pwxx[0])) J_zd_whsj = Integer.parseInt(s_zd_pwxx[0]);
			 if(CommonClass.isInteger(s_zd_pwxx[1])) J_zd_pwsj = Integer.parseInt(s_zd_pwxx[1]);
			 if(CommonClass.isInteger(s_zd_pwxx[2])) J_zd_pwlx = Integer.parseInt(s_zd_pwxx[2]);
			 if(CommonClass.isNumber(s_zd_pwxx[3])) J_zd_wdwy = Float.parseFloat(s_zd_pwxx[3]);
			 if(CommonClass.isInteger(s_zd_pwxx[4])) J_zd_pwcs = Integer.parseInt(s_zd_pwxx[4]);
	         if(CommonClass.isInteger(s_zd_pwxx[5])) J_zd_pwjc = Integer.parseInt(s_zd_pwxx[5]);
		 }
		 
		 int J_zd_sjtzz = J_tzz_sjtzz;
		 if(CommonClass.isInteger(gf.getJ_zd_sjtzz())) J_zd_sjtzz = Integer.parseInt(gf.getJ_zd_sjtzz());
		 int J_zd_sjtzz_whsj=J_tzz_sjtzz_whsj; //维护时间
		 int J_zd_sjtzz_pwsj=J_tzz_sjtzz_pwsj; //判稳时间
		 int J_zd_sjtzz_pwlx=J_tzz_sjtzz_pwlx; //判稳类型
		 float J_zd_sjtzz_wdwy=J_tzz_sjtzz_wdwy; //稳定误差
		 int J_zd_sjtzz_pwcs=J_tzz_sjtzz_pwcs; //判稳次数
		 int J_zd_sjtzz_pwjc=J_tzz_sjtzz_pwjc; //初始判稳处
		 String[] s_zd_sjtzz_pwxx = gf.getJ_zd_sjtzz_pwxx().split(",", -1);
		 if(s_zd_sjtzz_pwxx != null && s_zd_sjtzz_pwxx.length >= 6){
			 if(CommonClass.isInteger(s_zd_sjtzz_pwxx[0])) J_zd_sjtzz_whsj = Integer.parseInt(s_zd_sjtzz_pwxx[0]);
			 if(CommonClass.isInteger(s_zd_sjtzz_pwxx[1])) J_zd_sjtzz_pwsj = Integer.parseInt(s_zd_sjtzz_pwxx[1]);
			 if(CommonClass.isInteger(s_zd_sjtzz_pwxx[2])) J_zd_sjtzz_pwlx = Integer.parseInt(s_zd_sjtzz_pwxx[2]);
			 if(CommonClass.isNumber(s_zd_sjtzz_pwxx[3])) J_zd_sjtzz_wdwy = Float.parseFloat(s_zd_sjtzz_pwxx[3]);
			 if(CommonClass.isInteger(s_zd_sjtzz_pwxx[4])) J_zd_sjtzz_pwcs = Integer.parseInt(s_zd_sjtzz_pwxx[4]);
	         if(CommonClass.isInteger(s_zd_sjtzz_pwxx[5])) J_zd_sjtzz_pwjc = Integer.parseInt(s_zd_sjtzz_pwxx[5]);
		 }
		 
		 //分级卸载-每级时间
		 SparseIntArray X_fl_sjjg = new SparseIntArray();
		 // X_fl has its own defaults, {15, 15, 30} and 60/60/3/0.1/2/1, not taken from the J
		 // groups.
		 X_fl_sjjg.put(0, 15); X_fl_sjjg.put(1, 15); X_fl_sjjg.put(2, 30); //每级时间
		 if(!gf.getX_fl_sjjg().equals("")){
			X_fl_sjjg.clear();
			String[] s_sjjg1 = gf.getX_fl_sjjg().split(",", -1);
			int k=0;
			for (int i = 0; i < s_sjjg1.length; i++) {
				if(CommonClass.isInteger(s_sjjg1[i]))
					X_fl_sjjg.put(k++, Integer.parseInt(s_sjjg1[i].trim()));
			}
		 }
		 int X_fl_whsj=60; //分级卸载 维护时间
		 int X_fl_pwsj=60; //分级卸载 判稳时间
		 int X_fl_pwlx=3; //分级卸载 判稳类型
		 float X_fl_wdwy=0.1f; //分级卸载 稳定误差
		 int X_fl_pwcs=2; //分级卸载 判稳次数
		 int X_fl_pwjc=1; //分级卸载 初始判稳处
		 String[] s_fl_pwxx = gf.getX_fl_pwxx().split(",", -1);
 		 if(s_fl_pwxx != null && s_fl_pwxx.length >= 6){
 			 if(CommonClass.isInteger(s_fl_pwxx[0])) X_fl_whsj = Integer.parseInt(s_fl_pwxx[0]);
 			 if(CommonClass.isInteger(s_fl_pwxx[1])) X_fl_pwsj = Integer.parseInt(s_fl_pwxx[1]);
 			 if(CommonClass.isInteger(s_fl_pwxx[2])) X_fl_pwlx = Integer.parseInt(s_fl_pwxx[2]);
 			 if(CommonClass.isNumber(s_fl_pwxx[3])) X_fl_wdwy = Float.parseFloat(s_fl_pwxx[3]);
 			 if(CommonClass.isInteger(s_fl_pwxx[4])) X_fl_pwcs = Integer.parseInt(s_fl_pwxx[4]);
 	         if(CommonClass.isInteger(s_fl_pwxx[5])) X_fl_pwjc = Integer.parseInt(s_fl_pwxx[5]);
 		 }
 		 //回弹卸载
 		 SparseIntArray X_hl_sjjg = new SparseIntArray();
 		 // X_hl copies X_fl after X_fl's overrides, then applies its own.
 		 for(int i = 0; i<X_fl_sjjg.size(); i++)
 			X_hl_sjjg.put(i, X_fl_sjjg.get(i));//每级时间
 		 if(!gf.getX_hl_sjjg().equals("")){
 			X_hl_sjjg.clear();
 			String[] s_sjjg1 = gf.getX_hl_sjjg().split(",", -1);
 			int k=0;
 			for (int i = 0; i < s_sjjg1.length; i++) {
 				if(CommonClass.isInteger(s_sjjg1[i]))
 					X_hl_sjjg.put(k++, Integer.parseInt(s_sjjg1[i].trim()));
 			}
 		 }
 		 int X_hl_whsj=X_fl_whsj; //回弹卸载 维护时间
 		 int X_hl_pwsj=X_fl_pwsj; //回弹卸载 判稳时间
 		 int X_hl_pwlx=X_fl_pwlx; //回弹卸载 判稳类型
 		 float X_hl_wdwy=X_fl_wdwy; //回弹卸载 稳定误差
 		 int X_hl_pwcs=X_fl_pwcs; //回弹卸载 判稳次数
 		 int X_hl_pwjc=X_fl_pwjc; //回弹卸载 初始判稳处
 		 String[] s_hl_pwxx = gf.getX_hl_pwxx().split(",", -1);
  		 if(s_hl_pwxx != null && s_hl_pwxx.length >= 6){
  			 if(CommonClass.isInteger(s_hl_pwxx[0])) X_hl_whsj = Integer.parseInt(s_hl_pwxx[0]);
  			 if(CommonClass.isInteger(s_hl_pwxx[1])) X_hl_pwsj = Integer.parseInt(s_hl_pwxx[1]);
  			 if(CommonClass.isInteger(s_hl_pwxx[2])) X_hl_pwlx = Integer.parseInt(s_hl_pwxx[2]);
  			 if(CommonClass.isNumber(s_hl_pwxx[3])) X_hl_wdwy = Float.parseFloat(s_hl_pwxx[3]);
  			 if(CommonClass.isInteger(s_hl_pwxx[4])) X_hl_pwcs = Integer.parseInt(s_hl_pwxx[4]);
  	         if(CommonClass.isInteger(s_hl_pwxx[5])) X_hl_pwjc = Integer.parseInt(s_hl_pwxx[5]);
  		 }
 		 
 		 
		 // get_kzxq reads each of these back through the matching getter when it assigns per-point
		 // settings.
		 r_gf_zh.setJ_sjjg(J_sjjg); //每级时间
		 r_gf_zh.setJ_whsj(J_whsj); //维护时间
		 r_gf_zh.setJ_pwsj(J_pwsj); //判稳时间
		 r_gf_zh.setJ_pwlx(J_pwlx); //判稳类型
		 r_gf_zh.setJ_wdwy(J_wdwy); //稳定误差
		 r_gf_zh.setJ_pwcs(J_pwcs); //判稳次数
		 r_gf_zh.setJ_pwjc(J_pwjc); //初始判稳处
		 r_gf_zh.setJ_sjtzz(J_sjtzz);
		 r_gf_zh.setJ_sjtzz_whsj(J_sjtzz_whsj);
		 r_gf_zh.setJ_sjtzz_pwsj(J_sjtzz_pwsj);
		 r_gf_zh.setJ_sjtzz_pwlx(J_sjtzz_pwlx);
		 r_gf_zh.setJ_sjtzz_wdwy(J_sjtzz_wdwy);
		 r_gf_zh.setJ_sjtzz_pwcs(J_sjtzz_pwcs);
		 r_gf_zh.setJ_sjtzz_pwjc(J_sjtzz_pwjc);
		 r_gf_zh.setJ_tzz_sjjg(J_tzz_sjjg); 
		 r_gf_zh.setJ_tzz_whsj(J_tzz_whsj);
		 r_gf_zh.setJ_tzz_pwsj(J_tzz_pwsj);
		 r_gf_zh.setJ_tzz_pwlx(J_tzz_pwlx);
		 r_gf_zh.setJ_tzz_wdwy(J_tzz_wdwy);
		 r_gf_zh.setJ_tzz_pwcs(J_tzz_pwcs);
		 r_gf_zh.setJ_tzz_pwjc(J_tzz_pwjc);
		 r_gf_zh.setJ_tzz_sjtzz(J_tzz_sjtzz);
		 r_gf_zh.setJ_tzz_sjtzz_whsj(J_tzz_sjtzz_whsj);
		 r_gf_zh.setJ_tzz_sjtzz_pwsj(J_tzz_sjtzz_pwsj);
		 r_gf_zh.setJ_tzz_sjtzz_pwlx(J_tzz_sjtzz_pwlx);
		 r_gf_zh.setJ_tzz_sjtzz_wdwy(J_tzz_sjtzz_wdwy);
		 r_gf_zh.setJ_tzz_sjtzz_pwcs(J_tzz_sjtzz_pwcs);
		 r_gf_zh.setJ_tzz_sjtzz_pwjc(J_tzz_sjtzz_pwjc);
		 //最大荷载
		 r_gf_zh.setJ_zd_sjjg(J_zd_sjjg);
		 r_gf_zh.setJ_zd_whsj(J_zd_whsj);
		 r_gf_zh.setJ_zd_pwsj(J_zd_pwsj);
		 r_gf_zh.setJ_zd_pwlx(J_zd_pwlx);
		 r_gf_zh.setJ_zd_wdwy(J_zd_wdwy);
		 r_gf_zh.setJ_zd_pwcs(J_zd_pwcs);
		 r_gf_zh.setJ_zd_pwjc(J_zd_pwjc);
		 r_gf_zh.setJ_zd_sjtzz(J_zd_sjtzz);
		 r_gf_zh.setJ_zd_sjtzz_whsj(J_zd_sjtzz_whsj);
		 r_gf_zh.setJ_zd_sjtzz_pwsj(J_zd_sjtzz_pwsj);
		 r_gf_zh.setJ_zd_sjtzz_pwlx(J_zd_sjtzz_pwlx);
		 r_gf_zh.setJ_zd_sjtzz_wdwy(J_zd_sjtzz_wdwy);
		 r_gf_zh.setJ_zd_sjtzz_pwcs(J_zd_sjtzz_pwcs);
		 r_gf_zh.setJ_zd_sjtzz_pwjc(J_zd_sjtzz_pwjc);
		 
		 //分级卸载
		 r_gf_zh.setX_fl_sjjg(X_fl_sjjg);
		 r_gf_zh.setX_fl_whsj(X_fl_whsj);
		 r_gf_zh.setX_fl_pwsj(X_fl_pwsj);
		 r_gf_zh.setX_fl_pwlx(X_fl_pwlx);
		 r_gf_zh.setX_fl_wdwy(X_fl_wdwy);
		 r_gf_zh.setX_fl_pwcs(X_fl_pwcs);
		 r_gf_zh.setX_fl_pwjc(X_fl_pwjc);
		 //回弹卸载 
		 r_gf_zh.setX_hl_sjjg(X_hl_sjjg);
		 r_gf_zh.setX_hl_whsj(X_hl_whsj);
		 r_gf_zh.setX_hl_pwsj(X_hl_pwsj);
		 r_gf_zh.setX_hl_pwlx(X_hl_pwlx);
		 r_gf_zh.setX_hl_wdwy(X_hl_wdwy);
		 r_gf_zh.setX_hl_pwcs(X_hl_pwcs);
		 r_gf_zh.setX_hl_pwjc(X_hl_pwjc);
		 
		return r_gf_zh; 
	 }
	 /**
	  * Turns the grid in lst_View into ctu.getLst_mg(), one Mglistinfo per value. Each value gets
	  * a Bzdhz role (0 rising, 1 peak, 3 first after the peak, 2 other falling) and settings from
	  * get_gfzh, chosen by role, by the K_kztzz rule and finally by gfh-specific overrides keyed
	  * on sequence index i and position j.
	  */
	 private void get_kzxq()
	 {
		 Guifanzhuanhuan gf_zh = get_gfzh(gf);
		 
		 //加载控载序列
		 int zjxhts=0;
		 // The queue is cleared before reading, so if the grid yields nothing it stays empty,
		 // which get_value_judge reports as an error.
		 ctu.getLst_mg().clear(); //清除
		 List<String> l_kzxq = new ArrayList<String>();
		 if(ctu.getpStyle() == 3 || ctu.getpStyle() == 20)
		 {
			 // getView(i, null, null) inflates a fresh row filled from lst_View's map, so the
			 // values come from the maps that MyAdapter's watchers keep in step with edits, not
			 // from the rows on screen; blank rows are skipped.
			 for(int i = 0; i < lv.getCount();i ++)
			 {
				 LinearLayout Layout = (LinearLayout) lv.getAdapter().getView(i, null, null); // 父层布局
		         TextView view = (TextView) Layout.findViewById(R.id.txt_view);
		         EditText edt_kzxq=(EditText)Layout.findViewById(R.id.edt_kzxq);
		         if(edt_kzxq.getText().toString().trim().equals(""))
	            	 continue;
	             l_kzxq.add(edt_kzxq.getText().toString().trim());
			 }
			 // zjxhts is the same appended-cycle threshold show_kzxq uses for its labels.
			 if(CommonClass.isInteger(gf.getK_zdyxzxl()))
				 zjxhts=Integer.parseInt(gf.getK_zdyxzxl());
		 }
		 else
		 {
			 List<String> l_kzxq_temp = new ArrayList<String>();
			 // Other pStyles join all six cells of every row, rising rows first then falling rows,
			 // into one sequence; cells that are not numbers, blanks included, are dropped.
			 for(int i = 0; i < lv.getCount();i ++)
			 {
				 LinearLayout Layout = (LinearLayout) lv.getAdapter().getView(i, null, null); // 父层布局
		         TextView view = (TextView) Layout.findViewById(R.id.txt_view);
		         EditText[] edt_kzxq=new EditText[6];
		         edt_kzxq[0]=(EditText)Layout.findViewById(R.id.edt_kzxq1);
		         edt_kzxq[1]=(EditText)Layout.findViewById(R.id.edt_kzxq2);
		         edt_kzxq[2]=(EditText)Layout.findViewById(R.id.edt_kzxq3);
		         edt_kzxq[3]=(EditText)Layout.findViewById(R.id.edt_kzxq4);
		         edt_kzxq[4]=(EditText)Layout.findViewById(R.id.edt_kzxq5);
		         edt_kzxq[5]=(EditText)Layout.findViewById(R.id.edt_kzxq6);
		         for(int j = 0; j < edt_kzxq.length;j++)
		        {
		            	 if(!CommonClass.isNumber(edt_kzxq[j].getText().toString().trim())) continue;
		            	 l_kzxq_temp.add(edt_kzxq[j].getText().toString().trim());
		        }
			}
			 if(l_kzxq_temp.size()>0) 
				l_kzxq.add(CommonClass.strlisttostr(l_kzxq_temp));
		 }
		 for(int i = 0; i < l_kzxq.size(); i++)
		 {
			 float[] kzxq = CommonClass.strtofloatgroup(l_kzxq.get(i));
			 if(kzxq != null && kzxq.length > 0)
			 {
				 int maxkzindex = 0; //控载最大值index
				 float maxkz = kzxq[0] ;
				 // Counter read only by the gfh "270" to "273" block; it restarts at 1 for each
				 // sequence.
				 int xhcs_plsy=1;
				 // The first largest value splits rising from falling, as in show_kzxq.
				 for(int j = 1; j < kzxq.length; j++)
				 if(kzxq[j] > maxkz)
				 {
					 maxkz = kzxq[j];
					 maxkzindex = j;
				 }
				 for(int j = 0; j < kzxq.length; j++)
				 {
					 Mglistinfo mglistinfo = new Mglistinfo();
					 mglistinfo.setKzhz(kzxq[j]);
					 mglistinfo.setXunhuancishu(0);
					 // Cycle numbers are 1-based for pStyle 3 and 20 and 0 otherwise; show_kzxq(0)
					 // groups on these values.
					 if(ctu.getpStyle() == 3 || ctu.getpStyle() == 20)
						 mglistinfo.setXunhuancishu(i+1);
					 mglistinfo.setTishilx(0);
					 // Rising points get the J_* settings first; later steps overwrite them in
					 // this order, so the later rule wins: the K_kztzz threshold, then the peak,
					 // then gfh overrides.
					 if(j >= 0 && j <= maxkzindex) //到最大控载点为止都是加载
					 {
						 mglistinfo.setBzdhz(0);
						 mglistinfo.setGradeTime(gf_zh.getJ_whsj()); //维护时间
						 mglistinfo.setJugeTime(gf_zh.getJ_pwsj()); //判稳时间
						 mglistinfo.setStanDecStyle(gf_zh.getJ_pwlx()); //判稳类型
						 mglistinfo.setStanDec(gf_zh.getJ_wdwy()); //稳定误差
						 mglistinfo.setJugeNum(gf_zh.getJ_pwcs()); //判稳次数
						 mglistinfo.setIniJcpw(gf_zh.getJ_pwjc()); //初始判稳处
						 mglistinfo.settTime(gf_zh.getJ_sjjg()); //每级时间
						 mglistinfo.setdTime(gf_zh.getX_fl_sjjg()); //分级卸载每级时间
						 mglistinfo.setPanwentztime(gf_zh.getJ_sjtzz());
						 mglistinfo.setGradeTime2(gf_zh.getJ_sjtzz_whsj()); //维护时间
						 mglistinfo.setJugeTime2(gf_zh.getJ_sjtzz_pwsj()); //判稳时间
						 mglistinfo.setStanDecStyle2(gf_zh.getJ_sjtzz_pwlx()); //判稳类型
						 mglistinfo.setStanDec2(gf_zh.getJ_sjtzz_wdwy()); //稳定误差
						 mglistinfo.setJugeNum2(gf_zh.getJ_sjtzz_pwcs()); //判稳次数
						 mglistinfo.setIniJcpw2(gf_zh.getJ_sjtzz_pwjc()); //初始判稳处
						 // The first point of each sequence is marked Tishilx 2, or 3 when the
						 // sequence index reaches the appended-cycle threshold.
						 if(j==0) 
						 {
							 mglistinfo.setTishilx(2);
							 if(zjxhts>0&&i>=zjxhts)
								 mglistinfo.setTishilx(3);
						 }
						 
						 if(gf.getK_kztzz_show().equals("1"))//控制特征值
						 {
							 // Compared as rounded hundredths: IniCzl 300 becomes 30000, and a
							 // value of 300.004 also rounds to 30000, so it is not above. A saved
							 // IniCzl of 0 turns the switch to J_tzz_* off.
							 int czl=(int)((ctu.getIniCzl()*(float)100)+(float)0.5);
							 int ikzhz=(int)((kzxq[j]*(float)100)+(float)0.5);
							 if(ikzhz>czl&&czl>0)
							 {
								 mglistinfo.setGradeTime(gf_zh.getJ_tzz_whsj()); //维护时间
								 mglistinfo.setJugeTime(gf_zh.getJ_tzz_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle(gf_zh.getJ_tzz_pwlx()); //判稳类型
								 mglistinfo.setStanDec(gf_zh.getJ_tzz_wdwy()); //稳定误差
								 mglistinfo.setJugeNum(gf_zh.getJ_tzz_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw(gf_zh.getJ_tzz_pwjc()); //初始判稳处
								 mglistinfo.settTime(gf_zh.getJ_tzz_sjjg()); //每级时间
								 mglistinfo.setPanwentztime(gf_zh.getJ_tzz_sjtzz());
								 mglistinfo.setGradeTime2(gf_zh.getJ_tzz_sjtzz_whsj()); //维护时间
								 mglistinfo.setJugeTime2(gf_zh.getJ_tzz_sjtzz_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle2(gf_zh.getJ_tzz_sjtzz_pwlx()); //判稳类型
								 mglistinfo.setStanDec2(gf_zh.getJ_tzz_sjtzz_wdwy()); //稳定误差
								 mglistinfo.setJugeNum2(gf_zh.getJ_tzz_sjtzz_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw2(gf_zh.getJ_tzz_sjtzz_pwjc()); //初始判稳处
							 }
						}
						else
						{
							// Without the K_kztzz_show flag the switch is by position: with
							// K_kztzzjs 3, points from j = 3 on take J_tzz_*; 0 or a non-integer
							// turns it off.
							int czl=0;
							if(CommonClass.isInteger(gf.getK_kztzzjs()))
								czl=Integer.parseInt(gf.getK_kztzzjs());
							if(j>czl-1&&czl>0)
							{
								 mglistinfo.setGradeTime(gf_zh.getJ_tzz_whsj()); //维护时间
								 mglistinfo.setJugeTime(gf_zh.getJ_tzz_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle(gf_zh.getJ_tzz_pwlx()); //判稳类型
								 mglistinfo.setStanDec(gf_zh.getJ_tzz_wdwy()); //稳定误差
								 mglistinfo.setJugeNum(gf_zh.getJ_tzz_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw(gf_zh.getJ_tzz_pwjc()); //初始判稳处
								 mglistinfo.settTime(gf_zh.getJ_tzz_sjjg()); //每级时间
								 mglistinfo.setPanwentztime(gf_zh.getJ_tzz_sjtzz());
								 mglistinfo.setGradeTime2(gf_zh.getJ_tzz_sjtzz_whsj()); //维护时间
								 mglistinfo.setJugeTime2(gf_zh.getJ_tzz_sjtzz_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle2(gf_zh.getJ_tzz_sjtzz_pwlx()); //判稳类型
								 mglistinfo.setStanDec2(gf_zh.getJ_tzz_sjtzz_wdwy()); //稳定误差
								 mglistinfo.setJugeNum2(gf_zh.getJ_tzz_sjtzz_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw2(gf_zh.getJ_tzz_sjtzz_pwjc()); //初始判稳处
							}
						}
						 // The peak gets Bzdhz 1 and the J_zd_* settings, replacing whatever the
						 // threshold step set.
						 if(j == maxkzindex) //最大荷载点
						 {
							 mglistinfo.setBzdhz(1);
							 mglistinfo.setGradeTime(gf_zh.getJ_zd_whsj()); //维护时间
							 mglistinfo.setJugeTime(gf_zh.getJ_zd_pwsj()); //判稳时间
							 mglistinfo.setStanDecStyle(gf_zh.getJ_zd_pwlx()); //判稳类型
							 mglistinfo.setStanDec(gf_zh.getJ_zd_wdwy()); //稳定误差
							 mglistinfo.setJugeNum(gf_zh.getJ_zd_pwcs()); //判稳次数
							 mglistinfo.setIniJcpw(gf_zh.getJ_zd_pwjc()); //初始判稳处
							 mglistinfo.settTime(gf_zh.getJ_zd_sjjg()); //每级时间
							 mglistinfo.setPanwentztime(gf_zh.getJ_zd_sjtzz());
							 mglistinfo.setGradeTime2(gf_zh.getJ_zd_sjtzz_whsj()); //维护时间
							 mglistinfo.setJugeTime2(gf_zh.getJ_zd_sjtzz_pwsj()); //判稳时间
							 mglistinfo.setStanDecStyle2(gf_zh.getJ_zd_sjtzz_pwlx()); //判稳类型
							 mglistinfo.setStanDec2(gf_zh.getJ_zd_sjtzz_wdwy()); //稳定误差
							 mglistinfo.setJugeNum2(gf_zh.getJ_zd_sjtzz_pwcs()); //判稳次数
							 mglistinfo.setIniJcpw2(gf_zh.getJ_zd_sjtzz_pwjc()); //初始判稳处
						 }
						 // Overrides keyed by gfh. They run after the peak settings, so they also
						 // replace those where positions match. Most patch GradeTime and JugeTime
						 // at fixed j, e.g. gfh "240" sets GradeTime 30, 60, 120, 240 for j = 1 to
						 // 4; "229" and "230" change nothing here.
						 if(gf.getGfh().equals("107"))
						 {
							if(j==2)
							{
								 mglistinfo.setGradeTime(5); //维护时间
								 mglistinfo.setJugeTime(5); //判稳时间
							}
							else if(j==3)
							{
								 mglistinfo.setGradeTime(5); //维护时间
								 mglistinfo.setJugeTime(5); //判稳时间
							}
							else if(j<=6)
							{
								if(j==4)
								{
									 mglistinfo.setGradeTime(10); //维护时间
									 mglistinfo.setJugeTime(10); //判稳时间
								}
								else if(j==5)
								{
									 mglistinfo.setGradeTime(10); //维护时间
									 mglistinfo.setJugeTime(10); //判稳时间
								}
								else if(j==6)
								{
									 mglistinfo.setGradeTime(10); //维护时间
									 mglistinfo.setJugeTime(10); //判稳时间
								}
							}
							else
							{
								 mglistinfo.setGradeTime(5); //维护时间
								 mglistinfo.setJugeTime(5); //判稳时间
							}
						 }
						 else if(gf.getGfh().equals("108"))
						 {
							 if(j==3)
							 {
								 mglistinfo.setGradeTime(5); //维护时间
								 mglistinfo.setJugeTime(5); //判稳时间
							 }
							 else if(j==4)
							 {
								 mglistinfo.setGradeTime(5); //维护时间
								 mglistinfo.setJugeTime(5); //判稳时间
							 }
							 else if(j==5)
							 {
								 mglistinfo.setGradeTime(10); //维护时间
								 mglistinfo.setJugeTime(10); //判稳时间
							 }
							 else if(j==6)
							 {
								 mglistinfo.setGradeTime(10); //维护时间
								 mglistinfo.setJugeTime(10); //判稳时间
							 }
						 }
						 else if(gf.getGfh().equals("228"))
						 {
							 if(j==4)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(2.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("229"))
						 {
							 
						 }
						 else if(gf.getGfh().equals("230"))
						 {
							
						 }
						 else if(gf.getGfh().equals("231"))
						 {
							 if(j==4)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("232"))
						 {
							 if(j==5)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("233"))
						 {
							 if(j==5)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("240"))
						 {
								 if(j==1)
								 {
									 mglistinfo.setGradeTime(30); //维护时间
								 }
								 else if(j==2)
								 {
									 mglistinfo.setGradeTime(60); //维护时间
								 }
								 else if(j==3)
								 {
									 mglistinfo.setGradeTime(120); //维护时间
								 }
								 else if(j==4)
								 {
									 mglistinfo.setGradeTime(240); //维护时间
								 }
						 }
						 else if(gf.getGfh().equals("241"))
						 {
								 if(j==1)
								 {
									 mglistinfo.setGradeTime(30); //维护时间
								 }
								 else if(j==2)
								 {
									 mglistinfo.setGradeTime(60); //维护时间
								 }
								 else if(j==3)
								 {
									 mglistinfo.setGradeTime(90); //维护时间
								 }
						 }
						 else if(gf.getGfh().equals("110"))
						 {
							 // gfh "110" keys on the sequence index i rather than j, so every
							 // rising point of sequence 0 gets the first set, and those of
							 // sequences 2 and 4 the second.
							 if(i==0)
							 {
								 mglistinfo.setGradeTime(15); //维护时间
								 mglistinfo.setJugeTime(15); //判稳时间
								 mglistinfo.setStanDecStyle(3); //判稳类型
								 SparseIntArray tTime=new SparseIntArray(); //每级时间
								 tTime.put(0, 5);
								 tTime.put(1, 10);
								 mglistinfo.settTime(tTime);
								 mglistinfo.setPanwentztime(0);
							 }
							 else if(i==2||i==4)
							 {
								 mglistinfo.setGradeTime(60*2); //维护时间
								 mglistinfo.setJugeTime(60*2); //判稳时间
								 mglistinfo.setStanDecStyle(0); //判稳类型
								 mglistinfo.setStanDec(2.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("205"))
						 {
							
							 // This gfh sets the third group (Panwentztime2, GradeTime3 and the
							 // rest) on the peak instead of replacing the first group; "264",
							 // "265", "266" and "276" below do the same with other numbers.
							 if(j==maxkzindex)
							 {
								 mglistinfo.setPanwentztime2(1*60);
								 mglistinfo.setGradeTime3(20+50);
								 mglistinfo.setJugeTime3(20);
								 mglistinfo.setJugeNum3(1);
								 mglistinfo.setStanDec3(5f);
								 mglistinfo.setStanDecStyle3(4);
								 mglistinfo.setIniJcpw3(0);
							 }
						 }
						 else if(gf.getGfh().equals("206"))
						 {	
							 if(i==3&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("222"))
						 {
							 if(i==3&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(2.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("223"))
						 {
							 if(i==4&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(2.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("224"))
						 {
							 if(i==4&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(2.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("225"))
						 {
							 if(i==3&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("226"))
						 {
							 if(i==4&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("227"))
						 {
							 if(i==4&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(20); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(5.0f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("238")||gf.getGfh().equals("242"))
						 {
							 if(i==3&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(10); //维护时间
								 mglistinfo.setJugeTime(10); //判稳时间
								 mglistinfo.setStanDecStyle(0); //判稳类型
								 mglistinfo.setStanDec(1f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(10);
								 mglistinfo.setGradeTime2(60);
								 mglistinfo.setJugeTime2(60);
								 mglistinfo.setStanDecStyle2(0);
								 mglistinfo.setStanDec2(2f);
								 mglistinfo.setJugeNum2(1);
								 mglistinfo.setIniJcpw2(0);
							 }
						 }
						 else if(gf.getGfh().equals("264")||gf.getGfh().equals("265")||gf.getGfh().equals("266")||gf.getGfh().equals("276"))
						 {
							 if(j==maxkzindex)
							 {	 
								 mglistinfo.setPanwentztime2(1*60);
								 mglistinfo.setGradeTime3(60+10);
								 mglistinfo.setJugeTime3(30);
								 mglistinfo.setJugeNum3(1);
								 mglistinfo.setStanDec3(2f);
								 mglistinfo.setStanDecStyle3(4);
								 mglistinfo.setIniJcpw3(0);
							 }
						 }
						 else if(gf.getGfh().equals("267")||gf.getGfh().equals("268")||gf.getGfh().equals("269"))
						 {
							 if(i==3&&j==maxkzindex)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(30); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(2f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("274")||gf.getGfh().equals("275"))
						 {	
							 // For "274" and "275" the third group goes on every rising point
							 // except the first.
							 if(j!=0)
							 {
								 mglistinfo.setPanwentztime2(1*60);
								 mglistinfo.setGradeTime3(60+10);
								 mglistinfo.setJugeTime3(30);
								 mglistinfo.setJugeNum3(1);
								 mglistinfo.setStanDec3(2f);
								 mglistinfo.setStanDecStyle3(4);
								 mglistinfo.setIniJcpw3(0);
							 }
						 }
						 else if(gf.getGfh().equals("277")||gf.getGfh().equals("278")||gf.getGfh().equals("279"))
						 {
							
							 if(j==4)
							 {
								 mglistinfo.setGradeTime(300); //维护时间
								 mglistinfo.setJugeTime(30); //判稳时间
								 mglistinfo.setStanDecStyle(4); //判稳类型
								 mglistinfo.setStanDec(2f); //稳定误差
								 mglistinfo.setJugeNum(1); //判稳次数
								 mglistinfo.setIniJcpw(0); //初始判稳处
								 mglistinfo.setPanwentztime(0);
							 }
						 }
						 else if(gf.getGfh().equals("281"))
						 {
							 if(j==1)
							 {
								 mglistinfo.setGradeTime(30); //维护时间
								 mglistinfo.setJugeTime(15); //判稳时间
							 }
							 else if(j==2)
							 {
								 mglistinfo.setGradeTime(60); //维护时间
								 mglistinfo.setJugeTime(30); //判稳时间
							 }
							 else if(j==3)
							 {
								 mglistinfo.setGradeTime(90); //维护时间
								 mglistinfo.setJugeTime(45); //判稳时间
							 }
							 else if(j==4)
							 {
								 mglistinfo.setGradeTime(120); //维护时间
								 mglistinfo.setJugeTime(60); //判稳时间
							 }
						 }
						 else if(gf.getGfh().equals("282"))
						 {
							 if(j==1)
							 {
								 mglistinfo.setGradeTime(30); //维护时间
							 }
							 else if(j==2)
							 {
								 mglistinfo.setGradeTime(60); //维护时间
							 }
							 else if(j==3)
							 {
								 mglistinfo.setGradeTime(90); //维护时间
							 }
							 else if(j==4)
							 {
								 mglistinfo.setGradeTime(120); //维护时间
							 }
						 }
						 else if(gf.getGfh().equals("283"))
						 {
							 if(j==1)
							 {
								 mglistinfo.setGradeTime(30); //维护时间
							 }
							 else if(j==2)
							 {
								 mglistinfo.setGradeTime(60); //维护时间
							 }
							 else if(j==3)
							 {
								 mglistinfo.setGradeTime(2*60); //维护时间
							 }
							 else if(j==4)
							 {
								 mglistinfo.setGradeTime(4*60); //维护时间
							 }
							 else if(j==5)
							 {
								 mglistinfo.setGradeTime(6*60); //维护时间
							 }
						 }
					 }
					 else //卸载
					 {
						 // Points after the peak start as Bzdhz 2 with the X_fl_* settings; tTime
						 // keeps J_sjjg and Panwentztime is 0.
						 mglistinfo.setBzdhz(2);
						 mglistinfo.setGradeTime(gf_zh.getX_fl_whsj()); //维护时间
						 mglistinfo.setJugeTime(gf_zh.getX_fl_pwsj()); //判稳时间
						 mglistinfo.setStanDecStyle(gf_zh.getX_fl_pwlx()); //判稳类型
						 mglistinfo.setStanDec(gf_zh.getX_fl_wdwy()); //稳定误差
						 mglistinfo.setJugeNum(gf_zh.getX_fl_pwcs()); //判稳次数
						 mglistinfo.setIniJcpw(gf_zh.getX_fl_pwjc()); //初始判稳处
						  
						 mglistinfo.settTime(gf_zh.getJ_sjjg()); //每级时间
						 mglistinfo.setdTime(gf_zh.getX_fl_sjjg()); //分级卸载每级时间
						 mglistinfo.setPanwentztime(0);
						 // The point right after the peak becomes Bzdhz 3 with Tishilx 1; okClick
						 // treats 2 and 3 alike when moving down.
						 if(j==maxkzindex+1) 
						 {
							 mglistinfo.setBzdhz(3); //第一个卸载点
							 mglistinfo.setTishilx(1);
						 }
						 // A last point that rounds to 0 hundredths or less, e.g. 0.004, takes the
						 // X_hl_* settings instead.
						 if(j==kzxq.length-1)
						 {
							 int ikzhz=(int)((kzxq[j]*(float)100)+(float)0.5);
							 if(ikzhz<=0) //卸载到0时按回弹卸载处理
							 {
								 mglistinfo.setGradeTime(gf_zh.getX_hl_whsj()); //维护时间
								 mglistinfo.setJugeTime(gf_zh.getX_hl_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle(gf_zh.getX_hl_pwlx()); //判稳类型
								 mglistinfo.setStanDec(gf_zh.getX_hl_wdwy()); //稳定误差
								 mglistinfo.setJugeNum(gf_zh.getX_hl_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw(gf_zh.getX_hl_pwjc()); //初始判稳处
								 mglistinfo.setdTime(gf_zh.getX_hl_sjjg()); //回弹卸载每级时间
							 }
						}
						// For gfh "21" and "37" the last point gets Tishilx 4 and the rising J_*
						// settings, replacing the X_hl choice above.
						if(gf.getGfh().equals("21")||gf.getGfh().equals("37"))
						{
							if(j==kzxq.length-1)
							{
								mglistinfo.setTishilx(4);
								 mglistinfo.setGradeTime(gf_zh.getJ_whsj()); //维护时间
								 mglistinfo.setJugeTime(gf_zh.getJ_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle(gf_zh.getJ_pwlx()); //判稳类型
								 mglistinfo.setStanDec(gf_zh.getJ_wdwy()); //稳定误差
								 mglistinfo.setJugeNum(gf_zh.getJ_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw(gf_zh.getJ_pwjc()); //初始判稳处
								 mglistinfo.settTime(gf_zh.getJ_sjjg()); //每级时间
								 mglistinfo.setPanwentztime(gf_zh.getJ_sjtzz());
								 mglistinfo.setGradeTime2(gf_zh.getJ_sjtzz_whsj()); //维护时间
								 mglistinfo.setJugeTime2(gf_zh.getJ_sjtzz_pwsj()); //判稳时间
								 mglistinfo.setStanDecStyle2(gf_zh.getJ_sjtzz_pwlx()); //判稳类型
								 mglistinfo.setStanDec2(gf_zh.getJ_sjtzz_wdwy()); //稳定误差
								 mglistinfo.setJugeNum2(gf_zh.getJ_sjtzz_pwcs()); //判稳次数
								 mglistinfo.setIniJcpw2(gf_zh.getJ_sjtzz_pwjc()); //初始判稳处
							}
						}
						else if(gf.getGfh().equals("228")||gf.getGfh().equals("229")||gf.getGfh().equals("230")||gf.getGfh().equals("231")||gf.getGfh().equals("232")||gf.getGfh().equals("233"))
						 {
							if(j==0||j==1)
							{
								 mglistinfo.setGradeTime(5); //维护时间
							}
							if(j==kzxq.length-1)
							{
								 mglistinfo.setGradeTime(gf_zh.getX_fl_whsj()); //维护时间
							}
						}
						else if(gf.getGfh().equals("205")||gf.getGfh().equals("206")||gf.getGfh().equals("222")||gf.getGfh().equals("223")||gf.getGfh().equals("224")||gf.getGfh().equals("225")||gf.getGfh().equals("226")||gf.getGfh().equals("227"))
						{
							// For these gfh values the first two points after the peak get
							// GradeTime 5, and the last point is set back to X_fl_whsj, even when
							// it took the X_hl settings above.
							if(j==maxkzindex+1||j==maxkzindex+2)
							{
								 mglistinfo.setGradeTime(5); //维护时间
							}
							if(j==kzxq.length-1)
							{
								 mglistinfo.setGradeTime(gf_zh.getX_fl_whsj()); //维护时间
							}
						}
					 }
					 // Applies to rising and falling points of every sequence but the first: the
					 // second-to-last point gets 15/15 with type 3, the others 1/1. Bak1 carries
					 // the xhcs_plsy counter, and points at an odd distance after j = i are marked
					 // Bzdhz 3 and Tishilx 1, replacing the roles set above.
					 if(gf.getGfh().equals("270")||gf.getGfh().equals("271")||gf.getGfh().equals("272")||gf.getGfh().equals("273"))
					 {
						 if(i!=0)//初始循环保持原来不变
						 {
							 if(j==kzxq.length-2)
							 {
									mglistinfo.setGradeTime(15); //维护时间
									 mglistinfo.setJugeTime(15); //判稳时间
									 mglistinfo.setJugeNum(1); //判稳次数
									 mglistinfo.setStanDec(2f); //稳定误差
									 mglistinfo.setStanDecStyle(3); //判稳类型
									 mglistinfo.setIniJcpw(0); //初始判稳处
							 }
							 else
							 {
									mglistinfo.setGradeTime(1); //维护时间
									 mglistinfo.setJugeTime(1); //判稳时间
									 mglistinfo.setJugeNum(1); //判稳次数
									 mglistinfo.setStanDec(2f); //稳定误差
									 mglistinfo.setStanDecStyle(3); //判稳类型
									 mglistinfo.setIniJcpw(0); //初始判稳处
							 }
							 
							 // Worked case, i = 1: j = 0 gets Bak1 "1" and Tishilx 2; j = 1 gets
							 // "1"; j = 2 is at odd distance, gets "1", Bzdhz 3, Tishilx 1 and
							 // raises the counter; j = 3 gets "2" and Tishilx 2; j = 4 gets "2",
							 // Bzdhz 3 and the counter becomes 3.
							 if(j-i<0)
							 {
								 mglistinfo.setBak1(String.valueOf(xhcs_plsy));
								if(j==0)mglistinfo.setTishilx(2);
							 }
							 else if((j-i)%2==0)
							 {
								 mglistinfo.setBak1(String.valueOf(xhcs_plsy));
							
								 if(j-i>0)mglistinfo.setTishilx(2);
							 }
							 else
							 {
								 mglistinfo.setBak1(String.valueOf(xhcs_plsy));
							     
								 mglistinfo.setTishilx(1);
								 mglistinfo.setBzdhz(3);
								 xhcs_plsy++;
							 }
						 }
					 }
					 // Points are added in sequence and position order, so the queue's index order
					 // matches the grid order that okClick and show_kzxq(0) use.
					 ctu.getLst_mg().add(mglistinfo);
				 }
        	}
         }
	 }

	 /**
	  * Checks the text fields, writes the first failure to txtText in red and returns false.
	  * Non-beginners always rebuild the queue through get_kzxq and must end with at least one
	  * entry; beginners rebuild it only in manual mode.
	  */
	 private boolean get_value_judge(int pstyle)
	 {
		 String str_zdhz=edtZdhz.getText().toString().trim();
		 String str_fjs=edtFjs.getText().toString().trim();
		 String str_bzxx=edtBzxx.getText().toString().trim();
		 String str_kzhz=edtKzhz.getText().toString().trim();
		 String str_czl=edtCzl.getText().toString().trim();
		 // These checks run before get_kzxq, so a failure here leaves ctu's queue as it was.
		 if(!(CommonClass.isNumber(str_bzxx)&&Float.parseFloat(str_bzxx)>0))
		 {
			 txtText.setText("补载下限必须为大于0的数字！");
			 txtText.setTextColor(Color.RED);
			 return false;
		 }
		 if(gf.getK_kztzz_show().equals("1"))
		 {
			 if(!(CommonClass.isNumber(str_czl)&&Float.parseFloat(str_czl)>0))
			 {
				 txtText.setText("特征值必须为大于0的数字");
				 txtText.setTextColor(Color.RED);
				 return false;
			 }
		 }
		 // Non-beginners in manual mode skip the zdhz and fjs checks; show_kzinfo_viewctr has
		 // locked those fields and the grid is taken as typed.
		 if(ctu.isProbeginer()==false)
		 {
			 if(chcjzzdy.isChecked()==false)
			 {
				 if(!(CommonClass.isNumber(str_zdhz)&&Float.parseFloat(str_zdhz)>0))
				 {
					 txtText.setText("最大荷载必须为大于0的数字！");
					 txtText.setTextColor(Color.RED);
					 return false;
				 }
				 // The fjs check passes outright when K_fjs_show is "0", because fjs then comes
				 // from gf.getK_fjs().
				 if(!(gf.getK_fjs_show().equals("0")||(CommonClass.isInteger(str_fjs)&&Integer.parseInt(str_fjs)>0)))
				 {
					 txtText.setText("分级数必须为大于0的整数！");
					 txtText.setTextColor(Color.RED);
					 return false;
				 }
			 }
			 get_kzxq();
			 if(ctu.getLst_mg().size()<=0)
			{
				 txtText.setText("无控载队列，请检查相关参数输入是否正确！");
				 txtText.setTextColor(Color.RED);
				 return false;
			}
		 }
		 else
		 {
			// Beginners only need a numeric kzhz; zero and negative values pass this check.
			if(!CommonClass.isNumber(str_kzhz))
			{
				txtText.setText("控制荷载必须为数字");
				txtText.setTextColor(Color.RED);
				return false;
			}
		  // Without manual mode the beginner path keeps ctu's existing queue, and okClick only
		  // moves the current index within it.
		  if(chcjzzdy.isChecked())//如果手动模式才需要判断
			{
            get_kzxq();
            if(ctu.getLst_mg().size()<=0)
          	 {
     			 txtText.setText("无控载队列，请检查相关参数输入是否正确！");
     			 txtText.setTextColor(Color.RED);
     			 return false;
      		 }
      	   }
		 }
		 return true;
	 }

	 /**
	  * Sets the four margins and requests a new layout, only when v's layout params support
	  * margins; otherwise it does nothing.
	  */
	 public void margin(View v, int l, int t, int r, int b) {
	        if (v.getLayoutParams() instanceof MarginLayoutParams) {
	            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
	            p.setMargins(l, t, r, b);
	            v.requestLayout();
	        }
     }
	 
	/**
	 * Closes this screen without saving; the zero transition turns the animation off.
	 */
	public void syjkClick(View source)
	{
		this.finish();
		overridePendingTransition(0, 0);
	}
     /**
      * Each navigation handler below starts its target, turns off the transition animation and
      * finishes this screen, so edits not saved through okClick are not kept.
      */
     public void csszClick(View source)
    {
		Intent intent = new Intent();intent.setClass(this, SearchwirelessActivity.class);startActivity(intent);
		overridePendingTransition(0, 0);
		this.finish();
    }
    public void sjszClick(View source){}
    public void sykzClick(View source)
    {
		Intent intent = new Intent();intent.setClass(this, ShiyankongzhiActivity.class);startActivity(intent);
		overridePendingTransition(0, 0);
		this.finish();
    }
   public void sjqxClick(View source) 
    {
    
    	// Resets Hzbhzcjb to 0 before opening JilubiaoActivity.
    	ctu.setHzbhzcjb(0);
    	  Intent intent = new Intent();intent.setClass(this, JilubiaoActivity.class);startActivity(intent);
   	   	  overridePendingTransition(0, 0);
    	  this.finish();
		
    }
	
	public void wjglClick(View source)//文件管理         
	{
    	Intent intent = new Intent();intent.setClass(this, ShiyanwenjianActivity.class);startActivity(intent);
    	overridePendingTransition(0, 0);
    	this.finish();
    	
	}
	public void gcxxClick(View source)
	{
		Intent intent = new Intent();intent.setClass(this, CanshushezhiActivity.class);startActivity(intent);
		overridePendingTransition(0, 0);
		this.finish();
	}
    public void cdsyClick(View source)
	{
		Intent intent = new Intent();intent.setClass(this, CedianshiyiActivity.class);startActivity(intent);
		overridePendingTransition(0, 0);
		this.finish();
	}
	public void gfxzClick(View source)
	{
		Intent intent = new Intent();intent.setClass(this, GuifanxuanzeActivity.class);startActivity(intent);
		overridePendingTransition(0, 0);
		this.finish();
	}
	public void kzcsClick(View source)
	{

	}
	public void xtClick(View source) 
	{
		Intent intent = new Intent();intent.setClass(this, XitongActivity.class);startActivity(intent);
		overridePendingTransition(0, 0);
		this.finish();
		
	}
	
		/**
		 * Saves only after get_value_judge passes. Beginners move the current queue index to the
		 * new kzhz; others copy zdhz, fjs and the first queue value into ctu. Both then store
		 * bzxx, Xzjs and czl, persist through WriteFile, and either report success or move on to
		 * XitongActivity.
		 */
		public void okClick(View source) //确定/下一步按钮
		{
			
			if(get_value_judge(0))
			{
				if(ctu.isProbeginer()==true)
				{
					float inibjhz=100;
					if(CommonClass.isNumber(edtKzhz.getText().toString().trim()))
						inibjhz=Float.parseFloat(edtKzhz.getText().toString().trim());
					// Old and new values are compared as rounded hundredths, e.g. 150.004 becomes
					// 15000, the same as 150, so it counts as no change; a real change sets Sdjl.
					int a=(int)((inibjhz*(float)100)+(float)0.5);
					int b=(int)((ctu.getIniBjHz()*(float)100)+(float)0.5);
					if(a!=b)
						ctu.setSdjl(true);
					// An out-of-range index is reset to 0 before it is used to pick the current
					// cycle number.
					if(ctu.getMgjbnum()>=ctu.getLst_mg().size())
						ctu.setMgjbnum(0);
					int xhcsTemp=ctu.getLst_mg().size()>0?ctu.getLst_mg().get(ctu.getMgjbnum()).getXunhuancishu():0;
					// Scans only the entries of the current cycle and keeps the last match.
					// Example, values 200, 400, 600 (peak), 400 (Bzdhz 3), 0 with current 600: a
					// new 450 rises, and the last rising or peak value at or below 450 is 400 at
					// index 1; a new 300 falls, and the last falling value at or above 300 is 400
					// at index 3.
					for(int i=0;i<ctu.getLst_mg().size();i++)
					{
						if(ctu.getLst_mg().get(i).getXunhuancishu()==xhcsTemp)
						{
							int c=(int)((ctu.getLst_mg().get(i).getKzhz()*(float)100)+(float)0.5);
							if(a>b)
							{
								if(ctu.getLst_mg().get(i).getBzdhz()==0)//加载
								{
									if(a>=c)
										ctu.setMgjbnum(i);
						   		}
						   		else if(ctu.getLst_mg().get(i).getBzdhz()==1)//最大荷载
						   		{
						   			if(a>=c)
										ctu.setMgjbnum(i);
						   		}
							}
							else if(a<b)
							{	
								if(ctu.getLst_mg().get(i).getBzdhz()==2)//卸载
								{
									if(a<=c)
										ctu.setMgjbnum(i);
								}
								else if(ctu.getLst_mg().get(i).getBzdhz()==3)//第一个卸载
								{
									if(a<=c)
										ctu.setMgjbnum(i);
								}
								// Any decrease sets status 5, whether or not a falling entry
								// matched.
								ctu.setsTatus(5);
							}
						}
						
		    	  
					}
					// Stored only after the scan, because b above had to hold the old value.
					ctu.setIniBjHz(inibjhz);//然后再把输入的控载值赋值到当前队列数值
				}
				else
				{
		            // IniMaxHz comes from edtZdhz when valid, otherwise from the last peak entry
		            // in the queue; with neither it keeps its old value.
		            if(CommonClass.isNumber(edtZdhz.getText().toString().trim())&&Float.parseFloat(edtZdhz.getText().toString().trim())>0) //最大荷载
		            	ctu.setIniMaxHz(Float.parseFloat(edtZdhz.getText().toString().trim()));  
		            else
		            {
		            	if(ctu.getLst_mg().size()>0)
		            		for(int i=0;i<ctu.getLst_mg().size();i++)
		            		{	
		            			Mglistinfo mglistinfo=ctu.getLst_mg().get(i);
		            			if(mglistinfo.getBzdhz()==1)
		            				ctu.setIniMaxHz(mglistinfo.getKzhz());	
		            		}
		            }
					
		            // IniFjs falls back from the field to gf.getK_fjs() to 10, and every branch
		            // stores a positive integer, so the IniDjHz division below never divides by
		            // zero; e.g. 1000 and 10 give IniDjHz 100.
		            if(gf.getK_fjs_show().equals("0"))
		            {
		            	if(CommonClass.isInteger(gf.getK_fjs())&&Integer.parseInt(gf.getK_fjs())>0)
		            		ctu.setIniFjs(Integer.parseInt(gf.getK_fjs()));  
		            	else
						{
						
						     ctu.setIniFjs(10); 
						}
		           
		            }
		            else
		            {
		            	if(CommonClass.isInteger(edtFjs.getText().toString().trim())&&Integer.parseInt(edtFjs.getText().toString().trim())>0)
		            		ctu.setIniFjs((Integer.parseInt(edtFjs.getText().toString().trim())));  
		            	else
		            	{
		            		if(CommonClass.isInteger(gf.getK_fjs())&&Integer.parseInt(gf.getK_fjs())>0)
		            			ctu.setIniFjs(Integer.parseInt(gf.getK_fjs()));  
		            		else {
		            			ctu.setIniFjs(10); 
		            		}
		            	}
		            }
	            
	            
					// 控制参数
		            ctu.setIniDjHz(ctu.getIniMaxHz() / ctu.getIniFjs());  //每级荷载值
		            // IniBjHz becomes the first queue value, or 100 when the queue is empty.
		            float inibjhz=100;
		            if(ctu.getLst_mg().size()>0)
		        		inibjhz=ctu.getLst_mg().get(0).getKzhz();
	            
		            ctu.setIniBjHz(inibjhz);
				}
            // get_value_judge has already parsed this same text and required it to be above 0.
            ctu.setIniBzLim(Float.parseFloat(edtBzxx.getText().toString().trim()));  //补载下限
            // IniXzjs is K_mcxzjs when it is a positive integer, otherwise 2.
            if(CommonClass.isInteger(gf.getK_mcxzjs())&&Integer.parseInt(gf.getK_mcxzjs())>0)
            	ctu.setIniXzjs(Integer.parseInt(gf.getK_mcxzjs())); 
            else
            	ctu.setIniXzjs(2);//默认2级
            
            // Czl is parsed only when the flag is on, the case in which get_value_judge checked
            // it; otherwise it is stored as 0.
            if (gf.getK_kztzz_show().equals("1")) //是否显示控制特征值
            {
            	ctu.setIniCzl(Float.parseFloat(edtCzl.getText().toString().trim()));
             }
             else
            {
            	ctu.setIniCzl(0);
             }
            
            // For non-beginners with pStyle 0, 1, 5 or 7, Gyqybh is ten times bzxx in manual mode
            // (bzxx 10 gives 100), otherwise IniDjHz, and it is written to the config table at
            // once.
            if(ctu.isProbeginer()==false&&(ctu.getpStyle() == 0 || ctu.getpStyle() == 1 || ctu.getpStyle() == 5 || ctu.getpStyle() == 7))
			{
				if(chcjzzdy.isChecked())
					ctu.setGyqybh(ctu.getIniBzLim()*10);
				else
					ctu.setGyqybh(ctu.getIniDjHz());
            	ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "gyqybh", String.valueOf(ctu.getGyqybh()));
			}
            ctu.setJzzdy(chcjzzdy.isChecked());
            ctu.setBoolzdjz(chczdjz.isChecked());
            
		   	// WriteFile runs before any navigation, so the values are stored first.
		   	this.WriteFile() ;
		   	if(ctu.isProbeginer()==true)
		   	{
		   		txtText.setText("参数保存成功！");
				 txtText.setTextColor(Color.BLUE);
		   	}
		   	else
		   	{
				Intent intent = new Intent();
				intent.setClass(this, XitongActivity.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				this.finish();
		   	}
			}
		}
	/**
	 * Writes ten keys into the table named by ctu.getCfgtbname(); each value is String.valueOf of
	 * a ctu field, and kzxl is the queue converted by CommonClass.mglisttostr.
	 */
	public void WriteFile()
	{
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inibjhz", String.valueOf(ctu.getIniBjHz()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inidjhz", String.valueOf(ctu.getIniDjHz()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inibzlim", String.valueOf(ctu.getIniBzLim())); 
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inimaxhz", String.valueOf(ctu.getIniMaxHz()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "iniczl", String.valueOf(ctu.getIniCzl()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inifjs", String.valueOf(ctu.getIniFjs()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "jzzdy", String.valueOf(ctu.isJzzdy()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inixzjs", String.valueOf(ctu.getIniXzjs()));
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "boolzdjz", String.valueOf(ctu.isBoolzdjz())); 
		  ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "kzxl", CommonClass.mglisttostr(ctu.getLst_mg()));
	}
	/**
	 * Stops the clock timer so it no longer posts to the handler. Both fields are nulled, so a
	 * second call skips the cancels.
	 */
	@Override
	public void finish()
	{
		//关掉计时器
		if(timer!=null)
		{
			timer.cancel();
		}
		if(task!=null)
			task.cancel();
		
		timer=null;
		task=null;
		
		super.finish();
	}
	 /**
	  * Covers destruction without finish(); after finish() both fields are null and the cancels
	  * are skipped.
	  */
	 @Override 
	   protected void onDestroy() { 
	        super.onDestroy(); 
	        if(timer!=null)
	        	timer.cancel();
	        if(task!=null)
	        	task.cancel();
	    } 

	public void BfbClick(View source)
	{
		
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    	// Only the "jzzdy" confirmation is handled, recognised by the mlh extra rather than the
    	// request code. OK checks the box, cancel unchecks it, and the field states and grid are
    	// refreshed.
    	if(data==null) return;
    	String mlh=data.getExtras().getString("mlh", "");
    	if(mlh.equals("jzzdy"))
    	{
    		if(resultCode == RESULT_OK){
                chcjzzdy.setChecked(true);
            }else if (resultCode == RESULT_CANCELED){
            	chcjzzdy.setChecked(false);
            }

    		show_kzinfo_viewctr();
		    myAdapter.notifyDataSetChanged();
    	}
    	
    }
	/**
	 * show_kzxq always leaves at least six rows in lst_View, so myAdapter is set here; the
	 * watchers, the checkbox listener and onActivityResult call it directly.
	 */
	private void BindListView() {
        if (lst_View.size() > 0) {
        	myAdapter = new MyAdapter(this, R.layout.kongzaicanshuhead);
            lv.setAdapter(myAdapter);
        } 
    }
	
	/**
	 * Renders lst_View rows and writes edits back into the row maps, which is how get_kzxq later
	 * sees them.
	 */
	public class MyAdapter extends BaseAdapter 
	{
        
	       int id_row_layout;
	       
	       LayoutInflater mInflater;
	         
	         public MyAdapter(Context context, int id_row_layout)
	         {
	                super();
	                this.id_row_layout = id_row_layout;
	                mInflater = LayoutInflater.from(context);
	                
	         }

	         public int getCount() 
	         {
	        	 return lst_View.size();
	         }

	         public Object getItem(int arg0)
	         {
	        	 return lst_View.get(arg0);
	         }

	         public long getItemId(int arg0)
	         {
	        	 return arg0;
	         }
                                          
	         /**
	          * Reuses convertView through ViewHolder. A reused row still carries the previous
	          * row's watchers, so each is removed before new text is set; otherwise setText would
	          * write this row's values into the old row's map.
	          */
	         public View getView(int position, View convertView, ViewGroup parentView)
	         {
	        	 final Map<String, Object> f_map = lst_View.get(position);
	             ViewHolder holder;
	             
	            if (convertView == null)
	            {
	         	   synchronized (KongzaicanshuActivity.this) 
	         	   {
	                  convertView = mInflater.inflate(id_row_layout, null);
	                  holder = new ViewHolder(convertView);
	                  convertView.setTag(holder);
	         	   }
	            }
	            else
	            {
	         	    holder = (ViewHolder) convertView.getTag();
	            }
	            
	            String txt_view = (String) f_map.get("txt_view");
	            holder.txt_view.setText(Html.fromHtml(txt_view));
	            // Styles other than 3 and 20 show the six cells and hide the single one; 3 and 20
	            // do the reverse.
	            if(ctu.getpStyle() != 3 && ctu.getpStyle() != 20)
	            {
	            	holder.edt_kzxq1.clearFocus();
		            holder.edt_kzxq2.clearFocus();
		            holder.edt_kzxq3.clearFocus();
		            holder.edt_kzxq4.clearFocus();
		            holder.edt_kzxq5.clearFocus();
		            holder.edt_kzxq6.clearFocus();
		            
		            if (holder.edt_kzxq1.getTag() instanceof TextWatcher)  
		            	holder.edt_kzxq1.removeTextChangedListener((TextWatcher) holder.edt_kzxq1.getTag());  
		            if (holder.edt_kzxq2.getTag() instanceof TextWatcher)  
		            	holder.edt_kzxq2.removeTextChangedListener((TextWatcher) holder.edt_kzxq2.getTag());  
		            if (holder.edt_kzxq3.getTag() instanceof TextWatcher)  
		            	holder.edt_kzxq3.removeTextChangedListener((TextWatcher) holder.edt_kzxq3.getTag());  
		            if (holder.edt_kzxq4.getTag() instanceof TextWatcher)  
		            	holder.edt_kzxq4.removeTextChangedListener((TextWatcher) holder.edt_kzxq4.getTag());  
		            if (holder.edt_kzxq5.getTag() instanceof TextWatcher)  
		            	holder.edt_kzxq5.removeTextChangedListener((TextWatcher) holder.edt_kzxq5.getTag());  
		            if (holder.edt_kzxq6.getTag() instanceof TextWatcher)  
		            	holder.edt_kzxq6.removeTextChangedListener((TextWatcher) holder.edt_kzxq6.getTag());  
	            	
	            	holder.edt_kzxq.setVisibility(View.GONE);
	            	holder.edt_kzxq1.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq2.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq3.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq4.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq5.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq6.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq1.setText((String) f_map.get("edt_kzxq1"));
	            	holder.edt_kzxq2.setText((String) f_map.get("edt_kzxq2"));
	            	holder.edt_kzxq3.setText((String) f_map.get("edt_kzxq3"));
	            	holder.edt_kzxq4.setText((String) f_map.get("edt_kzxq4"));
	            	holder.edt_kzxq5.setText((String) f_map.get("edt_kzxq5"));
	            	holder.edt_kzxq6.setText((String) f_map.get("edt_kzxq6"));
	            	// Each watcher captures this row's map and stores the cell's text under its
	            	// key on every change; it is kept in the tag so the next bind can remove it.
	            	TextWatcher edt_kzxq1Watcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {     
	                    	f_map.put("edt_kzxq1", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq1.addTextChangedListener(edt_kzxq1Watcher);  
	                holder.edt_kzxq1.setTag(edt_kzxq1Watcher);
	                
	                
	                TextWatcher edt_kzxq2Watcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {     
	                    	f_map.put("edt_kzxq2", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq2.addTextChangedListener(edt_kzxq2Watcher);  
	                holder.edt_kzxq2.setTag(edt_kzxq2Watcher);
	                
	                TextWatcher edt_kzxq3Watcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {     
	                    	f_map.put("edt_kzxq3", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq3.addTextChangedListener(edt_kzxq3Watcher);  
	                holder.edt_kzxq3.setTag(edt_kzxq3Watcher);
	                
	                TextWatcher edt_kzxq4Watcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {     
	                    	f_map.put("edt_kzxq4", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq4.addTextChangedListener(edt_kzxq4Watcher);  
	                holder.edt_kzxq4.setTag(edt_kzxq4Watcher);
	                
	                
	                TextWatcher edt_kzxq5Watcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {     
	                    	f_map.put("edt_kzxq5", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq5.addTextChangedListener(edt_kzxq5Watcher);  
	                holder.edt_kzxq5.setTag(edt_kzxq5Watcher);
	                
	                TextWatcher edt_kzxq6Watcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {     
	                    	f_map.put("edt_kzxq6", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq6.addTextChangedListener(edt_kzxq6Watcher);  
	                holder.edt_kzxq6.setTag(edt_kzxq6Watcher);
	 
	            }
	            else
	            {
	            	// The single cell follows the same remove, set text, then attach order as the
	            	// six cells above.
	            	holder.edt_kzxq.clearFocus();
	                if (holder.edt_kzxq.getTag() instanceof TextWatcher)  
	                	holder.edt_kzxq.removeTextChangedListener((TextWatcher) holder.edt_kzxq.getTag());  
	              
	                holder.edt_kzxq.setVisibility(View.VISIBLE);
	            	holder.edt_kzxq1.setVisibility(View.GONE);
	            	holder.edt_kzxq2.setVisibility(View.GONE);
	            	holder.edt_kzxq3.setVisibility(View.GONE);
	            	holder.edt_kzxq4.setVisibility(View.GONE);
	            	holder.edt_kzxq5.setVisibility(View.GONE);
	            	holder.edt_kzxq6.setVisibility(View.GONE);

	            	holder.edt_kzxq.setText((String) f_map.get("edt_kzxq"));
	            	
	            	TextWatcher edt_kzxqWatcher = new SimpeTextWather() {  
	                    @Override  
	                    public void afterTextChanged(Editable s) 
	                    {       
	                    	f_map.put("edt_kzxq", s.toString());  
	                    }  
	                };  
	                holder.edt_kzxq.addTextChangedListener(edt_kzxqWatcher);  
	                holder.edt_kzxq.setTag(edt_kzxqWatcher);
	            }
	            // Cells are editable only while chcjzzdy is checked; otherwise the grid shows
	            // generated or saved values read-only.
	            if(chcjzzdy.isChecked() == true){
	            	holder.edt_kzxq.setEnabled(true);
	            	holder.edt_kzxq.setHint("输入数字，多个数字之间用英文逗号隔开");
	            	holder.edt_kzxq1.setEnabled(true);
	            	holder.edt_kzxq1.setHint("输入数字");
	            	holder.edt_kzxq2.setEnabled(true);
	            	holder.edt_kzxq2.setHint("输入数字");
	            	holder.edt_kzxq3.setEnabled(true);
	            	holder.edt_kzxq3.setHint("输入数字");
	            	holder.edt_kzxq4.setEnabled(true);
	            	holder.edt_kzxq4.setHint("输入数字");
	            	holder.edt_kzxq5.setEnabled(true);
	            	holder.edt_kzxq5.setHint("输入数字");
	            	holder.edt_kzxq6.setEnabled(true);
	            	holder.edt_kzxq6.setHint("输入数字");	            	
	            }
	            else{
	            	holder.edt_kzxq.setEnabled(false);
	            	holder.edt_kzxq.setHint("");
	            	holder.edt_kzxq1.setEnabled(false);
	            	holder.edt_kzxq1.setHint("");
	            	holder.edt_kzxq2.setEnabled(false);
	            	holder.edt_kzxq2.setHint("");
	            	holder.edt_kzxq3.setEnabled(false);
	            	holder.edt_kzxq3.setHint("");
	            	holder.edt_kzxq4.setEnabled(false);
	            	holder.edt_kzxq4.setHint("");
	            	holder.edt_kzxq5.setEnabled(false);
	            	holder.edt_kzxq5.setHint("");
	            	holder.edt_kzxq6.setEnabled(false);
	            	holder.edt_kzxq6.setHint("");
	            }
	            
	             return convertView;
	         }
	         
	         /**
	          * Empty before and on callbacks, so the row watchers only implement afterTextChanged.
	          */
	         public abstract class SimpeTextWather implements TextWatcher {  
	                
		        @Override     
		        public void onTextChanged(CharSequence s, int start, int before, int count) {}  
		          
		        @Override   
		        public void beforeTextChanged(CharSequence s, int start, int count,  
		                int after) {}  
		      
		     }  
	         
	         /**
	          * Holds the cells of both row forms, single and six, found once per inflated row;
	          * getView picks which are visible.
	          */
	         class ViewHolder{  
	             TextView txt_view;
	             EditText edt_kzxq,edt_kzxq1,edt_kzxq2,edt_kzxq3,edt_kzxq4,edt_kzxq5,edt_kzxq6;
		         public ViewHolder(View convertView)
		         {
		        	txt_view = (TextView) convertView.findViewById(R.id.txt_view);
		        	edt_kzxq = (EditText) convertView.findViewById(R.id.edt_kzxq);
		        	edt_kzxq1 = (EditText) convertView.findViewById(R.id.edt_kzxq1);
		        	edt_kzxq2 = (EditText) convertView.findViewById(R.id.edt_kzxq2);
		        	edt_kzxq3 = (EditText) convertView.findViewById(R.id.edt_kzxq3);
		        	edt_kzxq4 = (EditText) convertView.findViewById(R.id.edt_kzxq4);
		        	edt_kzxq5 = (EditText) convertView.findViewById(R.id.edt_kzxq5);
		        	edt_kzxq6 = (EditText) convertView.findViewById(R.id.edt_kzxq6);
		         }
	         }
	         
	  }
    /**
     * Opens CustomDialogActivity for a result with the given texts, tagging it with mlh so
     * onActivityResult can tell which dialog returned; the request code is ckqbh1_3 + 1.
     */
    private void getCustomDialog(ConstantUtils ctu,String mlh,String tvtitle,String tvmessage,String btntitle,String biaoshi){  
    	int requstcode=ctu.getCkqbh1_3()+1;
    	Intent intent = new Intent(this, CustomDialogActivity.class);
    	Bundle bundle = new Bundle();
        bundle.putString("mlh", mlh);
        bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
        bundle.putString("tvtitle", tvtitle);
        bundle.putString("tvmessage", tvmessage);
        bundle.putString("btntitle", btntitle);
        bundle.putString("biaoshi", biaoshi);
     	intent.putExtras(bundle);
     	this.startActivityForResult(intent, requstcode);
     	overridePendingTransition(0, 0);
    }
}
