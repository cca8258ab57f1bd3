/*
 * Shows a landscape settings screen bound to the configuration entry
 * CommonClass.Par[CommonClass.Parcurctr], held in ctu. A switch writes the hlctr1 value into ctu
 * and persists it. Buttons open other screens, power off the device, show the IMEI, or export a
 * log folder to a USB drive. A one-second Timer posts messages to a Handler on the main thread,
 * which refreshes the clock and starts an export that dcrzClick has requested. The shared copyfile
 * flag runs the export through its states: requested, copying on a worker thread, then idle again.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class QianduanShezhiActivity extends Activity{

	private TextView txtText, txterror;
	private TextView tvTime;
	private Button btnOk;
	private LinearLayout ltitle;
	private Switch swthlctr1,swtbh_780_kg;
	/**
	 * Three states: 0 means idle, 1 means dcrzClick has requested an export that waits for the
	 * next tick, and 2 means the copy thread is running.
	 */
	private short copyfile=0;//1表示导出日志复制文件
	private TextView tvtitle,tvckqh;
	private ConstantUtils ctu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏Activity的TITLE部分
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qianduanshezhi);
		
		// Bound once at creation, so the switch and every label below read and write this same
		// entry.
		ctu=CommonClass.Par[CommonClass.Parcurctr];
		
		// 判断当前屏幕方向
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Requesting landscape from portrait may recreate the activity, which runs onCreate
			// again in the new orientation.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		// loadkj must run first because loadpzwj uses the views it finds; when hlctr1 is 1,
		// loadpzwj's setChecked(true) fires the listener registered here, which saves the same
		// value again.
		loadkj();
		loadpzwj();
		// Scheduled only after the views exist, because the first tick writes tvTime about 1 ms
		// later.
		timer.schedule(task, 1, 1000);// 1ms后启动任务，每1s执行一次
	}
	
	private void loadkj() {
		// 加载相关部件initial from layout
		tvTime = (TextView) findViewById(R.id.textView5);
		btnOk = (Button) findViewById(R.id.btnOk);
		txtText = (TextView) findViewById(R.id.txtText);
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvckqh = (TextView) findViewById(R.id.tvckqh);
		ltitle= (LinearLayout) findViewById(R.id.linearLayout1);
		txterror = (TextView) findViewById(R.id.txterror);
		swthlctr1 = (Switch) findViewById(R.id.swthlctr1);	
		swthlctr1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					ctu.setHlctr1(1);
				else				
					ctu.setHlctr1(0);
				
				// Saves the value just set on ctu, 1 for checked and 0 for unchecked, under the
				// key "hlctr1" in the table named by getCfgtbname.
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hlctr1", String.valueOf(ctu.getHlctr1()));
			}
		});
		
		swtbh_780_kg = (Switch) findViewById(R.id.swtbh_780_kg);	
		swtbh_780_kg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
		
	}
	
	private void loadpzwj() {
		// 根据测控器编号设置文字颜色
		getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor = getResources().getColor(R.color.back1);
		// Text colour follows getCkqbh1_3: 1 picks back2, 2 picks back3, and any other value keeps
		// back1.
		if (ctu.getCkqbh1_3() == 1) {
			getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		
		// For Yqxh 12 the label shows the one-based number, so getCkqbh1_3 of 1 shows " 2#". For
		// 13 only values 0 and 1 set text. Any other Yqxh hides the label.
		if (ctu.getYqxh() == 12) {
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3() + 1) + "#");
		} else if (ctu.getYqxh() == 13) {
			tvckqh.setVisibility(View.VISIBLE);
			if (ctu.getCkqbh1_3() == 0) {
				tvckqh.setText("垂直");
			} else if (ctu.getCkqbh1_3() == 1) {
				tvckqh.setText("水平");
			}
		} else {
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}
		
		if (ctu.getHlctr1() == 1)
			swthlctr1.setChecked(true);
		else
			swthlctr1.setChecked(false);
	}
	
	
	public void okClick(View source) {				
        Intent intent = new Intent();
        // Jumps to XitongActivity with no transition animation and closes this screen, so Back
        // does not return here.
        intent.setClass(this, XitongActivity.class);
        startActivity(intent);
        this.overridePendingTransition(0, 0);
        finish();		        
	}
	
	public void margin(View v, int l, int t, int r, int b) {
		// Margins change only when the view's layout params support them; other views are left
		// untouched.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.qianduan_shezhi, menu);
		return true;
	}
	
	/**
	 * Stops the one-second timer before leaving. The null checks make a second call harmless.
	 */
	@Override
	public void finish() {
		if (timer != null)
			timer.cancel();
		
		if (task != null)
			task.cancel();
		
		timer = null;
		task = null;
		
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After finish() both fields are already null, so these checks only act when the activity
		// is destroyed some other way.
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}
	
	/**
	 * 定义一个定时器
	 */
	Timer timer = new Timer();

	/**
	 * 定义一个定时器任务
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// Runs on the Timer's own thread; sending through handler moves the work to the main
			// thread, where the views may be changed.
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				// Each tick shows ctu.getCurTime() rather than the system clock.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date curDate = ctu.getCurTime();
				String str = formatter.format(curDate);
				tvTime.setText(str);
				
				//从USB中导出文件业务
				if(copyfile==1 ){
						// Dashes instead of colons keep the folder name free of ':' characters.
						SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
						str = formatter1.format(curDate);
				
						// The export folder is the USB path plus "jcqlog(", the dashed timestamp
						// and ")/", so each export gets its own folder.
						final String logpath=CommonClass.getUSBPath(QianduanShezhiActivity.this)+"jcqlog("+str+")/";
						
						// The copy runs on its own thread so that the screen stays responsive;
						// copyfile is 2 until it ends.
						copyfile=2;
						new Thread() {
							public void run() {
								QianduanShezhiActivity.this.copyAllToUsbFolder(CommonClass.GetNFilepath(0),logpath);
								// Sent whether the copy succeeded or failed, so the flag always
								// returns to idle.
								handler.sendEmptyMessage(2);
							}
						}.start();
				}
			
			
				break;
			case 2:
				// Back at 0, dcrzClick accepts a new export request.
				copyfile=0;
				break;
			default:
				break;
			}
		}
	}; 
	
	public void returnClick(View source) {
		// Opens the system Settings screen by its action string, then closes this one.
		Intent intent = new Intent("android.settings.SETTINGS");
		startActivity(intent);
		finish();
	}

	public void gjClick(View source) {
	

		try {
			// Asks a root shell to power the device off. Without root access the command fails,
			// and only an IOException is printed.
			Runtime.getRuntime().exec(new String[] { "su", "-c", "reboot -p" });
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void imeiClick(View source) {
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// An empty or null id shows a retry prompt instead of the number.
		String imei = telephonyManager.getDeviceId();

		if (imei != null && !imei.equals("")) {
			txtText.setText("设备的IMEI号：" + imei);
			txtText.setTextColor(Color.BLUE);
		}
		else {
			txtText.setText("未获取到设备的IMEI号，请重试！");
			txtText.setTextColor(Color.BLUE);
		}
	}
	
	public void dcrzClick(View source) {
		//USB文件夹路径 CommonClass.getUSBPath()
		
		if(CommonClass.getUSBPath(QianduanShezhiActivity.this).equals("")){
			txtText.setText("请插入U盘！");
			txtText.setTextColor(Color.RED);
		}
		else{
			if(copyfile==0){
				txtText.setText("正在导出文件，请稍后...");
				txtText.setTextColor(Color.RED);
				copyfile=1;
			}
			else {
				// A request made while copyfile is 1 or 2 is refused with a warning.
				txtText.setText("有文件正在导出，请不要频繁操作！");
				txtText.setTextColor(Color.RED);
			}
		}

	}

	/**
	 * Recursively copies every file under oldPath into newPath and returns false if any level
	 * threw. Both paths are joined to names directly, so each must end with a separator; recursive
	 * calls add "/".
	 */
	private boolean copyAllToUsbFolder(String oldPath, String newPath) {  
        boolean ok = true;
        try {  
              
            int byteRead = 0;  
            File newFile = new File(newPath);
              
            if (!newFile.exists())  
                newFile.mkdirs();  
  
            File oldFile = new File(oldPath);  
            // A missing or non-directory source returns true without copying anything or showing a
            // message.
            if (oldFile.exists() && oldFile.isDirectory()) {  
                String[] file = oldFile.list();  
                if (file != null) {  
                    for (int i = 0; i < file.length; i++) {  
                          
                        File temp = new File(oldPath + file[i]);  
                          
                        //复制子文件  
                        if (temp.isFile()) {  
                            //新文件路径  
                            String newPathfile=(newPath + temp.getName()).replaceAll("\\*", "/");  
                            //文件名分割，用于判断是否有重复的文件名，从而修改为test(*).xml            
                            String[] fileNametemp=temp.getName().split("\\.");  
                              
                            //没有\.则忽略文件  
                            if(fileNametemp.length<2){
                                continue;
                            } 
                            
                            //判断是否存在当前文件名  
                            int i2=1;  
                            // Finds a free name. If "a.txt" exists, it tries "a(1).txt", then
                            // "a(2).txt", and so on.
                            while(i2<999999999 && new File(newPathfile).exists()){          
                                newPathfile=(newPath + fileNametemp[0]+"("+i2+")."+fileNametemp[1]).replaceAll("\\*", "/");  
                                i2++;      
                            }  
                                
                            // An existing target is never overwritten, because the loop above has
                            // already moved to an unused name.
                            FileInputStream input = new FileInputStream(temp);  
                            FileOutputStream output = new FileOutputStream(newPathfile);  
                            FileDescriptor fd = output.getFD();  
                              
                            byte[] b = new byte[1024];  
                            while ((byteRead = input.read(b)) != -1) {  
                                output.write(b, 0, byteRead);  
                            }
                            //强制刷创系统缓冲区写文件  
                            fd.sync();  
                            output.close();  
                            input.close();  
                        }  
                          
                        //复制子文件夹  
                        if (temp.isDirectory()) {           
                            // The recursive call comes before "&& ok", so a subfolder is still
                            // copied after an earlier failure, and its result joins this level's.
                            ok = copyAllToUsbFolder(oldPath + temp.getName()+"/", newPath + temp.getName()+"/") && ok;  
                        }                         
                    } 

                    // This message is set once per directory level, so a nested folder reports
                    // success before its parent has finished copying. A level whose copy or any
                    // nested folder's copy failed keeps the failure shown.
                    if (ok) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                txtText.setText("日志文件导出成功，请到U盘中查看jcqlog开头文件夹");
                                txtText.setTextColor(Color.BLUE);
                            }
                        });
                    }
                }  
            }  
              
        } catch (final Exception e) {
            // One exception ends this whole level's loop, and the remaining entries are skipped.
            // The error text is shown in txterror.
            ok = false;
            runOnUiThread(new Runnable() {
                public void run() {
                    txtText.setText("日志文件导出失败！");
                    txterror.setText(e.toString());
                }
            });
			e.printStackTrace();
        } 

        return ok;
	} 

	
}
