/*
 * Lists the "df" file records returned by ctu.getMysqldfwj() and lets the user check rows, filter
 * them by name, send one file's records and delete checked files after a confirmation dialog.
 * Sending loads the chosen file's rows into ctu's Lst_GPRS list. A TimerTask posts message 1 to
 * the handler every second. The handler updates the clock and, while boolsx is true, reports
 * progress from the shrinking Lst_GPRS until it is empty, then reloads the list. TotalList is
 * shared by the click handlers and MyAdapter, and is replaced on every query. SelectList is filled
 * by deleteClick and read later by onActivityResult.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.WenJianEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DaifashujuActivity extends Activity {

	private TextView tvTwtbh, txt_wjname, txt_lsh, txt_zh, txt_syts, txt_riqi,
			txt_endriqi, txt_sylx, txtText;
	private TextView tvTime, tvtitle, tvckqh;
	private Button btnSyjk, btnCssz, btnSjqx, btnSjsz, btnSykz, btnWjgl;
	private Button btnOk, btnSearch, btnSend, btnDelete;
	private CheckBox chc_xz;
	private EditText edtWjname;
	private View view_xz, view_zh, view_wjname, view_sylx, view_lsh, view_syts,
			view_riqi, view_endriqi;
	private LinearLayout ltitle;
	/**
	 * Name of the file being sent, kept so the handler's progress messages can show it.
	 */
	private String wjname = "";
	/**
	 * Number of records loaded when sending started. The handler subtracts the remaining count
	 * from it to get the uploaded count.
	 */
	private int strsyts = 0;
	/**
	 * Last trimmed search text. Every later reload reuses it, so refreshes keep the current
	 * filter.
	 */
	private String searchwjname = "";
	/**
	 * Last clicked row; -1 means none. BindListView clamps it to the current row count.
	 */
	private int listviewindex = -1;
	/**
	 * True only while a send started here is in progress. The handler's progress reporting runs
	 * only when it is set.
	 */
	private boolean boolsx = false;
	private ConstantUtils ctu;
	/**
	 * Replaced, not mutated, by each query. MyAdapter reads this field directly, so a new list
	 * shows up after BindListView.
	 */
	private ArrayList<WenJianEntity> TotalList = new ArrayList<WenJianEntity>();
	/**
	 * Checked entries captured by deleteClick and read again in onActivityResult once the dialog
	 * returns.
	 */
	private ArrayList<WenJianEntity> SelectList = new ArrayList<WenJianEntity>();
	ListView lv;
	MyAdapter myAdapter;
	LinearLayout mHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.daifashuju);
		// ctu must be set before loadpzwj, the timer ticks and the list queries, since all of them
		// read it.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		// 如果是竖屏时自动切换成横屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// loadkj must run first: loadpzwj, BindListView and the handler use the views and the
		// adapter it creates.
		loadkj();

		loadpzwj();

		// The task runs on the Timer's own thread and only posts message 1, so the UI work happens
		// in the handler.
		timer.schedule(task, 1, 1000);// 1毫秒后启动任务，每1秒执行一次
		boolsx = false;
		// Initial load uses an empty search name, the same call searchClick makes with typed text.
		TotalList = ctu.getMysqldfwj().selectIndexesAll("", "df");
		BindListView();
	}

	/**
	 * Re-sets the adapter so every row redraws from TotalList, then clamps the remembered row.
	 * With 5 rows, -1 becomes 4. With 3 rows, 7 becomes 2.
	 */
	private void BindListView() {
		if (TotalList.size() > 0) {
			lv.setVisibility(View.VISIBLE);
			lv.setChoiceMode(2);// 定义listItem为复选框模式，单选为1，多选为2
			lv.setAdapter(myAdapter);
			if (listviewindex < 0) {
				listviewindex = myAdapter.getCount() - 1;
			}
			if (listviewindex > myAdapter.getCount() - 1) {
				listviewindex = myAdapter.getCount() - 1;
			}
			lv.setSelection(listviewindex);
			chc_xz.setClickable(true);
			// A click highlights the row through setDefSelect, toggles the entity's stateChecked
			// flag and mirrors that flag into the ListView's checked state.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					btnDelete.setEnabled(true);
					listviewindex = position;
					myAdapter.setDefSelect(listviewindex);
					if (TotalList.get(position).isStateChecked()) {
						TotalList.get(position).setStateChecked(false);
					} else {
						TotalList.get(position).setStateChecked(true);
					}
					lv.setItemChecked(position, TotalList.get(position)
							.isStateChecked());
				}
			});
			// Simulates a click on the remembered row. This runs the listener above, so that row's
			// checked flag is toggled and btnDelete is enabled on every bind.
			lv.performItemClick(
					lv.getAdapter().getView(listviewindex, null, null),
					listviewindex, lv.getAdapter().getItemId(listviewindex));
		} else {
			// INVISIBLE rather than GONE, so the list keeps its space in the layout when there are
			// no rows.
			lv.setVisibility(View.INVISIBLE);
		}
	}

	private void loadkj() {
		tvTwtbh = (TextView) findViewById(R.id.textView1);
		tvTime = (TextView) findViewById(R.id.textView5);
		btnSyjk = (Button) findViewById(R.id.btnSyjk);
		btnCssz = (Button) findViewById(R.id.btnCssz);
		btnSjqx = (Button) findViewById(R.id.btnSjqx);
		btnSjsz = (Button) findViewById(R.id.btnSjsz);
		btnSykz = (Button) findViewById(R.id.btnSykz);
		btnWjgl = (Button) findViewById(R.id.btnWjgl);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSend = (Button) findViewById(R.id.btnSend);
		btnDelete = (Button) findViewById(R.id.btnDelete);
		chc_xz = (CheckBox) findViewById(R.id.chb_xz);
		txt_wjname = (TextView) findViewById(R.id.txt_wjname);
		txt_lsh = (TextView) findViewById(R.id.txt_lsh);
		txt_zh = (TextView) findViewById(R.id.txt_zh);
		txt_syts = (TextView) findViewById(R.id.txt_syts);
		txt_riqi = (TextView) findViewById(R.id.txt_riqi);
		txt_endriqi = (TextView) findViewById(R.id.txt_endriqi);
		txt_sylx = (TextView) findViewById(R.id.txt_sylx);
		edtWjname = (EditText) findViewById(R.id.edtWjname);
		txtText = (TextView) findViewById(R.id.txtText);
		txtText.setText("点击标题栏最左端的复选框，可以快速选择所有文件");
		txtText.setTextColor(Color.BLUE);
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvckqh = (TextView) findViewById(R.id.tvckqh);
		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);
		lv = (ListView) findViewById(R.id.listView_wenjian);
		mHead = (LinearLayout) findViewById(R.id.wjhead);
		myAdapter = new MyAdapter(this, R.layout.wenjianguanlihead);
		mHead.setBackgroundColor(Color.parseColor("#9999FF"));
		// The header checkbox sets stateChecked on every entity at once.
		chc_xz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (TotalList.size() > 0) {
					for (int i = 0; i < TotalList.size(); i++) {
						TotalList.get(i).setStateChecked(isChecked);
					}
				}
				// Setting the adapter again forces getView for all visible rows, so their
				// checkboxes pick up the new flags.
				lv.setAdapter(myAdapter);
			}
		});
	}

	/**
	 * Chooses the button drawable and the text colour from ctu.getCkqbh1_3(). 1 selects sd2/back2,
	 * 2 selects sd3/back3, and any other value keeps sd1/back1.
	 */
	private void loadpzwj() {
		Drawable tv_lin = this.getResources().getDrawable(
				R.drawable.main_ckq_btn_sd1);
		int tvclor = this.getResources().getColor(R.color.back1);
		int whiteGray = this.getResources().getColor(R.color.whiteGray);
		if (ctu.getCkqbh1_3() == 1) {
			tv_lin = this.getResources().getDrawable(
					R.drawable.main_ckq_btn_sd2);
			tvclor = this.getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			tv_lin = this.getResources().getDrawable(
					R.drawable.main_ckq_btn_sd3);
			tvclor = this.getResources().getColor(R.color.back3);
		}

		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);

		btnSyjk.setBackground(tv_lin);
		btnCssz.setBackground(tv_lin);
		btnSjqx.setBackground(tv_lin);
		btnSjsz.setBackground(tv_lin);
		btnSykz.setBackground(tv_lin);
		btnSyjk.setTextColor(whiteGray);
		btnCssz.setTextColor(whiteGray);
		btnSjqx.setTextColor(whiteGray);
		btnSjsz.setTextColor(whiteGray);
		btnSykz.setTextColor(whiteGray);

		// For type 12 the label shows the value plus one, e.g. getCkqbh1_3() 0 gives " 1#". For
		// type 13, values other than 0 or 1 leave the text unchanged.
		if (ctu.getYqxh() == 12) {// 普通井眼
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3() + 1) + "#");
		} else if (ctu.getYqxh() == 13) {// 钻杆疲劳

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
		txt_syts.setText("剩余/总数");

	}

	/**
	 * Does nothing when the view's layout params do not carry margins. Otherwise it sets the
	 * margins and requests a new layout so they take effect.
	 */
	public void margin(View v, int l, int t, int r, int b) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	/**
	 * 实验监控
	 * 
	 * @param source
	 */
	public void syjkClick(View source) {
		// 实验监控
		overridePendingTransition(0, 0);
		// Starts nothing; finishing returns to the activity below in the back stack. The
		// overridden finish() also stops the timer.
		finish();
	}

	/**
	 * 池设置查询
	 * 
	 * @param source
	 */
	public void csszClick(View source) {
		// 预热或池设置查询
		Intent intent = new Intent();
		// Like the other navigation buttons: start the target, turn off the transition animation,
		// then finish this activity, which cancels the timer.
		intent.setClass(DaifashujuActivity.this, SearchwirelessActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * 试件清洗
	 * 
	 * @param source
	 */
	public void sjqxClick(View source) {
		// 实验记录表
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(DaifashujuActivity.this, JilubiaoActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * 参数设置
	 * 
	 * @param source
	 */
	public void sjszClick(View source) {
		// 已安装井下参数直接进行同步模式
		Intent intent = new Intent();
		intent.setClass(DaifashujuActivity.this, CanshushezhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * 实验控制
	 * 
	 * @param source
	 */
	public void sykzClick(View source) {
		// 调整启动参数，实验启动、停止，上传动态曲线
		Intent intent = new Intent();
		intent.setClass(DaifashujuActivity.this, ShiyankongzhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * 文件管理
	 * 
	 * @param source
	 */
	public void wjglClick(View source) {
		// 实验文件管理
	}

	public void searchClick(View source) {
		// 查询文件
		txtText.setText("");
		// Saved in searchwjname so that later reloads, after a send or delete, apply the same
		// filter.
		searchwjname = edtWjname.getText().toString().trim();
		TotalList = ctu.getMysqldfwj().selectIndexesAll(searchwjname, "df");
		BindListView();
		// The keyboard is hidden only when results were found. On no match it stays open with the
		// red message.
		if (TotalList.size() <= 0) {
			txtText.setText("未找到相关信息！请检查输入信息是否");
			txtText.setTextColor(Color.RED);
		} else {
			HideKeyboard(source);
		}
	}

	public static void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method reports itself active, using the window
		// token of the given view.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * 发送/结束发送
	 * 
	 * @param source
	 */
	public void sendClick(View source) {
		// 按钮说发 传入启动事件,读取数据库
		if (TotalList.size() > 0) {
			if (listviewindex < 0) {
				txtText.setText("请选择一个文件！");
				txtText.setTextColor(Color.RED);
			} else {
				// Uses the last clicked row, not the set of checked rows.
				WenJianEntity wj = TotalList.get(listviewindex);
				wjname = wj.getWjname();
				String btnsend = btnSend.getText().toString().trim();
				if (btnsend.equals("发送")) {
					if (ctu.isProbeginer()) {
						txtText.setText("正在进行试验，暂时无法发送，请结束试验后发送!");
						txtText.setTextColor(Color.RED);
					} else {
						// A "dfc" file is reported as in use and cannot be sent.
						if (wj.getType().equals("dfc")) {
							txtText.setText(wjname + "文件正在使用中，暂时无法发送！");
							txtText.setTextColor(Color.RED);
						} else {
							// Loads the file's records into the shared Lst_GPRS by its lsh and zh.
							// A second list from getMysqlrz is also loaded unless getScsj()
							// returns "45".
							ctu.setLst_GPRS(ctu.getMysqldfwj().selectShuju(
									wj.getLsh(), wj.getZh()));
							if (!ctu.getYcinfo().getScsj().equals("45")) {
								ctu.setLst_GPRS_rz(ctu.getMysqlrz()
										.selectShuju(wj.getLsh(), wj.getZh()));
							}
							strsyts = ctu.getLst_GPRS().size();
							// With zero records nothing changes: boolsx stays false and the label
							// stays "发送".
							if (strsyts > 0) {
								txtText.setText(wjname + " 开始发送请稍后...");
								txtText.setTextColor(Color.BLUE);
								boolsx = true;
								btnSend.setText("结束发送");
							}
						}
					}

				} else {
					// Manual stop clears both shared lists, sets gprsOK to true and restores the
					// label before reloading.
					boolsx = false;
					txtText.setText(wjname + " 已手动结束发送");
					txtText.setTextColor(Color.BLUE);
					ctu.getLst_GPRS().clear();
					ctu.getLst_GPRS_rz().clear();
					ctu.setGprsOK(true);
					btnSend.setText("发送");
					TotalList = ctu.getMysqldfwj().selectIndexesAll(
							searchwjname, "df");
					BindListView();
				}
			}
		}
	}

	public void deleteClick(View source) {
		// 删除数据
		SelectList.clear();
		if (TotalList.size() > 0) {
			for (int i = 0; i < TotalList.size(); i++) {
				if (TotalList.get(i).isStateChecked()) {
					SelectList.add(TotalList.get(i));
				}
			}
			if (SelectList.size() <= 0) {
				txtText.setText("请选择一个文件！");
				txtText.setTextColor(Color.RED);
			} else if (SelectList.size() == 1) {
				if (SelectList.get(0).getType().equals("dfc")) {
					txtText.setText("选择的文件正在使用中，无法删除！");
					txtText.setTextColor(Color.RED);
				} else {
					String str = "确定要删除所选文件吗?" + "<font color=\"#FF0000\">"
							+ "该操作将永久删除文件，" + "</font>" + "请谨慎操作！";
					getCustomDialog(ctu, "dfsjdelonefile", "提示", str, "确定,,取消",
							"");
				}
			} else {
				// Splits the checked names into blocked ("dfc") and deletable ones. For example, A
				// (dfc), B and C give errstr "A," and okstr "B,C,", and the dialog names A in
				// blue.
				String errstr = "";
				String okstr = "";
				for (int i = 0; i < SelectList.size(); i++) {
					if (SelectList.get(i).getType().equals("dfc")) {
						errstr += SelectList.get(i).getWjname() + ",";
					} else {
						okstr += SelectList.get(i).getWjname() + ",";
					}
				}
				if (okstr.equals("")) {
					txtText.setText("选择的文件都在使用中，无法删除！");
					txtText.setTextColor(Color.RED);
				} else {
					if (errstr.equals("")) {
						String str = "确定要删除所选文件吗?" + "<font color=\"#FF0000\">"
								+ "该操作将永久删除文件，" + "</font>" + "请谨慎操作！";
						// All three dialogs send the same command name, so onActivityResult
						// handles them the same way.
						getCustomDialog(ctu, "dfsjdelonefile", "提示", str,
								"确定,,取消", "");
					} else {
						String str = "<font color=\"#0000FF\">" + errstr
								+ "</font>文件正在使用中，无法删除，确定要删除其他所选文件吗?"
								+ "<font color=\"#FF0000\">" + "该操作将永久删除文件，"
								+ "</font>" + "请谨慎操作！";
						getCustomDialog(ctu, "dfsjdelonefile", "提示", str,
								"确定,,取消", "");
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers destruction that does not go through finish(). After finish() both fields are
		// null and these checks skip.
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}

	@Override
	public void finish() {
		// The null checks let a second call pass after the timer and task have already been
		// cancelled and set to null.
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
	 * 退出
	 * 
	 * @param source
	 */
	public void tuichuClick(View source) {
		Intent intent = new Intent();
		// Exit goes to ShiyanwenjianActivity and closes this screen.
		intent.setClass(this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.daifashuju, menu);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on a result whose "mlh" extra names the delete command and whose resultCode is
		// RESULT_OK. The request code is not checked.
		if (data != null
				&& data.getExtras().getString("mlh", "")
						.equals("dfsjdelonefile")) {
			if (resultCode == RESULT_OK) {
				if (SelectList.size() > 0) {
					String delerr = "";
					for (int i = 0; i < SelectList.size(); i++) {
						// "dfc" entries are skipped again, so in-use files are never passed to
						// deleteIndexes.
						if (!SelectList.get(i).getType().equals("dfc")) {
							ctu.getMysqldfwj().deleteIndexes(
									SelectList.get(i));
						}
					}
					if (delerr.equals("")) {
						txtText.setText("所选文件删除成功！");
						txtText.setTextColor(Color.RED);
					} else {
						txtText.setText(delerr + "删除失败！");
						txtText.setTextColor(Color.RED);
					}
					TotalList = ctu.getMysqldfwj().selectIndexesAll(
							searchwjname, "df");
					BindListView();
				}
			}
		}
	}

	/**
	 * Packs the dialog text and the command name into extras. The request code is getCkqbh1_3() +
	 * 1, so 0 gives 1.
	 */
	private void getCustomDialog(ConstantUtils ctu, String mlh, String tvtitle,
			String tvmessage, String btntitle, String biaoshi) {
		int requstcode = ctu.getCkqbh1_3() + 1;
		Intent intent = new Intent(this, CustomDialogActivity.class);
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

	/**
	 * 定时任务设置，1毫秒后启动任务，每1秒执行一次
	 */
	Timer timer = new Timer();;
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	// 更新界面
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String str = formatter.format(ctu.getCurTime());
				tvTime.setText(str);
				// Progress is reported only while a send started here is active and no experiment
				// is running.
				if (!ctu.isProbeginer() && boolsx) {
					if (ctu.getLst_GPRS().size() > 0) {
						// When getGprsTips() is "0", the shared main tip is shown in red instead
						// of the counts.
						if (ctu.getGprsTips().equals("0")) {
							txtText.setText(ctu.getGprsTipsMain());
							txtText.setTextColor(Color.RED);
						} else {
							// Uploaded = records at start minus records still queued. For example,
							// 120 at start and 45 left gives "剩余 45条,已上传75条".
							int sytsnum = strsyts - ctu.getLst_GPRS().size();
							String sytt = wjname + " 剩余 "
									+ ctu.getLst_GPRS().size() + "条,已上传"
									+ sytsnum + "条";
							txtText.setText(sytt);
							txtText.setTextColor(Color.BLUE);
						}
					} else {
						String sytt = wjname + " 上传成功！";
						txtText.setText(sytt);
						txtText.setTextColor(Color.BLUE);
						btnSend.setText("发送");
						TotalList = ctu.getMysqldfwj().selectIndexesAll(
								searchwjname, "df");
						BindListView();
						boolsx = false;
					}
				}
				break;

			}
		}

	};

	/**
	 * Reads TotalList from the enclosing activity on every call, so it always reflects the latest
	 * query.
	 */
	public class MyAdapter extends BaseAdapter {
		/**
		 * Position drawn with the highlight colour. It starts at 0 and is changed by setDefSelect.
		 */
		private int defItem;
		int id_row_layout;
		LayoutInflater mInflater;
		/**
		 * Each holder created by getView is appended here. The list grows with every newly
		 * inflated row.
		 */
		public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();

		public MyAdapter(Context context, int id_row_layout) {
			super();
			this.id_row_layout = id_row_layout;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return TotalList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Redraws all rows so the highlight moves to the new position.
		 */
		public void setDefSelect(int position) {
			this.defItem = position;
			notifyDataSetChanged();
		}

		/**
		 * Rows whose entity reports isEnable() false do not respond to clicks.
		 */
		@Override
		public boolean isEnabled(int position) {
			return TotalList.get(position).isEnable();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parentView) {
			ViewHolder holder;
			if (convertView == null) {
				synchronized (DaifashujuActivity.this) {
					convertView = mInflater.inflate(id_row_layout, null);
					holder = new ViewHolder();
					holder.chb_xz = (CheckBox) convertView
							.findViewById(R.id.chb_xz);
					holder.txt_wjname = (TextView) convertView
							.findViewById(R.id.txt_wjname);
					holder.txt_lsh = (TextView) convertView
							.findViewById(R.id.txt_lsh);
					holder.txt_zh = (TextView) convertView
							.findViewById(R.id.txt_zh);
					holder.txt_riqi = (TextView) convertView
							.findViewById(R.id.txt_riqi);
					holder.txt_endriqi = (TextView) convertView
							.findViewById(R.id.txt_endriqi);
					holder.txt_syts = (TextView) convertView
							.findViewById(R.id.txt_syts);
					holder.txt_sylx = (TextView) convertView
							.findViewById(R.id.txt_sylx);
					// The holder is stored on the row so that recycled views skip the findViewById
					// lookups.
					convertView.setTag(holder);
					mHolderList.add(holder);
				}
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every field is set on each call, because a recycled row still holds the previous
			// row's values.
			holder.chb_xz.setChecked(TotalList.get(position).isStateChecked());
			holder.chb_xz.setText((position + 1) + "");
			holder.txt_lsh.setText(TotalList.get(position).getLsh());
			holder.txt_zh.setText(TotalList.get(position).getZh());
			// Shown as "remaining/total", e.g. "30/100", matching the header text set in loadpzwj.
			holder.txt_syts.setText(TotalList.get(position).getNotsum() + "/"
					+ TotalList.get(position).getSum());
			holder.txt_sylx.setText(TotalList.get(position).getSylx());
			holder.txt_wjname.setText(TotalList.get(position).getWjname());
			holder.txt_riqi.setText(TotalList.get(position).getStarttime());
			holder.txt_endriqi.setText(TotalList.get(position).getLasttime());
			int color = Color.BLACK;
			// In-use rows are drawn red, and their end date is replaced by a status that depends
			// on whether an experiment is running.
			if (TotalList.get(position).getType().equals("dfc")) {
				if (ctu.isProbeginer()) {
					holder.txt_endriqi.setText("正在试验");
				} else {
					holder.txt_endriqi.setText("正在发送");
				}
				color = Color.RED;
			}
			holder.chb_xz.setTextColor(color);
			holder.txt_lsh.setTextColor(color);
			holder.txt_zh.setTextColor(color);
			holder.txt_syts.setTextColor(color);
			holder.txt_sylx.setTextColor(color);
			holder.txt_wjname.setTextColor(color);
			holder.txt_riqi.setTextColor(color);
			holder.txt_endriqi.setTextColor(color);

			final int size = 50;
			holder.chb_xz.setHeight(size);

			// The highlight shows only after a row has been chosen. Other rows alternate colours
			// by parity: even positions use listview_bg, odd ones listview_bg1.
			if (defItem == position && listviewindex > -1) {
				convertView.setBackgroundColor(Color.rgb(255, 255, 187));
			} else {
				if (position % 2 == 0) {
					convertView.setBackgroundColor(getResources().getColor(
							R.color.listview_bg));
				} else {
					convertView.setBackgroundColor(getResources().getColor(
							R.color.listview_bg1));
				}
			}
			return convertView;
		}

		/**
		 * Caches one row's child views, filled once when the row is inflated.
		 */
		class ViewHolder {
			CheckBox chb_xz;
			TextView txt_wjname;
			TextView txt_lsh;
			TextView txt_zh;
			TextView txt_riqi;
			TextView txt_endriqi;
			TextView txt_syts;
			TextView txt_sylx;
		}
	}
}
