/*
 * Shows how up to eight displacement points are laid out for the current test, with their readings
 * and the clock refreshed once a second. All values come from the shared ConstantUtils entry at
 * CommonClass.Parcurctr, so the screen shows whatever other code last stored there. A
 * java.util.Timer posts message 1 to a main-thread Handler, which redraws the time and calls
 * showwy. The timer is cancelled in both finish and onDestroy. Each navigation handler goes
 * through go, which starts the target screen and closes this one instead of stacking on it.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 测点示意（岩体试验 pStyle 20–26）：各位移测点的布置与当前读数
 */
public class CedianshiyiActivity extends Activity {

	private ConstantUtils ctu;
	private TextView tvTime;
	private TextView txtText;
	private Button btnOk;
	/**
	 * Slot i shows displacement channel i+1, in the same order as the ids in onCreate and the
	 * arrays returned by getWy, getWybhlist and getTempWY.
	 */
	private TextView[] tvwy = new TextView[8];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cedianshiyi);
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		tvTime = (TextView) findViewById(R.id.textView5);
		txtText = (TextView) findViewById(R.id.txtText);
		btnOk = (Button) findViewById(R.id.btnOk);
		int[] wy = {R.id.tvwy1, R.id.tvwy2, R.id.tvwy3, R.id.tvwy4, R.id.tvwy5, R.id.tvwy6, R.id.tvwy7, R.id.tvwy8};
		for (int i = 0; i < 8; i++) {
			tvwy[i] = (TextView) findViewById(wy[i]);
		}
		txtText.setText(CommonClass.pstyleTosylx(ctu.getpStyle()) + " 测点布置");
		// While a test is running (isProbeginer), the button only closes this screen. Otherwise
		// okClick moves on to the load-parameter screen.
		btnOk.setText(ctu.isProbeginer() ? "确定" : "下一步");
		showwy();
		// A 1 ms delay makes the first refresh almost immediate. After that it repeats every 1000
		// ms.
		timer.schedule(task, 1, 1000);
	}

	/**
	 * A channel counts as in use only when getWy()[i] is exactly 1. For example, i=2 with number
	 * A3 and reading 1.234 shows 位移3(A3)：1.23, while a channel that is off shows 位移3：未用.
	 */
	private void showwy() {
		for (int i = 0; i < 8; i++) {
			if (ctu.getWy()[i] == 1) {
				tvwy[i].setText(String.format("位移%d(%s)：%.2f", i + 1, ctu.getWybhlist()[i], ctu.getTempWY()[i]));
			} else {
				tvwy[i].setText(String.format("位移%d：未用", i + 1));
			}
		}
	}

	public void okClick(View v) {
		if (ctu.isProbeginer()) {
			finish();
		} else {
			kzcsClick(v);
		}
	}

	public void syjkClick(View v) {
		finish();
		overridePendingTransition(0, 0);
	}

	public void csszClick(View v) {
		go(SearchwirelessActivity.class);
	}

	public void sjqxClick(View v) {
		ctu.setHzbhzcjb(0);
		go(JilubiaoActivity.class);
	}

	public void sjszClick(View v) {
		go(CanshushezhiActivity.class);
	}

	public void sykzClick(View v) {
		go(ShiyankongzhiActivity.class);
	}

	public void wjglClick(View v) {
		go(ShiyanwenjianActivity.class);
	}

	public void kzcsClick(View v) {
		go(KongzaicanshuActivity.class);
	}

	public void xtClick(View v) {
		go(XitongActivity.class);
	}

	/**
	 * Finishing after startActivity keeps this screen off the back stack, so Back does not return
	 * here. overridePendingTransition(0, 0) suppresses the switch animation.
	 */
	private void go(Class<?> cls) {
		Intent it = new Intent();
		it.setClass(this, cls);
		startActivity(it);
		overridePendingTransition(0, 0);
		finish();
	}

	Timer timer = new Timer();

	/**
	 * Runs on the Timer's own thread, so it only posts a message. All view changes happen in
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
	 * The Handler is built while the Activity is constructed on the main thread, so handleMessage
	 * runs on the UI thread and may touch views.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				tvTime.setText(formatter.format(ctu.getCurTime()));
				showwy();
			}
		}
	};

	@Override
	public void finish() {
		// Stops the ticks as soon as the screen is left. The second cancel in onDestroy does no
		// harm, because Timer.cancel may be called repeatedly.
		timer.cancel();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		// Drops a tick that is already queued, so showwy does not run after the views are
		// destroyed.
		handler.removeMessages(1);
		super.onDestroy();
	}
}
