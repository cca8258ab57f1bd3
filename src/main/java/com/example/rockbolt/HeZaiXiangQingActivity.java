/*
 * Shows an eight-row grid of per-channel values taken from the shared ConstantUtils entry
 * CommonClass.Par[CommonClass.Parcurctr], and refreshes it once a second. onCreate binds the views
 * in loadkj, then styles and labels them from that shared object in loadpzwj, then starts a Timer.
 * Each Timer tick posts message 1 to a Handler, and the Handler writes the clock and each row's
 * values to the views. The click handlers store a selector on the shared object with setHzbhzcjb
 * or open another screen, then call finish. The finish override cancels the timer so refresh
 * messages stop once the screen closes.
 */
package com.example.rockbolt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class HeZaiXiangQingActivity extends Activity {
	/**
	 * Read once in onCreate, so this screen keeps showing the same entry even if
	 * CommonClass.Parcurctr changes later.
	 */
	private ConstantUtils ctu;
	private Button btnSyjk, btnCssz, btnSjqx, btnSjsz, btnSykz, btnWjgl;
	private Button btnZtcs;
	private TextView tvTwtbh;
	private TextView tvTime;
	/**
	 * Each array holds one view per channel; index i is bound to the view whose id ends in i + 1,
	 * and the Handler fills every index for i from 0 to 7.
	 */
	private TextView[] tvHzdqz = new TextView[8], edtHzbh = new TextView[8], edtLc = new TextView[8],
			edtXs = new TextView[8], tvhz = new TextView[8], tvQlz = new TextView[8];

	private TextView txtText, tvtitle;

	private Button btnJlb, btnHzb, btnHzwyb, btnQx1, btnQx2, btnHzxq;

	private Button btnBdxs;
	private Button btnLc;
	private TextView tvckqh;
	private LinearLayout ltitle;
	private Button btndqz;
	private Button btnqlz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 强制横屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.hezaixiangqing);

		ctu = CommonClass.Par[CommonClass.Parcurctr];
		// loadpzwj reads the views that loadkj binds, so the order matters. The timer starts last
		// because its Handler writes to those views.
		loadkj();
		loadpzwj();
		// The first tick fires after 1 ms, so the grid fills almost at once, and then every 1000
		// ms.
		timer.schedule(task, 1, 1 * 1000);
	}

	private void loadkj() {
		edtHzbh[0] = (TextView) findViewById(R.id.tvHzbh1);
		edtHzbh[1] = (TextView) findViewById(R.id.tvHzbh2);
		edtHzbh[2] = (TextView) findViewById(R.id.tvHzbh3);
		edtHzbh[3] = (TextView) findViewById(R.id.tvHzbh4);
		edtHzbh[4] = (TextView) findViewById(R.id.tvHzbh5);
		edtHzbh[5] = (TextView) findViewById(R.id.tvHzbh6);
		edtHzbh[6] = (TextView) findViewById(R.id.tvHzbh7);
		edtHzbh[7] = (TextView) findViewById(R.id.tvHzbh8);

		edtLc[0] = (TextView) findViewById(R.id.tvLc1);
		edtLc[1] = (TextView) findViewById(R.id.tvLc2);
		edtLc[2] = (TextView) findViewById(R.id.tvLc3);
		edtLc[3] = (TextView) findViewById(R.id.tvLc4);
		edtLc[4] = (TextView) findViewById(R.id.tvLc5);
		edtLc[5] = (TextView) findViewById(R.id.tvLc6);
		edtLc[6] = (TextView) findViewById(R.id.tvLc7);
		edtLc[7] = (TextView) findViewById(R.id.tvLc8);

		edtXs[0] = (TextView) findViewById(R.id.tvXs1);
		edtXs[1] = (TextView) findViewById(R.id.tvXs2);
		edtXs[2] = (TextView) findViewById(R.id.tvXs3);
		edtXs[3] = (TextView) findViewById(R.id.tvXs4);
		edtXs[4] = (TextView) findViewById(R.id.tvXs5);
		edtXs[5] = (TextView) findViewById(R.id.tvXs6);
		edtXs[6] = (TextView) findViewById(R.id.tvXs7);
		edtXs[7] = (TextView) findViewById(R.id.tvXs8);

		tvHzdqz[0] = (TextView) findViewById(R.id.tvHz1dqz);
		tvHzdqz[1] = (TextView) findViewById(R.id.tvHz2dqz);
		tvHzdqz[2] = (TextView) findViewById(R.id.tvHz3dqz);
		tvHzdqz[3] = (TextView) findViewById(R.id.tvHz4dqz);
		tvHzdqz[4] = (TextView) findViewById(R.id.tvHz5dqz);
		tvHzdqz[5] = (TextView) findViewById(R.id.tvHz6dqz);
		tvHzdqz[6] = (TextView) findViewById(R.id.tvHz7dqz);
		tvHzdqz[7] = (TextView) findViewById(R.id.tvHz8dqz);

		tvhz[0] = (TextView) findViewById(R.id.tvHz1);
		tvhz[1] = (TextView) findViewById(R.id.tvHz2);
		tvhz[2] = (TextView) findViewById(R.id.tvHz3);
		tvhz[3] = (TextView) findViewById(R.id.tvHz4);
		tvhz[4] = (TextView) findViewById(R.id.tvHz5);
		tvhz[5] = (TextView) findViewById(R.id.tvHz6);
		tvhz[6] = (TextView) findViewById(R.id.tvHz7);
		tvhz[7] = (TextView) findViewById(R.id.tvHz8);

		tvQlz[0] = (TextView) findViewById(R.id.tvQlz1);
		tvQlz[1] = (TextView) findViewById(R.id.tvQlz2);
		tvQlz[2] = (TextView) findViewById(R.id.tvQlz3);
		tvQlz[3] = (TextView) findViewById(R.id.tvQlz4);
		tvQlz[4] = (TextView) findViewById(R.id.tvQlz5);
		tvQlz[5] = (TextView) findViewById(R.id.tvQlz6);
		tvQlz[6] = (TextView) findViewById(R.id.tvQlz7);
		tvQlz[7] = (TextView) findViewById(R.id.tvQlz8);

		tvTime = (TextView) findViewById(R.id.textView5);
		txtText = (TextView) findViewById(R.id.txtText);
		btnZtcs = (Button) findViewById(R.id.btnZtcs);

		tvTwtbh = (TextView) findViewById(R.id.textView1);
		tvTime = (TextView) findViewById(R.id.textView5);

		btnSyjk = (Button) findViewById(R.id.btnSyjk);
		btnCssz = (Button) findViewById(R.id.btnCssz);
		btnSjqx = (Button) findViewById(R.id.btnSjqx);
		btnSjsz = (Button) findViewById(R.id.btnSjsz);
		btnSykz = (Button) findViewById(R.id.btnSykz);
		btnWjgl = (Button) findViewById(R.id.btnWjgl);

		btnJlb = (Button) findViewById(R.id.btnJlb);
		btnHzb = (Button) findViewById(R.id.btnHzb);
		btnHzwyb = (Button) findViewById(R.id.btnHzcjb);

		btnQx1 = (Button) findViewById(R.id.btnQx1);
		btnQx2 = (Button) findViewById(R.id.btnQx2);

		btnZtcs = (Button) findViewById(R.id.btnZtcs);
		btnHzxq = (Button) findViewById(R.id.btnHzxq);

		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvckqh = (TextView) findViewById(R.id.tvckqh);

		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);
		btndqz = (Button) findViewById(R.id.button2);
		btnqlz = (Button) findViewById(R.id.btnQlz);
	}

	private void loadpzwj() {
		// These defaults apply when getCkqbh1_3 is 0 or any value other than 1 and 2. For example,
		// 2 selects main_ckq_btn_sd3 and back3. Only the five listed navigation buttons get the
		// background.
		Drawable db = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor = getResources().getColor(R.color.back1);
		if (ctu.getCkqbh1_3() == 1) {
			db = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			db = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		btnSyjk.setBackground(db);
		btnCssz.setBackground(db);
		btnSjsz.setBackground(db);
		btnSykz.setBackground(db);
		btnWjgl.setBackground(db);

		int textclolor = getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);
		btnWjgl.setTextColor(textclolor);

		// When getYqxh is 12, the label is the zero-based getCkqbh1_3 plus one, so 1 gives " 2#".
		// When getYqxh is 13 and the value is neither 0 nor 1, the label stays visible with
		// whatever text it already had.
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

		// The unit suffix follows getpStyle: 0 gives kPa, 20 or more gives MPa, and 1 to 19 (or a
		// negative value) gives kN.
		if (ctu.getpStyle() == 0) {
			btndqz.setText("当前值(kPa)");
			btnqlz.setText("清零值(kPa)");
		} else if (ctu.getpStyle() >= 20) {
			btndqz.setText("当前值(MPa)");
			btnqlz.setText("清零值(MPa)");
		} else {
			btndqz.setText("当前值(kN)");
			btnqlz.setText("清零值(kN)");
		}
		// 按试件类型隐藏部分表格按钮
		if (ctu.getSjpStyle() == 4 || (ctu.getSjpStyle() > 20 && ctu.getSjpStyle() <= 26)) {
			// This branch covers styles 4 and 21 through 26. Style 20 keeps only btnHzwyb, and
			// every other style shows both buttons.
			btnHzwyb.setVisibility(View.GONE);
			btnHzb.setVisibility(View.GONE);
		} else if (ctu.getSjpStyle() == 20) {
			btnHzwyb.setVisibility(View.VISIBLE);
			btnHzb.setVisibility(View.GONE);
		} else {
			btnHzwyb.setVisibility(View.VISIBLE);
			btnHzb.setVisibility(View.VISIBLE);
		}
		// btnQx2 is hidden for styles 6 and 20 only.
		if (ctu.getSjpStyle() == 6 || ctu.getSjpStyle() == 20) {
			btnQx2.setVisibility(View.GONE);
		} else {
			btnQx2.setVisibility(View.VISIBLE);
		}

		// The same button's handler, zantingceshiClick, closes the screen, so its label is set to
		// match.
		btnZtcs.setText("退出");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.he_zai_xiang_qing, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed and does nothing.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void syjkClick(View view) {
		// Passing 0, 0 turns off the transition animation for closing this screen.
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void csszClick(View view) {
		Intent intent = new Intent();
		// The same pattern repeats in the handlers below: start the target screen, turn off the
		// animation, then finish this one so it leaves the back stack and its timer stops.
		intent.setClass(HeZaiXiangQingActivity.this, SearchwirelessActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void sjqxClick(View view) {
		// 数据曲线
	}

	public void sjszClick(View view) {
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, CanshushezhiActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void sykzClick(View view) {
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, ShiyankongzhiActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void wjglClick(View view) {
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, ShiyanwenjianActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void ssjkClick(View view) {
		// 返回实时监控
		finish();
		// Here the animation override comes after finish, which still turns off the closing
		// animation.
		this.overridePendingTransition(0, 0);
	}

	public void jlbClick(View view) {
		// The selector is written to the shared object before the next screen starts. In this
		// activity, jlb sets 0, hzcjb sets 1 and hzb sets 2, and all three open JilubiaoActivity.
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, JilubiaoActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void hzcjbClick(View view) {
		ctu.setHzbhzcjb(1);
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, JilubiaoActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void hzbClick(View view) {
		ctu.setHzbhzcjb(2);
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, JilubiaoActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void hzxqClick(View view) {
		// 当前载荷详情
	}

	public void qx1Click(View view) {
		// Values 3 and 4 choose between the two QuxianActivity entry points.
		ctu.setHzbhzcjb(3);
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, QuxianActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	public void qx2Click(View view) {
		ctu.setHzbhzcjb(4);
		Intent intent = new Intent();
		intent.setClass(HeZaiXiangQingActivity.this, QuxianActivity.class);
		startActivity(intent);
		this.overridePendingTransition(0, 0);
		finish();
	}

	// 定时刷新界面
	Timer timer = new Timer();
	/**
	 * run executes on the Timer's own background thread, where views must not be touched. It
	 * therefore only posts a message, and the Handler does the drawing.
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
	 * Built during field initialisation on the main thread, this Handler is bound to that thread's
	 * Looper. As a result, handleMessage runs where view updates are allowed.
	 */
	final Handler handler = new Handler() {
		@SuppressLint("SimpleDateFormat")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// The clock shows the shared object's getCurTime, not the device clock.
				Date curDate = ctu.getCurTime();
				String str = formatter.format(curDate);
				tvTime.setText(str);

				// A channel is drawn only when its getHz8XXkg flag is exactly 1. Any other flag
				// value shows dashes.
				for (int i = 0; i < 8; i++)
					if (ctu.getHz8XXkg()[i] == 1) {
						// Fewer decimals are shown as the value grows: 12345.6 prints "12346",
						// 1234.56 prints "1234.6" and 12.3 prints "12.30". Negative values always
						// fall through to two decimals.
						if (ctu.getHz8XXtempHz()[i] >= 10000)
							tvHzdqz[i].setText(String.format("%.0f", ctu.getHz8XXtempHz()[i]));
						else if (ctu.getHz8XXtempHz()[i] >= 1000)
							tvHzdqz[i].setText(String.format("%.1f", ctu.getHz8XXtempHz()[i]));
						else
							tvHzdqz[i].setText(String.format("%.2f", ctu.getHz8XXtempHz()[i]));

						// A serial equal to the all-zero string is skipped, so the field keeps its
						// previous text, such as "--" from an earlier tick.
						if (!ctu.getHz8XXcgqbh()[i].equals("0000000000"))
							edtHzbh[i].setText(ctu.getHz8XXcgqbh()[i]);

						// The range is only written when the coefficient from getHz8XXcgqXs is
						// non-zero, the same test the next field uses.
						if (ctu.getHz8XXcgqXs()[i] != 0)
							edtLc[i].setText(String.valueOf(ctu.getHz8XXcgqlc()[i]));

						if (ctu.getHz8XXcgqXs()[i] != 0)
							edtXs[i].setText(String.format("%.3f", ctu.getHz8XXcgqXs()[i]));

						// The result stays 0 unless the coefficient is positive, which also avoids
						// dividing by zero or by a negative value here. For example, an initial
						// value of 500 with a coefficient of 2.5 gives 200.
						float fqlz = 0;
						if (ctu.getHz8XXcgqXs()[i] > 0)
							fqlz = ctu.getHz8XXiniDat()[i] / ctu.getHz8XXcgqXs()[i];

						// Scaling depends on getpStyle. With 0, the value is divided by getfAria.
						// With 20, continuing the example, 200 / 50 * 10 = 40 when getBj_ybmj is
						// 50. Styles 21 to 26 use getBj_jqmj the same way, and every other style
						// is left unscaled.
						if ((ctu.getpStyle() == 0)) {
							fqlz /= ctu.getfAria();
						} else if ((ctu.getpStyle() == 20)) {
							fqlz = fqlz / ctu.getBj_ybmj() * 10;
						} else if ((ctu.getpStyle() > 20) && (ctu.getpStyle() <= 26)) {
							fqlz = fqlz / ctu.getBj_jqmj() * 10;
						}

						if (fqlz >= 10000)
							tvQlz[i].setText(String.format("%.0f", fqlz));
						else if (fqlz >= 1000)
							tvQlz[i].setText(String.format("%.1f", fqlz));
						else
							tvQlz[i].setText(String.format("%.2f", fqlz));

					} else {
						// tvhz is not touched here, only the five value columns.
						tvHzdqz[i].setText("--");
						edtHzbh[i].setText("--");
						edtLc[i].setText("--");
						edtXs[i].setText("--");
						tvQlz[i].setText("--");
					}
				break;
			}
		}
	};

	/**
	 * Cancelling here stops the refresh even when closing goes through finish before onDestroy.
	 * Nulling the fields makes the null checks in onDestroy skip the second cancel.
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
	 * Covers destruction that does not pass through finish. Cancelling a Timer or TimerTask twice
	 * has no further effect.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}

	/**
	 * Bound to btnZtcs, whose label loadpzwj sets to "退出".
	 */
	public void zantingceshiClick(View view) {
		finish();
		this.overridePendingTransition(0, 0);
	}

	@SuppressLint("NewApi")
	public void margin(View view, int left, int top, int right, int bottom) {
		// Views whose layout params do not support margins are left unchanged. requestLayout is
		// needed so the new margins take effect on the next layout pass.
		if (view.getLayoutParams()instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			p.setMargins(left, top, right, bottom);
			view.requestLayout();
		}
	}
}
