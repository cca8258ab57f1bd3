/*
 * Lists update packages (file names starting "JCQ" and ending ".apk") found on a USB drive and in
 * a local directory, shows them in a ListView through the inner MyAdapter, and lets the user
 * install or delete one, check a server for a newer version, or restore factory settings. Install,
 * delete and restore are not run from the button handlers: each opens CustomDialogActivity with an
 * "mlh" code, and onActivityResult performs the action when the dialog returns. TotalList and
 * listviewindex are shared by BindListView, the adapter and the action handlers, so the index must
 * still point at the chosen row when a dialog result arrives. A Timer posts a message every
 * second, and the Handler writes the current time into tvTime.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.ApkProvider;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.CommonUtils;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.NetworkTool;
import com.example.rockbolt.utils.UpdateManager;
import com.example.rockbolt.utils.WenJianEntity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateActivity extends Activity {
	private final static String TAG = "Update";
	
	private TextView tvtitle;
	private TextView tvckqh;
	/**
	 * Written by getServerVerCode on a worker thread and read by zdgxClick after that thread ends;
	 * an empty string means no server version was obtained. It is reset to "" in onCreate and at
	 * the start of each check.
	 */
	public static String newVerCode = "";
	private TextView txt_num, txt_wjlx, txt_wjname, txt_wjdx, txt_riqi;
	private Button btndel;
	private Button btnhf;
	LinearLayout mHead;
	private View view_num, view_wjlx, view_wjname, view_wjdx, view_riqi;
	ListView lv;
	/**
	 * Rows appear in scan order, USB entries first and then local ones; Bak1 holds the absolute
	 * file path and Bak2 holds "0" for a USB file or "1" for a local file.
	 */
	private ArrayList<WenJianEntity> TotalList = new ArrayList<WenJianEntity>();
	MyAdapter myAdapter;
	/**
	 * -1 means no row is selected; BindListView moves it onto the last row when the list is
	 * rebuilt.
	 */
	private int listviewindex = -1;

	// 自动刷新时间
	private TextView tvTime;
	private ConstantUtils ctu;
	Timer timer = new Timer();
	/**
	 * Runs on the Timer's own thread, so it only posts what=1 and leaves all view updates to the
	 * Handler.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// 需要做的事:发送消息
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	/**
	 * Created while the activity object is constructed on the main thread, so handleMessage runs
	 * on the UI thread and may touch tvTime; messages with any other what value are ignored.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// ctu is assigned in onCreate before the timer is scheduled, so it is set when the
				// first tick arrives.
				Date curDate = ctu.getCurTime();// 获取当前时间
				String str = formatter.format(curDate);
				tvTime.setText(str);
				break;
			default:
				break;
			}
		}
	};
	private TextView txtText;
	private TextView tvTwtbh;
	private Button btnSyjk, btnCssz, btnSjqx, btnSjsz, btnSykz;
	private Button btnOk;
	private LinearLayout ltitle;
	private TextView tvRjbb;
	private Button btnUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题;
		newVerCode = "";
		setContentView(R.layout.update);
		// Every later settings read and write in this activity goes through this one object, taken
		// from CommonClass.Par at index Parcurctr.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		// When the current configuration reports portrait, the activity asks for landscape
		// instead.
		if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// loadkj must run first: loadpzwj and BindListView use the views it finds and the adapter
		// it creates.
		loadkj();
		loadpzwj();
		// First tick after 1 ms, then one every 1000 ms until finish or onDestroy cancels the
		// timer.
		timer.schedule(task, 1, 1000);// 每1s更新时间
		BindListView();
	}

	// 绑定控件
	private void loadkj() {
		tvTime = (TextView) findViewById(R.id.textView5);
		btnSyjk = (Button) findViewById(R.id.btnSyjk);
		btnCssz = (Button) findViewById(R.id.btnCssz);
		btnSjqx = (Button) findViewById(R.id.btnSjqx);
		btnSjsz = (Button) findViewById(R.id.btnSjsz);
		btnSykz = (Button) findViewById(R.id.btnSykz);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnUpdate = (Button) findViewById(R.id.btnUpdate);		
		btnhf=(Button)findViewById(R.id.btnhf);
		txtText = (TextView) findViewById(R.id.txtText);
		tvtitle = (TextView) findViewById(R.id.tvWjgl);
		btndel = (Button) findViewById(R.id.btndel);
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvckqh = (TextView) findViewById(R.id.tvckqh);
		ltitle = (LinearLayout) findViewById(R.id.linearLayout1);
		tvRjbb = (TextView) findViewById(R.id.tvRjbb);

		lv = (ListView) findViewById(R.id.listView_wenjian);

		mHead = (LinearLayout) findViewById(R.id.wjhead);
		mHead.setBackgroundColor(Color.parseColor("#D0E3F2"));
		// 创建对象并初始化适配器

		myAdapter = new MyAdapter(UpdateActivity.this, R.layout.updatehead);
	}

	// 配置文件
	private void loadpzwj() {
		// 处理界面背景色
		Drawable dr = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		// These defaults apply for any getCkqbh1_3() value other than 1 or 2, for example 0.
		int tvclor = this.getResources().getColor(R.color.back1);

		if (ctu.getCkqbh1_3() == 1) {
			dr = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = this.getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			dr = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = this.getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);
		btnSyjk.setBackground(dr);
		btnCssz.setBackground(dr);
		btnSjqx.setBackground(dr);
		btnSjsz.setBackground(dr);
		btnSykz.setBackground(dr);

		// 添加按钮文字颜色
		Resources color = this.getResources();
		int textclolor = color.getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);

		// 设置串口号列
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

		tvRjbb.setTextColor(tvclor);
		tvRjbb.setText("当前版本详情：" + ctu.getStrversion());
	}

	/**
	 * 为ListView绑定适配器
	 */
	private void BindListView() {
		// The list is rebuilt from scratch, both at startup and after a file is deleted.
		TotalList.clear();
		// 先判断U盘是否有jcq文件
		ArrayList<File> file_list_temp;
		String newPath = CommonClass.getUSBPath(this);
		// An empty path means no USB drive was found, so that scan is skipped.
		if (!newPath.equals("")) {
			file_list_temp = CommonClass.getFilelist(newPath);
			File file;
			WenJianEntity wjinfo;
			for (int i = 0; i < file_list_temp.size(); i++) {
				file = file_list_temp.get(i);
				// The match is case-sensitive: "JCQ_1.apk" is listed, "jcq_1.apk" and "JCQ_1.APK"
				// are not.
				if (file.getName().startsWith("JCQ")
						&& file.getName().endsWith(".apk")) {
					wjinfo = new WenJianEntity();
					wjinfo.setType("U盘升级");
					wjinfo.setWjname(file.getName());
					wjinfo.setLasttime(formatFiletime(file));
					wjinfo.setSum(CommonClass.FormatFileSize(CommonClass
							.getFileSize(file)));
					wjinfo.setBak1(file.getAbsolutePath());
					wjinfo.setBak2("0");// 表示是外边插的
					TotalList.add(wjinfo);
				}
			}
		}

		// 再判本地是否有JCQ文
		newPath = CommonClass.GetNFilepath(6);// 获取jcq文件所在目录
		// The local directory is scanned with the same filter; a file found in both places is
		// listed twice, once for each source.
		if (!newPath.equals("")) {
			file_list_temp = CommonClass.getFilelist(newPath); // 获取当前文件列表及文件夹列表
			File file;
			WenJianEntity wjinfo;
			for (int i = 0; i < file_list_temp.size(); i++) {
				file = file_list_temp.get(i);
				if (file.getName().startsWith("JCQ")
						&& file.getName().endsWith(".apk")) {
					wjinfo = new WenJianEntity();
					wjinfo.setType("本地升级");
					wjinfo.setWjname(file.getName());
					wjinfo.setLasttime(formatFiletime(file));
					wjinfo.setSum(CommonClass.FormatFileSize(CommonClass
							.getFileSize(file)));
					wjinfo.setBak1(file.getAbsolutePath());
					wjinfo.setBak2("1");// 表示是源文件路径
					TotalList.add(wjinfo);
				}
			}
		}

		// With no prior selection the last row is chosen; an index past the end is clamped, so
		// index 4 with three rows becomes 2.
		if (TotalList.size() > 0) {
			lv.setVisibility(View.VISIBLE);// 显示
			lv.setAdapter(myAdapter);
			if (listviewindex < 0) {
				listviewindex = myAdapter.getCount() - 1;
			}
			if (listviewindex > myAdapter.getCount() - 1) {
				listviewindex = myAdapter.getCount() - 1;
			}
			myAdapter.setDefSelect(listviewindex);
			lv.setSelection(listviewindex);
			// A tap stores the row, repaints its highlight and enables the two buttons that the
			// empty-list branch may have disabled.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					listviewindex = position;
					myAdapter.setDefSelect(listviewindex);

					btnUpdate.setEnabled(true);
					btndel.setEnabled(true);
				}
			});
		} else {
			// The message distinguishes a missing USB drive from a drive with no matching files.
			lv.setVisibility(View.INVISIBLE);// ListView隐藏
			btndel.setEnabled(false);
			btnUpdate.setEnabled(false);
			if (CommonClass.getUSBPath(this).equals("")) {
				txtText.setText("请插入U盘！");
			} else {
				txtText.setText("未找到升级文件！");
			}
			txtText.setTextColor(Color.RED);
		}

	}

	// 设置控件拉伸
	public void margin(View v, int l, int t, int r, int b) {
		// The margins change only when the view's layout params support margins; otherwise the
		// call does nothing.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v
					.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	// 实验监控
	public void syjkClick(View source) {
		// Only this activity is closed, returning to whatever screen lies beneath it.
		finish();
		overridePendingTransition(0, 0); // 切换时，不显示过度动画
	}

	// 传输设置
	public void csszClick(View source) {
		Intent intent = new Intent();
		intent.setClass(UpdateActivity.this, SearchwirelessActivity.class);
		startActivity(intent);// 开始下一个Activity
		overridePendingTransition(0, 0); // 切换时，不显示过度动画
		finish();
	}

	// 数据浏览
	public void sjqxClick(View source) {
		ctu.setHzbhzcjb(0);// 混杂波，默认静态
		Intent intent = new Intent();
		intent.setClass(UpdateActivity.this, JilubiaoActivity.class);
		startActivity(intent);// 开始下一个Activity
		overridePendingTransition(0, 0); // 切换时，不显示过度动画
		finish();
	}

	// 仪器设置
	public void sjszClick(View source) {
		Intent intent = new Intent();
		intent.setClass(UpdateActivity.this, CanshushezhiActivity.class);
		startActivity(intent);// 开始下一个Activity
		overridePendingTransition(0, 0); // 切换时，不显示过度动画
		finish();
	}

	// 实验控制
	public void sykzClick(View source) {
		Intent intent = new Intent();
		intent.setClass(UpdateActivity.this, ShiyankongzhiActivity.class);
		startActivity(intent);// 开始下一个Activity
		overridePendingTransition(0, 0); // 切换时，不显示过度动画
		finish();
	}

	// 文件管理
	public void wjglClick(View source) {
	}

	/* 恢复出厂设置 */
	public void hfClick(View source) {

		// A running test blocks the restore; otherwise the restore itself runs in onActivityResult
		// under the "hfccsz" code.
		if (ctu.isProbeginer()) {
			txtText.setText("试验正在进行，无法恢复出厂设置，请结束试验后重试！");
			txtText.setTextColor(Color.RED);
		} else {
			getCustomDialog(ctu, "hfccsz", "提示",
					"确定要恢复出厂设置？该操作删除配置文件，并将参数恢复到出厂时的设置，请谨慎操作！",
					"确定,,取消", "");
		}
	}

	// 升级界面升级
	public void updateClick(View source) {
		// 判断是否选中了一个文件
		if (TotalList.size() > 0) {
			// Nothing happens when the list is empty, and a negative index asks the user to pick a
			// row first.
			if (listviewindex < 0) {
				txtText.setText("请选择一个文件！");
				txtText.setTextColor(Color.RED);
			} else {

				if (ctu.isProbeginer()) {
					txtText.setText("试验正在进行，无法进行升级操作，请结束试验后重试！");
					txtText.setTextColor(Color.RED);
				} else {

					// 判断文件是否存在
					File file = new File(TotalList.get(listviewindex).getBak1());
					if (file.exists()) {
						getCustomDialog(ctu, "update", "提示", "确定要升级到"
								+ file.getName()
								+ "？新版软件使用前请确认参数是否正确，如有异常，请恢复出厂设置后重新输入！", "确定,,取消",
								"");
					} else {
						txtText.setText("升级失败，未找到升级文件！");
						txtText.setTextColor(Color.RED);
					}
				}
			}
		}
	}

	/**
	 * 打开系统升级命令
	 * 
	 * @param file 要安装的apk文件
	 */
	private void openFile(File file) {
		Intent intent = new Intent();
		// The read-permission flag lets the package installer open the content URI built by
		// ApkProvider.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(ApkProvider.getUri(this, file),
				"application/vnd.android.package-archive");
		startActivity(intent);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.update, menu);
		return true;
	}

	@Override
	public void finish() {
		// Timer.cancel drops any pending ticks; setting both fields to null afterwards makes the
		// checks in onDestroy skip them.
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
		super.onDestroy();
		// This covers the activity being destroyed without finish() being called first.
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}

	// 退出
	public void tuichuClick(View source) {
		Intent intent = new Intent();
		intent.setClass(UpdateActivity.this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0); // 切换时，不显示过度动画
		finish();
	}

	// 将文件从U盘拷到sdcard
	private void copyToUsbFolders(String newPath, String oldPath) {
		// Copies oldPath to newPath in 1024-byte chunks; nothing happens if oldPath does not
		// exist, and any exception is only printed, so the caller gets no failure signal.
		try {
			int byteread = 0; // 读取的字节数
			InputStream inStream = null;
			File tmpFile = new File(oldPath);
			if (tmpFile.exists()) {
				inStream = new FileInputStream(oldPath); // 读入原文件
				try {
					FileOutputStream fs = new FileOutputStream(newPath);
					try {
						FileDescriptor fd = fs.getFD();
						byte[] buffer = new byte[1024];
						while ((byteread = inStream.read(buffer)) != -1) {
							fs.write(buffer, 0, byteread);
						}
						// Forces the written bytes to the storage device before the stream closes.
						fd.sync();
					} finally {
						fs.close();
					}
				} finally {
					inStream.close();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* 删除 */
	public void delClick(View source) {
		// 点击后弹出对话框，提醒数据已经被删除，无法再进行恢复
		// 判断是否选中了一个文件
		if (listviewindex < 0) {
			txtText.setText("请选择一个文件！");
			txtText.setTextColor(Color.RED);

		} else {
			getCustomDialog(ctu, "updelonefile", "提示",
					"确定要删除该文件吗？该操作将永久删除该文件，请谨慎操作！", "确定,,取消", "");
		}
	}

	// 升级界面删除文件按钮
	public void deleteFilewj() {
		// Uses the path of the selected row; after a successful delete BindListView rebuilds the
		// list and clamps listviewindex, and file.getName() still works because File only holds
		// the path.
		File file = new File(TotalList.get(listviewindex).getBak1());
		if (file.exists() && file.isFile()) {
			if (file.delete()) {// 刷新列表
				BindListView();
				txtText.setText(file.getName() + "删除成功！");
				txtText.setTextColor(Color.RED);
			} else {
				txtText.setText(file.getName() + "删除失败！");
				txtText.setTextColor(Color.RED);
			}
		} else {
			txtText.setText("删除失败！");
			txtText.setTextColor(Color.RED);
		}
	}

	/*
	 * 点击升级界面中的自动更新按钮
	 * 获取服务器的版本号，判断是否大于本机版本号，大于则开始升级，否则，弹出提示说明没有新版本
	 */
	public void zdgxClick(View source) {
		// Cleared so that a value from an earlier check is never reused.
		newVerCode = "";
		// 获取当前版本号，
		if (!CommonUtils.isFastDoubleClick()) {
			// 开线程，获取服务器新版本号，
			Thread verThread = new Thread(downloadRun);
			verThread.start();
			try {
				// 等待服务器获取完成，
				verThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Versions are compared as integers with the dots removed: "1.2.3" becomes 123, and a
			// server code of "124" triggers UpdateManager.checkUpdate(); if the local string is
			// not an integer, 99999 is used, so only a server code above that triggers an update.
			String ver = ctu.getVersion().replace(".", "");// 当前版本号
			int vercode = 99999;
			if (CommonClass.isInteger(ver)) {
				vercode = Integer.parseInt(ver);
			}
			if (newVerCode.length() == 0) {
				txtText.setText("网络异常，请检查网络！");
			} else {
				Integer newcode = Integer.parseInt(newVerCode);
				if (newcode > vercode) {
					// 远程版本号大，更新
					UpdateManager manager = new UpdateManager(UpdateActivity.this);
					// 检查软件更新
					manager.checkUpdate();
				} else {
					// 不更新
					isNew();
				}
			}

		}
	}

	/**
	 * 获取服务器新版本号，开线程完成的，
	 */
	Runnable downloadRun = new Runnable() {
		public void run() {
			// 服务器获取最新版本号
			getServerVerCode();
		}
	};

	/*
	 * 当前为最新版本
	 */
	private void isNew() {
		String str = getResources().getString(R.string.soft_update_no);
		getCustomDialog(ctu, "wlgx", "提示", str, "确定", "");
	}

	/**
	 * 获取服务器端系统新版本号
	 */
	private boolean getServerVerCode() {
		// The URL is read from the config under the key "updateurl", with a fallback address; the
		// body must be a JSON array whose first object carries "verCode". An empty array leaves
		// newVerCode empty and still returns true, a missing key returns false with it empty, and
		// any network or parse error is logged and returns false.
		boolean bt = false;
		try {
			String verjson = NetworkTool
					.doGet(ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "updateurl", "http://update.example/download/soft/version.txt"));
			JSONArray array = new JSONArray(verjson);
			if (array.length() > 0) {
				JSONObject jsonObject = array.getJSONObject(0);
				try {
					newVerCode = jsonObject.getString("verCode");
				} catch (Exception e) {
					newVerCode = "";
					return bt;
				}
			}
			bt = true;
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return bt; // 正常执行完，没有异常时为true
	}

	// 镜像打开另外一个activity的返回事件
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The "mlh" extra returned by the dialog is matched against the codes sent by
		// getCustomDialog; a null result Intent is ignored.
		if (data != null) {
			// 取出广播码，解析是哪一个页面返回的
			String mlh = data.getExtras().getString("mlh", "");
			// 处理数据
			if (mlh.equals("hfccsz")) {
				if (resultCode == RESULT_OK) {
					// 恢复出厂设置操作，删除配置文件，重新创建配置文件，写入默认值（按目前逻辑，恢复出厂设置之前必须是无试验），
					ctu.getMysqlconfig().Dropdbtable(ctu.getCfgtbname());
					ctu.getMysqlconfig().Createdbtable(ctu.getCfgtbname(),
							new String[] { "name", "value" });
					CommonClass.ReadFile(ctu);
					txtText.setText("恢复出厂设置成功！");
					txtText.setTextColor(Color.BLUE);
					// 注销所有接收波长和调整波长
					CommonClass.iniChangeYqxh(ctu);
					return;
				} else {
					return;
				}
			} else if (mlh.equals("update")) {
				if (resultCode == RESULT_OK) {
					// Relies on listviewindex still being the row selected when the confirmation
					// dialog was opened.
					File file = new File(TotalList.get(listviewindex).getBak1());
					if (file.exists()) {
						// "0"表示是U盘的，"1"表示是sdcard卡里边的，
						if (TotalList.get(listviewindex).getBak2().equals("0")) {
							String newPath = CommonClass.GetNFilepath(6)
									+ file.getName();// 获取jcq文件所在目录
							String oldPath = CommonClass.getUSBPath(this)
									+ file.getName();// U盘中的文件路径
							copyToUsbFolders(newPath, oldPath);
						}
						openFile(file);
					}
				}
			} else if (mlh.equals("updelonefile")) {
				if (resultCode == RESULT_OK) {
					deleteFilewj();
				}
			}
		}
	}

	// 设置提示框
	private void getCustomDialog(ConstantUtils ctu, String mlh, String tvtitle,
			String tvmessage, String btntitle, String biaoshi) {
		// The request code is getCkqbh1_3() plus one; onActivityResult ignores it and dispatches
		// on the "mlh" string instead.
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
		overridePendingTransition(0, 0);// 取消掉界面切换的时候的效果
	}

	// 将long类型时间，转化为指定的格式时间
	private String formatFiletime(File file) {
		// Formats the file's last-modified time as yyyy-MM-dd.
		Calendar cal = Calendar.getInstance();
		long time = file.lastModified();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		cal.setTimeInMillis(time);
		String filetime = formatter.format(cal.getTime());
		return filetime;
	}

	// 定义ListView的布局设置
	public class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater;
		int id_row_layout;// item布局文件
		public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();

		// 构造函数，id_row_layout为当前行布局
		public MyAdapter(Context context, int id_row_layout) {
			this.id_row_layout = id_row_layout;
			mInflater = LayoutInflater.from(context);
		}

		// 为ListView 定义 元素个数
		@Override
		public int getCount() {
			return TotalList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		private int defItem;

		public void setDefSelect(int position) {
			// notifyDataSetChanged redraws the visible rows so the highlight moves to the new
			// position.
			defItem = position;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parentView) {
			ViewHolder holder;
			// A row view is inflated only when none is recycled; its ViewHolder is stored in the
			// tag so recycled rows skip the findViewById calls, and every holder created is also
			// kept in mHolderList.
			if (convertView == null) {
				synchronized (UpdateActivity.this) {
					convertView = mInflater.inflate(id_row_layout, null);// 行view
					holder = new ViewHolder();
					holder.txt_num = (TextView) convertView
							.findViewById(R.id.txt_num);
					holder.txt_wjlx = (TextView) convertView
							.findViewById(R.id.txt_wjlx);
					holder.txt_wjname = (TextView) convertView
							.findViewById(R.id.txt_wjname);
					holder.txt_wjdx = (TextView) convertView
							.findViewById(R.id.txt_wjdx);
					holder.txt_riqi = (TextView) convertView
							.findViewById(R.id.txt_riqi);
					convertView.setTag(holder);// 绑定ViewHolder对象
					mHolderList.add(holder);
				}
			} else {
				holder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象
			}

			// Numbering is one-based: position 0 shows "1".
			holder.txt_num.setText(String.valueOf(position + 1));
			holder.txt_wjlx.setText(TotalList.get(position).getType());
			holder.txt_wjname.setText(TotalList.get(position).getWjname());
			holder.txt_wjdx.setText(TotalList.get(position).getSum());
			holder.txt_riqi.setText(TotalList.get(position).getLasttime());

			int size = 50;
			// setHeight takes pixels, so each row's number cell is 50 px tall.
			holder.txt_num.setHeight(size);
			// 不同状态，文字
			if (TotalList.get(position).getBak2().equals("0")) {
				holder.txt_num
						.setTextColor(UpdateActivity.this.getResources().getColor(
								R.color.gray));
				holder.txt_wjlx
						.setTextColor(UpdateActivity.this.getResources().getColor(
								R.color.gray));
				holder.txt_wjname
						.setTextColor(UpdateActivity.this.getResources().getColor(
								R.color.gray));
				holder.txt_wjdx
				.setTextColor(UpdateActivity.this.getResources().getColor(
						R.color.gray));
				holder.txt_riqi
						.setTextColor(UpdateActivity.this.getResources().getColor(
								R.color.gray));
			}else{
				holder.txt_num
				.setTextColor(UpdateActivity.this.getResources().getColor(
						R.color.coral));
				holder.txt_wjlx
				.setTextColor(UpdateActivity.this.getResources().getColor(
						R.color.coral));
				holder.txt_wjname
				.setTextColor(UpdateActivity.this.getResources().getColor(
						R.color.coral));
				holder.txt_wjdx
				.setTextColor(UpdateActivity.this.getResources().getColor(
						R.color.coral));
				holder.txt_riqi
				.setTextColor(UpdateActivity.this.getResources().getColor(
						R.color.coral));
			}
			// 为选中提供颜色设置，若选中，则变成淡色，
			if (defItem == position && listviewindex > -1) {
				convertView.setBackgroundColor(Color.rgb(255, 255, 187));
			} else {
				if (position % 2 == 0) {
					convertView.setBackgroundColor(UpdateActivity.this.getResources()
							.getColor(R.color.listview_bg));
				} else {
					convertView
							.setBackgroundColor(UpdateActivity.this.getResources()
									.getColor(R.color.listview_bg1));
				}
			}

			return convertView;
		}

		class ViewHolder {
			TextView txt_num, txt_wjlx, txt_wjname, txt_wjdx, txt_riqi;
		}
	}
}
