/*
 * Shows and saves the oil-pump settings for the controller entry selected by
 * CommonClass.Parcurctr: a three-way pump type chosen in a spinner, plus an auto-unload checkbox
 * that is shown only for the JCQ-800 type. onCreate binds the views (loadkj), then fills them from
 * the shared ConstantUtils object (loadpzwj), then starts a one-second clock. okClick writes the
 * choices back into that object and its config table. After that it either saves the data file and
 * stays on the page, or moves on to a sensor-settings page, depending on isProbeginer. The
 * remaining click handlers open sibling pages and finish this one.
 */
package com.example.rockbolt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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

public class YoubengcanshuActivity extends Activity {

	/**
	 * Shared parameter object read from CommonClass.Par, so every setter called here changes state
	 * that other activities read afterwards.
	 */
	private ConstantUtils ctu;
	private TextView tvTime;
	private Button btnSyjk;
	private Button btnCssz;
	private Button btnSjqx;
	private Button btnSjsz;
	private Button btnSykz;
	private Button btnWjgl;
	private Button btnOk;
	private TextView txtText;
	private Spinner spQjdtype;
	private CheckBox chcZdxz;
	/**
	 * okClick and the spinner listener compare the selected text against these exact strings, so
	 * renaming an entry means changing those comparisons too.
	 */
	private String[] qjdtype = { "单油路", "普通双油路", "JCQ-800系列自动泵" };
	private TextView tvckqh;
	private TextView tvtitle;
	private LinearLayout ltitle;
	private Button btnhz8XX;
	private Button btnYbcs;
	private Button btnXtlj;
	private Button btnXzqjd;
	private Button btnClcgq;
	private Button btnQjd;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.youbengcanshu);
		// Only a portrait start is switched; a landscape start keeps its orientation.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)

		{
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Must be assigned before loadpzwj and the clock handler, which both dereference ctu.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		// The views have to be looked up before loadpzwj sets their colours, text and selection.
		loadkj();
		loadpzwj();
		// First tick after 1 ms, then every 1000 ms; the tick only posts a message, and the
		// handler does the UI update.
		timer.schedule(task, 1, 1000); // 每1s刷新一次时间

	}

	private void loadkj() {
		tvTime = (TextView) findViewById(R.id.textView5);
		btnSyjk = (Button) findViewById(R.id.btnSyjk);
		btnCssz = (Button) findViewById(R.id.btnCssz);
		btnSjqx = (Button) findViewById(R.id.btnSjqx);
		btnSjsz = (Button) findViewById(R.id.btnSjsz);
		btnSykz = (Button) findViewById(R.id.btnSykz);
		btnWjgl = (Button) findViewById(R.id.btnWjgl);
		btnOk = (Button) findViewById(R.id.btnOk);
		txtText = (TextView) findViewById(R.id.txtText);
		spQjdtype = (Spinner) findViewById(R.id.spQjdtype);
		btnhz8XX = (Button) findViewById(R.id.btnhz8XX);
		chcZdxz = (CheckBox) findViewById(R.id.chcZdxz);
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvckqh = (TextView) findViewById(R.id.tvckqh);
		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);

		
		// The spinner positions follow qjdtype order (0, 1, 2), which loadpzwj relies on when it
		// maps getDbYl to a position.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, qjdtype);
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		spQjdtype.setAdapter(adapter);

		// 仅当选择自动泵时显示自动卸载选项
		spQjdtype.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Because this listener is installed before loadpzwj calls setSelection, the
				// checkbox visibility also follows the restored selection, not only the user's
				// later choices.
				if (spQjdtype.getSelectedItem().toString().trim().equals("JCQ-800系列自动泵"))
				{
					chcZdxz.setVisibility(View.VISIBLE);
				}
				else{
					chcZdxz.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});


	}

	private void loadpzwj() {

		// Theme by getCkqbh1_3: 1 selects sd2/back2, 2 selects sd3/back3, and any other value
		// keeps the sd1/back1 defaults set here.
		Drawable mydrb = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor = getResources().getColor(R.color.back1);
		if (ctu.getCkqbh1_3() == 1) {
			mydrb = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			mydrb = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		btnSyjk.setBackground(mydrb);
		btnSjqx.setBackground(mydrb);
		btnSjsz.setBackground(mydrb);
		btnSykz.setBackground(mydrb);
		btnWjgl.setBackground(mydrb);
		int textclolor = getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);

		// With getYqxh 12 the label shows a 1-based number, e.g. getCkqbh1_3 0 gives " 1#". With
		// 13, only 0 and 1 set a text, and other values leave the label as it was.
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

		// The prompt names the same button text that is set below, so both depend on isProbeginer
		// together.
		if (ctu.isProbeginer()) {
			txtText.setText("以下各项参数输入或修改完成后，按确定键保存生效！");
			txtText.setTextColor(Color.BLUE);
		} else {
			txtText.setText("以下各项参数输入或修改完成后，按下一步键保存生效！");
			txtText.setTextColor(Color.BLUE);
		}

		// Stored value to spinner position: 1 gives position 1, 3 gives position 2, and anything
		// else (e.g. 0) gives position 0.
		if (ctu.getDbYl() == 1) {
			spQjdtype.setSelection(1);
		} else if (ctu.getDbYl() == 3) {
			spQjdtype.setSelection(2);
		} else {
			spQjdtype.setSelection(0);
		}

		// Only the value 1 counts as checked; any other stored value clears the box.
		if (ctu.getZdxz() == 1) {
			chcZdxz.setChecked(true);
		} else {
			chcZdxz.setChecked(false);
		}

		if (ctu.isProbeginer()) {
			btnOk.setText("确定");
		} else {
			btnOk.setText("下一步");
		}

		// The hz8XX button is shown only when getHz8XX is exactly 1. okClick uses the same flag to
		// pick the next page.
		if (ctu.getHz8XX() == 1) {
			btnhz8XX.setVisibility(View.VISIBLE);
		} else {
			btnhz8XX.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.youbengcanshu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only closes this page, with no transition animation, so whatever activity lies beneath it is
	 * shown again.
	 */
	public void syjkClick(View view) {
		finish();
		overridePendingTransition(0, 0);
	}

	public void csszClick(View view) {

	}

	public void sjqxClick(View view) {
		// Reset to 0 before opening the record list, so that page starts from that state.
		ctu.setHzbhzcjb(0);
		Intent it = new Intent();
		it.setClass(this, JilubiaoActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void sjszClick(View view) {

		Intent it = new Intent();
		// Like the other navigation handlers, it starts the target with no animation and finishes
		// this page, so it does not stay in the back stack.
		it.setClass(this, CanshushezhiActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void sykzClick(View view) {

		Intent it = new Intent();
		it.setClass(this, ShiyankongzhiActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void wjglClick(View view) {

		Intent it = new Intent();
		it.setClass(this, ShiyanwenjianActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void xtljClick(View view) {
		Intent it = new Intent();
		it.setClass(this, SearchwirelessActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void cdsyClick(View view) {
		Intent it = new Intent();
		it.setClass(this, CedianshiyiActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void ybcsClick(View view) {

	}
	
	public void hz8XXClick(View view) {
		Intent it = new Intent();
		it.setClass(this, Hz8XXChuanganqiActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void clcgqClick(View view) {
		Intent it = new Intent();
		it.setClass(this, CeliChuanganqiActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	public void qjdClick(View view) {
		Intent it = new Intent();
		it.setClass(this, QjdActivity.class);// this当前activity，转到的activity.
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	

	/**
	 * Maps the spinner text back to a stored code (first type 0, JCQ-800 type 3, otherwise 1) and
	 * the checkbox to 0/1. It persists both and then either saves the data file or moves on.
	 */
	public void okClick(View view) {
		// 保存各项参数
		if (spQjdtype.getSelectedItem().toString().trim().equals("单油路")) {
			ctu.setDbYl(0);
		} else if (spQjdtype.getSelectedItem().toString().trim().equals("JCQ-800系列自动泵")) {
			// Runs only when switching into the JCQ-800 type, because getDbYl is checked before
			// setDbYl(3) below. Even then it only converts sensor type 1 to 2, with cgqlc 80 and
			// cgqlmd 8/3 (about 2.667).
			if(ctu.getBh_780_kg()==1&&ctu.getDbYl()!=3){
				if(ctu.getCgqlx()==1){
					ctu.setCgqlx(2);
				ctu.setCgqlc(80) ;
				ctu.setCgqlmd(8.0f/3.0f);
				// The three sensor values are written to the config table right away, separately
				// from WriteFile, which stores only dbyl and zdxz.
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlx", String.valueOf(ctu.getCgqlx()));
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlc", String.valueOf(ctu.getCgqlc()));
				ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "cgqlmd", String.valueOf(ctu.getCgqlmd()));}
			}
			// Set after the check above; moving this earlier would make getDbYl()!=3 always false.
			ctu.setDbYl(3);
		} else {
			ctu.setDbYl(1);
		}

		if (chcZdxz.isChecked()) {
			ctu.setZdxz(1);
		} else {
			ctu.setZdxz(0);
		}

		// Config is written before the branch, so both paths keep the new dbyl and zdxz even if
		// the data-file write below fails.
		WriteFile();

		// The pump code is copied into entry 32 of getLst_db as a decimal string (e.g. 3 becomes
		// "3") before the whole list is written to the file from getProFileName.
		if (ctu.isProbeginer()) { // 初始化状态
			(ctu.getLst_db().get(32)).setSinfo2(String.format("%d", ctu.getDbYl()));

			try {
				CommonClass.WriteSjinfoFile(ctu, ctu.getProFileName());
			} catch (IOException e) {
				e.printStackTrace();
				// On failure it returns without the success message, so the page stays open with a
				// red error.
				txtText.setText("参数保存失败！");
				txtText.setTextColor(Color.RED);
				return;
			}
			txtText.setText("参数保存成功！");
			txtText.setTextColor(Color.BLUE);
		} else { // 进入传感器参数设置

			Intent it = new Intent();
			// The next page depends on the same getHz8XX flag that controls btnhz8XX's visibility.
			if (ctu.getHz8XX() == 1) {
				it.setClass(this, Hz8XXChuanganqiActivity.class);// 当前activity，转到的activity.
			} else {
				it.setClass(this, CeliChuanganqiActivity.class);// this当前activity，转到的activity.
			}

			startActivity(it);
			overridePendingTransition(0, 0);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the timer and drops any queued tick, so handleMessage cannot write to tvTime after
		// the activity is gone.
		timer.cancel();
		handler.removeMessages(1);
		super.onDestroy();
	}

	/**
	 * Stores both codes as decimal strings under the keys "dbyl" and "zdxz" in the table named by
	 * getCfgtbname.
	 */
	public void WriteFile() {
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "dbyl", String.valueOf(ctu.getDbYl()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "zdxz", String.valueOf(ctu.getZdxz()));
	}

	Timer timer = new Timer();

	/**
	 * run executes on the Timer's own thread, so it only sends a what=1 message instead of
	 * touching views.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper, and
	 * tvTime is updated on the UI thread.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// The shown time comes from ctu.getCurTime rather than the system clock, formatted
				// like "yyyy-MM-dd HH:mm:ss".
				Date curDate = ctu.getCurTime();// 获取当前时间
				String str = formatter.format(curDate);
				tvTime.setText(str);
				break;
			default:
				break;
			}
		}
	};

}
