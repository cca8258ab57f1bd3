/*
 * Edits and saves the test parameters of one channel. The parameters live in the ConstantUtils
 * object picked from CommonClass.Par by CommonClass.Parcurctr, and are persisted through its
 * config table. onCreate looks up the views in loadkj, fills them from ctu in loadpzwj, and starts
 * a one-second timer whose task posts to the handler so the clock label is refreshed on the main
 * thread. Picking a test type calls ShowDetailInfo, which shows one set of rows for pstyle below
 * 20 and another for 20 to 26. okClick checks the input with value_judge, copies it into ctu,
 * writes it with WriteFile and either stays (when ctu.isProbeginer() is true) or moves on.
 * Sub-screens are started for a result, and onActivityResult routes their replies by the "mlh"
 * string in the returned extras.
 */
package com.example.rockbolt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.WenJianEntity;
import com.example.rockbolt.utils.YuanChengEntity;
import com.uhf.uhf.serialport.FT311UARTInterface;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Silences the lint warning for the anonymous Handler field below, an inner class that keeps a
 * reference to this activity while messages are queued.
 */
@SuppressLint("HandlerLeak")
public class CanshushezhiActivity extends Activity {

	/**
	 * Assigned once in onCreate from CommonClass.Par[CommonClass.Parcurctr]. Most reads and writes
	 * on this screen go through it, so its values are what loadpzwj shows and what okClick and
	 * WriteFile save.
	 */
	private ConstantUtils ctu;	//全局变量
	/**
	 * Test-type spinner. Its selected label is turned into the integer pstyle by
	 * CommonClass.sylxTopstyle, and that integer decides which rows ShowDetailInfo shows and which
	 * branch okClick and value_judge take.
	 */
	private Spinner spsylx;      
	private EditText edtgcmc;    
	private EditText edtwtbh;    
	private EditText edtcdbh;    
	private EditText edtmkzj; 
	private EditText edtmgdcd;
	private EditText edtcdwz;    
	private EditText edtyx;      
	private EditText edtfhcd;    
	private Spinner spsyzt;     
	private EditText edtsyry;    
	private Spinner spybxz;     
	private Spinner spybxzhi;   
	private EditText edtybmj;    
	private EditText edtbsb;     
	private EditText edtjqmj;    
	private EditText edtgzmcxs;  
	private EditText edtxjjd;    
	/**
	 * Sending-interval spinner. Position 0 is the by-standard option and position 1 the per-minute
	 * option, matching ctu.getSsjk() values 0 and 1.
	 */
	private Spinner spmfzsc;    
	/**
	 * Upload spinner. Positions 0, 1 and 2 match ctu.getScsjkg() values 0, 1 and 2, and its
	 * listener locks or frees spmfzsc.
	 */
	private Spinner spscsj;     
	private Button btnscdz;		
	private TextView tvscdz;	
	private TextView tvckqh;
	private TextView txtText;
	private LinearLayout lbluetouth;
	private EditText edtbluetouth;
	private Button btnPhoto;
	/**
	 * Plain views shown and hidden together with the matching l-prefixed row layouts, so each row
	 * and its companion view always change visibility as a pair.
	 */
	private View vtitle,vsylx,vgcmc,vwtbh,vcdbh,vmkzj,vmfzsc,vscsj,vscdzt,vbluetouth;
	private View vcdwz,vyx,vsyzt,vybxz,vybmj,vjqmj,vxjjd;
	
	////////// 压条图标 ///////////////
	private Button btnSyjk,btnCssz,btnSjqx,btnSykz,btnWjgl,btnCdsy,btnGcxx;
	private TextView tvTime,tvsylx,tvgcmc,tvwtbh,tvcdbh,tvmkzj,tvmgdcd,tvcdwz,tvyx,tvfhcd,tvsyzt;
	private TextView tvsyry,tvybxz,tvybxzhi,tvybmj,tvbsb,tvjqmj,tvgzmcxs,tvxjjd;
	/**
	 * Starts as a fresh entity but is replaced by ctu.getYcinfo() in loadpzwj and by the entity
	 * returned from the address picker in onActivityResult; okClick stores it back with
	 * ctu.setYcinfo.
	 */
	private YuanChengEntity yc=new YuanChengEntity();
	private Button btnOk,btnQjd,btnXtlj,btnXt,btnSjsz;
	private TextView tvtitle;
	private LinearLayout ltitle,lsylx,lgcmc,lwtbh,lcdbh,lmkzj,lscsj,lmfzsc,lscdzt;
	private LinearLayout lcdwz,lyx,lsyzt,lybxz,lybmj,ljqmj,lxjjd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ctu must be set before loadkj and loadpzwj run, since both read instrument and channel
		// values from it.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		setContentView(R.layout.canshushezhi);
		//竖屏改成横屏
		if (getResources().getConfiguration().orientation ==
				Configuration.ORIENTATION_PORTRAIT){
			// Switches the screen to landscape only when it currently reports portrait; a
			// landscape start is left as it is.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
		}
		// loadkj must come first: loadpzwj writes into the view fields that loadkj looks up, and
		// they are still null before it runs.
		loadkj();
		loadpzwj();
		// The first tick comes after 1 ms, then one every 1000 ms, so the clock shows almost at
		// once instead of after a full second.
		timer.schedule(task, 1, 1000);//开启定时器时间格式控件
	}
	
    ///////////////////////////////   定义定时器  ///////////////////////////////////////////////// 	
	Timer timer = new Timer();
	/**
	 * Runs on the Timer's own background thread, which may not touch views, so it only posts
	 * message 1 and leaves the label update to the handler.
	 */
	TimerTask task = new TimerTask() {  
	 @Override  
	 public void run() {  
	  Message message = new Message();  
	  message.what = 1;  
	  handler.sendMessage(message);
	 }  
	};

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs on the
	 * main thread, where tvTime may be changed.
	 */
	final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			
			case 1:
				// HH gives a 24-hour clock; the time comes from ctu.getCurTime() rather than from
				// the system clock directly.
				SimpleDateFormat   formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd HH:mm:ss");
				Date      curDate   =ctu.getCurTime();
				String str = formatter.format(curDate);
				tvTime.setText(str);
				break;
				default:
					break;
			}
		}
	};
	
	/**
	 * Opens the photo screen for the current serial number and point number, passed as extras
	 * "lsh" and "zh". It uses the same emptiness checks as the start of value_judge but does not
	 * look for duplicates, and this screen stays open underneath.
	 */
	public void photoClick(View source) {//采集现场图像

		// Trimmed text is tested, so a field holding only spaces counts as empty and shows the red
		// message instead of opening the camera screen.
		if (edtwtbh.getText().toString().trim().length() == 0) {
			txtText.setText("检测流水号不能为空！");
			txtText.setTextColor(Color.RED);// 值判定
		}else if (edtcdbh.getText().toString().trim().length() == 0) {
			txtText.setText("测点编号不能为空！");
			txtText.setTextColor(Color.RED);// 值判定
		}else {
			Intent intent = new Intent();
			intent.setClass(CanshushezhiActivity.this, PhotoActivity.class);
			//bundle:包
			Bundle bundle = new Bundle();
			bundle.putString("lsh", edtwtbh.getText().toString().trim());
			bundle.putString("zh", edtcdbh.getText().toString().trim());
			intent.putExtras(bundle);  
		
			startActivity(intent);//启动
			overridePendingTransition(0, 0);
		}
	}
	
	/**
	 * Looks up every view by id and fills the spinners with fixed label lists. Because loadpzwj
	 * selects items by matching these labels, a label changed here must also change wherever it is
	 * compared as a string.
	 */
	private void loadkj() {//初始化
//////////////////// 控件定义  ////////////////////////		
		tvTime = (TextView) findViewById(R.id.textView5);
		txtText = (TextView) findViewById(R.id.txtText);
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvckqh = (TextView) findViewById(R.id.tvckqh);
		
		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);
		lsylx = (LinearLayout) findViewById(R.id.lsylx);
		lgcmc = (LinearLayout) findViewById(R.id.lgcmc);
		lwtbh = (LinearLayout) findViewById(R.id.lwtbh);
		lcdbh = (LinearLayout) findViewById(R.id.lcdbh);
		lmkzj = (LinearLayout) findViewById(R.id.lmkzj);
		lscsj = (LinearLayout) findViewById(R.id.lscsj);
		lmfzsc = (LinearLayout) findViewById(R.id.lmfzsc);
		lscdzt = (LinearLayout) findViewById(R.id.lscdzt);
		lbluetouth = (LinearLayout) findViewById(R.id.lbluetouth);
		lcdwz = (LinearLayout) findViewById(R.id.lcdwz);
		lyx = (LinearLayout) findViewById(R.id.lyx);
		lsyzt = (LinearLayout) findViewById(R.id.lsyzt);
		lybxz = (LinearLayout) findViewById(R.id.lybxz);
		lybmj = (LinearLayout) findViewById(R.id.lybmj);
		ljqmj = (LinearLayout) findViewById(R.id.ljqmj);
		lxjjd = (LinearLayout) findViewById(R.id.lxjjd);
		
		vsylx = (View) findViewById(R.id.vsylx);
		vgcmc = (View) findViewById(R.id.vgcmc);
		vwtbh = (View) findViewById(R.id.vwtbh);
		vcdbh = (View) findViewById(R.id.vcdbh);
		vmkzj = (View) findViewById(R.id.vmkzj);
		vscsj = (View) findViewById(R.id.vscsj);
		vmfzsc = (View) findViewById(R.id.vmfzsc);
		vscdzt = (View) findViewById(R.id.vscdzt);
		vbluetouth = (View) findViewById(R.id.vbluetouth);
		vcdwz = (View) findViewById(R.id.vcdwz);
		vyx = (View) findViewById(R.id.vyx);
		vsyzt = (View) findViewById(R.id.vsyzt);
		vybxz = (View) findViewById(R.id.vybxz);
		vybmj = (View) findViewById(R.id.vybmj);
		vjqmj = (View) findViewById(R.id.vjqmj);
		vxjjd = (View) findViewById(R.id.vxjjd);

		//////////////////// 压条控件  ////////////////////////	
		tvscdz = (TextView)findViewById(R.id.tvscdz);
		btnscdz=(Button)findViewById(R.id.btnscdz);
		btnPhoto=(Button)findViewById(R.id.btnPhoto);
		btnSyjk=(Button) findViewById(R.id.btnSyjk);//试验监控
		btnCssz=(Button) findViewById(R.id.btnCssz);
		btnSjqx=(Button) findViewById(R.id.btnSjqx);
		btnSjsz=(Button) findViewById(R.id.btnSjsz);
		btnSykz=(Button) findViewById(R.id.btnSykz);
		btnWjgl=(Button) findViewById(R.id.btnWjgl);
		btnOk=(Button) findViewById(R.id.btnOk);//确定
		btnCdsy=(Button) findViewById(R.id.btnCdsy);

		tvsylx=(TextView)findViewById(R.id.tvsylx);
		tvgcmc=(TextView)findViewById(R.id.tvgcmc);
		tvwtbh=(TextView)findViewById(R.id.tvwtbh);
		tvcdbh=(TextView)findViewById(R.id.tvcdbh);
		tvmkzj=(TextView)findViewById(R.id.tvmkzj);
		tvmgdcd=(TextView)findViewById(R.id.tvmgdcd);
		tvcdwz=(TextView)findViewById(R.id.tvcdwz);
		tvyx=(TextView)findViewById(R.id.tvyx);
		tvfhcd=(TextView)findViewById(R.id.tvfhcd);
		tvsyzt=(TextView)findViewById(R.id.tvsyzt);
		tvsyry=(TextView)findViewById(R.id.tvsyry);
		tvybxz=(TextView)findViewById(R.id.tvybxz);
		tvybxzhi=(TextView)findViewById(R.id.tvybxzhi);
		tvybmj=(TextView)findViewById(R.id.tvybmj);
		tvbsb=(TextView)findViewById(R.id.tvbsb);
		tvjqmj=(TextView)findViewById(R.id.tvjqmj);
		tvgzmcxs=(TextView)findViewById(R.id.tvgzmcxs);
		tvxjjd=(TextView)findViewById(R.id.tvxjjd);
		
		spsylx=(Spinner) findViewById(R.id.spsylx);	
		edtgcmc=(EditText) findViewById(R.id.edtgcmc);
		edtwtbh=(EditText) findViewById(R.id.edtwtbh);
		edtcdbh=(EditText) findViewById(R.id.edtcdbh);
		edtmkzj=(EditText) findViewById(R.id.edtmkzj);
		edtmgdcd=(EditText) findViewById(R.id.edtmgdcd);
		edtbluetouth=(EditText) findViewById(R.id.edtbluetouth);
		edtcdwz=(EditText) findViewById(R.id.edtcdwz);
		edtyx=(EditText) findViewById(R.id.edtyx);
		edtfhcd=(EditText) findViewById(R.id.edtfhcd);
		spsyzt=(Spinner) findViewById(R.id.spsyzt);	
		edtsyry=(EditText) findViewById(R.id.edtsyry);
		spybxz=(Spinner) findViewById(R.id.spybxz);	
		spybxzhi=(Spinner) findViewById(R.id.spybxzhi);
		edtybmj=(EditText) findViewById(R.id.edtybmj);
		edtbsb=(EditText) findViewById(R.id.edtbsb);
		edtjqmj=(EditText) findViewById(R.id.edtjqmj);
		edtgzmcxs=(EditText) findViewById(R.id.edtgzmcxs);
		edtxjjd=(EditText) findViewById(R.id.edtxjjd);
		
        // Strips every character found in digits (slash, backslash, colon, star, question mark,
        // angle brackets, bar, double quote, newline and tab) from the serial number. setText in
        // afterTextChanged calls the watcher again, and the loop ends once the text equals what
        // beforeTextChanged saved in tmp. Typing "a/" after "a" sets "a", re-enters with tmp "a/",
        // sets "a" again, then re-enters with tmp "a" and stops.
        edtwtbh.addTextChangedListener(new TextWatcher() { 
            String tmp = ""; 
            String digits = "/\\:*?<>|\"\n\t"; 
            @Override 
            public void onTextChanged(CharSequence s, int start, int before, 
                              int count) { 
        		// Puts the caret at the end after each change, because the setText in
        		// afterTextChanged would otherwise leave it at the start; an insertion in the
        		// middle therefore also moves the caret to the end.
        		edtwtbh.setSelection(s.length());
            }             
            @Override 
            public void beforeTextChanged(CharSequence s, int start, int count, 
                              int after) { 
                // Remembers the text before the change; afterTextChanged compares against it to
                // decide whether another rewrite pass is needed.
                tmp = s.toString(); 
            } 
 
            @Override 
            public void afterTextChanged(Editable s) {             
                String str = s.toString(); 
                if(!str.equals(tmp)){ 
                    StringBuffer sb = new StringBuffer(); 
                    for(int i = 0 ; i < str.length(); i++ ){ 
                        if(digits.indexOf(str.charAt(i)) < 0){ 
                                sb.append(str.charAt(i)); 
                        } 
                    } 
                    tmp = sb.toString(); 
                    edtwtbh.setText(tmp); 
                }
            } 
        }); 
        
        // Same reserved-character filter as on edtwtbh, applied to the point number with the same
        // re-entry rule that stops once the text matches tmp.
        edtcdbh.addTextChangedListener(new TextWatcher() { 
            String tmp = ""; 
            String digits = "/\\:*?<>|\"\n\t"; 
            @Override 
            public void onTextChanged(CharSequence s, int start, int before, 
                              int count) { 
        		edtcdbh.setSelection(s.length());
            }             
            @Override 
            public void beforeTextChanged(CharSequence s, int start, int count, 
                              int after) { 
                tmp = s.toString(); 
            } 
 
            @Override 
            public void afterTextChanged(Editable s) {             
                String str = s.toString(); 
                if(!str.equals(tmp)){ 
                    StringBuffer sb = new StringBuffer(); 
                    for(int i = 0 ; i < str.length(); i++ ){ 
                        if(digits.indexOf(str.charAt(i)) < 0){ 
                                sb.append(str.charAt(i)); 
                        } 
                    } 
                    tmp = sb.toString(); 
                    edtcdbh.setText(tmp); 
                } 
            } 
        }); 
    	
		
////////////////// 试验类型
		String[] sylx = { "单桩抗压", "单桩抗拔", "压板", "自平衡", "水平多循环","水平单循环" };//试验类型列表
		// The instrument model picks the list, so for model 11 only the four labels given there
		// can be chosen and any stored type outside them cannot be selected in loadpzwj.
		if (ctu.getYqxh() == 10) {
			sylx = new String[] { "单桩抗压", "单桩抗拔", "压板", "自平衡", "水平多循环","水平单循环"};
		}
		else if (ctu.getYqxh() == 11) {
			sylx = new String[] { "锚杆多循环", "锚杆单循环", "水平多循环","水平单循环" };
		}
		else if (ctu.getYqxh() == 12) {
			sylx = new String[] { "单桩抗压", "单桩抗拔", "压板", "自平衡", "锚杆多循环", "锚杆单循环", "水平多循环", "水平单循环" };
		}
		else if (ctu.getYqxh() == 13) {
			sylx = new String[] { "岩体变形试验", "岩体直剪试验", "岩体斜剪试验", "岩体与混凝土接触面直剪试验","结构面直剪试验","堆石料直剪试验", "碎石土直剪试验" };
		}

		// Each spinner uses the same item and drop-down layouts, so all of them look alike.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_item, sylx);
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		spsylx.setAdapter(adapter);
		//响应选项改变事件  
		spsylx.setOnItemSelectedListener(new OnItemSelectedListener()  
        {  

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				int pstyle=CommonClass.sylxTopstyle(spsylx.getSelectedItem().toString().trim());
				ShowDetailInfo(pstyle );//调用显示界面
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
        }); 	
////////////////////  试样状态
		String[] syzt={"饱和","干燥","天然"};
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.spinner_item, syzt);
		adapter1.setDropDownViewResource(R.layout.dropdown_stytle);
		spsyzt.setAdapter(adapter1);
////////////////////  承压板形状
		String[] ybxz={"圆形","方形"};
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,R.layout.spinner_item, ybxz);
		adapter2.setDropDownViewResource(R.layout.dropdown_stytle);
		spybxz.setAdapter(adapter2);
////////////////////  承压板刚性
		String[] ybxzhi={"刚性","柔性"};
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,R.layout.spinner_item, ybxzhi);
		adapter3.setDropDownViewResource(R.layout.dropdown_stytle);
		spybxzhi.setAdapter(adapter3);	
////////////////////  发送间隔	
		String[] mfzsc={"按规范发送","每分钟发送"};
		spmfzsc=(Spinner) findViewById(R.id.spmfzsc);
		ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,R.layout.spinner_item, mfzsc);
		adapter4.setDropDownViewResource(R.layout.dropdown_stytle);
		spmfzsc.setAdapter(adapter4);
////////////////////  上传手机
		String[] sjsc={"禁止上传","暂缓上传","开启上传"};
		spscsj=(Spinner) findViewById(R.id.spscsj);
		ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this,R.layout.spinner_item, sjsc);
		adapter5.setDropDownViewResource(R.layout.dropdown_stytle);
		spscsj.setAdapter(adapter5);
		//响应选项改变事件  	
		spscsj.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// With upload forbidden the interval is forced to the by-standard option and
				// locked, so the user cannot pick per-minute sending.
				if (spscsj.getSelectedItem().toString().trim().equals("禁止上传")) {
					spmfzsc.setSelection(0);//按规范
					spmfzsc.setEnabled(false);
				}else if (spscsj.getSelectedItem().toString().trim().equals("暂缓上传")) {
					// In mode "jswx" the interval is forced to per-minute and locked. In other
					// modes it is unlocked and reset from ctu.getSsjk(), so an earlier manual pick
					// in the spinner is dropped.
					if (yc.getYqms().equals("jswx")) {
						spmfzsc.setSelection(1);
						spmfzsc.setEnabled(false);
					}else {
						spmfzsc.setEnabled(true);
						if (ctu.getSsjk() == 1) {
							spmfzsc.setSelection(1);
						}else {
							spmfzsc.setSelection(0);
						}
					}
				}
				else if (spscsj.getSelectedItem().toString().trim().equals("开启上传")) {
					if (yc.getYqms().equals("jswx")) {
						spmfzsc.setSelection(1);
						spmfzsc.setEnabled(false);
					}else {
						spmfzsc.setEnabled(true);
						if (ctu.getSsjk() == 1) {
							spmfzsc.setSelection(1);
						}else {
							spmfzsc.setSelection(0);
						}					
					}

					///////////////现场发送文件////////////////////////
					if (ctu.isProbeginer() || ctu.isGprstest()) return ;
					//仪器中有未发完的试验数据时提示
					if (ctu.getLst_GPRS().size() > 0) {					
						getCustomDialog(ctu,"dfsjfs","提示","仪器中有未发完的试验数据，是否继续发送？确定键继续发送，取消键取消发送！","确定,," + "取消","");
					}										
					//仪器中有未发完的日志数据时提示
					else if (ctu.getLst_GPRS_rz().size() > 0) {					
						getCustomDialog(ctu,"dfsjfs","提示","仪器中有未发完的日志数据，是否继续发送？确定键继续发送，取消键取消发送！","确定,," + "取消","");
					}	
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Fills the views from ctu: colors for the channel, the channel label, the entry rules for
	 * serial and point numbers, the stored values, the spinner selections and the Bluetooth row.
	 */
	private void loadpzwj() {//加载配置文件
		// Channel colors: ckqbh1_3 of 1 picks sd2 and back2, 2 picks sd3 and back3, and any other
		// value keeps sd1 and back1.
		int tvclor = this.getResources().getColor(R.color.back1);//通道标题色
		Drawable background=getResources().getDrawable(R.drawable.main_ckq_btn_sd1);//通道背景色
		if (ctu.getCkqbh1_3() == 1) {			
			background=getResources().getDrawable(R.drawable.main_ckq_btn_sd2);//通道背景色
			tvclor = this.getResources().getColor(R.color.back2);//通道标题色
		}else if (ctu.getCkqbh1_3() == 2) {
			background=getResources().getDrawable(R.drawable.main_ckq_btn_sd3);//通道背景色
			tvclor = this.getResources().getColor(R.color.back3);//通道标题色
		}
		//标题文字颜色		
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		
		//通道背景色
		btnSyjk.setBackground(background);
		btnCssz.setBackground(background);
		btnSjqx.setBackground(background);
		btnSykz.setBackground(background);
		btnWjgl.setBackground(background);
		
		//按钮文字颜色
		int textclolor =  getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);		
		// Model 12 shows the channel as a number from 1: ckqbh1_3 of 2 gives " 3#". Model 13 shows
		// the vertical label for 0 and the horizontal label for 1, and any other value leaves the
		// label's text unchanged.
		if (ctu.getYqxh() == 12) {
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" "+String.valueOf(ctu.getCkqbh1_3()+1) + "#");
		}else if (ctu.getYqxh() == 13) {
			tvckqh.setVisibility(View.VISIBLE);
			if (ctu.getCkqbh1_3() == 0) {
				tvckqh.setText("垂直");
			}else if (ctu.getCkqbh1_3() == 1) {
				tvckqh.setText("水平");
			}
		}else {
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}
		
		// The hint names the confirm key when ctu.isProbeginer() is true and the next-step key
		// otherwise, matching the btnOk text set at the end of this method.
		if (ctu.isProbeginer()) {
			txtText.setText("以下各项参数输入或修改完成后，按确定键保存生效！");
			txtText.setTextColor(Color.BLUE);
		}else {
			txtText.setText("以下各项参数输入或修改完成后，按下一步键保存生效！");
			txtText.setTextColor(Color.BLUE);
		}
		
		/////////////////////////////////////////////////////////////////////////
		//为界面赋值
		yc = ctu.getYcinfo();
		
		// When yc.getScsj() equals "45", the point number is capped at 4 characters and the serial
		// number at 6. The later DigitsKeyListener(false, true) is the key listener left in
		// effect, allowing unsigned digits and a decimal point; value_judge then demands exactly 6
		// and 4 integer digits on save.
		if(yc.getScsj().equals("45")){
	        edtcdbh.setKeyListener(DigitsKeyListener.getInstance("1234567890"));     //设置只能输入数字
	        edtcdbh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
	        edtcdbh.setInputType(InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
	        edtcdbh.setKeyListener(new DigitsKeyListener(false,true));              //只允许输入无符号的数字和小数点
	        SpannableString ss = new SpannableString("输入4位数字"); 
	        edtcdbh.setHint(new SpannedString(ss));
	        
	        edtwtbh.setKeyListener(DigitsKeyListener.getInstance("1234567890"));     //设置只能输入数字
	        edtwtbh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
	        edtwtbh.setInputType(InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE);
	        edtwtbh.setKeyListener(new DigitsKeyListener(false,true));              //只允许输入无符号的数字和小数点
	        SpannableString ss1 = new SpannableString("输入6位数字"); 
	        edtwtbh.setHint(new SpannedString(ss1));
			}else{
				// In the other modes both fields only get a 20-character cap; the watchers in
				// loadkj still remove the reserved characters.
				edtcdbh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
				SpannableString ss = new SpannableString("输入20位以内的数字、字母或字符"); 
				edtcdbh.setHint(new SpannedString(ss));
				
				edtwtbh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
				SpannableString ss1 = new SpannableString("输入20位以内的数字或字母"); 
				edtwtbh.setHint(new SpannedString(ss1));
			}

	        

		///////// 工程名称
		edtgcmc.setText(ctu.getGcname());
		///////// 流水号
		edtwtbh.setText(ctu.getCurlsh());
		///////// 测点号
		edtcdbh.setText(ctu.getCurzh());
		///////// 试验类型
		String s_pStyle = CommonClass.pstyleTosylx(ctu.getpStyle());
		for (int i = 0; i < spsylx.getCount(); i++) {
			if (s_pStyle.equals(spsylx.getItemAtPosition(i).toString().trim())) {
				spsylx.setSelection(i);
				break;
			}
		}
	
		//////////////// 实时
		if (ctu.getSsjk() == 1) {
			spmfzsc.setSelection(1);//每分钟发送
		} else{
			spmfzsc.setSelection(0);//按规范
		}
		///////////////上传手机
		if (ctu.getScsjkg() == 0) {
			spscsj.setSelection(0);//禁止上传
		} else if (ctu.getScsjkg() == 1){
			spscsj.setSelection(1);//暂缓
		} else if (ctu.getScsjkg() == 2){
			spscsj.setSelection(2);
		}
		/////////////////////////////////////
		tvscdz.setText(yc.getDqmc());
		// The Bluetooth row is shown only for modes "jstxb" and "fj"; onActivityResult applies the
		// same rule when the mode changes.
		if (!yc.getYqms().equals("jstxb") && !yc.getYqms().equals("fj")) {
			lbluetouth.setVisibility(View.GONE);
			vbluetouth.setVisibility(View.GONE);
		}else {
			lbluetouth.setVisibility(View.VISIBLE);
			vbluetouth.setVisibility(View.VISIBLE);
		}
		// The address is read-only here; it only changes through bluetouthClick and the reply
		// handled under "bluetouthlj".
		edtbluetouth.setText(ctu.getBadress());
		edtbluetouth.setEnabled(false);
		/////////////////////////////////////
		if (ctu.isProbeginer()) {
			btnOk.setText("确定");
		}else {
			btnOk.setText("下一步");
		}
	}
	
	/**
	 * Shows the rows that fit pstyle. Below 20 it shows the serial-number, upload and size rows;
	 * 20 to 26 shows the rock-test rows; any value above 26 leaves the layout as it is. Within
	 * each range the fields are also locked when the lock conditions hold.
	 */
	private void ShowDetailInfo(int pstyle){//显示试验类型的详细信息，如锚杆的直径，杆长等
		if (pstyle < 20) {
			btnPhoto.setVisibility(View.VISIBLE);
			lsylx.setVisibility(View.VISIBLE);
			lgcmc.setVisibility(View.VISIBLE);
			lwtbh.setVisibility(View.VISIBLE);
			lcdbh.setVisibility(View.VISIBLE);
			lmkzj.setVisibility(View.VISIBLE);
			lscsj.setVisibility(View.VISIBLE);
			lmfzsc.setVisibility(View.VISIBLE);
			lscdzt.setVisibility(View.VISIBLE);
			btnCdsy.setVisibility(View.GONE);
			lcdwz.setVisibility(View.GONE);
			lyx.setVisibility(View.GONE);
			lsyzt.setVisibility(View.GONE);
			lybxz.setVisibility(View.GONE);
			lybmj.setVisibility(View.GONE);
			ljqmj.setVisibility(View.GONE);
			lxjjd.setVisibility(View.GONE);
			
			vsylx.setVisibility(View.VISIBLE);
			vgcmc.setVisibility(View.VISIBLE);
			vwtbh.setVisibility(View.VISIBLE);
			vcdbh.setVisibility(View.VISIBLE);
			vmkzj.setVisibility(View.VISIBLE);
			vscsj.setVisibility(View.VISIBLE);
			vmfzsc.setVisibility(View.VISIBLE);
			vscdzt.setVisibility(View.VISIBLE);
			vcdwz.setVisibility(View.GONE);
			vyx.setVisibility(View.GONE);
			vsyzt.setVisibility(View.GONE);
			vybxz.setVisibility(View.GONE);
			vybmj.setVisibility(View.GONE);
			vjqmj.setVisibility(View.GONE);
			vxjjd.setVisibility(View.GONE);
			
			// Type 0 uses the first size field for plate area and fills 1 when the stored area is
			// 0. Grouping is off, so 1500.5 shows as "1500.5" rather than "1,500.5", and
			// NumberFormat's default of at most 3 fraction digits turns 0.12345 into "0.123".
			if (pstyle == 0) {
				tvmkzj.setVisibility(View.VISIBLE);
				tvmgdcd.setVisibility(View.INVISIBLE);
				edtmkzj.setVisibility(View.VISIBLE);
				edtmgdcd.setVisibility(View.INVISIBLE);
				edtcdbh.setImeOptions(EditorInfo.IME_ACTION_NEXT);	
				edtmkzj.setImeOptions(EditorInfo.IME_ACTION_DONE);	
				tvmkzj.setText("压板面积(m*m)：");
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);
				if (ctu.getfAria() != 0) {
					edtmkzj.setText(nf.format(ctu.getfAria()));
				}else {
					edtmkzj.setText("1");
				}
			} else if (pstyle == 1 || pstyle == 5) {
				//桩径、桩长
				tvmkzj.setVisibility(View.VISIBLE);
				tvmgdcd.setVisibility(View.VISIBLE);
				edtmkzj.setVisibility(View.VISIBLE);
				edtmgdcd.setVisibility(View.VISIBLE);
				edtcdbh.setImeOptions(EditorInfo.IME_ACTION_NEXT);	
				edtmkzj.setImeOptions(EditorInfo.IME_ACTION_NEXT);	
				edtmgdcd.setImeOptions(EditorInfo.IME_ACTION_DONE);
				tvmkzj.setText("桩   径(mm)：");
				tvmgdcd.setText("桩  长(m)：");
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);
				if (ctu.getZhuangjing() != 0) {
					edtmkzj.setText(nf.format(ctu.getZhuangjing()));
				}else {
					edtmkzj.setText("");
				}			
				if (ctu.getZhuangchang() != 0) {
					edtmgdcd.setText(nf.format(ctu.getZhuangchang()));
				}else {
					edtmgdcd.setText("");
				}			
			} else if (pstyle == 3 || pstyle == 6) {
				//锚孔直径、锚固段长度
				tvmkzj.setVisibility(View.VISIBLE);
				tvmgdcd.setVisibility(View.VISIBLE);
				edtmkzj.setVisibility(View.VISIBLE);
				edtmgdcd.setVisibility(View.VISIBLE);
				edtcdbh.setImeOptions(EditorInfo.IME_ACTION_NEXT);	
				edtmkzj.setImeOptions(EditorInfo.IME_ACTION_NEXT);
				edtmgdcd.setImeOptions(EditorInfo.IME_ACTION_DONE);	
				tvmkzj.setText("锚孔直径(mm)：");
				tvmgdcd.setText("锚固段长度(m)：");	
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);			
				if (ctu.getMkzj() != 0) {
					edtmkzj.setText(nf.format(ctu.getMkzj()));
				}else {
					edtmkzj.setText("");
				}
				if (ctu.getMgdcd() != 0) {
					edtmgdcd.setText(nf.format(ctu.getMgdcd()));
				}else {
					edtmgdcd.setText("");
				}
			}else {
				lmkzj.setVisibility(View.GONE);
				vmkzj.setVisibility(View.GONE);
				edtcdbh.setImeOptions(EditorInfo.IME_ACTION_DONE);	
			}
			
			// While a test is under way, the identity and size fields are disabled and their hints
			// cleared, so the saved values cannot change mid-test.
			if (ctu.isProbeginer()) {//锁定参数输入
				spsylx.setEnabled(false);
				edtgcmc.setEnabled(false);
				edtgcmc.setHint("");
				edtwtbh.setEnabled(false);
				edtwtbh.setHint("");
				edtcdbh.setEnabled(false);
				edtcdbh.setHint("");
				edtmkzj.setEnabled(false);
				edtmgdcd.setEnabled(false);
				edtmkzj.setHint("");
				edtmgdcd.setHint("");
			}
		}else if (pstyle >= 20 && pstyle <= 26) {
			btnPhoto.setVisibility(View.GONE);
			lsylx.setVisibility(View.VISIBLE);
			lgcmc.setVisibility(View.VISIBLE);
			lwtbh.setVisibility(View.GONE);
			lcdbh.setVisibility(View.VISIBLE);
			lmkzj.setVisibility(View.GONE);
			lscsj.setVisibility(View.GONE);
			lmfzsc.setVisibility(View.GONE);
			lscdzt.setVisibility(View.GONE);
			btnCdsy.setVisibility(View.VISIBLE);
			lcdwz.setVisibility(View.VISIBLE);
			lyx.setVisibility(View.VISIBLE);
			lsyzt.setVisibility(View.VISIBLE);
			lybxz.setVisibility(View.VISIBLE);
			lybmj.setVisibility(View.VISIBLE);
			ljqmj.setVisibility(View.VISIBLE);
			lxjjd.setVisibility(View.VISIBLE);
			
			vsylx.setVisibility(View.VISIBLE);
			vgcmc.setVisibility(View.VISIBLE);
			vwtbh.setVisibility(View.GONE);
			vcdbh.setVisibility(View.VISIBLE);
			vmkzj.setVisibility(View.GONE);
			vscsj.setVisibility(View.GONE);
			vmfzsc.setVisibility(View.GONE);
			vscdzt.setVisibility(View.GONE);
			vcdwz.setVisibility(View.VISIBLE);
			vyx.setVisibility(View.VISIBLE);
			vsyzt.setVisibility(View.VISIBLE);
			vybxz.setVisibility(View.VISIBLE);
			vybmj.setVisibility(View.VISIBLE);
			vjqmj.setVisibility(View.VISIBLE);
			vxjjd.setVisibility(View.VISIBLE);
			
			edtcdwz.setText(ctu.getBj_cdwz());
			edtyx.setText(ctu.getBj_yx());
			edtfhcd.setText(ctu.getBj_fhcd());
			// Code 0, and any unknown code, shows the saturated label; 1 shows dry and 2 shows
			// natural, the reverse of the mapping in okClick.
			String s_syzt ="饱和";
			if (ctu.getBj_syzt() == 0) {
				s_syzt = "饱和";
			}else if (ctu.getBj_syzt() == 1) {
				s_syzt = "干燥";
			}else if (ctu.getBj_syzt() == 2) {
				s_syzt = "天然";
			}
			for (int i = 0; i < spsyzt.getCount(); i++) {
				if (s_syzt.equals(spsyzt.getItemAtPosition(i).toString().trim())) {
					spsyzt.setSelection(i);
					break;
				}
			}
			edtsyry.setText(ctu.getBj_syry());
			
			// Type 20 shows plate shape, plate rigidity, plate area and Poisson's ratio and hides
			// the shear rows; shape and rigidity codes outside 0 and 1 fall back to the first
			// label.
			if (pstyle == 20) {
				lybxz.setVisibility(View.VISIBLE);
				lybmj.setVisibility(View.VISIBLE);
				ljqmj.setVisibility(View.GONE);
				lxjjd.setVisibility(View.GONE);
				
				vybxz.setVisibility(View.VISIBLE);
				vybmj.setVisibility(View.VISIBLE);
				vjqmj.setVisibility(View.GONE);
				vxjjd.setVisibility(View.GONE);
				
				String s_ybxz ="圆形";
				if (ctu.getBj_ybxz() == 0) {
					s_ybxz = "圆形";
				}else if (ctu.getBj_ybxz() == 1) {
					s_ybxz = "方形";
				}
				for (int i = 0; i < spybxz.getCount(); i++) {
					if (s_ybxz.equals(spybxz.getItemAtPosition(i).toString().trim())) {
						spybxz.setSelection(i);
						break;
					}
				}
				String s_ybxzhi ="刚性";
				if (ctu.getBj_ybxzhi() == 0) {
					s_ybxzhi ="刚性";
				} else if (ctu.getBj_ybxzhi() == 1) {
					s_ybxzhi = "柔性";
				}
				for (int i = 0; i < spybxzhi.getCount(); i++) {
					if (s_ybxzhi.equals(spybxzhi.getItemAtPosition(i).toString().trim())) {
						spybxzhi.setSelection(i);
						break;
					}
				}
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);
				edtybmj.setText(nf.format(ctu.getBj_ybmj()));
				edtbsb.setText(nf.format(ctu.getBj_bsb()));
				
			}else if (pstyle > 20 && pstyle <= 26) {
				lybxz.setVisibility(View.GONE);
				lybmj.setVisibility(View.GONE);
				ljqmj.setVisibility(View.VISIBLE);
				lxjjd.setVisibility(View.GONE);
				
				vybxz.setVisibility(View.GONE);
				vybmj.setVisibility(View.GONE);
				vjqmj.setVisibility(View.VISIBLE);
				vxjjd.setVisibility(View.GONE);
				
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);
				edtjqmj.setText(nf.format(ctu.getBj_jqmj()));
				edtgzmcxs.setText(nf.format(ctu.getBj_gzmcxs()));
				String Styles = spsylx.getSelectedItem().toString().trim();
				if (Styles.equals("岩体斜剪试验")) {
					lxjjd.setVisibility(View.VISIBLE);
					vxjjd.setVisibility(View.VISIBLE);
					edtxjjd.setText(nf.format(ctu.getBj_xjjd()));
				}
			}
			// Locks the fields during a test, and also when ctu's ckqbh1_3 is 1 while
			// CommonClass.Par[0] holds a type from 21 to 26, since okClick run with ckqbh1_3 0
			// copies these values into CommonClass.Par[1].
			if (ctu.isProbeginer() || (ctu.getCkqbh1_3() == 1 && CommonClass.Par[0].getpStyle() > 20
					&& CommonClass.Par[0].getpStyle() <= 26)){//锁定参数输入
				spsylx.setEnabled(false);
				edtgcmc.setEnabled(false);
				edtgcmc.setHint("");
				edtwtbh.setEnabled(false);
				edtwtbh.setHint("");
				edtcdbh.setEnabled(false);
				edtcdbh.setHint("");
				
				edtcdwz.setEnabled(false);
				edtcdwz.setHint("");
				edtyx.setEnabled(false);
				edtyx.setHint("");
				edtfhcd.setEnabled(false);
				edtfhcd.setHint("");
				spsyzt.setEnabled(false);
				edtsyry.setEnabled(false);
				edtsyry.setHint("");
				spybxz.setEnabled(false);
				spybxzhi.setEnabled(false);
				edtybmj.setEnabled(false);
				edtybmj.setHint("");
				edtbsb.setEnabled(false);
				edtbsb.setHint("");
				edtjqmj.setEnabled(false);
				edtjqmj.setHint("");
				edtgzmcxs.setEnabled(false);
				edtgzmcxs.setHint("");
				edtxjjd.setEnabled(false);
				edtxjjd.setHint("");
			}
		}
	}
	
	///////////////////////   设置控件的边距  //////////////////////////	
	public void margin(View v, int l, int t, int r, int b) {  
	    if (v.getLayoutParams() instanceof  ViewGroup.MarginLayoutParams) {  
	        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();  
	        p.setMargins(l, t, r, b);  
	        v.requestLayout();     
	    }
	}		
///////////////////////////////////////  压条 按钮事件   ////////////////////////////////////////////////	
	public void syjkClick(View source) {//试验监控		
		finish();
		overridePendingTransition(0, 0);
	}

	public void csszClick(View source) {//测试设置	
		Intent intent = new Intent();
		// Each navigation handler starts its target and then finishes this screen, so it is not
		// kept on the back stack; overridePendingTransition(0, 0) turns off the animation.
		intent.setClass(CanshushezhiActivity.this, SearchwirelessActivity.class);//跳到测试设置，关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();
	}
	
	public void sjszClick(View source) {//数据设置 		
	}
	
	public void sykzClick(View source) {//试验控制
		Intent intent = new Intent();
		intent.setClass(CanshushezhiActivity.this, ShiyankongzhiActivity.class);//跳到试验控制，关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();
	}

	public void sjqxClick(View source) {//试验曲线
		// Resets hzbhzcjb to 0 before the record screen opens.
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(CanshushezhiActivity.this, JilubiaoActivity.class);//跳到记录表，关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();
	}

	public void wjglClick(View source) {//文件管理
		Intent intent = new Intent();
		intent.setClass(CanshushezhiActivity.this, ShiyanwenjianActivity.class);//跳到试验文件，关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();
	}
	
	public void gcxxClick(View source) {//工程信息		
	}


	
	//跳到测点示意
	public void cdsyClick(View source) {
		Intent intent = new Intent();
		intent.setClass(CanshushezhiActivity.this, CedianshiyiActivity.class);//关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();		
	}
	
	//跳到规范选择
	public void gfxzClick(View source) {
		Intent intent = new Intent();
		intent.setClass(CanshushezhiActivity.this, GuifanxuanzeActivity.class);//关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();		
	}	
		public void kzcsClick(View source) {
			Intent intent = new Intent();
			intent.setClass(CanshushezhiActivity.this, KongzaicanshuActivity.class);//关闭当前界面			
			startActivity(intent);//启动
			overridePendingTransition(0, 0);
			finish();		
		}	
	public void xtClick(View source) {//系统
		Intent intent = new Intent();
		intent.setClass(CanshushezhiActivity.this, XitongActivity.class);//关闭当前界面			
		startActivity(intent);//启动
		overridePendingTransition(0, 0);
		finish();
	}
	
	/**
	 * Opens the upload-address picker with the current yc and mlh "ycxz". The request code is
	 * ckqbh1_3 + 1 (channel 0 gives 1), but onActivityResult routes by mlh and ignores the request
	 * code.
	 */
	public void scdzClick(View source) {//上传地址，选择后跳回该界面，更新当前地址
		int requstcode = ctu.getCkqbh1_3() + 1;
		Intent intent = new Intent(this,YuanchengActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("mlh", "ycxz");
		bundle.putSerializable("yc", yc);
		intent.putExtras(bundle);
		startActivityForResult(intent, requstcode);
		overridePendingTransition(0, 0);
	}
	
	public void dfsjClick(View source) {//待发送数据		
	}

	public void bluetouthClick(View source) {//添加蓝牙连接	
		// Only acts when ckqbh1_3 is 0 and assumes ctu.getBadapter() is non-null. Any running
		// discovery is cancelled before the device list opens, and the chosen address is read from
		// ctu in onActivityResult under "bluetouthlj".
		if (ctu.getCkqbh1_3() == 0){	
			ctu.setBsdss(true);
			if (ctu.getBadapter().isDiscovering()) {
				ctu.getBadapter().cancelDiscovery();
			}
			int requstcode = ctu.getCkqbh1_3() + 1;
			Intent intent = new Intent(this,DeviceListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("mlh", "bluetouthlj");
			intent.putExtras(bundle);
			startActivityForResult(intent, requstcode);
			overridePendingTransition(0, 0);
		}	
	}

	/**
	 * Returns false at the first failed check and leaves a red message in txtText; true means
	 * okClick may save. A pstyle above 26 skips every check and returns true.
	 */
	private boolean value_judge(int pstyle) {
		if (pstyle < 20) {
			String curlsh  = edtwtbh.getText().toString().trim();
			String curzh = edtcdbh.getText().toString().trim();
			if (curlsh.length() == 0) {
				txtText.setText("检测流水号不能为空！");
				txtText.setTextColor(Color.RED);// 值判定
				return false;
			}else if (curzh.length() == 0) {
				txtText.setText("测点编号不能为空！");
				txtText.setTextColor(Color.RED);// 值判定
				return false;			
			}
			
			// Outside a running test, a saved file with the same serial and point numbers blocks
			// the save. This relies on selectIndexesValue returning an entity whose getLsh and
			// getZh are non-null even when nothing is found.
			if (!ctu.isProbeginer()) {//已存在相同流水号测点编号的文件时不能输入
				WenJianEntity wj=ctu.getMysqlwjgl().selectIndexesValue(curlsh,curzh);
				if (wj.getLsh().equals(curlsh) && wj.getZh().equals(curzh)) {
					txtText.setText("流水号测点编号已存在！请输入其他内容，或删除相应的数据文件。");
					txtText.setTextColor(Color.RED);// 值判定
					return false;
				}
			}
			
			// In "45" mode the serial number must be a 6-digit integer and the point number a
			// 4-digit one: "12" fails, "0012" passes.
			if(yc.getScsj().equals("45")){
				if (!CommonClass.isInteger(curlsh) || curlsh.length() != 6) {
					txtText.setText("检测流水号必须为6位数字！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
				if (!CommonClass.isInteger(curzh) || curzh.length() != 4) {
					txtText.setText("测点编号必须为4位数字，不足4位前方补0！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
			}
			if (pstyle == 0) {
				String tvtxt = edtmkzj.getText().toString().trim();
				// isNumber is tested before parseFloat, and || stops at the first true test, so
				// non-numeric text never reaches parseFloat. "0" and "-1" fail because the value
				// must be above 0.
				if (!CommonClass.isNumber(tvtxt) || !(Float.parseFloat(tvtxt) > 0)) {
					txtText.setText("压板面积必须为大于0的数字！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
			} 
		}else if (pstyle >= 20 && pstyle <= 26) {
			// These types have no serial number, so the duplicate lookup uses an empty serial
			// number together with the point number.
			String curlsh ="";
			String curzh = edtcdbh.getText().toString().trim();
			
			if (curzh.length() == 0) {
				txtText.setText("测点编号不能为空！");
				txtText.setTextColor(Color.RED);// 值判定
				return false;			
			}
			
			if (!ctu.isProbeginer()) {//已存在相同测点编号的文件时不能输入
				WenJianEntity wj=ctu.getMysqlwjgl().selectIndexesValue(curlsh,curzh);
				if (wj.getLsh().equals(curlsh) && wj.getZh().equals(curzh)) {
					txtText.setText("测点编号已存在！请输入其他内容，或删除相应的数据文件。");
					txtText.setTextColor(Color.RED);// 值判定
					return false;
				}
			}
			
			if (pstyle == 20) {
				String tvtxt = edtybmj.getText().toString().trim();
				if (!CommonClass.isNumber(tvtxt) || !(Float.parseFloat(tvtxt) > 0)) {
					txtText.setText("承压板面积必须为大于0的数字！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
				tvtxt = edtbsb.getText().toString().trim();
				if (!CommonClass.isNumber(tvtxt) || !(Float.parseFloat(tvtxt) > 0)) {
					txtText.setText("泊松比必须为大于0的数字！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
			}else if (pstyle > 20 && pstyle <= 26) {
				String tvtxt = edtjqmj.getText().toString().trim();
				if (!CommonClass.isNumber(tvtxt) || !(Float.parseFloat(tvtxt) > 0)) {
					txtText.setText("剪切面积必须为大于0的数字！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
				tvtxt = edtgzmcxs.getText().toString().trim();
				if (!CommonClass.isNumber(tvtxt) || !(Float.parseFloat(tvtxt) > 0)) {
					txtText.setText("滚轴摩擦系数必须为大于0的数字！");
					txtText.setTextColor(Color.RED);	
					return false;
				}
				if (pstyle == 22) {
					tvtxt = edtxjjd.getText().toString().trim();
					// The angle check accepts 0, unlike the other size checks, which need a value
					// above 0.
					if (!CommonClass.isNumber(tvtxt) || !(Float.parseFloat(tvtxt) >= 0)) {
						txtText.setText("斜剪水平角度必须为非负的数字！");
						txtText.setTextColor(Color.RED);	
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Validates, stores the type, copies the fields for that type into ctu, writes them with
	 * WriteFile, then either reports success or moves to the next screen. Nothing in ctu is
	 * changed when validation fails.
	 */
	public void okClick(View source) {//确定键，保存参数			
		String curlsh;
		String curzh;
		String Styles = spsylx.getSelectedItem().toString().trim();
		int pstyle = CommonClass.sylxTopstyle(Styles);//试验类型
		
		if (value_judge(pstyle) == false) return;
		
		// Standards and load parameters are reinitialized only when the chosen type differs from
		// the stored one; saving again with the same type skips both calls.
		boolean change = false;
		if (pstyle != ctu.getpStyle()) {
			change = true;
		}
		ctu.setpStyle(pstyle);

		if (change) {
			//试验类型改变时重新初始化规范及相关参数
			CommonClass.iniChangeGf(ctu);
			CommonClass.iniChangeKzcs(ctu);
		}

		curlsh ="";
		curzh ="";
		if (ctu.getpStyle() < 20) {
			ctu.setGcname(edtgcmc.getText().toString().trim());
			curlsh = edtwtbh.getText().toString().trim();
			curzh = edtcdbh.getText().toString().trim();
			ctu.setCurlsh(curlsh);
			ctu.setCurzh(curzh);
			
			if (ctu.getpStyle() == 0) {
				//压板面积
				String tvtxt = edtmkzj.getText().toString().trim();
				// parseFloat cannot fail here, because value_judge already required a number above
				// 0 for type 0.
				ctu.setfAria(Float.parseFloat(tvtxt));
			} else if (ctu.getpStyle() == 1 || ctu.getpStyle() == 5) {
				//桩径、桩长
				String tvtxt = edtmkzj.getText().toString().trim();
				// Diameter and length are not checked by value_judge, so empty, non-numeric or
				// non-positive input is stored as 0, which ShowDetailInfo then shows as an empty
				// field.
				if(CommonClass.isNumber(tvtxt) && ((Float.parseFloat(tvtxt) > 0)))
					ctu.setZhuangjing(Float.parseFloat(tvtxt));
				else {
					ctu.setZhuangjing(0);
				}
				
				tvtxt = edtmgdcd.getText().toString().trim();
				if((CommonClass.isNumber(tvtxt))&& ((Float.parseFloat(tvtxt) > 0)))
					ctu.setZhuangchang(Float.parseFloat(tvtxt));
				else {
					ctu.setZhuangchang(0);
				}
			} else if (ctu.getpStyle() == 3 || ctu.getpStyle() == 6) {
				//锚孔直径、锚固段长度
				String tvtxt = edtmkzj.getText().toString().trim();
				if(CommonClass.isNumber(tvtxt) && ((Float.parseFloat(tvtxt) > 0)))
					ctu.setMkzj(Float.parseFloat(tvtxt));
				else {
					ctu.setMkzj(0);
				}
				
				tvtxt = edtmgdcd.getText().toString().trim();
				if((CommonClass.isNumber(tvtxt))&& ((Float.parseFloat(tvtxt) > 0)))
					ctu.setMgdcd(Float.parseFloat(tvtxt));
				else {
					ctu.setMgdcd(0);
				}
			}
			
			// The old code is kept so that, during a test, a change can be written to the log as
			// old and new labels.
			int scsjkgold = ctu.getScsjkg();
			
			//上传手机			
			if (spscsj.getSelectedItem().toString().trim().equals("禁止上传")) {
				ctu.setScsjkg(0);
				// During a test, forbidding or pausing upload drops both pending lists. Enabling
				// it reloads the pending data for the current serial and point numbers, and the
				// log list too unless scsj is "45".
				if (ctu.isProbeginer()) {
					ctu.getLst_GPRS().clear();
					ctu.getLst_GPRS_rz().clear();
				}
			}
			else if (spscsj.getSelectedItem().toString().trim().equals("暂缓上传")) {
				ctu.setScsjkg(1);
				if (ctu.isProbeginer()) {
					ctu.getLst_GPRS().clear();
					ctu.getLst_GPRS_rz().clear();
				}				
			}
			else if (spscsj.getSelectedItem().toString().trim().equals("开启上传")) {
				ctu.setScsjkg(2);
				if (ctu.isProbeginer()) {
					ctu.setLst_GPRS(ctu.getMysqldfwj().selectShuju(ctu.getCurlsh(), ctu.getCurzh()));//为待发文件列表对象赋值
					//上传地址不是"45"时，还需要为日志文件赋值
					if (!yc.getScsj().equals("45")) {			
						ctu.setLst_GPRS_rz(ctu.getMysqlrz().selectShuju(ctu.getCurlsh(), ctu.getCurzh()));//为待发日志列表对象赋值
					}
				}		
			}
			// Codes are turned back into spinner labels: a change from 0 to 2 logs the forbid
			// label turning into the enable label. Codes other than 0 and 1 read as the enable
			// label.
			if (ctu.isProbeginer() && scsjkgold != ctu.getScsjkg()) {
				String str_scsjold;
				if (scsjkgold == 0) {
					str_scsjold = "禁止上传";
				}else if (scsjkgold == 1) {
					str_scsjold = "暂缓上传";
				}else {
					str_scsjold = "开启上传";
				}
				String str_scsjnew;
				if (ctu.getScsjkg() == 0) {
					str_scsjnew = "禁止上传";
				}else if (ctu.getScsjkg() == 1) {
					str_scsjnew = "暂缓上传";
				}else {
					str_scsjnew = "开启上传";
				}
				CommonClass.ToRz(ctu,1,"上传数据由：" + str_scsjold + "，变为：" + str_scsjnew);
			}
			
			//实时			
			int ssjkold = ctu.getSsjk();
			if (spmfzsc.getSelectedItem().toString().trim().equals("每分钟发送")) {
				ctu.setSsjk(1);
			}else {
				ctu.setSsjk(0);
			}
			if (ctu.isProbeginer() && ssjkold != ctu.getSsjk()) {
				String str_scsjold;
				if (ssjkold == 0) {
					str_scsjold = "按规范发送";
				}else{
					str_scsjold = "每分钟发送";
				}
				String str_scsjnew;
				if (ctu.getSsjk() == 0) {
					str_scsjnew = "按规范发送";
				}else {
					str_scsjnew = "每分钟发送";
				}
				CommonClass.ToRz(ctu,1,"上传间隔由：" + str_scsjold + "，变为：" + str_scsjnew);
			}
			// Mode "jswx" also sets cgqlx to 2; other modes leave cgqlx unchanged.
			ctu.setYcinfo(yc);
			if (yc.getYqms().equals("jswx")) {
				ctu.setCgqlx(2);
			}
			
		}else if (ctu.getpStyle() >= 20 && ctu.getpStyle() <= 26) {			
			curlsh  = "";
			curzh = edtcdbh.getText().toString().trim();

			ctu.setGcname(edtgcmc.getText().toString().trim());
			ctu.setCurlsh("");
			ctu.setCurzh(edtcdbh.getText().toString().trim());
			
			ctu.setBj_cdwz(edtcdwz.getText().toString().trim());
			ctu.setBj_yx(edtyx.getText().toString().trim());
			ctu.setBj_fhcd(edtfhcd.getText().toString().trim());
			int bj_syzt =0;
			String s_bj_syzt=spsyzt.getSelectedItem().toString().trim();
			// The reverse of the label choice in ShowDetailInfo; an unmatched label keeps code 0.
			if (s_bj_syzt.equals("饱和")) {
				bj_syzt =0;
			}else if (s_bj_syzt.equals("干燥")) {
				bj_syzt =1;
			}else if (s_bj_syzt.equals("天然")) {
				bj_syzt = 2;
			}
			ctu.setBj_syzt(bj_syzt);
			ctu.setBj_syry(edtsyry.getText().toString().trim());
			int bj_ybxz =0;
			String s_bj_ybxz=spybxz.getSelectedItem().toString().trim();
			if (s_bj_ybxz.equals("圆形")) {
				bj_ybxz =0;
			}else if (s_bj_ybxz.equals("方形")) {
				bj_ybxz =1;
			}
			ctu.setBj_ybxz(bj_ybxz);
			int bj_ybxzhi =0;
			String s_bj_ybxzhi=spybxzhi.getSelectedItem().toString().trim();
			if (s_bj_ybxzhi.equals("刚性")) {
				bj_ybxzhi =0;
			}else if (s_bj_ybxzhi.equals("柔性")) {
				bj_ybxzhi =1;
			}
			ctu.setBj_ybxzhi(bj_ybxzhi);
			// These parseFloat calls depend on value_judge having checked the same fields for the
			// same pstyle.
			if (ctu.getpStyle() == 20) {
				ctu.setBj_ybmj(Float.parseFloat(edtybmj.getText().toString().trim()));
				ctu.setBj_bsb(Float.parseFloat(edtbsb.getText().toString().trim()));
			}else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26) {
				ctu.setBj_jqmj(Float.parseFloat(edtjqmj.getText().toString().trim()));
				ctu.setBj_gzmcxs(Float.parseFloat(edtgzmcxs.getText().toString().trim()));
				if (ctu.getpStyle() == 22) {
					ctu.setBj_xjjd(Float.parseFloat(edtxjjd.getText().toString().trim()));
				}
			}
			//上传手机		
			ctu.setScsjkg(0);
			// With ckqbh1_3 0 and a type from 21 to 26, the settings are mirrored into
			// CommonClass.Par[1] with "(sp)" added to the point number ("A1" becomes "A1(sp)") and
			// written to that entry's own config table. Plate area and Poisson's ratio are not
			// copied.
			if (ctu.getCkqbh1_3() == 0 && (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26)) {
				CommonClass.Par[1].setpStyle(ctu.getpStyle());
				CommonClass.Par[1].setGcname(ctu.getGcname());
				CommonClass.Par[1].setCurlsh(ctu.getCurlsh());
				CommonClass.Par[1].setCurzh(ctu.getCurzh()+"(sp)");
				CommonClass.Par[1].setBj_cdwz(ctu.getBj_cdwz());
				CommonClass.Par[1].setBj_yx(ctu.getBj_yx());
				CommonClass.Par[1].setBj_fhcd(ctu.getBj_fhcd());
				CommonClass.Par[1].setBj_syzt(ctu.getBj_syzt());
				CommonClass.Par[1].setBj_syry(ctu.getBj_syry());
				CommonClass.Par[1].setBj_ybxz(ctu.getBj_ybxz());
				CommonClass.Par[1].setBj_ybxzhi(ctu.getBj_ybxzhi());
				CommonClass.Par[1].setBj_jqmj(ctu.getBj_jqmj());
				CommonClass.Par[1].setBj_gzmcxs(ctu.getBj_gzmcxs());
				CommonClass.Par[1].setBj_xjjd(ctu.getBj_xjjd());
				CommonClass.Par[1].setScsjkg(ctu.getScsjkg());
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"pstyle",String.valueOf(CommonClass.Par[1].getpStyle()));							
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"gcname",CommonClass.Par[1].getGcname());							
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"curlsh",CommonClass.Par[1].getCurlsh());							
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"curzh",CommonClass.Par[1].getCurzh());		
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_cdwz",CommonClass.Par[1].getBj_cdwz());
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_yx",CommonClass.Par[1].getBj_yx());
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_fhcd",CommonClass.Par[1].getBj_fhcd());
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_syzt",String.valueOf(CommonClass.Par[1].getBj_syzt()));
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_syry",CommonClass.Par[1].getBj_syry());
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_ybxz",String.valueOf(CommonClass.Par[1].getBj_ybxz()));
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_ybxzhi",String.valueOf(CommonClass.Par[1].getBj_ybxzhi()));
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_jqmj",String.valueOf(CommonClass.Par[1].getBj_jqmj()));
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_gzmcxs",String.valueOf(CommonClass.Par[1].getBj_gzmcxs()));
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"bj_xjjd",String.valueOf(CommonClass.Par[1].getBj_xjjd()));
				CommonClass.Par[1].getMysqlconfig().addConfig(CommonClass.Par[1].getCfgtbname(),"scsjkg",String.valueOf(CommonClass.Par[1].getScsjkg()));
			}
		}
		// Persists ctu after all copies are done, so the config table holds the values just
		// entered.
		WriteFile();
		
		if (ctu.isProbeginer()) {
			txtText.setText("参数保存成功！");
			txtText.setTextColor(Color.BLUE);
		}else {
			// Outside a test, if a pending-send file for this serial and point number has a
			// positive integer count and upload is not forbidden, the "dfsjcz" dialog decides the
			// next screen; otherwise types below 20 go to standard selection and 20 to 26 go to
			// the point diagram.
			WenJianEntity wj=ctu.getMysqldfwj().selectIndexesValue(curlsh,curzh);
			if (CommonClass.isInteger(wj.getNotsum()) &&(Integer.parseInt(wj.getNotsum()) > 0) && (ctu.getScsjkg() != 0)) {				
				String str = "该流水号测点编号的<font color=\"#FF0000\">待发文件</font>已存在，若该文件的数据为<font color=\"#FF0000\">无用数据</font>，请及时删除，以免造成上传数据的重复！";
				getCustomDialog(ctu,"dfsjcz","提示",str,"确定,," + "忽略","");
			}else {
				Intent intent = new Intent();
				if (ctu.getpStyle() < 20) {
					intent.setClass(CanshushezhiActivity.this, GuifanxuanzeActivity.class);
				}else if (ctu.getpStyle() >= 20 && ctu.getpStyle() <= 26) {
					intent.setClass(CanshushezhiActivity.this, CedianshiyiActivity.class);
				}
				startActivity(intent);//启动
				overridePendingTransition(0, 0);
				finish();
			}			
		}		
	}
	
	/**
	 * Writes the shared keys, then the keys for the type range, to ctu's config table as strings.
	 * Floats go through String.valueOf, so 1.5f is stored as "1.5". Below 20 every size key is
	 * written, whichever type uses it.
	 */
	public void WriteFile() {
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"pstyle",String.valueOf(ctu.getpStyle()));				
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"gcname",ctu.getGcname());				
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"curlsh",ctu.getCurlsh());	
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"curzh",ctu.getCurzh());	
		if (ctu.getpStyle() < 20) {
			// For types 20 to 26 faria, ssjk, ycinfo and cgqlx are not rewritten, so their earlier
			// saved values remain.
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"faria",String.valueOf(ctu.getfAria()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"scsjkg",String.valueOf(ctu.getScsjkg()));	
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"ssjk",String.valueOf(ctu.getSsjk()));	
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"zhuangchang",String.valueOf(ctu.getZhuangchang()));	
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"zhuangjing",String.valueOf(ctu.getZhuangjing()));		
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"mkzj",String.valueOf(ctu.getMkzj()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"mgdcd",String.valueOf(ctu.getMgdcd()));			
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "ycinfo", CommonClass.ycinfotostr(ctu.getYcinfo()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlx", String.valueOf(ctu.getCgqlx()));
		}else if (ctu.getpStyle() >= 20 && ctu.getpStyle() <= 26) {
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"scsjkg",String.valueOf(ctu.getScsjkg()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"bj_cdwz",ctu.getBj_cdwz());
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"bj_yx",ctu.getBj_yx());
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"bj_fhcd",ctu.getBj_fhcd());
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_syzt", String.valueOf(ctu.getBj_syzt()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_syry", ctu.getBj_syry());
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_ybxz", String.valueOf(ctu.getBj_ybxz()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_ybxzhi", String.valueOf(ctu.getBj_ybxzhi()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_ybmj", String.valueOf(ctu.getBj_ybmj()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_bsb", String.valueOf(ctu.getBj_bsb()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_jqmj", String.valueOf(ctu.getBj_jqmj()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_gzmcxs", String.valueOf(ctu.getBj_gzmcxs()));
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bj_xjjd", String.valueOf(ctu.getBj_xjjd()));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the canshushezhi menu resource into the options menu.
		getMenuInflater().inflate(R.menu.canshushezhi, menu);
		return true;
	}
	
	//关闭时停止定时器
	@Override
	public void finish(){
		// Cancels and clears the timer and task before the screen closes, so no further clock
		// messages are posted after navigation.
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
		// Covers a destroy that does not go through finish; after finish both fields are already
		// null, so nothing is cancelled twice.
		super.onDestroy();	
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reply without data is ignored, so a dialog closed with no extras changes nothing.
		if (data == null) return;
			
		Bundle bundle = data.getExtras();
		String mlh = bundle.getString("mlh","");

		// Reply to the pending-data prompt: OK keeps both lists for sending, cancel clears them.
		if (mlh.equals("dfsjfs")) {
			if (resultCode == RESULT_OK) {
			}else if(resultCode == RESULT_CANCELED){	
				ctu.getLst_GPRS().clear();
				ctu.getLst_GPRS_rz().clear();
			}
		} else if (mlh.equals("dfsjcz")) {
			// Reply to the existing-file dialog: OK clears and saves an empty point number and
			// opens the pending-data screen; cancel continues to standard selection. In both cases
			// this screen finishes.
			if (resultCode == RESULT_OK) {
				ctu.setCurzh("");				
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"curzh",ctu.getCurzh());
				
				Intent intent = new Intent();
				intent.setClass(this, DaifashujuActivity.class);//跳到待发数据，关闭当前界面			
				startActivity(intent);//启动
				overridePendingTransition(0, 0);
				finish();
			}else if(resultCode == RESULT_CANCELED){
				Intent intent = new Intent();
				intent.setClass(this, GuifanxuanzeActivity.class);//跳到规范选择，关闭当前界面			
				startActivity(intent);//启动
				overridePendingTransition(0, 0);
				finish();
			}
		}else if (mlh.equals("ycxz") && resultCode == RESULT_OK) {
			yc = (YuanChengEntity) bundle.getSerializable("yc");
			tvscdz.setText(yc.getDqmc());
			// The log compares against ctu.getYcinfo() before setYcinfo replaces it; reversing
			// these two lines would compare the new name with itself.
			if (ctu.isProbeginer() && !yc.getDqmc().equals(ctu.getYcinfo().getDqmc())) {
				CommonClass.ToRz(ctu,1,"上传地址由：" + ctu.getYcinfo().getDqmc() + "，变为：" + yc.getDqmc());
			}
			ctu.setYcinfo(yc);
			// The address is saved at once, without waiting for okClick, so it survives leaving
			// this screen unsaved.
			ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "ycinfo", CommonClass.ycinfotostr(ctu.getYcinfo()));
			// Unlocks the interval spinner that "jswx" or forbidden upload had locked, when the
			// new mode is not "jswx" and upload is not forbidden, and restores the saved interval.
			if (!spmfzsc.isEnabled() && !yc.getYqms().equals("jswx")
					&& !spscsj.getSelectedItem().toString().trim().equals("禁止上传")) {
				spmfzsc.setEnabled(true);
				spmfzsc.setSelection(ctu.getSsjk() == 1 ? 1 : 0);
			}
			// Modes "jstxb" and "fj" need Bluetooth. With no adapter a "berr" dialog is shown and
			// the method returns; otherwise the adapter is switched on from a background thread if
			// it is off.
			if (yc.getYqms().equals("jstxb") || yc.getYqms().equals("fj")) {
				lbluetouth.setVisibility(View.VISIBLE);
				vbluetouth.setVisibility(View.VISIBLE);				
				ctu.setBadapter(BluetoothAdapter.getDefaultAdapter());
				if (ctu.getBadapter() == null) {
					getCustomDialog(ctu,"berr","提示","无法打开蓝牙，请确认设备是否有蓝牙功能！","确定,," + "取消","");
					return ;
				}else {
					new Thread(){
						@Override
						public void run() {
							if (!ctu.getBadapter().isEnabled()) {
								ctu.getBadapter().enable();
							}
						}
					}.start();
				}
			}else if (yc.getYqms().equals("jstx")) {//开启串口USB服务
				lbluetouth.setVisibility(View.GONE);
				vbluetouth.setVisibility(View.GONE);
				if (ctu.getUartInterface() == null) {
					SharedPreferences sharePrefSettings = getSharedPreferences("UARTLBPref", 0);
					ctu.setUartInterface(new FT311UARTInterface(this, sharePrefSettings));
					if (ctu.getUartInterface().ResumeAccessory() == 0) {
						try {
							Thread.sleep(50);
						} catch (Exception e) {
						}
						ctu.getUartInterface().SetConfig(9600, (byte) 8,(byte) 1, (byte) 0, (byte) 0);	    			
					}
				}
			}else if (yc.getYqms().equals("jswx")) {
				lbluetouth.setVisibility(View.GONE);
				vbluetouth.setVisibility(View.GONE);
				// Mode "jswx" forces per-minute sending and locks the choice unless upload is
				// forbidden, matching the upload spinner's rule.
				if (!spscsj.getSelectedItem().toString().trim().equals("禁止上传")) {
					spmfzsc.setSelection(1);//时间间隔选择每分钟发送，且不可修改
					spmfzsc.setEnabled(false);
				}
			}else {
				lbluetouth.setVisibility(View.GONE);
				vbluetouth.setVisibility(View.GONE);
			}
		}else if (mlh.equals("bluetouthlj") && resultCode == RESULT_OK) {
			
			// The address is read back from ctu rather than from the reply extras.
			edtbluetouth.setText(ctu.getBadress());
		}
	}
	
	/**
	 * Opens CustomDialogActivity with the title, message, button text, channel index and mlh. The
	 * parameter ctu hides the field of the same name, and the reply comes back to onActivityResult
	 * keyed by the mlh given here.
	 */
	private void getCustomDialog(ConstantUtils ctu,String mlh, String tvtitle, String tvmessage, String btntitle,String biaoshi) {
		int requstcode = ctu.getCkqbh1_3()+1;	
		Intent intent = new Intent(this,CustomDialogActivity.class);
		//bundle:包
		Bundle bundle = new Bundle();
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
}
