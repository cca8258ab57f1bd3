/*
 * Shows a selectable list of devices of one type (the sblx extra) from the local device table,
 * checks each pick against rules for that type, and returns the chosen numbers, model, ratings and
 * regression coefficients to the caller through setResult. The rows live in TotalList, which is
 * loaded from ctu.getMysqlsbxx(). showsbList marks the rows whose number is in the incoming sbbh
 * string and sorts them, showsbInfo rebuilds the summary fields from the checked rows, and
 * BindListView attaches MyAdapter and the row-click rules. A refresh goes through gengxin: if the
 * USB drive holds a sbinfo.db file, the one-second timer copies it in under copyfile; otherwise
 * SendThread sends a Base64 request over a socket, and a reader thread passes each reply line to
 * mHandler, which stores the parsed rows. Confirmation dialogs come back in onActivityResult,
 * keyed by the mlh value, and finish tears down the timer, the socket and the threads.
 */
package com.example.rockbolt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rockbolt.utils.Base64;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.SheBeiEntity;
import com.example.rockbolt.utils.SocketThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Xuanzeshebei extends Activity{
	/**
	 * Configuration for the current window, taken from CommonClass.Par at index Parcurctr. It
	 * supplies the device table, the window index, the instrument model, the remote address and
	 * the user level.
	 */
	private ConstantUtils ctu;
	private TextView txtText;
	private TextView txtsbxz;
	private TextView txtxztitle;
	private LinearLayout mHead;
	private EditText edtShebeiName;
	ListView lv;
	MyAdapter myAdapter;
	private Button btnOk;// 确定
	private Button btnCancel;// 取消
	private TextView tvtitle;// 窗口抬头
	private TextView tvckqh;// 窗口编号
	private CheckBox chb_xz;// checkBox选择项
	private TextView txt_sbbh;
	private TextView txt_sbxh;
	private TextView txt_edcl_lc;
	private TextView txt_edyy_xs_lmd;
	private TextView txt_xsb;
	private TextView txt_xsa;
	private View view_sbbh;
	private View view_sbxh;
	private View view_edcl_lc;
	private View view_edyy_xs_lmd;
	private View view_xsb;
	private View view_xsa;
	/**
	 * Comma-separated device numbers chosen earlier. showsbList pre-checks every row whose number
	 * matches one of the entries exactly.
	 */
	private String sbbh = "";// 已选择的设备编号
	/**
	 * Values 1 to 9 each pick a title, a column layout and click rules. The same value is also
	 * passed as text to the table query, so only devices of this type are listed.
	 */
	private int sblx = 2;// 设备类型，千斤顶为2，位移为3，油泵为4，荷重为1
	private int yljsfs = 1;// 千斤顶用于拉伸（1），系统标定（2）,方程计算（3）
	private int sbindex = 1;// 测力计或者位移编号
	private String edyy_xs_lmd = "";// 系数
	private String edcl_lc = "";// 额定出力量程
	/**
	 * Number of checked rows, recounted by showsbInfo. okClick refuses to return while this is 0.
	 */
	private int xzsbgs = 0;// 选择设备个数
	private String hg_a = "";// 回归方程的a
	private String hg_b = "";// 回归方程的b
	private String xzsbbh = "";// 选择设备编号
	private String xzsbxh = "";// 选择设备型号
	/**
	 * Row the list scrolls to when it is rebound: the first checked row after sorting, or the row
	 * clicked last.
	 */
	private int lstindex4 = -1;// 选中设备行号
	/**
	 * Row clicked last, kept even when the pick was rejected. The modify and delete buttons act on
	 * this row; -1 means no row has been clicked yet.
	 */
	private int lstindex = -1;// listView索引
	/**
	 * Tick counter shared by the network timeout and the USB copy retries. Each of them resets it
	 * to 0 when it finishes, so both should not run at once.
	 */
	private int count = 0;
	/**
	 * True while a network refresh waits for its reply. The timer counts ticks only while this is
	 * set.
	 */
	private boolean shuaxin = false;// 是否刷新
	private String search = "";// 搜索设备名称
	SocketThread st;
	BufferedReader mBufferedReader = null;
	PrintWriter mPrintWriter = null;
	Thread thread = null;
	private String temp = "";
	/**
	 * 0 means idle, 1 means export the internal sbinfo.db to USB, and 2 means import it from USB.
	 * The timer handler repeats the copy on each tick until the copy succeeds or 10 ticks pass,
	 * then sets this back to 0.
	 */
	private short copyfile = 0;// 复制参数文件标识 
	private short newsb = 0;//新增设备标识
	private String mlh = "";//返回上级指示
	/**
	 * Replaced as a whole on each reload. MyAdapter reads this field directly instead of a copy,
	 * so after a reload the list must be rebound or notified.
	 */
	private ArrayList<SheBeiEntity> TotalList = new ArrayList<SheBeiEntity>();
	/**
	 * Rebuilt by showsbInfo from the checked flags in TotalList, in list order. It is the source
	 * of all returned values.
	 */
	private ArrayList<SheBeiEntity> SelectList = new ArrayList<SheBeiEntity>();//选择的设备信息
	private SendThread mSendThread;
	//＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋＋
	Timer timer = new Timer();
	//刷新等待定时任务
	TimerTask task = new TimerTask() {

		// Runs on the Timer's own thread, so it only posts a message. All view changes then happen
		// in handler on the thread that created it.
		@Override
		public void run() {

			Message message = new Message();// 创建一个消息对象

			message.what = 1;
			// 发送消息
			handler.sendMessage(message);
		}
	};
	
	/**
	 * Handles the what==1 ticks from task. On each tick it advances the network timeout and, when
	 * copyfile is set, one attempt of the USB copy.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 1:// 刷新等待
				// At a period of 1000 ms, 10 ticks give roughly ten seconds before the timeout
				// message. YcReadPortSbinfo clears shuaxin when a reply arrives, so the count
				// stops there.
				if (shuaxin) {
					count += 1;
					if (count >= 10) {
						count = 0;
						shuaxin = false;
						txtText.setText("从网络获取设备信息超时！请稍后重试！");
						txtText.setTextColor(Color.RED);
					}
				}

				// The copy is retried on every tick until the target file exists with the source's
				// length, or until 10 ticks pass. copyToUsbFolders takes the destination first, so here
				// the USB path is the target.
				if (copyfile == 1) {// 复制sbinfo.db到u盘
														// 文件夹

					copyToUsbFolders(CommonClass.getUSBPath(Xuanzeshebei.this)
							+ "sbinfo.db", CommonClass.GetNFilepath(7)
							+ "sbinfo.db");
					// <------------------------------------检查是否复制成功---------------------------------------->

					File sd = new File(CommonClass.getUSBPath(
							Xuanzeshebei.this)
							+ "sbinfo.db");
					// Success is judged only by existence and equal byte length. A partial copy of
					// the right length would pass, and one of the wrong length is retried on the
					// next tick.
					if (sd.exists() && sd.isFile() && sd.length() == new File(CommonClass.GetNFilepath(7) + "sbinfo.db").length()) {
						copyfile = 0;
						count = 0;
						txtText.setText("参数文件导出成功！");
						txtText.setTextColor(Color.BLUE);
					} else {
						count += 1;
						if (count >= 10) {
							copyfile = 0;
							count = 0;
							txtText.setText("参数文件导出失败,请重试！");
							txtText.setTextColor(Color.RED);
						}
					}
				} else if (copyfile == 2) {// 从U盘复制sbinfo.db到内部
					// 文件夹
					copyToUsbFolders(CommonClass.GetNFilepath(7)
							+ "sbinfo.db", CommonClass.getUSBPath(Xuanzeshebei.this)
							+ "sbinfo.db");
					// <------------------------------------检查是否复制成功---------------------------------------->
					File sd = new File(CommonClass.GetNFilepath(7)
							+ "sbinfo.db");
					// Direction 2 copies from the USB drive to the internal folder, then reloads
					// and rebinds the list so the imported devices appear at once.
					if (sd.exists() && sd.isFile() && sd.length() == new File(CommonClass.getUSBPath(Xuanzeshebei.this) + "sbinfo.db").length()) {
						copyfile = 0;
						// 重新读取设备列表
						TotalList = ctu.getMysqlsbxx().selectSbinfoAll(search, String.valueOf(sblx));
						showsbList();
						BindListView();
						count = 0;
						txtText.setText("U盘更新设备成功！");
						txtText.setTextColor(Color.BLUE);
					} else {
						count += 1;
						if (count >= 10) {
							copyfile = 0;
							count = 0;
							txtText.setText("从U盘获取设备信息失败，请检查U盘源文件后重试！");
							txtText.setTextColor(Color.RED);
						}
					}
				}
				// Only what==1 is handled here; network replies arrive as what==2 on mHandler
				// instead.
				break;
			}
		}
	};
	
	// <*****************************************
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//定义全屏参数
		setContentView(R.layout.xuanzeshebei);
		// Par is indexed by the current window, so several windows can each keep their own
		// settings and device table.
		ctu = CommonClass.Par[CommonClass.Parcurctr];
		Bundle bundle = this.getIntent().getExtras();
		// mlh is echoed back in every result, so the caller can tell which of its own requests
		// this screen is answering.
		mlh = bundle.getString("mlh", "");// 返回上级指示
		sbbh = bundle.getString("sbbh");// 已经选择设备编号
		sblx = bundle.getInt("sblx");// 设备类型
		yljsfs = bundle.getInt("yljsfs");// 用力计算方式
		sbindex = bundle.getInt("sbindex");// 测力计或者位移编号
		// loadkj must run first, because loadpzwj and the list methods write to the views that
		// loadkj finds.
		loadkj();
		loadpzwj();
		//读取设备数据，为空则更新
		TotalList = ctu.getMysqlsbxx().selectSbinfoAll(search, String.valueOf(sblx));
		// An empty table starts a refresh instead of binding. The list is bound later, once the
		// USB import or the network reply has filled the table.
		if(TotalList.size()<=0){
			gengxin();//更新
		}else{
			showsbList();
			BindListView();// 绑定listView
		}
		//启动定时刷新timer
        timer.schedule(task, 1L, 1000);
	}
	//加载控件
	private void loadkj(){
		txtsbxz = (TextView) findViewById(R.id.txtsbxz);// 设备选择编号
		txtText = (TextView) findViewById(R.id.txtText);// 提示
		txtxztitle = (TextView) findViewById(R.id.txtxztitle);//
		btnOk = (Button) findViewById(R.id.btnOk);// 确定
		btnCancel = (Button) findViewById(R.id.btnCancel);// 取消
		tvtitle = (TextView) findViewById(R.id.tvtitle);// 窗口抬头
		tvckqh = (TextView) findViewById(R.id.tvckqh);// 窗口编号
		edtShebeiName = (EditText) findViewById(R.id.edtShebeiName);// 搜索输出框
		chb_xz = (CheckBox) findViewById(R.id.chb_xz);// checkBox选择项
		txt_sbbh = (TextView) findViewById(R.id.txt_sbbh);
		txt_sbxh = (TextView) findViewById(R.id.txt_sbxh);
		txt_edcl_lc = (TextView) findViewById(R.id.txt_edcl_lc);
		txt_edyy_xs_lmd = (TextView) findViewById(R.id.txt_edyy_xs_lmd);
		txt_xsb = (TextView) findViewById(R.id.txt_xsb);
		txt_xsa = (TextView) findViewById(R.id.txt_xsa);
		view_sbbh = (View) findViewById(R.id.view_sbbh);
		view_sbxh = (View) findViewById(R.id.view_sbxh);
		view_edcl_lc = (View) findViewById(R.id.view_edcl_lc);
		view_edyy_xs_lmd = (View) findViewById(R.id.view_edyy_xs_lmd);
		view_xsb = (View) findViewById(R.id.view_xsb);
		view_xsa = (View) findViewById(R.id.view_xsa);
		lv = (ListView) findViewById(R.id.listView);// 数据显示listview
		mHead = (LinearLayout) this.findViewById(R.id.head); // 表头
		// The adapter is created once with the row layout and kept. BindListView sets it on the
		// list again each time the data is reloaded.
		myAdapter = new MyAdapter(this, R.layout.xuanzeshebeihead);
		mHead.setFocusable(true);
		mHead.setClickable(true);
		// Marks the header row with a fixed light background so it stands apart from the
		// alternating row colours set in MyAdapter.getView.
		mHead.setBackgroundColor(Color.parseColor("#D0E3F2"));
	}
	//加载配置文件
	private void loadpzwj(){
		// Defaults for window index 0; indexes 1 and 2 replace them below, and any other index
		// keeps them.
		Drawable ckdbeijing = (Drawable) getResources().getDrawable(
				R.drawable.main_ckq_btn_sd1);
		int tvclor = getResources().getColor(R.color.back1);
		int selected = getResources().getColor(R.color.whiteGray);
		if (ctu.getCkqbh1_3() == 1) {
			ckdbeijing = (Drawable) getResources().getDrawable(
					R.drawable.main_ckq_btn_sd2);
			tvclor = getResources().getColor(R.color.back2);

		} else if (ctu.getCkqbh1_3() == 2) {
			ckdbeijing = (Drawable) getResources().getDrawable(
					R.drawable.main_ckq_btn_sd3);
			tvclor = getResources().getColor(R.color.back3);
		}
		tvckqh.setTextColor(tvclor);
		tvtitle.setTextColor(tvclor);
		// 按仪器型号显示窗口编号或方式标题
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

		// <--------------------------------------------------
		// 根据类型显示标题
		String title2 = "";
		String title1 = "";
		String hint = "";
		if (sblx == 1) {
			title1 = "荷重传感器选择";
			title2 = "";
			hint = "请输入荷重传感器编号或量程搜索";
			// An sbindex of 0 leaves the suffix empty; for example, an sbindex of 2 gives the
			// suffix "-测力2".
			if (sbindex != 0) {
				title2 = "-测力" + String.valueOf(sbindex);
			}
		} else if (sblx == 2) {
			title1 = "千斤顶选择";
			// Jacks take their suffix from yljsfs instead of sbindex. Value 3 (regression) decides
			// elsewhere whether the a and b values are checked and shown.
			if (yljsfs == 3) {
				title2 = "-回归方程";
			} else if (yljsfs == 2) {
				title2 = "-系统标定";
			} else if (yljsfs == 1) {
				title2 = "-计算";
			} else {
				title2 = "-计算";
			}

			hint = "请输入千斤顶编号或额定出力搜索";

		} else if (sblx == 3) {
			title1 = "UPM-50有线位移选择";
			title2 = "";
			hint = "请输入位移编号搜索";
			if (sbindex != 0) {
				title2 = "-位移" + String.valueOf(sbindex);
			}

		} else if (sblx == 4) {
			title1 = "CYB-10S油压传感器选择";
			title2 = "";
			hint = "请输入油压传感器编号搜索";
			if (sbindex != 0) {
				title2 = "-测力" + String.valueOf(sbindex);
			}

		} else if (sblx == 5) {
			title1 = "MFX-50有线位移选择";
			title2 = "";
			hint = "请输入位移编号搜索";
			if (sbindex != 0) {
				title2 = "-位移" + String.valueOf(sbindex);
			}
		} else if (sblx == 6) {
			title1 = "JCQ-780油压传感器选择";
			title2 = "";
			hint = "请输入油压传感器编号搜索";
			if (sbindex != 0) {
				title2 = "-测力" + String.valueOf(sbindex);
			}

		} else if (sblx == 7) {
			title1 = "JCQ-600系列无线位移选择";
			title2 = "";
			hint = "请输入位移编号搜索";
			if (sbindex != 0) {
				title2 = "-位移" + String.valueOf(sbindex);
			}

		} else if (sblx == 8) {
			title1 = "UPM有线千分表选择";
			title2 = "";
			hint = "请输入位移编号搜索";
			if (sbindex != 0) {
				title2 = "-位移" + String.valueOf(sbindex);
			}

		} else if (sblx == 9) {
			title1 = "UPM无线千分表选择";
			title2 = "";
			hint = "请输入位移编号搜索";
			if (sbindex != 0) {
				title2 = "-位移" + String.valueOf(sbindex);
			}

		}
		tvtitle.setText(title1 + title2);
		edtShebeiName.setHint(hint);

		// These header widths in pixels are the same as the ones MyAdapter.getView sets on each
		// row, so the header columns line up with the data columns.
		if (sblx == 1) {
			LinearLayout.LayoutParams ls = (LinearLayout.LayoutParams) txt_sbxh
					.getLayoutParams();
			ls.width = 250;
			txt_sbxh.setLayoutParams(ls);
			txt_edcl_lc.setText("量程(kN)");
			LinearLayout.LayoutParams ls1 = (LinearLayout.LayoutParams) txt_edcl_lc
					.getLayoutParams();
			ls1.width = 215;
			txt_edcl_lc.setLayoutParams(ls1);
			txt_edyy_xs_lmd.setText("系数");
			LinearLayout.LayoutParams ls2 = (LinearLayout.LayoutParams) txt_edyy_xs_lmd
					.getLayoutParams();
			ls2.width = 215;
			txt_edyy_xs_lmd.setLayoutParams(ls2);

			// 把a，b隐藏
			txt_xsb.setVisibility(View.GONE);
			txt_xsa.setVisibility(View.GONE);
			view_xsb.setVisibility(View.GONE);
			view_xsa.setVisibility(View.GONE);

		} else if (sblx == 3 || sblx == 5 || sblx == 7 || sblx == 8
				|| sblx == 9) {
			LinearLayout.LayoutParams ls = (LinearLayout.LayoutParams) txt_sbxh
					.getLayoutParams();
			ls.width = 710;
			txt_sbxh.setLayoutParams(ls);
			// 把除去设备名称、型号以外其他信息隐藏

			txt_edcl_lc.setVisibility(View.GONE);
			txt_edyy_xs_lmd.setVisibility(View.GONE);
			txt_xsb.setVisibility(View.GONE);
			txt_xsa.setVisibility(View.GONE);
			view_edcl_lc.setVisibility(View.GONE);
			view_edyy_xs_lmd.setVisibility(View.GONE);
			view_xsb.setVisibility(View.GONE);
			view_xsa.setVisibility(View.GONE);

		} else if (sblx == 4 || sblx == 6) {
			LinearLayout.LayoutParams ls = (LinearLayout.LayoutParams) txt_sbxh
					.getLayoutParams();
			ls.width = 250;
			txt_sbxh.setLayoutParams(ls);
			txt_edcl_lc.setText("量程(MPa)");
			LinearLayout.LayoutParams ls1 = (LinearLayout.LayoutParams) txt_edcl_lc
					.getLayoutParams();
			ls1.width = 215;
			txt_edcl_lc.setLayoutParams(ls1);
			// <------- 灵敏度
			txt_edyy_xs_lmd.setText("灵敏度mV/V");
			LinearLayout.LayoutParams ls2 = (LinearLayout.LayoutParams) txt_edyy_xs_lmd
					.getLayoutParams();
			ls2.width = 215;
			txt_edyy_xs_lmd.setLayoutParams(ls2);

			// 把a，b隐藏
			txt_xsb.setVisibility(View.GONE);
			txt_xsa.setVisibility(View.GONE);
			view_xsb.setVisibility(View.GONE);
			view_xsa.setVisibility(View.GONE);
		}
		// <---------------------区分材料加载指示---------------------------------------------------------
		if (!ctu.getYcinfo().getYqms().equals("fj")) {
			// 初级用户不能确定
			if (ctu.isProbeginer()) {
				btnOk.setEnabled(false);

			}

		}
	}
	// 显示设备列表
		private void showsbList() {

			// Marks, sorts and then summarises the rows. It sets checked flags only and never
			// clears one, so an entity that is already checked stays checked.
			if (TotalList != null && TotalList.size() > 0) {
				// A limit of -1 keeps empty trailing entries. These can never match, because
				// isExist rejects an empty device number before comparing.
				String[] sbbhlist = sbbh.split(",", -1);
				for (int i = 0; i < TotalList.size(); i++) {
					if (isExist(TotalList.get(i).getYqbh(), sbbhlist)) {
						TotalList.get(i).setStateChecked(
										true);
					}
				}
				// 把选择的设备进行排序
				Collections.sort(TotalList,
						new Comparator<SheBeiEntity>() {
							public int compare(SheBeiEntity sb0,
									SheBeiEntity sb1) {
								double arglc0 = 0.00;
								double arglc1 = 0.00;

								if (CommonClass.isNumber(sb0.getLc())) {
									arglc0 = Double.parseDouble(sb0
											.getLc());
								} else {
									// 100000 places rows with non-numeric ranges after every
									// numeric range below that value.
									arglc0 = 0.00 + 100000;
								}
								if (CommonClass.isNumber(sb1.getLc())) {
									arglc1 = Double.parseDouble(sb1
											.getLc());
								} else {
									arglc1 = 0.00 + 100000;
								}
								// 比较
								return arglc0 < arglc1 ? -1 :
										(arglc0 == arglc1 ? (((sb0
												.isStateChecked() ? 1 : 0) >=
												(sb1.isStateChecked() ? 1 : 0)) ? ((sb0
												.isStateChecked() ? 1 : 0) == (sb1
												.isStateChecked() ? 1 : 0) ? (sb0
														.getYqbh().compareTo(sb1
														.getYqbh()))
														: -1)
														: 1) : 1);

							}
						});

				// 找到第一个选则的设备编号

				for (int i = 0; i < TotalList.size(); i++) {
					if (TotalList.get(i).isStateChecked()) {// 如果是选择的，则选择
						lstindex4 = i;
						break;
					}
				}
				showsbInfo();
			}

		}
	//显示设备信息
			private void showsbInfo() {

				// Builds the values returned to the caller from the checked rows. Every output
				// field is reset first, so unchecking all rows leaves them empty.
				SelectList.clear();
				if (TotalList.size() > 0) {
					for (int i = 0; i < TotalList.size(); i++) {
						if (TotalList.get(i).isStateChecked()) {
							SelectList.add(TotalList.get(i));
						}
					}
				}
				xzsbgs = 0;// 选中设备个数
				xzsbbh = "";
				xzsbxh = "";
				hg_a = "";
				hg_b = "";
				edyy_xs_lmd = "";// 额定压力
				edcl_lc = "";// 额定出力
				if (SelectList.size() > 0) {

					// For jacks the rated pressure and the rated force are averaged over all
					// selected units, and the regression coefficients are combined.
					if (sblx == 2) {
						double edyy = 0.00;// 额定压力
						double edcl = 0.00;// 额定出力

						double anh = 0.00;
						double bnh = 0.00;
						boolean bool_edyy_edcl = true;
						// 判断a,b值是否为数字
						boolean bool_ab_nh = true;

						for (int i = 0; i < SelectList.size(); i++) {
							double edyytemp = 0.00;
							double edcltemp = 0.00;

							// A non-numeric value adds 0 to the sum and clears the flag, so the
							// averages stay empty unless every selected jack has numeric ratings.
							if (CommonClass.isNumber(SelectList.get(i).getXs()
									.trim())) {
								edyytemp = Double.parseDouble(SelectList.get(i)
										.getXs().trim());
							} else {
								bool_edyy_edcl = false;
							}
							if (CommonClass.isNumber(SelectList.get(i).getLc()
									.trim())) {
								edcltemp = Double.parseDouble(SelectList.get(i)
										.getLc().trim());
							} else {
								bool_edyy_edcl = false;
							}
							edyy += edyytemp;// 额定压力
							edcl += edcltemp;// 额定出力

							// <------------------------------------------a,b-------------------------------------->
							double atemp = 0.00;// a值
							double btemp = 0.00;// b值
							if (CommonClass.isNumber(SelectList.get(i).getA()
									.trim())) {
								atemp = Double.parseDouble(SelectList.get(i)
										.getA().trim());
							} else {
								bool_ab_nh = false;
							}

							if (CommonClass.isNumber(SelectList.get(i).getB()
									.trim())) {
								btemp = Double.parseDouble(SelectList.get(i)
										.getB().trim());
							} else {
								bool_ab_nh = false;

							}

							// b不为0才能计算
							if (btemp != 0) {
								// 先求出后续要计算的a/b和1/b的和
								bnh += (1 / btemp);
								anh += (atemp / btemp);
							}

							// <-----------------------------------------------------------------------------------------
							if (i == SelectList.size() - 1) {// 最后一个不加“，”
								xzsbbh += SelectList.get(i).getYqbh().trim();
							} else {
								xzsbbh += SelectList.get(i).getYqbh().trim()
										+ ",";
							}

							if (!SelectList.get(i).getYqxh().trim().equals("")) {
								xzsbxh = SelectList.get(i).getYqxh().trim();
							}
							xzsbgs += 1;// 选择设备个数加1
						}

						// <-------------------------------------------------------------------------------------------------------------------------->
						if (bool_edyy_edcl && xzsbgs > 0) {
							edyy = edyy / xzsbgs;
							edcl = edcl / xzsbgs;
							// 不用科学记数法来表示
							NumberFormat nf = java.text.NumberFormat
									.getInstance();
							nf.setGroupingUsed(false);
							edyy_xs_lmd = nf.format(edyy);
							edcl_lc = nf.format(edcl);
						}

						// <-------------------------------------------------------------------------------------------------------------------------->
						// <-------------------------------------------------------------------------------------------------------------------------->
						if (bool_ab_nh && bnh != 0) {

							// 千斤顶回归方程的a/b,1/b

							anh = anh / bnh;// （a1/b1+a2/b2+...+an/bn）/(1/b1+1/b2+...+1/bn)==回归方程的a
							bnh = 1 / bnh;// 1/(1/b1+1/b2+...+1/bn)==回归方程的b

							// 不用科学记数法来表示
							NumberFormat nf = java.text.NumberFormat
									.getInstance();
							nf.setMaximumFractionDigits(6);

							nf.setGroupingUsed(false);
							// 回归方程的a,b
							hg_a = nf.format(anh);// a
							hg_b = nf.format(bnh);// b

						}

						txtxztitle.setText(String.format("已选择%d个",
								xzsbgs));
						txtsbxz.setText(xzsbbh);// 显示选择的设备编号
						// In regression mode the status line shows b and a, labelled as fitted
						// values when more than one jack is selected. In other modes it shows the
						// averaged force and pressure.
						if (yljsfs == 3) {
							// 回归方程则显示出b值和a值
							if (xzsbgs > 1) {
								txtText.setText("拟合后的b值：" + hg_b
										+ ",a值： " + hg_a);
								txtText.setTextColor(Color.BLUE);
							} else if (xzsbgs == 1) {
								txtText.setText("千斤顶的b值：" + hg_b
										+ ",a值： " + hg_a);
								txtText.setTextColor(Color.BLUE);

							} else {
								txtText.setText("");
							}
						} else {

							txtText.setText("千斤顶额定出力(kN)：" + edcl_lc
									+ ",额定油压(MPa)： " + edyy_xs_lmd);
							txtText.setTextColor(Color.BLUE);
						}

					} else if (sblx == 1) {
						for (int i = 0; i < SelectList.size(); i++) {
							// <------------------------系数
							if (i == SelectList.size() - 1) {
								edyy_xs_lmd += SelectList.get(i).getXs()
										.trim();
							} else {
								edyy_xs_lmd += SelectList.get(i).getXs()
										.trim()
										+ ",";
							}
							// <------------------------量程
							if (i == SelectList.size() - 1) {
								edcl_lc += SelectList.get(i).getLc().trim();
							} else {
								edcl_lc += SelectList.get(i).getLc().trim()
										+ ",";
							}

							// <------------------------编号
							if (i == SelectList.size() - 1) {
								xzsbbh += SelectList.get(i).getYqbh().trim();
							} else {
								xzsbbh += SelectList.get(i).getYqbh().trim()
										+ ",";
							}

							// The model is taken from the last selected row whose model is not
							// empty, so mixed models report only one of them.
							if (!SelectList.get(i).getYqxh().trim().equals("")) {
								xzsbxh = SelectList.get(i).getYqxh().trim();
							}
							xzsbgs += 1;// 选择设备个数加1

						}
						txtxztitle.setText(String.format("已选择%d个",
								xzsbgs));
						txtsbxz.setText(xzsbbh);// 显示选择的设备编号
						txtText.setText("荷重传感器的量程：" + edcl_lc
								+ ",系数： " + edyy_xs_lmd);
						txtText.setTextColor(Color.BLUE);

					} else if (sblx == 3 || sblx == 5 || sblx == 7 || sblx == 8
							|| sblx == 9) {
						for (int i = 0; i < SelectList.size(); i++) {
							// <------------------------编号
							if (i == SelectList.size() - 1) {
								xzsbbh += SelectList.get(i).getYqbh().trim();
							} else {
								xzsbbh += SelectList.get(i).getYqbh().trim()
										+ ",";
							}

							if (!SelectList.get(i).getYqxh().trim().equals("")) {
								xzsbxh = SelectList.get(i).getYqxh().trim();
							}
							xzsbgs += 1;// 选择设备个数加1

						}
						txtxztitle.setText(String.format("已选择%d个",
								xzsbgs));
						txtsbxz.setText(xzsbbh);// 显示选择的设备编号
						txtText.setText("");

					} else if (sblx == 4 || sblx == 6) {
						for (int i = 0; i < SelectList.size(); i++) {

							if (i == SelectList.size() - 1) {
								edyy_xs_lmd += SelectList.get(i).getXs()
										.trim();
							} else {
								edyy_xs_lmd += SelectList.get(i).getXs()
										.trim()
										+ ",";
							}
							// <------------------------量程
							if (i == SelectList.size() - 1) {
								edcl_lc += SelectList.get(i).getLc().trim();
							} else {
								edcl_lc += SelectList.get(i).getLc().trim()
										+ ",";
							}
							// <------------------------编号
							if (i == SelectList.size() - 1) {
								xzsbbh += SelectList.get(i).getYqbh().trim();
							} else {
								xzsbbh += SelectList.get(i).getYqbh().trim()
										+ ",";
							}

							if (!SelectList.get(i).getYqxh().trim().equals("")) {
								xzsbxh = SelectList.get(i).getYqxh().trim();
							}
							xzsbgs += 1;// 选择设备个数加1

						}
						txtxztitle.setText(String.format("已选择%d个",
								xzsbgs));
						txtsbxz.setText(xzsbbh);// 显示选择的设备编号
						txtText.setText("油压传感器的量程：" + edcl_lc
								+ ",灵敏度： " + edyy_xs_lmd);
						txtText.setTextColor(Color.BLUE);

					}

				} else {
					txtxztitle.setText(String.format("已选择%d个",
							xzsbgs));
					txtsbxz.setText(xzsbbh);
					txtText.setText("");
				}

			}
			/**
			 * Binds the list only when it has rows, and hides it otherwise. The click listener is
			 * attached again on every bind and closes over the current sblx and mlh.
			 */
			private void BindListView() {
				if (TotalList.size() > 0) {
					lv.setVisibility(View.VISIBLE);
					// Checked state is kept in two places: in the ListView and in each entity. The
					// click handler copies the entity flag into the ListView after each toggle.
					lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
					lv.setAdapter(myAdapter);

					// Clamps the scroll target: with 5 rows and lstindex4 at -1 or 7, the list
					// scrolls to the last row, index 4.
					if (lstindex4 >= myAdapter.getCount() || lstindex4 <= -1) {
						lstindex4 = myAdapter.getCount() - 1;
					}

					lv.setSelection(lstindex4);

					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							// Recorded before validation, so a rejected pick still becomes the
							// target of the modify and delete buttons.
							lstindex = position;
							// Counts the jacks already checked and keeps the last one, so a new
							// pick can be compared with the current selection.
							if (sblx == 2) {// 选中的千斤顶
								xzsbgs = 0;// 选择个数为0
								SheBeiEntity qjddataLast = new SheBeiEntity();
								for (int i = 0; i < TotalList.size(); i++) {
									if (TotalList.get(i).isStateChecked()) {
										qjddataLast = TotalList.get(i);
										xzsbgs += 1;// 选择设备个数加1
									}
								}

								// 选择之前判断是否满足条件
								if (TotalList.get(position).isStateChecked()) {
									TotalList.get(position)
											.setStateChecked(false);
								} else {

									// 必须是同一个设备
									if (xzsbgs > 0
											&& !qjddataLast
											.getLc()
											.trim()
											.equals(TotalList
													.get(position)
													.getLc()
													.trim())) {
										txtText.setText("请选择相同出力的千斤顶！");
										txtText.setTextColor(Color.RED);
										return;
									}

									// 如果是回归方程则判断a，b是否正确
									if (yljsfs == 3) {

										// a,b值是否为数字
										if (!CommonClass.isNumber(TotalList
												.get(position).getA().trim())) {

											txtText.setText("千斤顶回归方程a值必须为数字！");
											txtText.setTextColor(Color.RED);
											return;

										}

										// b值必须为正数
										if (!CommonClass.isNumber(TotalList
												.get(position).getB().trim())
												|| !(Float.parseFloat(TotalList
														.get(position).getB()
														.trim()) > 0)) {
											txtText.setText("千斤顶回归方程b值必须为正数！");
											txtText.setTextColor(Color.RED);
											return;
										}

									} else {

										// 系数应为数字
										if (!CommonClass.isNumber(TotalList
												.get(position).getXs().trim())) {
											txtText.setText("千斤顶额定油压必须为数字！");
											txtText.setTextColor(Color.RED);
											return;
										}

										// 出力应为是数字
										if (!CommonClass.isNumber(TotalList
												.get(position).getLc().trim())) {
											txtText.setText("千斤顶额定出力必须为数字！");
											txtText.setTextColor(Color.RED);
											return;
										}
									}

									// 满足条件则选择该设备
									TotalList.get(position).setStateChecked(
											true);

								}

							} else if (sblx == 3 || sblx == 5 || sblx == 7
									|| sblx == 8 || sblx == 9) {// 选中的为位移

								if (TotalList.get(position).isStateChecked()) {
									TotalList.get(position).setStateChecked(
											false);

								} else {

									TotalList.get(position).setStateChecked(
											true);

								}

							} else if (sblx == 4 || sblx == 6) {// 选中的为油压
																// 自己选中自己，其他都不选择
								if (TotalList.get(position).isStateChecked()) {
									TotalList.get(position).setStateChecked(
											false);
								} else {

									// 灵敏度应为数字
									if (!CommonClass.isNumber(TotalList
											.get(position).getXs().trim())) {
										txtText.setText("油压传感器灵敏度必须为数字！");
										txtText.setTextColor(Color.RED);
										return;
									}

									// 量程应为是数字
									if (!CommonClass.isNumber(TotalList
											.get(position).getLc().trim())) {
										txtText.setText("油压传感器量程必须为数字！");
										txtText.setTextColor(Color.RED);
										return;
									}

									// 把其他都选择成为false
									for (int i = 0; i < TotalList.size(); i++) {
										if (i != position) {
											TotalList.get(i)
													.setStateChecked(
															false);
										}
									}

									// 自己选择自己
									TotalList.get(position)
											.setStateChecked(
													true);

								}

							} else if (sblx == 1) {// 选中的为荷重传感器

								if (TotalList.get(position).isStateChecked()) {
									TotalList.get(position).setStateChecked(
											false);
								} else {

									// 系数应为数字
									if (!CommonClass.isNumber(TotalList
											.get(position).getXs().trim())) {
										txtText.setText("荷重传感器系数必须为数字！");
										txtText.setTextColor(Color.RED);
										return;
									}
									// 量程应为数字
									if (!CommonClass.isNumber(TotalList
											.get(position).getLc().trim())) {
										txtText.setText("荷重传感器量程必须为数字！");
										txtText.setTextColor(Color.RED);
										return;
									}
									// <-----------------
									if (!mlh.equals("xzhz8XXcgq")) {

										// 把其他都选择成为false
										for (int i = 0; i < TotalList.size(); i++) {
											if (i != position) {
												TotalList
														.get(i)
														.setStateChecked(
																false);
											}
										}

										TotalList.get(position)
												.setStateChecked(
														true);

									} else {
										TotalList.get(position)
												.setStateChecked(
														true);
									}

								}

							} else {// 其他类型直接切换选择状态

								if (TotalList.get(position).isStateChecked()) {
									TotalList.get(position).setStateChecked(
											false);
								} else {
									TotalList.get(position).setStateChecked(
											true);
								}

							}

							// 之后选择设备更改
							lv.setItemChecked(position, (TotalList.get(position).isStateChecked()));

							// A later rebind, for example after a search, scrolls back to the row
							// clicked last.
							lstindex4 = position;
							showsbInfo();

						}
					});
				} else {
					lv.setVisibility(View.INVISIBLE);
				}
			}
	
	// <--------------------------------------------------------
	//--------------------------------------------按钮相关点击---------------------------------
	//--------------------------------------------------------------------------------
	//确定按钮
	public void okClick(View v){
		// Returns the selection fields to the caller. xzsbgs reflects the last showsbInfo run.
		if(xzsbgs == 0){
			txtText.setText("请选择设备！");
			txtText.setTextColor(Color.RED);
			
		}else{
			// One jack is returned at once. Several jacks first open a confirmation dialog listing
			// their numbers, and the result is sent from the "xzsbok" branch of onActivityResult.
			if (sblx == 2) {// 选中的千斤顶
				if (xzsbgs == 1) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("mlh", mlh);// 选择完设备返回的指示
					bundle.putString("xzsbbh", xzsbbh);// 选择的设备编号
					bundle.putString("xzsbxh", xzsbxh);// 选择的设备型号
					bundle.putInt("xzsbgs", xzsbgs);// 选择设备个数
					bundle.putString("edyy_xs_lmd", edyy_xs_lmd);
					bundle.putString("edcl_lc", edcl_lc);
					bundle.putString("hg_a", hg_a);// 回归方程的a
					bundle.putString("hg_b", hg_b);// 回归方程的b

					intent.putExtras(bundle);
					// The caller reads these exact keys. Fields that do not apply to the type are
					// sent as empty strings.
					setResult(RESULT_OK, intent);
					finish();
					overridePendingTransition (0, 0);
				} else {

					String title = String.format("已选择%d个，编号为：", xzsbgs)
							+ xzsbbh;
					getCustomDialog(ctu, "xzsbok", "提示", title, "确定,,取消",
							"unableboth");

				}
			} else {// 其他设备
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("mlh", mlh);// 选择完设备返回的指示
				bundle.putString("xzsbbh", xzsbbh);// 选择的设备编号
				bundle.putString("xzsbxh", xzsbxh);// 选择的设备型号
				bundle.putInt("xzsbgs", xzsbgs);// 选择设备个数
				bundle.putString("edyy_xs_lmd", edyy_xs_lmd);
				bundle.putString("edcl_lc", edcl_lc);
				bundle.putString("hg_a", hg_a);// 回归方程的a
				bundle.putString("hg_b", hg_b);// 回归方程的b

				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition (0, 0);
			}
		}
	}
	
	//取消按钮
	public void cancelClick(View v){
		// Cancel sends back only mlh, with RESULT_CANCELED, so the caller keeps its previous
		// selection.
		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		bundle.putString("mlh", mlh);// 返回上级指示
		intent.putExtras(bundle);
		setResult(RESULT_CANCELED, intent);
		finish();
		 overridePendingTransition (0, 0);
	}
	//查询按钮
	public void searchClick(View v){
		//搜索
		search = edtShebeiName.getText().toString().trim();
		TotalList = ctu.getMysqlsbxx().selectSbinfoAll(search, String.valueOf(sblx));
		showsbList();
		BindListView();
	}
	//新建按钮
	public void xinjianClick(View v){
		//新建
		newsb = 1;
		Intent intent = new Intent();
		intent.setClass(this, XuanzeshebeiNew.class);
		Bundle bundle = new Bundle();
		bundle.putString("mlh", "xjsb");// 返回上级指示
        bundle.putInt("newsb", newsb);//新增设备标识
        bundle.putInt("sblx", sblx);// 设备类型
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
	}
	//修改按钮
	public void xiugaiClick(View v){
		//修改
		if (lstindex <= TotalList.size() - 1&& lstindex> -1) {
			newsb = 0;
			SheBeiEntity sb = new SheBeiEntity();
			sb = TotalList.get(lstindex);// 获取当前活动对象
			Intent intent = new Intent();
			intent.setClass(this, XuanzeshebeiNew.class);
			Bundle bundle = new Bundle();
			bundle.putString("mlh", "xgsb");// 返回上级指示
            bundle.putInt("newsb", newsb);//新增设备标识
            bundle.putInt("sblx", sblx);// 设备类型
            // The entity goes to the editor as a Serializable extra, together with "xgsb" so the
            // editor treats it as a change to an existing device.
            bundle.putSerializable("sb", sb);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
		} else {
			txtText.setText("请选择一个设备！");
			txtText.setTextColor(Color.RED);
		}
	}
	/**
	 * 当启动的Activity关闭时返回数据处理 resultCode：上一个activity（子界面（提前结束） resultcode = 0 否则resultcode = -1）
	 * requestCode：操作节点
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result Intent is ignored whatever its result code. For example, a back press in a
		// child that set no data causes no reload.
		if (data != null) {
			// The branch is chosen by mlh instead of the request code, because dialog codes are
			// the window index + 1 and can equal the editor's code 2 when the index is 1.
			String mlhs = data.getExtras().getString("mlh", "");// 获取上一层返回指示
			if (mlhs.equals("xzsbok")) {
				if (resultCode == RESULT_OK) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("mlh", mlh);// 选择完设备返回的指示
					bundle.putString("xzsbbh", xzsbbh);// 选择的设备编号
					bundle.putString("xzsbxh", xzsbxh);// 选择的设备型号
					bundle.putInt("xzsbgs", xzsbgs);// 选择设备个数
					bundle.putString("edyy_xs_lmd", edyy_xs_lmd);
					bundle.putString("edcl_lc", edcl_lc);
					bundle.putString("hg_a", hg_a);// 回归方程的a
					bundle.putString("hg_b", hg_b);// 回归方程的b
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
					overridePendingTransition (0, 0);
				}
			}else if (mlhs.equals("delqjd")) {// 确定删除点击“确定”
				// 删除
				if (resultCode == RESULT_OK) {
					
					SheBeiEntity sb = new SheBeiEntity();
					// Uses lstindex as it was when the delete dialog opened. The list does not
					// change while the dialog is in front.
					sb = TotalList.get(lstindex);// 获取当前活动对象

					int delete = ctu.getMysqlsbxx().deleteSbinfo(sb);
					if (delete > 0) {
						txtText.setText("编号为："
								+ sb.getYqbh()
								+ " 的设备删除成功！");
						txtText.setTextColor(Color.BLUE);
						TotalList = ctu.getMysqlsbxx().selectSbinfoAll(search, String.valueOf(sblx));
						showsbList();
						BindListView();
					} else {
						txtText.setText("编号为："
								+ sb.getYqbh()
								+ " 的设备删除失败！请重试！");
						txtText.setTextColor(Color.RED);
					}
				}
			}else if (mlhs.equals("gxqjd")) {// 确定更新选择“确定”
				if (resultCode == RESULT_OK) {
					gengxin();//更新
				}
			}else if (mlhs.equals("dcqjd")) {// 确定导出选择“是”
				if (resultCode == RESULT_OK) {
					// Export is only flagged here; the timer does the copy on its next tick. A
					// second request while one is running is refused.
					if (copyfile == 0) {
						txtText.setText("正在导出参数文件，请稍后...");
						txtText.setTextColor(Color.RED);
						copyfile = 1;
					} else {
						txtText.setText("参数文件正在导出，请不要频繁操作！");
						txtText.setTextColor(Color.RED);
					}
				}
			}
			else{
				 if(resultCode==RESULT_OK)
			        {
					//重新读取设备数据
				 	TotalList = ctu.getMysqlsbxx().selectSbinfoAll(search, String.valueOf(sblx));
					showsbList();
					BindListView();// 绑定listView
			        }
			}
		}
	}
	//删除按钮
	public void shanchuClick(View v){
		// 删除设备
		if (lstindex <= TotalList.size() - 1&& lstindex > -1) {
			SheBeiEntity sb = new SheBeiEntity();
			sb = TotalList.get(lstindex);// 获取当前对象

			String title = "当前选择的设备编号为："
					+ sb.getYqbh() + "，确定要删除该设备吗？";
			getCustomDialog(ctu, "delqjd", "提示", title, "确定,,取消", "");

		} else {
			txtText.setText("请选择一个设备！");
			txtText.setTextColor(Color.RED);
		}
	}
	//更新按钮 
	public void gengxinClick(View v){
		// Only asks for confirmation; the "gxqjd" branch of onActivityResult then calls gengxin.
		String title = "确定要执行更新操作吗？优先从U盘更新，其次从网络更新。";
		getCustomDialog(ctu, "gxqjd", "提示", title, "确定,,取消", "");

	}
	//更新操作
	private void gengxin(){
		// 优先从U盘获取
		File ss = new File(CommonClass.getUSBPath(this)
				+ "sbinfo.db");
		if (ss.exists() && ss.isFile() && ss.length() > 0) {
			copyfile = 2;
			
			txtText.setText("正在从U盘获取设备信息，请稍后...");
			txtText.setTextColor(Color.RED);
		} else {// 网络
			
			// Arms the ten-tick timeout before the thread starts, so a connection that fails
			// silently still ends in an error message.
			shuaxin = true;
			mSendThread = new SendThread();
			mSendThread.start();//启动线程
			
			txtText.setText("正在从网络获取设备信息，请稍后...");
			txtText.setTextColor(Color.RED);
		}
	}
	//导出按钮 
	public void daochuClick(View v){
		// 导出参数文件
		if(CommonClass.getUSBPath(this).equals("")){
			txtText.setText("请插入U盘！");
			txtText.setTextColor(Color.RED);
		}else{
		File ss = new File(CommonClass.getUSBPath(this)
				+ "sbinfo.db");
		// An existing non-empty file on the drive needs confirmation through the "dcqjd" dialog;
		// otherwise the export starts at once.
		if (ss.exists() && ss.isFile() && ss.length() > 0) {

			String title = "U盘已存在设备参数文件,该操作将覆盖原参数文件!"
					+ "确定要执行导出操作吗？";
			getCustomDialog(ctu, "dcqjd", "提示", title, "确定,,取消", "");

		} else {
			if (copyfile == 0) {
				txtText.setText("正在导出参数文件，请稍后...");
				txtText.setTextColor(Color.RED);
				copyfile = 1;
			} else {
				txtText.setText("参数文件正在导出，请不要频繁操作！");
				txtText.setTextColor(Color.RED);
			}
		}
		}
	}
	
	
	
	// <-----------------------复制文件--------------------------------------------------
	private void copyToUsbFolders(String newPath, String oldPath) {
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {

			int byteread = 0;
			File tmpFile = new File(oldPath);
			// 文件存在时
			if (tmpFile.exists()) {
				// 读取原文件字节数组
				inStream = new FileInputStream(oldPath);
				// 输出流
				fs = new FileOutputStream(newPath);
				FileDescriptor fd = fs.getFD();

				byte[] buffer = new byte[1024];
				while ((byteread = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteread);
				}
				// Flushes the data to the device before closing, so the length check right after
				// the call sees the whole file.
				fd.sync();
				fs.close();
				inStream.close();
			}

		} catch (Exception e) {
			txtText.setText("参数文件导出失败！");
			txtText.setTextColor(Color.RED);
			e.printStackTrace();

		} finally {
			try {
				if (fs != null) {
					fs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (inStream != null) {
					inStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	//------------------------------销毁--------------------------
	@Override
	protected void onDestroy() {

		// Routes through finish so that its cleanup also runs when the system destroys the
		// activity.
		super.onDestroy();
		finish();
	}
	@Override
	public void finish() {
		try {
			if (st != null) {
			
				st.AllClose();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// 销毁定时
		if (timer != null) {
			timer.cancel();
		}
		if (task != null) {
			task.cancel();
		}
		timer = null;
		task = null;
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
		// Closing the reader also ends doThreadSbinfo's readLine loop with an exception, which the
		// loop catches.
		if (mBufferedReader != null || mPrintWriter != null) {
			try {
				mBufferedReader.close();
				mPrintWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mBufferedReader = null;
			mPrintWriter = null;
		}
		if (mSendThread != null) {
			mSendThread.interrupt();
			mSendThread = null;
		}

		super.finish();
	}
	//----------------------写端口设备参数------------------------------------
	private void YcWritePortSbinfo(int sblx) {
		try {
			if (st != null) {
				st.AllClose();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		st = new SocketThread();
		st.SocketStart(ctu.getYcinfo().getYcip(), ctu
				.getYcinfo().getYcdk());
		// If the connection fails, nothing is sent. shuaxin stays set and the timer reports the
		// timeout after ten ticks.
		boolean connected = st.isConnected();
		try {
			if (connected) {
				mBufferedReader = st.getBufferedReader();
				mPrintWriter = st.getPrintWriter();

				// 获取设备信息

				String sbxinghao = "";// 设备型号

				// Maps the local type to the remote category and sub-model: types 3, 5, 7, 8 and 9
				// ask for category 3 with sub-models "0" to "4", types 4 and 6 ask for category 4
				// with "0" and "1", and any other type asks for 2.
				int isblx = 0;
				if (sblx == 1) {
					isblx = 1;// 荷重传感器
				} else if (sblx == 2) {// 千斤顶和系统压力
					isblx = 2;
				} else if (sblx == 3) {

					isblx = 3;// 位移
					sbxinghao = "0";
				} else if (sblx == 4) {
					isblx = 4;// 油压
					sbxinghao = "0";
				} else if (sblx == 5) {
					isblx = 3;// 位移
					sbxinghao = "1";
				} else if (sblx == 6) {
					isblx = 4;// 油压
					sbxinghao = "1";
				} else if (sblx == 7) {
					isblx = 3;// 位移
					sbxinghao = "2";
				} else if (sblx == 8) {
					isblx = 3;// 位移
					sbxinghao = "3";
				} else if (sblx == 9) {
					isblx = 3;// 位移
					sbxinghao = "4";
				} else {
					isblx = 2;
				}

				// <------------------编码--------------->>>>>>>>>>>>>>>>
				Base64 base64 = new Base64();
				// The request is a "|"-separated frame: a fixed header, the qdBH value, the
				// category, the sub-model and an end marker. The whole frame is Base64-encoded.
				// For example, sblx 5 sends category 3 with sub-model 1.
				String msgText = "Stsb__$$@@0001|" + ctu.getQdBH() + "|"
						+ isblx + "|" + sbxinghao
						+ "|@@End_$$";
				msgText = base64.encode(msgText.getBytes());
				// 发数据
				mPrintWriter.print(msgText);
				// 直到将缓冲区的数据全部发送完，使接收方能够收到到完整的字符串
				mPrintWriter.flush();

				// 读线程
				thread = new Thread(doThreadSbinfo);

				thread.start();

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// <-----------------------------------------------
	private Runnable doThreadSbinfo = new Runnable() {

		@Override
		public void run() {
			try {
				// Reader thread: each line is carried in the message posted to mHandler, which
				// parses the line taken from its own message.
				while ((temp = mBufferedReader.readLine()) != null) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = temp;
					mHandler.sendMessage(msg); // 向Handler发送消息,更新UI
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	// <--------------------------接收数据-------------------------------------------------
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// Runs on the main thread: parses the reply.
				if (msg.what == 2) {
					String line = (String) msg.obj;
					if (line != null && !line.equals("")) {

						YcReadPortSbinfo(line);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	// <------------------------------------------->
	private void YcReadPortSbinfo(String huiying) {
		try {

			// <-----------------解码-------------
			Base64 base64 = new Base64();
			byte[] decodeStr = base64.decode(huiying);
			String huiying1 = new String(decodeStr);

			// 通过@@分成三份
			String[] hy;
			hy = huiying1.split("@@");

			if (hy.length >= 3) {// 必定分成三份
				String hy_data = hy[1].trim();// 取得设备数据
				String recvStr = "";
				// Four headers are accepted, each only with data that starts "0001". A data part
				// shorter than four characters throws, and the catch below drops that line.
				if ((hy[0].equals("Stqjd_$$") && hy_data.substring(0, 4).equals(
						"0001"))
						|| (hy[0].equals("Styy__$$") && hy_data.substring(0, 4)
								.equals("0001"))
						|| (hy[0].equals("Stcl__$$") && hy_data.substring(0, 4)
								.equals("0001"))
						|| (hy[0].equals("Stwy__$$") && hy_data.substring(0, 4)
								.equals("0001"))) {// 千斤顶压力表数据
					// 显示数据
					recvStr = hy_data.substring(5);
				} else {
					return;
				}

				if (!recvStr.equals("NODATA")) {
					// 分行
					String[] hang = recvStr.split("\\⊙");
					for (int i = 0; i < hang.length; i++) {
						String[] lie = { "", "", "", "", "", "", "", "", "",
								"" };
						String[] lie1 = hang[i].split("\\|");
						int minlength = 10;// 规定长度
						if (lie1.length < minlength) {
							minlength = lie1.length;
						}
						for (int j = 0; j < minlength; j++) {// 其余长度置成空
							lie[j] = lie1[j];
						}

						// <--------------千斤顶第2-3添加-----------------------------
						if (sblx == 2) {//千斤顶2,3应与后台交换
							String strt = lie[2];
							lie[2] = lie[3];
							lie[3] = strt;
						}
						// <------------------------------
						// 编号0，型号1，灵敏度2，最大量程3,a4，b5，表号6，泵站机号7，传感器分机号8（即通道号），主控机机号9
						// <------------------------------------------------
						SheBeiEntity sb = new SheBeiEntity();
						sb.setYqbh(lie[0]);
						sb.setYqxh(lie[1]);
						sb.setXs(lie[2]);
						sb.setLc(lie[3]);
						sb.setA(lie[4]);
						sb.setB(lie[5]);
						sb.setSblx(String.valueOf(sblx));
						sb.setStateChecked(false);
						sb.setEnable(true);
						// Each parsed row is written to the device table before the table is read
						// back below, so the list shows the stored data and not the raw reply.
						ctu.getMysqlsbxx().addSbinfo(sb);

					}
					// <--------------------------------------------------------------------------------------------------
					// 重新读取设备数据
					TotalList = ctu.getMysqlsbxx().selectSbinfoAll(search, String.valueOf(sblx));
					showsbList();
					BindListView();// 绑定listView
					shuaxin = false;
					count = 0;
					txtText.setText("网络更新设备成功！");
					txtText.setTextColor(Color.BLUE);
				} else {
					count = 0;
					shuaxin = false;
					txtText.setText("从网络获取设备信息为空,请确认是否录入相关设备信息！");
					txtText.setTextColor(Color.RED);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	// <----------------------判断是否存在----------------------------------------------------------------------
		private boolean isExist(String s, String[] str) {

			if (s == null || s.equals("") || str == null) {
				return false;
			}

			boolean flag = false;

			for (String ss : str) {
				if (ss.equals(s)) {
					flag = true;
					break;
				}
			}

			return flag;
		}
	
	
	/**
	 * 显示自定义对话框，并获取返回值 --如果涉及到多对话框
	 */
	private void getCustomDialog(ConstantUtils ctu, String mlh,
			String tvtitle, String tvmessage, String btntitle, String biaoshi) {
		int requstcode = ctu.getCkqbh1_3() + 1;// 窗口默认为0，则请求码应为1，2，3

		Intent intent = new Intent(Xuanzeshebei.this, CustomDialogActivity.class);
		Bundle bundle = new Bundle();

		bundle.putString("mlh", mlh);// 参数保存
		bundle.putInt("ckqbh1_3", ctu.getCkqbh1_3());
		bundle.putString("tvtitle", tvtitle);
		bundle.putString("tvmessage", tvmessage);
		bundle.putString("btntitle", btntitle);
		bundle.putString("biaoshi", biaoshi);

		intent.putExtras(bundle);

		startActivityForResult(intent, requstcode);

		// 不使用切换动画
		overridePendingTransition(0, 0);

	}

	// 创建发送线程
	private class SendThread extends Thread {// 发送数据

		public void run() {
			super.run();
			YcWritePortSbinfo(sblx);
		}
	}
	// --------------------适配器类-------------------------------------------------------------
	public class MyAdapter extends BaseAdapter {
		LayoutInflater mInflater;
		int id_row_layout;
		/**
		 * Gains one holder for each inflated row view. Recycled views reuse their tagged holder
		 * and add nothing.
		 */
		public List<ViewHolder> mHolderList = new ArrayList<ViewHolder>();// 定义一个holder对象
		class ViewHolder {// 内部对象适配器
			CheckBox chb_xz;
			TextView txt_sbbh;
			TextView txt_sbxh;
			TextView txt_edcl_lc;
			TextView txt_edyy_xs_lmd;
			TextView txt_xsb;
			TextView txt_xsa;
			View view_sbbh;
			View view_sbxh;
			View view_edcl_lc;
			View view_edyy_xs_lmd;
			View view_xsb;
			View view_xsa;

		}

		public MyAdapter(Context context, int id_row_layout) {
			this.id_row_layout = id_row_layout;
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {

			return TotalList.size();

		}

		public Object getItem(int position) {
			return null;

		}

		public long getItemId(int position) {

			return 0;

		}

		/**
		 * Set by setDefSelect, which also redraws the list. getView does not read it.
		 */
		private int defItem;

		public void setDefSelect(int position) {
			// 标出选中行
			defItem = position;
			notifyDataSetChanged();

		}

		/**
		 * A row whose entity is not enabled cannot be clicked. Rows loaded from the network are
		 * stored as enabled.
		 */
		public boolean isEnabled(int position) {
			return TotalList.get(position).isEnable();
		}

		/**
		 * Inflates a row and caches its views in a ViewHolder tag the first time. A recycled row
		 * reuses them, so every field is set again here.
		 */
		public View getView(int position, View convertView, ViewGroup parentView) {

			ViewHolder holder;
			if (convertView == null) {
				// 获得容器
				synchronized (Xuanzeshebei.this) {
					convertView = mInflater.inflate(id_row_layout, null);
					holder = new ViewHolder();
					// <**************************************************************************************
					// 得到各个控件的对象
					holder.chb_xz = (CheckBox) convertView
							.findViewById(R.id.chb_xz);
					holder.txt_sbbh = (TextView) convertView
							.findViewById(R.id.txt_sbbh);
					holder.txt_sbxh = (TextView) convertView
							.findViewById(R.id.txt_sbxh);
					holder.txt_edcl_lc = (TextView) convertView
							.findViewById(R.id.txt_edcl_lc);
					holder.txt_edyy_xs_lmd = (TextView) convertView
							.findViewById(R.id.txt_edyy_xs_lmd);// 系数灵敏度
					holder.txt_xsb = (TextView) convertView
							.findViewById(R.id.txt_xsb);
					holder.txt_xsa = (TextView) convertView
							.findViewById(R.id.txt_xsa);
					holder.view_sbbh = (View) convertView
							.findViewById(R.id.view_sbbh);
					holder.view_sbxh = (View) convertView
							.findViewById(R.id.view_sbxh);
					holder.view_edcl_lc = (View) convertView
							.findViewById(R.id.view_edcl_lc);
					holder.view_edyy_xs_lmd = (View) convertView
							.findViewById(R.id.view_edyy_xs_lmd);
					holder.view_xsb = (View) convertView
							.findViewById(R.id.view_xsb);
					holder.view_xsa = (View) convertView
							.findViewById(R.id.view_xsa);

					// 　　把标记设置成和view一定的关联
					convertView.setTag(holder);
					mHolderList.add(holder);
					// <**************************************************************************************
				}

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Same widths and hidden columns as the header in loadpzwj. Jack rows keep the
			// layout's own widths and show all columns.
			if (sblx == 1) {
				// 设备型号
				LinearLayout.LayoutParams ls = (LinearLayout.LayoutParams) holder.txt_sbxh
						.getLayoutParams();
				ls.width = 250;
				holder.txt_sbxh.setLayoutParams(ls);
				// 额定出力出力
				LinearLayout.LayoutParams ls1 = (LinearLayout.LayoutParams) holder.txt_edcl_lc
						.getLayoutParams();
				ls1.width = 215;
				holder.txt_edcl_lc.setLayoutParams(ls1);
				// 系数
				LinearLayout.LayoutParams ls2 = (LinearLayout.LayoutParams) holder.txt_edyy_xs_lmd
						.getLayoutParams();
				ls2.width = 215;
				holder.txt_edyy_xs_lmd.setLayoutParams(ls2);

				// 把a，b隐藏
				holder.txt_xsb.setVisibility(View.GONE);
				holder.txt_xsa.setVisibility(View.GONE);
				holder.view_xsb.setVisibility(View.GONE);
				holder.view_xsa.setVisibility(View.GONE);

			} else if (sblx == 3 || sblx == 5 || sblx == 7 || sblx == 8
					|| sblx == 9) {

				LinearLayout.LayoutParams ls = (LinearLayout.LayoutParams) holder.txt_sbxh
						.getLayoutParams();
				ls.width = 710;
				holder.txt_sbxh.setLayoutParams(ls);
				// 把除去设备名称、型号以外其他信息隐藏
				holder.txt_edcl_lc.setVisibility(View.GONE);
				holder.txt_edyy_xs_lmd.setVisibility(View.GONE);
				holder.txt_xsb.setVisibility(View.GONE);
				holder.txt_xsa.setVisibility(View.GONE);
				holder.view_edcl_lc.setVisibility(View.GONE);
				holder.view_edyy_xs_lmd.setVisibility(View.GONE);
				holder.view_xsb.setVisibility(View.GONE);
				holder.view_xsa.setVisibility(View.GONE);

			} else if (sblx == 4 || sblx == 6) {
				// 设备型号
				LinearLayout.LayoutParams ls = (LinearLayout.LayoutParams) holder.txt_sbxh
						.getLayoutParams();
				ls.width = 250;
				holder.txt_sbxh.setLayoutParams(ls);
				// 量程出力出力
				LinearLayout.LayoutParams ls1 = (LinearLayout.LayoutParams) holder.txt_edcl_lc
						.getLayoutParams();
				ls1.width = 215;
				holder.txt_edcl_lc.setLayoutParams(ls1);
				// 灵敏度
				LinearLayout.LayoutParams ls2 = (LinearLayout.LayoutParams) holder.txt_edyy_xs_lmd
						.getLayoutParams();
				ls2.width = 215;
				holder.txt_edyy_xs_lmd.setLayoutParams(ls2);
				// 把a，b隐藏
				holder.txt_xsb.setVisibility(View.GONE);
				holder.txt_xsa.setVisibility(View.GONE);
				holder.view_xsb.setVisibility(View.GONE);
				holder.view_xsa.setVisibility(View.GONE);
			}

			SheBeiEntity sb = new SheBeiEntity();

			sb = TotalList.get(position);// 从Arraylist中获取sb
			// <***************************************************************************************************
			holder.chb_xz.setChecked(TotalList
					.get(position).isStateChecked());// 选择与否

			holder.chb_xz.setText(String.valueOf(position + 1));// 序号

			holder.txt_sbbh.setText(sb.getYqbh().trim());
			holder.txt_sbxh.setText(sb.getYqxh().trim());

			// A stored value of "nothing" stands for no value and is shown as blank.
			if (sb.getLc().trim().equals("nothing")) {
				holder.txt_edcl_lc.setText("");
			} else {
				holder.txt_edcl_lc.setText(sb.getLc().trim());
			}
			if (sb.getXs().trim().equals("nothing")) {
				holder.txt_edyy_xs_lmd.setText("");
			} else {
				holder.txt_edyy_xs_lmd.setText(sb.getXs().trim()); // 灵敏度
			}
			if (sb.getB().trim().equals("nothing")) {
				holder.txt_xsb.setText("");
			} else {
				holder.txt_xsb.setText(sb.getB().trim());
			}
			if (sb.getA().trim().equals("nothing")) {
				holder.txt_xsa.setText("");
			} else {
				holder.txt_xsa.setText(sb.getA().trim());// a
			}
			// Fixed checkbox height in pixels, which sets the minimum height of each row.
			int size = 50;
			// 设置高度
			holder.chb_xz.setHeight(size);
			// <***************************************************************************************************
			if (position % 2 == 0) {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.listview_bg));
			} else {
				convertView.setBackgroundColor(getResources().getColor(
						R.color.listview_bg1));
			}
			return convertView;

		}
	}
	
}
