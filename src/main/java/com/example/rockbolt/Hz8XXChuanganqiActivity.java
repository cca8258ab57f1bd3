/*
 * Edits the eight load channels: each has an on/off switch and a sensor chosen from the device
 * library (number, range, coefficient). Values are first copied from ConstantUtils into the local
 * arrays. Xuanzeshebei results fill them in, and okClick validates them, writes them back,
 * persists them through getMysqlconfig, and builds the channel bitmask. During a running test,
 * okClick also rewrites the data-file header coefficients. Otherwise it moves on to QjdActivity. A
 * one-second Timer only refreshes the clock.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.ShuJuFile;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 多路荷载传感器：8路荷重传感器的开关，从设备库选择传感器（编号、量程、系数）
 */
public class Hz8XXChuanganqiActivity extends Activity {

	private ConstantUtils ctu;
	private TextView tvTime;
	private TextView txtText;
	private TextView textView14;
	private Button btnOk;
	private Switch[] swtHztd = new Switch[8];
	private Button[] btnXzsbHz = new Button[8];
	/**
	 * Working copies are written back to ctu only in okClick. Leaving through any other button
	 * discards the edits.
	 */
	private String[] cgqbh = new String[8];
	private int[] cgqlc = new int[8];
	private float[] cgqxs = new float[8];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hz8xxchuanganqi);
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		loadkj();
		loadpzwj();
		timer.schedule(task, 1, 1000);
	}

	private void loadkj() {
		tvTime = (TextView) findViewById(R.id.textView5);
		txtText = (TextView) findViewById(R.id.txtText);
		textView14 = (TextView) findViewById(R.id.textView14);
		btnOk = (Button) findViewById(R.id.btnOk);
		int[] swt = {R.id.swtHztd1, R.id.swtHztd2, R.id.swtHztd3, R.id.swtHztd4, R.id.swtHztd5, R.id.swtHztd6, R.id.swtHztd7, R.id.swtHztd8};
		int[] xz = {R.id.btn_xzsb_hz1, R.id.btn_xzsb_hz2, R.id.btn_xzsb_hz3, R.id.btn_xzsb_hz4, R.id.btn_xzsb_hz5, R.id.btn_xzsb_hz6, R.id.btn_xzsb_hz7, R.id.btn_xzsb_hz8};
		for (int i = 0; i < 8; i++) {
			swtHztd[i] = (Switch) findViewById(swt[i]);
			btnXzsbHz[i] = (Button) findViewById(xz[i]);
			// All eight choose buttons share one handler, which works out the channel by comparing
			// the view.
			btnXzsbHz[i].setOnClickListener(this::xzsbhzClick);
		}
	}

	private void loadpzwj() {
		textView14.setText("荷载传感器（编号/量程/系数）");
		for (int i = 0; i < 8; i++) {
			swtHztd[i].setChecked(ctu.getHz8XXkg()[i] == 1);
			cgqbh[i] = ctu.getHz8XXcgqbh()[i];
			cgqlc[i] = ctu.getHz8XXcgqlc()[i];
			cgqxs[i] = ctu.getHz8XXcgqXs()[i];
			showsb(i);
		}
		// While a test is running, the button saves and stays on this screen. Otherwise it saves
		// and continues.
		btnOk.setText(ctu.isProbeginer() ? "确定" : "下一步");
		txtText.setText(ctu.isProbeginer() ? "以下各项参数输入或修改完成后，按确定键保存生效！" : "以下各项参数输入或修改完成后，按下一步键保存生效！");
		txtText.setTextColor(Color.BLUE);
	}

	private void showsb(int i) {
		// An empty number shows 选择. Otherwise the button shows number/range/coefficient, for
		// example H01/500/1.25.
		btnXzsbHz[i].setText(cgqbh[i].equals("") ? "选择" : cgqbh[i] + "/" + cgqlc[i] + "/" + cgqxs[i]);
	}

	// 从设备库选择荷重传感器，可多选，依次填入本通道及其后各通道
	private void xzsbhzClick(View v) {
		// Finds which button was tapped. Its index plus one becomes the request code, which tells
		// onActivityResult which channel to start filling.
		int index = 0;
		for (int i = 0; i < 8; i++) {
			if (btnXzsbHz[i] == v) {
				index = i;
			}
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("mlh", "xzhz8XXcgq");
		bundle.putString("sbbh", cgqbh[index]);
		// Asks the picker for device type 1 and passes the current number, so the picker can show
		// it as preselected.
		bundle.putInt("sblx", 1);
		bundle.putInt("yljsfs", ctu.getYljsfs());
		bundle.putInt("sbindex", index + 1);
		intent.putExtras(bundle);
		intent.setClass(this, Xuanzeshebei.class);
		startActivityForResult(intent, index + 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result outside request codes 1–8, or any result that is not OK, is ignored.
		if (resultCode != RESULT_OK || data == null || requestCode < 1 || requestCode > 8) {
			return;
		}
		Bundle bundle = data.getExtras();
		// The picker returns comma-separated lists where position k of each list describes the
		// same sensor.
		String[] bh = bundle.getString("xzsbbh", "").split(",");
		String[] lc = bundle.getString("edcl_lc", "").split(",");
		String[] xs = bundle.getString("edyy_xs_lmd", "").split(",");
		// Fills channels from requestCode-1 onward and stops after channel 8. For example, request
		// code 7 with three numbers fills indices 6 and 7, and the third number is dropped.
		for (int k = 0; k < bh.length && requestCode - 1 + k < 8; k++) {
			int i = requestCode - 1 + k;
			cgqbh[i] = bh[k];
			// A missing or non-numeric entry keeps the previous value. The range is truncated to
			// int, so 500.7 becomes 500.
			if (k < lc.length && CommonClass.isNumber(lc[k])) {
				cgqlc[i] = (int) Float.parseFloat(lc[k]);
			}
			if (k < xs.length && CommonClass.isNumber(xs[k])) {
				cgqxs[i] = Float.parseFloat(xs[k]);
			}
			// Each filled channel is switched on, so the user does not have to enable it
			// separately.
			swtHztd[i].setChecked(true);
			showsb(i);
		}
	}

	public void okClick(View v) {
		int td = 0;
		// Every channel is checked before anything is stored, so one enabled channel without a
		// sensor means nothing is saved.
		for (int i = 0; i < 8; i++) {
			if (swtHztd[i].isChecked() && cgqbh[i].equals("")) {
				txtText.setText(String.format("荷载%d未选择传感器！", i + 1));
				txtText.setTextColor(Color.RED);
				return;
			}
		}
		for (int i = 0; i < 8; i++) {
			ctu.getHz8XXkg()[i] = swtHztd[i].isChecked() ? 1 : 0;
			ctu.getHz8XXcgqbh()[i] = cgqbh[i];
			ctu.getHz8XXcgqlc()[i] = cgqlc[i];
			ctu.getHz8XXcgqXs()[i] = cgqxs[i];
			// Bit i is set when channel i+1 is on. For example, channels 1 and 3 give 1 + 4 = 5.
			td += ctu.getHz8XXkg()[i] << i;
		}
		ctu.setHz8XXtd(td);
		// Each array is stored as one string per key in the getCfgtbname() table, using the
		// CommonClass group-to-string helpers.
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hz8xxkg", CommonClass.intgrouptostr(ctu.getHz8XXkg()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hz8xxcgqbh", CommonClass.strgrouptostr(ctu.getHz8XXcgqbh()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hz8xxcgqlc", CommonClass.intgrouptostr(ctu.getHz8XXcgqlc()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hz8xxcgqxs", CommonClass.floatgrouptostr(ctu.getHz8XXcgqXs()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hz8xxtd", String.valueOf(ctu.getHz8XXtd()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hz8xxcgqlx", String.valueOf(ctu.getHz8XXcgqlx()));
		if (ctu.isProbeginer()) {
			// 荷载通道系数写入数据文件头，与 WriteSjFile 相同（-100 表示通道关闭）
			for (int i = 0; i < 8; i++) {
				// Entries 14 to 21 of getLst_db hold the coefficients for channels 1 to 8, each
				// with three decimals, or -100 when the channel is off.
				ctu.getLst_db().get(i + 14).setHsinfo1(ctu.getHz8XXkg()[i] == 1 ? String.format("%.3f", ctu.getHz8XXcgqXs()[i]) : "-100");
			}
			try {
				CommonClass.WriteSjhinfoFile(ctu, ctu.getProFileName());
			} catch (IOException e) {
				e.printStackTrace();
				txtText.setText("数据文件头写入失败！");
				txtText.setTextColor(Color.RED);
				return;
			}
			txtText.setText("参数保存成功！");
			txtText.setTextColor(Color.BLUE);
		} else {
			qjdClick(v);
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

	public void ybcsClick(View v) {
		go(YoubengcanshuActivity.class);
	}

	public void qjdClick(View v) {
		go(QjdActivity.class);
	}

	private void go(Class<?> cls) {
		Intent it = new Intent();
		it.setClass(this, cls);
		startActivity(it);
		overridePendingTransition(0, 0);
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
	 * Only the clock is refreshed here, because the channel settings are not live values.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				tvTime.setText(formatter.format(ctu.getCurTime()));
			}
		}
	};

	@Override
	public void finish() {
		// Stops the one-second ticks whenever the screen closes, including through go.
		timer.cancel();
		super.finish();
	}
}
