/*
 * Shows a live status table for the load, oil-pressure and displacement sensors, plus the
 * pull-wire displacement sensor, using data read from the shared ConstantUtils entry. onCreate
 * binds nine parallel rows, hides the rows for channels 5–8 and the pull-wire row when no such
 * sensor is enabled, then draws once. After that a one-second Timer posts message 1 to a
 * main-thread Handler, which redraws through show. The caller's mlh tag is kept and handed back
 * with RESULT_OK when the user returns.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 传感器状态：荷载、油压、位移1–8和拉线位移的实时值、原始值、方向、清零值和修正值
 */
public class ChuanganqiztActivity extends Activity {

	private ConstantUtils ctu;
	/**
	 * The request tag from the caller's extras. returnClick sends it back unchanged so the caller
	 * can tell which request finished. It stays "" when no extras were passed.
	 */
	private String mlh = "";
	private TextView tvhz, tvhzysz, tvhzqlz, tvyyysz, tvyyqlz;
	/**
	 * These five arrays are parallel columns, so the same index in each refers to the same sensor
	 * row.
	 */
	private TextView[] tvWyss = new TextView[9];
	private TextView[] tvWybjz = new TextView[9];
	private TextView[] tvWyfx = new TextView[9];
	private TextView[] tvWyqlz = new TextView[9];
	private TextView[] tvWyzjz = new TextView[9];
	private LinearLayout lwy5to8, llxwy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chuanganqizt);
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		if (getIntent().getExtras() != null) {
			mlh = getIntent().getExtras().getString("mlh", "");
		}
		tvhz = (TextView) findViewById(R.id.tvhz);
		tvhzysz = (TextView) findViewById(R.id.tvhzysz);
		tvhzqlz = (TextView) findViewById(R.id.tvhzqlz);
		tvyyysz = (TextView) findViewById(R.id.tvyyysz);
		tvyyqlz = (TextView) findViewById(R.id.tvyyqlz);
		lwy5to8 = (LinearLayout) findViewById(R.id.lwy5to8);
		llxwy = (LinearLayout) findViewById(R.id.llxwy);
		// 0..7 为位移1–8，8 为拉线位移
		int[] ss = {R.id.tvWy1ss, R.id.tvWy2ss, R.id.tvWy3ss, R.id.tvWy4ss, R.id.tvWy5ss, R.id.tvWy6ss, R.id.tvWy7ss, R.id.tvWy8ss, R.id.tvLxwyss};
		int[] bjz = {R.id.tvWy1bjz, R.id.tvWy2bjz, R.id.tvWy3bjz, R.id.tvWy4bjz, R.id.tvWy5bjz, R.id.tvWy6bjz, R.id.tvWy7bjz, R.id.tvWy8bjz, R.id.tvLxwybjz};
		int[] fx = {R.id.tvWy1fx, R.id.tvWy2fx, R.id.tvWy3fx, R.id.tvWy4fx, R.id.tvWy5fx, R.id.tvWy6fx, R.id.tvWy7fx, R.id.tvWy8fx, R.id.tvLxwyfx};
		int[] qlz = {R.id.tvWy1qlz, R.id.tvWy2qlz, R.id.tvWy3qlz, R.id.tvWy4qlz, R.id.tvWy5qlz, R.id.tvWy6qlz, R.id.tvWy7qlz, R.id.tvWy8qlz, R.id.tvLxwyqlz};
		int[] zjz = {R.id.tvWy1zjz, R.id.tvWy2zjz, R.id.tvWy3zjz, R.id.tvWy4zjz, R.id.tvWy5zjz, R.id.tvWy6zjz, R.id.tvWy7zjz, R.id.tvWy8zjz, R.id.tvLxwyzjz};
		for (int i = 0; i < 9; i++) {
			tvWyss[i] = (TextView) findViewById(ss[i]);
			tvWybjz[i] = (TextView) findViewById(bjz[i]);
			tvWyfx[i] = (TextView) findViewById(fx[i]);
			tvWyqlz[i] = (TextView) findViewById(qlz[i]);
			tvWyzjz[i] = (TextView) findViewById(zjz[i]);
		}
		// The block for channels 5–8 shows when any of them is enabled. For example, if only
		// channel 6 is on (getWy()[5] == 1), the block is visible.
		boolean wy5to8 = false;
		for (int i = 4; i < 8; i++) {
			wy5to8 = wy5to8 || ctu.getWy()[i] == 1;
		}
		lwy5to8.setVisibility(wy5to8 ? View.VISIBLE : View.GONE);
		llxwy.setVisibility(ctu.getLxwytd() == 1 ? View.VISIBLE : View.GONE);
		show();
		// The first tick is delayed 1000 ms because show has just run.
		timer.schedule(task, 1000, 1000);
	}

	private void show() {
		// Live values and raw values appear only when getiBuZai() is at least 5; otherwise they
		// show "--". The cleared-value, direction and correction columns are always drawn from
		// stored data.
		boolean lj = ctu.getiBuZai() >= 5;
		tvhz.setText(lj ? String.format("%.2f", ctu.getTempHZ()) : "--");
		tvhzysz.setText(lj ? String.format("%.3f", ctu.getZerovgq()) : "--");
		// The zero value is picked from getHziniDat using getCgqlx as the index.
		tvhzqlz.setText(String.format("%.3f", ctu.getHziniDat()[ctu.getCgqlx()]));
		tvyyysz.setText(lj ? String.format("%.2f", ctu.getTempYY()) : "--");
		tvyyqlz.setText(String.format("%.3f", ctu.getHziniDat()[ctu.getCgqlx()]));
		for (int i = 0; i < 9; i++) {
			// A channel counts as live only when it is enabled and its state is 0. Slot 8 uses the
			// pull-wire getters instead of the per-channel arrays.
			boolean on = i < 8 ? ctu.getWy()[i] == 1 && ctu.getWyState()[i] == 0 : ctu.getLxwytd() == 1 && ctu.getLxwyState() == 0;
			if (!lj || !on) {
				// A displacement channel that is switched off reads 关闭. An enabled channel that is
				// not live, and the pull-wire row in this branch, read 未连接.
				tvWyss[i].setText(i < 8 && ctu.getWy()[i] != 1 ? "关闭" : "未连接");
				tvWybjz[i].setText("--");
			} else if (i < 8) {
				tvWyss[i].setText(String.format("%.2f", ctu.getTempWY()[i]));
				tvWybjz[i].setText(String.format("%.2f", ctu.getZeroWy()[i]));
			} else {
				tvWyss[i].setText(String.format("%.2f", ctu.getTempLxwy()));
				tvWybjz[i].setText(String.format("%.2f", ctu.getZeroLxwy()));
			}
			if (i < 8) {
				// A negative direction factor shows 反向. Zero or a positive value shows 正向.
				tvWyfx[i].setText(ctu.getWyfxDat()[i] < 0 ? "反向" : "正向");
				tvWyqlz[i].setText(String.format("%.2f", ctu.getWyiniDat()[i]));
				tvWyzjz[i].setText(String.format("%.2f", ctu.getWymedDat()[i]));
			} else {
				tvWyfx[i].setText(ctu.getLxwyfxDat() < 0 ? "反向" : "正向");
				tvWyqlz[i].setText(String.format("%.2f", ctu.getLxwyiniDat()));
				// The pull-wire row has no correction value, so it always shows "--".
				tvWyzjz[i].setText("--");
			}
		}
	}

	/**
	 * Hands mlh back with RESULT_OK so the calling screen can match the result to its request.
	 */
	public void returnClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("mlh", mlh);
		setResult(RESULT_OK, intent);
		finish();
	}

	Timer timer = new Timer();

	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	/**
	 * Created on the main thread, so show runs on the UI thread even though the Timer thread
	 * triggers it.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				show();
			}
		}
	};

	@Override
	public void finish() {
		timer.cancel();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		// Removes a queued tick so show cannot touch views after destruction.
		handler.removeMessages(1);
		super.onDestroy();
	}
}
