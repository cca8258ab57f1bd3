/*
 * Shows a searchable, multi-select list of file entries loaded through ctu.getMysqlwjgl(). From it
 * the user can open one entry, export the checked entries to a jcq folder on a USB drive, or move
 * the checked entries into another folder after a confirmation dialog. A one-second Timer posts to
 * the main-thread handler, which refreshes the clock and starts any pending export on a worker
 * thread; the worker reports back with message 2. TotalList feeds MyAdapter and is replaced on
 * each search or deletion, after which BindListView rebinds it. The nav buttons switch screens by
 * starting the target and finishing this one.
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
import android.widget.AdapterView.OnItemClickListener;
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

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WenjianguanliActivity extends Activity {

	private TextView tvTwtbh;
	private TextView tvTime;
	private TextView tvtitle;
	private TextView tvckqh;
	private Button btnSyjk;
	private Button btnCssz;
	private Button btnSjqx;
	private Button btnSjsz;
	private Button btnSykz;
	private Button btnWjgl;
	private Button btnOk;
	private Button btnSearch;
	private Button btnOpenwj;
	private Button btnDcwj;
	private Button btnDeletewj;
	private CheckBox chc_xz;
	private TextView txt_wjname;
	private TextView txt_lsh;
	private TextView txt_zh;
	private TextView txt_syts;
	private TextView txt_sylx;
	private TextView txt_riqi;
	private TextView txt_endriqi;
	private EditText edtWjname;
	private TextView txtText = null;
	private View view_xz = null;
	private View view_wjname = null;
	private View view_lsh = null;
	private View view_zh = null;
	private View view_riqi = null;
	private View view_endriqi = null;
	private View view_syts = null;
	private View view_sylx = null;
	private LinearLayout ltitle = null;
	private ConstantUtils ctu = null;
	ListView lv;
	MyAdapter myAdapter;
	LinearLayout mHead;

	/**
	 * Export state: 0 idle, 1 requested and waiting for the next timer tick, 2 while the worker
	 * thread copies. Only the handler sets it back to 0.
	 */
	private short copyfile = 0;
	
	/**
	 * Last search text, reused when the list reloads after a deletion so the filter stays in
	 * place; onCreate loads with an empty string.
	 */
	private String searchwjname = "";
	/**
	 * Row last clicked, or -1 before any; BindListView clamps it into range and the adapter
	 * highlights it.
	 */
	private int listviewindex = -1;

	/**
	 * MyAdapter reads this field on every call, so assigning a new list and calling BindListView
	 * is enough to show it.
	 */
	private ArrayList<WenJianEntity> TotalList = new ArrayList<WenJianEntity>();
	/**
	 * Checked entries collected by dcwjClick or deleteClick; onActivityResult acts on whatever
	 * this list holds when the dialog result arrives.
	 */
	private ArrayList<WenJianEntity> SelectList = new ArrayList<WenJianEntity>();

	Timer timer = new Timer();
	/**
	 * Runs on the Timer's own thread, so it only posts message 1 and leaves all view work to the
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
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there; both the timer and the export thread reach the views only through it.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				/* 显示日期时间 */
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				// The clock shows ctu.getCurTime() rather than reading the system clock directly.
				Date curDate = ctu.getCurTime();
				String str = formatter.format(curDate);
				tvTime.setText(str);

				// A pending export starts here, at most once per timer tick, on its own thread so
				// that the screen stays responsive. copyfile acts as the single-flight flag: it is
				// set by dcwjClick, is 2 while the copy runs, and is cleared only after the whole
				// selection has been processed.
				if (copyfile == 1) {
					// If SelectList has emptied before the tick, the request is dropped and
					// copyfile returns to 0.
					if (SelectList.size() > 0) {
						copyfile = 2;
						// The thread copies its own list, as dcwjClick refills SelectList.
						final ArrayList<WenJianEntity> list = new ArrayList<WenJianEntity>(SelectList);
						new Thread() {
							public void run() {
								String dcerr = "";
								// Each file is tried even after a failure; failed names are joined
								// with trailing spaces, e.g. two failures give "a.dat b.dat ".
								for (int i = 0; i < list.size(); i++) {
									if (copyToUsbFolders(list.get(i)
											.getWjname()) == false) {
										dcerr += list.get(i).getWjname() + " ";
									}
								}
								// Carries the failure list back to the main thread; an empty
								// string means every copy succeeded.
								handler.obtainMessage(2, dcerr).sendToTarget();
							}
						}.start();
					} else {
						copyfile = 0;
					}
				}

				break;
			// A started export ends only here: copyfile returns to 0 after the result is shown, so
			// dcwjClick can request another.
			case 2:
				String dcerr = (String) msg.obj;
				if (dcerr.equals("")) {
					txtText.setText("所选文件导出成功！");
					txtText.setTextColor(Color.BLUE);
				} else {
					txtText.setText(dcerr + "文件导出失败，请重试！");
					txtText.setTextColor(Color.RED);
				}
				copyfile = 0;
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// ctu is the shared parameter set at index Parcurctr of CommonClass.Par; later reads and
		// writes in this class go through it.
		ctu = CommonClass.Par[CommonClass.Parcurctr];

		setContentView(R.layout.wenjianguanli);
		// Forces landscape; if the screen was portrait the activity may be recreated and run
		// onCreate again.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// loadkj must run first, because loadpzwj and BindListView use the views and adapter it
		// sets up.
		loadkj();

		loadpzwj();		

		// First tick after 1 ms, then every 1000 ms; finish and onDestroy cancel it.
		timer.schedule(task, 1, 1000);

		TotalList = ctu.getMysqlwjgl().selectIndexesAll("", "wj");
		BindListView();
	}

	/**
	 * Re-attaches the adapter, clamps listviewindex, and replays a click on that row. Example with
	 * 5 entries: an index of -1 becomes 4, and an index of 7 left over from a longer list also
	 * becomes 4.
	 */
	private void BindListView() {
		if (TotalList.size() > 0) {
			lv.setVisibility(View.VISIBLE);
			lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			lv.setAdapter(myAdapter);
			if (listviewindex < 0) {
				listviewindex = myAdapter.getCount() - 1;
			}
			if (listviewindex > myAdapter.getCount() - 1) {
				listviewindex = myAdapter.getCount() - 1;
			}
			lv.setSelection(listviewindex);
			chc_xz.setClickable(true);
			// Set again on every bind, replacing the previous listener. A click flips the entry's
			// own checked flag in TotalList, mirrors it into the ListView's checked state and
			// moves the highlight through setDefSelect.
			lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					// Clicking any row enables the delete button.
					btnDeletewj.setEnabled(true);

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

			// Runs the listener above for the clamped row, so that row's checked flag flips and it
			// is highlighted. On a first load with 5 entries, row 4 ends up checked.
			lv.performItemClick(lv.getAdapter().getView(listviewindex, null,
					null), listviewindex, lv.getAdapter().getItemId(
					listviewindex));
		} else {
			// With no entries the list is hidden rather than shown empty.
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
		btnOpenwj = (Button) findViewById(R.id.btnOpenwj);
		btnDcwj = (Button) findViewById(R.id.btnDcwj);
		btnDeletewj = (Button) findViewById(R.id.btnDeletewj);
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

		// Rows are inflated from the wenjianguanlihead layout; this one adapter is reattached by
		// each bind.
		myAdapter = new MyAdapter(this, R.layout.wenjianguanlihead);
		mHead.setBackgroundColor(Color.parseColor("#D0E3F2"));
		
		// The header checkbox copies its own state to every entry's flag, then resets the adapter
		// so all visible rows redraw with the new flags.
		chc_xz.setOnCheckedChangeListener(
				
				new CheckBox.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						
						if (TotalList.size() > 0) {
							for (int i = 0; i < TotalList.size(); i++) {
								TotalList.get(i).setStateChecked(isChecked);
							}
						}
						lv.setAdapter(myAdapter);
						
					}
				});
	}

	/**
	 * Colors the title, clock and nav buttons by ctu.getCkqbh1_3(): 1 and 2 pick the second and
	 * third drawable and color, and any other value keeps the first. It then labels tvckqh by
	 * getYqxh(): for 12 it shows the value plus one and "#" (2 gives " 3#"); for 13 it shows a
	 * vertical or horizontal label for 0 or 1; otherwise the label is hidden.
	 */
	private void loadpzwj() {
		Drawable btnbg = getResources().getDrawable(R.drawable.main_ckq_btn_sd1);
		int tvclor = getResources().getColor(R.color.back1);
		if (ctu.getCkqbh1_3() == 1) {
			btnbg = getResources().getDrawable(R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);
		} else if (ctu.getCkqbh1_3() == 2) {
			btnbg = getResources().getDrawable(R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		tvTime.setTextColor(tvclor);

		btnSyjk.setBackground(btnbg);
		btnCssz.setBackground(btnbg);
		btnSjqx.setBackground(btnbg);
		btnSjsz.setBackground(btnbg);
		btnSykz.setBackground(btnbg);
		int textclolor = getResources().getColor(R.color.whiteGray);
		btnSyjk.setTextColor(textclolor);
		btnCssz.setTextColor(textclolor);
		btnSjqx.setTextColor(textclolor);
		btnSjsz.setTextColor(textclolor);
		btnSykz.setTextColor(textclolor);

		if (ctu.getYqxh() == 12) {
			tvckqh.setVisibility(View.VISIBLE);
			tvckqh.setText(" " + String.valueOf(ctu.getCkqbh1_3() + 1) + "#");
		} else if (ctu.getYqxh() == 13) {
			tvckqh.setVisibility(View.VISIBLE);
			// For 13 with any value other than 0 or 1, the text is left as it was.
			if (ctu.getCkqbh1_3() == 0) {
				tvckqh.setText("垂直");
			} else if (ctu.getCkqbh1_3() == 1) {
				tvckqh.setText("水平");
			}
		} else {
			tvckqh.setVisibility(View.GONE);
			tvckqh.setText("");
		}	

	}

	/**
	 * Changes margins only when the view's layout params carry margins; any other params type
	 * leaves the view untouched. requestLayout makes the new margins take effect.
	 */
	public void margin(View v, int l, int t, int r, int b) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v
					.getLayoutParams();
			p.setMargins(l, t, r, b);
			v.requestLayout();
		}
	}

	/**
	 * Leaves by finishing only, which returns to whatever activity lies beneath in the back stack.
	 */
	public void syjkClick(View source) {
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * The nav handlers start their target with no animation and then finish this screen, which
	 * also stops the timer through finish().
	 */
	public void csszClick(View source) {
		Intent intent = new Intent();
		intent.setClass(WenjianguanliActivity.this, SearchwirelessActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();		
	}

	public void sjqxClick(View source) {
		// Resets ctu's setHzbhzcjb value to 0 before JilubiaoActivity starts, as openwjClick also
		// does.
		ctu.setHzbhzcjb(0);
		Intent intent = new Intent();
		intent.setClass(WenjianguanliActivity.this, JilubiaoActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	public void sjszClick(View source) {
		Intent intent = new Intent();
		intent.setClass(WenjianguanliActivity.this, CanshushezhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	public void sykzClick(View source) {
		Intent intent = new Intent();
		intent.setClass(WenjianguanliActivity.this,
				ShiyankongzhiActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	public void wjglClick(View source) {
		
	}

	/**
	 * The trimmed text becomes searchwjname, the filter for this load and later reloads. The
	 * keyboard is hidden only when something was found, so it stays up for correcting the text
	 * otherwise.
	 */
	public void searchClick(View source) {
		txtText.setText("");
		
		searchwjname = edtWjname.getText().toString().trim();

		TotalList = ctu.getMysqlwjgl()
				.selectIndexesAll(searchwjname, "wj");
		BindListView();
		if (TotalList.size() <= 0) {
			txtText.setText("未找到相关文件，请检查输入信息是否正确！");
			txtText.setTextColor(Color.RED);
		} else {
			HideKeyboard(source);
		}
	}

	/**
	 * Static so any view can be passed; the view supplies both the context and the window token,
	 * and the keyboard is hidden only while the input method is active.
	 */
	public static void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Opens the highlighted row (listviewindex), not the checked ones. It refuses while ctu
	 * reports a test running or when the entry's type is wjc; otherwise it reads the file into ctu
	 * and switches to JilubiaoActivity.
	 */
	public void openwjClick(View source) {		
		// With an empty list the click does nothing and shows no message.
		if (TotalList.size() > 0) {
			if (listviewindex < 0) {
				txtText.setText("请选择一个文件！");
				txtText.setTextColor(Color.RED);
			} else if(ctu.isProbeginer() == true){
				txtText.setText("正在进行试验，无法打开文件！");
				txtText.setTextColor(Color.RED);
			}else{
				WenJianEntity wj = TotalList.get(listviewindex);
				if (wj.getType().equals("wjc")) {
					txtText.setText("文件正在使用中，无法打开！");
					txtText.setTextColor(Color.RED);
				}else{
					// An IOException is only printed; the screen still switches to
					// JilubiaoActivity.
					try {
						CommonClass.ReadSjFile(ctu, wj.getWjname());
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					ctu.setHzbhzcjb(0);
					Intent intent = new Intent();
					intent.setClass(WenjianguanliActivity.this,
							JilubiaoActivity.class);
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();					
				}
			}
		}
	}

	/**
	 * Only asks for confirmation; the move itself happens in onActivityResult when the dialog
	 * returns. Entries of type wjc are never moved, so the dialog wording depends on the mix of
	 * types selected.
	 */
	public void deleteClick(View source) {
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
				if (SelectList.get(0).getType().equals("wjc")) {
					txtText.setText("选择的文件正在试验中，无法删除！");
					txtText.setTextColor(Color.RED);
				} else {
					String str = "确定要<font color=\"#FF0000\">删除"
							+ SelectList.get(0).getWjname() + "文件</font>吗?";
					// All three dialogs carry the same mlh tag, wjgldelonefile, which is what
					// onActivityResult checks for.
					getCustomDialog(ctu, "wjgldelonefile", "提示", str,
							"确定,,取消", ""); // 提示是否删除
				}
			} else if (SelectList.size() > 1) {
				// start collects the names of wjc entries and over collects the rest, each name
				// followed by a space; an empty string means none of that kind. Example: checking
				// a (wjc) and b gives start "a " and over "b ", so the dialog names a and asks
				// about the others.
				String over = "";
				String start = "";
				for (int i = 0; i < SelectList.size(); i++) {
					
					if (SelectList.get(i).getType().equals("wjc")) {
						start += SelectList.get(i).getWjname() + " ";
					} else {
						over += SelectList.get(i).getWjname() + " ";
					}
				}
				if (over.equals("")) {// 全部正在试验中,无法删除
					txtText.setText("选择的文件都在试验中，无法删除！");
					txtText.setTextColor(Color.RED);
				} else if (start.equals("")) {// 全部没有试验
					String str = "确定要<font color=\"#FF0000\">删除所选文件</font>吗?";
					getCustomDialog(ctu, "wjgldelonefile", "提示", str,
							"确定,,取消", ""); // 提示是否删除
				} else {//删除其他文件
					String str = "<font color=\"#0000FF\">" + start
							+ "</font>文件正在试验中，无法删除，确定要<font color=\"#FF0000\">删除其他所选文件</font>吗?";
					getCustomDialog(ctu, "wjgldelonefile", "提示", str,
							"确定,,取消", ""); // 提示是否删除
				}
			}
		}
	}
	
	/**
	 * 将文件移到另一个文件夹下
	 * @param fileName 文件名
	 * @return true移动成功
	 */
	private boolean moveTotherFolders(String fileName) {
		boolean ret = false;
		try {
			// The same file name is used in both folders, moving it from GetNFilepath(1) to
			// GetNFilepath(2). renameTo reports failure by returning false, and any exception also
			// leaves ret false, so callers see only a boolean.
			String startPath = CommonClass.GetNFilepath(1) + fileName;
			String endPath = CommonClass.GetNFilepath(2) + fileName;
			File startFile = new File(startPath);
		    
		    ret = startFile.renameTo(new File(endPath));
		} catch (Exception e) {

		}

		return ret;
	}

	/**
	 * Only validates the request and flags the export; the copy starts on the next timer tick, at
	 * most a second later, from the entries left in SelectList.
	 */
	public void dcwjClick(View source) throws IOException { // 导出文件
		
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
			} else {
				// An empty USB path is treated as no drive inserted.
				if (CommonClass.getUSBPath(this).equals("") == true) {
					txtText.setText("请插入U盘！");
					txtText.setTextColor(Color.RED);
				} else {
					// The jcq folder is created here, before the export; copyToUsbFolders writes
					// into it without creating it.
					File tmpFile = new File(CommonClass.getUSBPath(this)+"jcq");
					if (!tmpFile.exists()) {
						tmpFile.mkdirs();
					}
					if (copyfile == 0) {
						txtText.setText("正在导出文件，请稍后...");
						txtText.setTextColor(Color.RED);
						copyfile = 1;
					} else {
						txtText.setText("有文件正在导出，请不要频繁操作！");
						txtText.setTextColor(Color.RED);
					}
				}
			}
		}
	}
	
	/**将文件复制到U盘的jcq目录下，重名时在文件名后加序号
	 * @param fileName
	 * @return true复制成功
	 */
	private boolean copyToUsbFolders(String fileName) {
		boolean ret = false;
		
		// Splits on every dot; a name with no dot makes the method return false at once without
		// copying.
		String[] fileNametemp = fileName.split("\\.");
		
		if(fileNametemp.length<2){
			return ret;
		}
		
		try {
			
			String newPath = CommonClass.getUSBPath(this) + "jcq" + "/" + fileName;
			// Each "*" in the path becomes "/", and the same replacement is applied to every
			// renamed candidate.
			newPath = newPath.replaceAll("\\*","/");
			String oldPath = CommonClass.GetNFilepath(1) + fileName;

			//checking exists
			for (int i = 1; i < 999999999; i++){
				File files = new File(newPath);

				if (files.exists() == false) {
					break;
				}else{
					newPath = CommonClass.getUSBPath(this) + "jcq" + "/" + fileNametemp[0] + "("+i+")." +fileNametemp[1];
					newPath = newPath.replaceAll("\\*","/");
				}
			}
			
			int byteread = 0;
			InputStream inStream = new FileInputStream(oldPath);
			FileOutputStream fs = new FileOutputStream(newPath);
			// The descriptor is kept so that sync() can flush the written bytes to the drive
			// before the stream closes and success is reported.
			FileDescriptor fd = fs.getFD();
			byte[] buffer = new byte[1024];
			while ((byteread = inStream.read(buffer)) != -1) {
				fs.write(buffer, 0, byteread);
			}
			fd.sync();
			fs.close();
			inStream.close();

			// Success requires the copy to exist as a regular file with a length above zero, so
			// copying an empty source file counts as a failure. Any exception above also leaves
			// ret false.
			File tmpFile = new File(newPath);
			if (tmpFile.exists() && tmpFile.isFile()) {
				if (tmpFile.length() > 0) {
					ret = true;
				}
			}

		} catch (Exception e) {

		}
		
		return ret;
	}

	/**
	 * Reads TotalList directly instead of holding a copy, so each bind shows the current list.
	 * getItem and getItemId return null and 0; the click listener works from positions instead.
	 */
	public class MyAdapter extends BaseAdapter {
		int id_row_layout;
		LayoutInflater mInflater;
		/**
		 * Every holder created is appended here, and none is ever removed.
		 */
		public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();
		/**
		 * Position to highlight. It starts at 0, but getView highlights it only once listviewindex
		 * is 0 or more.
		 */
		private int defItem;

		public MyAdapter(Context context, int id_row_layout) {
			this.id_row_layout = id_row_layout;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return TotalList.size();// 数目
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		/**
		 * 表示选中
		 * 
		 * @param position
		 */
		public void setDefSelect(int position) {
			this.defItem = position;
			// Redraws the visible rows so the highlight moves.
			this.notifyDataSetChanged();
		}

		@Override
		public boolean isEnabled(int position) {
			// A row whose entity reports not enabled cannot be clicked.
			return TotalList.get(position).isEnable();// 设定表项可用
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parentView) {
			ViewHolder holder;
			// On first use, inflates the row and caches its views in a ViewHolder; a recycled view
			// brings its holder back through the tag.
			if (convertView == null) {
				synchronized (WenjianguanliActivity.this) {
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
					
					convertView.setTag(holder);
					mHolderList.add(holder);
				}

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			int color = Color.BLACK;

			// Every field is rewritten on each call, because a recycled view still shows an
			// earlier row's values.
			holder.chb_xz.setChecked(TotalList.get(position).isStateChecked());
			// The checkbox label is the 1-based row number, so position 0 shows 1.
			holder.chb_xz.setText(String.valueOf(position + 1));
			holder.txt_lsh.setText(TotalList.get(position).getLsh());
			holder.txt_zh.setText(TotalList.get(position).getZh());
			holder.txt_syts.setText(TotalList.get(position).getSum());
			holder.txt_sylx.setText(TotalList.get(position).getSylx());
			holder.txt_wjname.setText(TotalList.get(position).getWjname());
			holder.txt_riqi.setText(TotalList.get(position).getStarttime());
			holder.txt_endriqi.setText(TotalList.get(position).getLasttime());
			// Color by type: wjc is red, with the end-date replaced by an in-progress label; wjo
			// is gray, wjh is blue, and anything else is black.
			if (TotalList.get(position).getType().equals("wjc")) {
				holder.txt_endriqi.setText("正在试验");
				color = Color.RED;
			} else if (TotalList.get(position).getType().equals("wjo")) {
				color = Color.GRAY;
			} else if (TotalList.get(position).getType().equals("wjh")) {
				color = Color.BLUE;
			}
			holder.chb_xz.setTextColor(color);
			holder.txt_lsh.setTextColor(color);
			holder.txt_zh.setTextColor(color);
			holder.txt_syts.setTextColor(color);
			holder.txt_sylx.setTextColor(color);
			holder.txt_wjname.setTextColor(color);
			holder.txt_riqi.setTextColor(color);
			holder.txt_endriqi.setTextColor(color);

			// Fixed checkbox height, in pixels, as setHeight takes.
			int size = 50;

			holder.chb_xz.setHeight(size);

			// The highlighted row takes precedence over the striping; the other rows alternate
			// between two colors by even or odd position.
			if (this.defItem == position && listviewindex > -1) {
				convertView.setBackgroundColor(Color.rgb(255, 255, 187));
			} else if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.listview_bg));
			} else {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.listview_bg1));
			}

			return convertView;
		}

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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.wenjianguanli, menu);
		return true;
	}

	@Override
	public void finish() {
		// finish() may run twice. The null checks and null assignments make the second call
		// harmless.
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
		// Cancels again in case the activity is destroyed without finish(), e.g. when it is
		// recreated for the orientation change. After finish() both fields are already null.
		if (timer != null) timer.cancel();
		if (task != null) task.cancel();
	}
	
	public void tuichuClick(View source) {
		Intent intent = new Intent();
		intent.setClass(WenjianguanliActivity.this, ShiyanwenjianActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Acts only on results whose extras carry mlh equal to wjgldelonefile, the tag deleteClick
		// sets; requestCode is not checked, and only RESULT_OK runs the deletion.
		if (data != null && data.getExtras().getString("mlh", "").equals("wjgldelonefile")) {
			if (resultCode == RESULT_OK) {
				if (SelectList.size() > 0) {
					String delerr = "";
					for (int i = 0; i < SelectList.size(); i++) {
						// wjc entries are skipped, so a mixed selection moves only the others.
						if (!SelectList.get(i).getType().equals("wjc")) {
							WenJianEntity wj = SelectList.get(i);
							// Looks up a record with the same lsh and zh through getMysqlhsz(). A
							// blank type on the result is treated as no record, so the entity is
							// added; otherwise it is updated.
							WenJianEntity wjhsz = ctu.getMysqlhsz().selectIndexesValue(
									wj.getLsh(),
									wj.getZh());
							// Records change only after the file has moved. A failed move adds the
							// name to delerr and leaves the entry in the wj and df stores.
							if (!moveTotherFolders(wj.getWjname())) {
								delerr += wj.getWjname() + " ";
							}else if(wjhsz.getType().equals("")){
								// The type field is switched to hsz, then wj, then df before each
								// store call, and the entity keeps df afterwards. It is the same
								// object as in TotalList, which is reloaded below.
								wj.setType("hsz");
								ctu.getMysqlhsz().addIndexes(wj);															
								
								wj.setType("wj");
								ctu.getMysqlwjgl().deleteIndexes(wj);//删除当前文件
								
								wj.setType("df");
								ctu.getMysqldfwj().deleteIndexes(wj);//删除当前文件
							} else {
								wj.setType("hsz");
								ctu.getMysqlhsz().updateIndexes(wj);
								
								wj.setType("wj");
								ctu.getMysqlwjgl().deleteIndexes(wj);//删除当前文件
								
								wj.setType("df");
								ctu.getMysqldfwj().deleteIndexes(wj);//删除当前文件
							}
						}
					}
					if (delerr.equals("")) {
						txtText.setText("所选文件删除成功！");
						txtText.setTextColor(Color.RED);
					} else {
						txtText.setText(delerr + "删除失败！");
						txtText.setTextColor(Color.RED);
					}

					// Reloads with the current search text so the list reflects the deletions;
					// BindListView then clamps listviewindex to the shorter list.
					TotalList = ctu.getMysqlwjgl().selectIndexesAll(
							searchwjname, "wj");
					BindListView();
				}
			}
		}		

	}
	
	/**
	 * Starts CustomDialogActivity for a result and passes all texts in a Bundle; the parameter ctu
	 * shadows the field. The request code is ckqbh1_3 plus one, so 0 gives 1.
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
}
