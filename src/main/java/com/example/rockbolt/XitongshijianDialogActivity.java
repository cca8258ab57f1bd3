/*
 * Dialog that shows a date and time in six fields and, on confirm, stores the entered time as a
 * millisecond offset from the system clock in the shared settings object
 * CommonClass.Par[CommonClass.Parcurctr]. In live mode a Timer posts a message each second to a
 * Handler on the activity's thread, which refills all six fields from ctu.getCurTime(); otherwise
 * onCreate fills them once from getLongTime. The first focus on any field cancels the timer for
 * good and sets flag to 1, which turns on moving focus to the next field once a field is full.
 * Confirm parses the fields and calls setDateTime, which validates, saves and logs the offset; the
 * overridden finish stops the timer on the way out.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class XitongshijianDialogActivity extends Activity {
	private EditText etyear,etmonth,etday,ethour,etminute,etseconds;
	private TextView tvtitle;
	private Button btnqueding;
	private Button btnquxiao;
	private LinearLayout ltitle;
	private ConstantUtils ctu;
	 /**
	  * 0 while the timer refreshes the fields, 1 once the user has focused a field; the text
	  * watchers move focus only at 1, so the timer's own setText calls never move the cursor.
	  */
	 private int flag=0;
	 Timer timer = new Timer();  
	    /**
	     * The task runs on the Timer's background thread, so it only sends message 1 to handler,
	     * which updates the views on the thread that created the activity.
	     */
	    TimerTask task = new TimerTask() {  
	  
	        @Override  
	        public void run() {  
	            Message message = new Message();  
	            message.what = 1;  
	            handler.sendMessage(message);  
	        }  
	    };  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xitongshijian_dialog);
		// ctu must be set before the timer starts, since the handler reads it on every tick.
		ctu=CommonClass.Par[CommonClass.Parcurctr];				
		loadkj();
		String ckqh=(ctu.getCkqbh1_3()+1)+"# ";
		if (ctu.getYqxh()==12) {
			ckqh=(ctu.getCkqbh1_3()+1)+"# ";
		}else if(ctu.getYqxh()==13){
			if (ctu.getCkqbh1_3()==0) {
				ckqh="垂直";
			}else if(ctu.getCkqbh1_3()==1) {
				ckqh="水平";
			}
		}else {
			ckqh="";
		}
		tvtitle.setText(ckqh+"日期和时间");
		Drawable btn_bg_ckq_sd=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int Colortitle=this.getResources().getColor(R.color.back1);
		int Colorbutton=this.getResources().getColor(R.color.whiteGray);
        if (ctu.getCkqbh1_3()==1) {
        	btn_bg_ckq_sd=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd2);				
        	Colortitle=this.getResources().getColor(R.color.back2);
		}else if (ctu.getCkqbh1_3()==2) {
			btn_bg_ckq_sd=this.getResources().getDrawable(R.drawable.main_ckq_btn_sd3);	
        	Colortitle=this.getResources().getColor(R.color.back3);
		}
        btnqueding.setBackground(btn_bg_ckq_sd);
		btnqueding.setTextColor(Colorbutton);
		btnquxiao.setBackground(btn_bg_ckq_sd);
		btnquxiao.setTextColor(Colorbutton);
		tvtitle.setTextColor(Colortitle);
		// Live mode applies when no run has started (isProbeginer false) or the status is 0, 1, 4
		// or 5; for any other status during a run, the fields show the fixed time from getLongTime
		// instead.
		if ((!ctu.isProbeginer())||ctu.getsTatus()==0||ctu.getsTatus()==1||ctu.getsTatus()==4||ctu.getsTatus()==5) {
			// The first tick comes after 1 ms, then one every 1000 ms.
			timer.schedule(task, 1,1000);
		    
		}else {			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			  long curtime = ctu.getLongTime();
              Date curDate = new Date(curtime); 
              String str = formatter.format(curDate);
              // Offsets follow the pattern yyyy-MM-dd HH:mm:ss: year 0-4, month 5-7, day 8-10,
              // hour 11-13, minute 14-16, second 17-19.
              etyear.setText(str.substring(0,4));
              etmonth.setText(str.substring(5,7));
              etday.setText(str.substring(8,10));
              ethour.setText(str.substring(11,13));
              etminute.setText(str.substring(14,16));
              etseconds.setText(str.substring(17,19));
		}
		
	}

	private void loadkj() {
		etyear=(EditText) findViewById(R.id.editText1);
		etmonth=(EditText) findViewById(R.id.editText2);
		etday=(EditText) findViewById(R.id.editText3);
		ethour=(EditText) findViewById(R.id.editText4);
		etminute=(EditText) findViewById(R.id.editText5);
		etseconds=(EditText) findViewById(R.id.editText6);
		btnqueding=(Button) findViewById(R.id.btnok);
		btnquxiao=(Button) findViewById(R.id.btncancel);
		tvtitle=(TextView)findViewById(R.id.tvtitle);
		ltitle=(LinearLayout)findViewById(R.id.linearLayout1);
	  etyear.addTextChangedListener(new TextWatcher(){

	        @Override
	        public void afterTextChanged(Editable s) {
	            // A year of exactly four characters moves focus to the month; the other watchers
	            // do the same at two characters, each handing on to the next field.
	            if(flag == 1&&etyear.getText().length() == 4){
	            	etmonth.requestFocus();
	            }
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {

	        }
	      
	    });   
	    etmonth.addTextChangedListener(new TextWatcher(){

	        @Override
	        public void afterTextChanged(Editable s) {
	            if(flag == 1&&etmonth.getText().length() == 2){
	            	etday.requestFocus();
	            }
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {

	        }
	      
	    });    
	    etday.addTextChangedListener(new TextWatcher(){

	        @Override
	        public void afterTextChanged(Editable s) {
	            if(flag == 1&&etday.getText().length() == 2){
	            	ethour.requestFocus();
	            }
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {

	        }
	      
	    });   
	    ethour.addTextChangedListener(new TextWatcher(){

	        @Override
	        public void afterTextChanged(Editable s) {
	            if(flag == 1&&ethour.getText().length() == 2){
	            	etminute.requestFocus();
	            }
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {

	        }
	      
	    });    
	    etminute.addTextChangedListener(new TextWatcher(){

	        @Override
	        public void afterTextChanged(Editable s) {
	            if(flag == 1&&etminute.getText().length() == 2){
	            	etseconds.requestFocus();
	            }
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {

	        }
	      
	    });   
	    etseconds.addTextChangedListener(new TextWatcher(){

	        @Override
	        public void afterTextChanged(Editable s) {
	            if(flag == 1&&etseconds.getText().length() == 2){
	            	etseconds.requestFocus();
	            }
	        }

	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {

	        }

	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {

	        }
	      
	    });   		
		btnqueding.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {				
				// Integer.parseInt throws on an empty or non-numeric field; the dialog then stays
				// open, as it does when a value is out of range.
				try {
					// All six fields are parsed before setDateTime runs, so one bad field rejects
					// the whole entry.
					if (!setDateTime(Integer.parseInt(etyear.getText().toString()),
							Integer.parseInt(etmonth.getText().toString()),
							Integer.parseInt(etday.getText().toString()),
							Integer.parseInt(ethour.getText().toString()),
							Integer.parseInt(etminute.getText().toString()),
							Integer.parseInt(etseconds.getText().toString()))) {
						return;
					}
				} catch (NumberFormatException e) {
					return;
				}
				// Reached only when setDateTime saved the value; no result is set, because the
				// change lives in ctu and the config store.
				XitongshijianDialogActivity.this.finish();
				XitongshijianDialogActivity.this.overridePendingTransition(0,0);
			}
		});
		btnquxiao.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				XitongshijianDialogActivity.this.finish();
				XitongshijianDialogActivity.this.overridePendingTransition(0,0);
			}
		});  
		// Gaining focus stops the clock so typing is not overwritten a second later. Timer.cancel
		// is permanent and both references are nulled, so the timer never restarts in this dialog;
		// later focus changes only set flag again.
		etyear.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(arg1){
					if (timer != null) {  
			            timer.cancel();  
			            timer = null;  
			        }  
			        if (task != null) {  
			            task.cancel();  
			            task = null;  
			        }
		            flag=1;
				}				
			}
		});
		etmonth.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(arg1){
					if (timer != null) {  
			            timer.cancel();  
			            timer = null;  
			        }  
			        if (task != null) {  
			            task.cancel();  
			            task = null;  
			        }
		            flag=1;
				}				
			}
		});
		etday.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(arg1){
					if (timer != null) {  
			            timer.cancel();  
			            timer = null;  
			        }  
			        if (task != null) {  
			            task.cancel();  
			            task = null;  
			        }
		            flag=1;				
				}				
			}
		});
		ethour.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(arg1){
					if (timer != null) {  
			            timer.cancel();  
			            timer = null;  
			        }  
			        if (task != null) {  
			            task.cancel();  
			            task = null;  
			        }
		            flag=1;				
				}				
			}
		});
		etminute.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(arg1){
					if (timer != null) {  
			            timer.cancel();  
			            timer = null;  
			        }  
			        if (task != null) {  
			            task.cancel();  
			            task = null;  
			        }
		            flag=1;				
				}				
			}
		});
		etseconds.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View arg0, boolean arg1) {
				if(arg1){
					if (timer != null) {  
			            timer.cancel();  
			            timer = null;  
			        }  
			        if (task != null) {  
			            task.cancel();  
			            task = null;  
			        }
		            flag=1;				
				}				
			}
		});
		
	}
	
	 /**
	  * Runs on each timer tick on the activity's thread; only what 1 refreshes the fields, and
	  * other codes are ignored. It uses the same pattern and substring offsets as onCreate.
	  */
	 final Handler handler = new Handler() {  
		  
	        @Override  
	        public void handleMessage(Message msg) {  
	            super.handleMessage(msg);  
	  
	            switch (msg.what) {  
	                case 1:  
	                	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");         
					      Date curDate =ctu.getCurTime();
					      String str = formatter.format(curDate);   
		                    etyear.setText(str.substring(0,4));
		                    etmonth.setText(str.substring(5,7));
		                    etday.setText(str.substring(8,10));
		                    ethour.setText(str.substring(11,13));
		                    etminute.setText(str.substring(14,16));
		                    etseconds.setText(str.substring(17,19));
	                    break;  
	                default:  
	                    break;  
	            }  
	  
	        }  
	  
	    }; 
	    /**
	     * Returns false without changing anything when a field is out of range; day is also
	     * checked against the length of its month.
	     */
	    private boolean setDateTime(int year, int month, int day, int hour,
				int minute, int seconds) {
			
			// 年份,如果小于0说明不修改 
			if (year < 0) { 
				// Only negative years are rejected; year 0 passes this check and is left to the
				// parser.
				return false;
			}
			// 月，如果小于1说明不修改
			if ((month > 12) || (month < 1)) {
				return false;
			}
			// 日，如果小于1说明不修改
			if ((day > 31) || (day < 1)) {
				return false;
			}
			// 小时，如果小于0说明不修改 
			if ((hour > 23) || (hour < 0)) { 
				return false;
			}
			// 分钟，如果小于0说明不修改
			if ((minute > 59) || (minute < 0)) {
				return false;
			}
			// The range checks run in order and the first failure returns false before ctu is
			// touched.
			if ((seconds > 59) || (seconds < 0)) {
				return false;
			}  
           // Each part is zero padded to the pattern's width, e.g. month 3 and minute 7 become
           // "03" and "07", so the non-lenient parser below accepts single-digit input.
           String shijianstr=String.format("%04d", year)+"-"+ String.format("%02d", month)+"-"+String.format("%02d", day)+" "+String.format("%02d", hour)+":"+  String.format("%02d", minute)+":" + String.format("%02d", seconds);
           SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");         
		      formatter.setLenient(false);
		      // Kept to measure how far the offset moves.
		      long oldxitongshijian=ctu.getXitongshijianT();
		      long setshijian=0;
		try {
			// Stored as milliseconds ahead of (positive) or behind (negative) the system clock; a
			// parse failure, such as day 31 in a 30-day month, changes nothing.
			setshijian = formatter.parse(shijianstr).getTime() - System.currentTimeMillis();
		} catch (ParseException e) {	
			e.printStackTrace();
			return false;
		}
	      String str = formatter.format(ctu.getCurTime());
	      ctu.setXitongshijianT(setshijian);
	        // Only a change of more than 10 ms during a started run is flagged and logged; the old
	        // time is formatted before the new offset is set.
	        if ((Math.abs(ctu.getXitongshijianT()-oldxitongshijian)>10)&&ctu.isProbeginer()) {
	        	 ctu.setBeforW(true);
	        	 CommonClass.ToRz(ctu, 1, "时间由:"+str+"修改成:"+shijianstr);
	        } 
	        // Saved as a decimal string on every successful call, even when the offset did not
	        // change, under key "xitongshijiant" in the table named by getCfgtbname().
	        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xitongshijiant", String.valueOf(ctu.getXitongshijianT()));                            
			return true;
			
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xitongshijian_dialog, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Calls finish so the override below cancels the timer even when the activity is destroyed
	 * without a button press.
	 */
	@Override
	  protected void onDestroy() {
	       super.onDestroy();  
	       XitongshijianDialogActivity.this.finish();
	   }
	@Override
	   public void finish(){
		   if (timer != null) {  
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
