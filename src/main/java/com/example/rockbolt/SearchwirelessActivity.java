/*
 * Edits the connection settings: radio channel, controller number and switch, displacement type,
 * per-channel switches and numbers, and pull-wire displacement. It also shows live battery, link
 * state and version for each unit. onCreate fills the views from ConstantUtils. A one-second Timer
 * then drives showState on the main thread. showState also collects module replies through the
 * getMkctrl string: the channel, RSSI and set buttons write a command word, and showState shows
 * and clears the matching ...ok result. okClick validates and persists the settings, then opens
 * the pump-parameter screen.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 测试设置：无线信道、测控器编号、位移通道与编号、拉线位移；实时显示电量、状态和版本
 */
public class SearchwirelessActivity extends Activity {

	private ConstantUtils ctu;
	private TextView tvTime;
	private TextView txtText;
	private Spinner spxdh;
	private Spinner spWytype;
	private Switch swtCkqtd;
	private EditText edtCkqbh;
	private TextView tvCkqdl, tvCkqstate, tvCkqver;
	private TextView tvzjbh;
	private Switch[] swtWytd = new Switch[8];
	/**
	 * These are editable fields, so a number can be typed in or filled from the device picker.
	 */
	private EditText[] txtXzsbWy = new EditText[8];
	private TextView[] tvWydl = new TextView[8];
	private TextView[] tvWystate = new TextView[8];
	private TextView[] tvWyver = new TextView[8];
	private Button[] btnXzsbWy = new Button[8];
	private Switch swtLxwytd;
	private EditText edtLxwybh;
	private TextView tvLxwydl, tvLxwystate, tvLxwyver;
	private Button btnOk;
	// 位移类型，与 wytype 1..5 一一对应
	private String[] wytype = {"MFX-50有线位移", "UPM-50有线位移", "JCQ-600系列无线位移", "UPM有线千分表", "UPM无线千分表"};
	// 各位移类型在设备库中的设备类型
	private int[] wysblx = {5, 3, 7, 8, 9};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchwireless2);
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		loadkj();
		loadpzwj();
		// Refreshes almost at once, then every second.
		timer.schedule(task, 1, 1000);
	}

	private void loadkj() {
		tvTime = (TextView) findViewById(R.id.textView5);
		txtText = (TextView) findViewById(R.id.txtText);
		spxdh = (Spinner) findViewById(R.id.spxdh);
		spWytype = (Spinner) findViewById(R.id.spWytype);
		swtCkqtd = (Switch) findViewById(R.id.swtCkqtd);
		edtCkqbh = (EditText) findViewById(R.id.edtCkqbh);
		tvCkqdl = (TextView) findViewById(R.id.tvCkqdl);
		tvCkqstate = (TextView) findViewById(R.id.tvCkqstate);
		tvCkqver = (TextView) findViewById(R.id.tvCkqver);
		tvzjbh = (TextView) findViewById(R.id.tvzjbh);
		int[] swt = {R.id.swtWytd1, R.id.swtWytd2, R.id.swtWytd3, R.id.swtWytd4, R.id.swtWytd5, R.id.swtWytd6, R.id.swtWytd7, R.id.swtWytd8};
		int[] bh = {R.id.txt_xzsb_wy1, R.id.txt_xzsb_wy2, R.id.txt_xzsb_wy3, R.id.txt_xzsb_wy4, R.id.txt_xzsb_wy5, R.id.txt_xzsb_wy6, R.id.txt_xzsb_wy7, R.id.txt_xzsb_wy8};
		int[] dl = {R.id.tvWydl1, R.id.tvWydl2, R.id.tvWydl3, R.id.tvWydl4, R.id.tvWydl5, R.id.tvWydl6, R.id.tvWydl7, R.id.tvWydl8};
		int[] st = {R.id.tvWystate1, R.id.tvWystate2, R.id.tvWystate3, R.id.tvWystate4, R.id.tvWystate5, R.id.tvWystate6, R.id.tvWystate7, R.id.tvWystate8};
		int[] xz = {R.id.btn_xzsb_wy1, R.id.btn_xzsb_wy2, R.id.btn_xzsb_wy3, R.id.btn_xzsb_wy4, R.id.btn_xzsb_wy5, R.id.btn_xzsb_wy6, R.id.btn_xzsb_wy7, R.id.btn_xzsb_wy8};
		int[] ver = {R.id.tvWyver1, R.id.tvWyver2, R.id.tvWyver3, R.id.tvWyver4, R.id.tvWyver5, R.id.tvWyver6, R.id.tvWyver7, R.id.tvWyver8};
		for (int i = 0; i < 8; i++) {
			swtWytd[i] = (Switch) findViewById(swt[i]);
			txtXzsbWy[i] = (EditText) findViewById(bh[i]);
			tvWydl[i] = (TextView) findViewById(dl[i]);
			tvWystate[i] = (TextView) findViewById(st[i]);
			tvWyver[i] = (TextView) findViewById(ver[i]);
			btnXzsbWy[i] = (Button) findViewById(xz[i]);
			btnXzsbWy[i].setOnClickListener(this::xzsbwyClick);
		}
		swtLxwytd = (Switch) findViewById(R.id.swtLxwytd);
		edtLxwybh = (EditText) findViewById(R.id.edtLxwybh);
		tvLxwydl = (TextView) findViewById(R.id.tvLxwydl);
		tvLxwystate = (TextView) findViewById(R.id.tvLxwystate);
		tvLxwyver = (TextView) findViewById(R.id.tvLxwyver);
		btnOk = (Button) findViewById(R.id.btnOk);

		// The spinner items are "0" to "7", so a position equals the channel number. That lets
		// setSelection and getSelectedItemPosition use the channel value directly.
		String[] xd = new String[8];
		for (int i = 0; i < 8; i++) {
			xd[i] = String.valueOf(i);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, xd);
		adapter.setDropDownViewResource(R.layout.dropdown_stytle);
		spxdh.setAdapter(adapter);
		ArrayAdapter<String> adapterWy = new ArrayAdapter<String>(this, R.layout.spinner_item, wytype);
		adapterWy.setDropDownViewResource(R.layout.dropdown_stytle);
		spWytype.setAdapter(adapterWy);
	}

	private void loadpzwj() {
		// A stored channel outside 0–7 leaves the spinner's default selection.
		if (ctu.getS_xd() >= 0 && ctu.getS_xd() <= 7) {
			spxdh.setSelection(ctu.getS_xd());
		}
		// The stored type runs from 1 to 5 and the spinner position from 0 to 4, so 1 is
		// subtracted.
		if (ctu.getWyType() >= 1 && ctu.getWyType() <= 5) {
			spWytype.setSelection(ctu.getWyType() - 1);
		}
		swtCkqtd.setChecked(ctu.isCkqtd());
		edtCkqbh.setText(ctu.getQdBH());
		tvzjbh.setText(ctu.getZjbh());
		for (int i = 0; i < 8; i++) {
			swtWytd[i].setChecked(ctu.getWy()[i] == 1);
			txtXzsbWy[i].setText(ctu.getWybhlist()[i]);
		}
		swtLxwytd.setChecked(ctu.getLxwytd() == 1);
		edtLxwybh.setText(ctu.getLxwybh());
		btnOk.setText(ctu.isProbeginer() ? "确定" : "下一步");
		// While a test is running, the OK button is disabled, so the connection settings cannot be
		// saved. The navigation buttons still work.
		if (ctu.isProbeginer()) {
			txtText.setText("试验进行中，不能修改连接参数！");
			txtText.setTextColor(Color.RED);
			btnOk.setEnabled(false);
		}
	}

	// 实时显示测控器、位移和拉线位移的电量、状态和版本
	private void showState() {
		// Unit data counts as live only when getiBuZai() is at least 5. Otherwise every reading
		// shows "--".
		boolean lj = ctu.getiBuZai() >= 5;
		tvCkqdl.setText(lj ? ctu.getQddl() + "%" : "--");
		tvCkqstate.setText(lj ? "已连接" : "未连接");
		tvCkqver.setText(lj ? CommonClass.GetBanBen(ctu.getCkqbb()) : "--");
		for (int i = 0; i < 8; i++) {
			boolean on = lj && ctu.getWy()[i] == 1 && ctu.getWyState()[i] == 0;
			tvWydl[i].setText(on ? ctu.getWydl()[i] + "%" : "--");
			// A switched-off channel reads 关闭. An enabled channel reads 正常 when live and 未连接
			// otherwise.
			tvWystate[i].setText(ctu.getWy()[i] != 1 ? "关闭" : (on ? "正常" : "未连接"));
			tvWyver[i].setText(on ? CommonClass.GetBanBen(ctu.getWybb()[i]) : "--");
		}
		boolean lxon = lj && ctu.getLxwytd() == 1 && ctu.getLxwyState() == 0;
		tvLxwydl.setText(lxon ? ctu.getLxwydl() + "%" : "--");
		tvLxwystate.setText(ctu.getLxwytd() != 1 ? "关闭" : (lxon ? "正常" : "未连接"));
		tvLxwyver.setText(lxon ? CommonClass.GetBanBen(ctu.getLxwybb()) : "--");
		// Once a command has finished and mkctrl holds its ok word, this tick shows the result and
		// resets mkctrl to "", so each result appears only once.
		if (ctu.getMkctrl().equals("xdrdok")) {
			ctu.setMkctrl("");
			// A channel read back outside 0–7 counts as a failed read and asks the user to retry.
			if (ctu.getR_xdcom() >= 0 && ctu.getR_xdcom() <= 7) {
				spxdh.setSelection(ctu.getR_xdcom());
				txtText.setText("当前信道：" + ctu.getR_xdcom());
				txtText.setTextColor(Color.BLUE);
			} else {
				txtText.setText("未读到模块信道，请重试！");
				txtText.setTextColor(Color.RED);
			}
		} else if (ctu.getMkctrl().equals("xdszok")) {
			ctu.setMkctrl("");
			txtText.setText("信道设置成功！");
			txtText.setTextColor(Color.BLUE);
		} else if (ctu.getMkctrl().equals("rssiok")) {
			ctu.setMkctrl("");
			txtText.setText("信号强度：" + ctu.getRSSI());
			txtText.setTextColor(Color.BLUE);
		}
	}

	// 设置信道
	public void shezhiClick(View v) {
		// The selected position is the channel. It is saved as r_xd in the getCfgexptbname() table
		// before the xdsz command is posted, and the command's completion shows up in showState.
		ctu.setS_xd(spxdh.getSelectedItemPosition());
		ctu.getMysqlconfigxp().addConfig(ctu.getCfgexptbname(), "r_xd", String.valueOf(ctu.getS_xd()));
		ctu.setMkctrl("xdsz");
		txtText.setText("正在设置信道...");
		txtText.setTextColor(Color.BLUE);
	}

	// 读取模块当前信道
	public void zidongClick(View v) {
		ctu.setMkctrl("xdrd");
		txtText.setText("正在读取信道...");
		txtText.setTextColor(Color.BLUE);
	}

	// 读取信号强度
	public void rssiClick(View v) {
		ctu.setMkctrl("rssi");
		txtText.setText("正在读取信号强度...");
		txtText.setTextColor(Color.BLUE);
	}

	// 从设备库选择位移
	private void xzsbwyClick(View v) {
		int index = 0;
		for (int i = 0; i < 8; i++) {
			if (btnXzsbWy[i] == v) {
				index = i;
			}
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("mlh", "xzwy");
		bundle.putString("sbbh", txtXzsbWy[index].getText().toString().trim());
		// The device type follows the chosen displacement type. For example, spinner position 2
		// asks the picker for type 7.
		bundle.putInt("sblx", wysblx[spWytype.getSelectedItemPosition()]);
		bundle.putInt("yljsfs", ctu.getYljsfs());
		bundle.putInt("sbindex", index + 1);
		intent.putExtras(bundle);
		intent.setClass(this, Xuanzeshebei.class);
		// The request code is channel index + 1, so the result updates the matching number field.
		startActivityForResult(intent, index + 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null && requestCode >= 1 && requestCode <= 8) {
			// Only the number field is filled. The channel switch is left as the user set it.
			txtXzsbWy[requestCode - 1].setText(data.getExtras().getString("xzsbbh", ""));
		}
	}

	public void okClick(View v) {
		String qdbh = edtCkqbh.getText().toString().trim();
		// The number is checked only while the controller is switched on. With it on, 12345 is
		// rejected and 123456 is accepted; with it off, any text is stored.
		if (swtCkqtd.isChecked() && (qdbh.length() != 6 || !CommonClass.isInteger(qdbh))) {
			txtText.setText("测控器编号必须为6位数字！");
			txtText.setTextColor(Color.RED);
			return;
		}
		ctu.setCkqtd(swtCkqtd.isChecked());
		ctu.setQdBH(qdbh);
		ctu.setWyType(spWytype.getSelectedItemPosition() + 1);
		int wybyte = 0;
		for (int i = 0; i < 8; i++) {
			ctu.getWy()[i] = swtWytd[i].isChecked() ? 1 : 0;
			ctu.getWybhlist()[i] = txtXzsbWy[i].getText().toString().trim();
			// Bit i is set when displacement channel i+1 is on. For example, channels 1, 2 and 8
			// give 1 + 2 + 128 = 131.
			wybyte += ctu.getWy()[i] << i;
		}
		ctu.setWyByte(wybyte);
		ctu.setLxwytd(swtLxwytd.isChecked() ? 1 : 0);
		ctu.setLxwybh(edtLxwybh.getText().toString().trim());
		// Each setting is saved under its own key in the getCfgtbname() table, so it is loaded
		// again next time.
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "ckqtd", String.valueOf(ctu.isCkqtd()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "qdbh", ctu.getQdBH());
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wytype", String.valueOf(ctu.getWyType()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wy", CommonClass.intgrouptostr(ctu.getWy()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wybyte", String.valueOf(ctu.getWyByte()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wybhlist", CommonClass.strgrouptostr(ctu.getWybhlist()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "lxwytd", String.valueOf(ctu.getLxwytd()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "lxwybh", ctu.getLxwybh());
		// After saving, the screen moves on to the pump-parameter screen and closes itself.
		ybcsClick(v);
	}

	public void syjkClick(View v) {
		finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Empty because this handler belongs to this screen's own tab, which the other screens'
	 * csszClick opens.
	 */
	public void csszClick(View v) {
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

	/**
	 * Starts the target and closes this screen, with no transition animation.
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
	 * Runs on the Timer thread and only posts message 1. The view work is done in handler.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	/**
	 * Created on the main thread, so showState and the clock update run on the UI thread.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				tvTime.setText(formatter.format(ctu.getCurTime()));
				showState();
			}
		}
	};

	@Override
	public void finish() {
		// Cancels the one-second ticks whenever this screen closes, including through go and
		// syjkClick.
		timer.cancel();
		super.finish();
	}
}
