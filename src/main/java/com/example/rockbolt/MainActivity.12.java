package com.example.rockbolt;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen that refreshes its display from a ConstantUtils snapshot; Show is meant to be called once
 * per refresh tick, since several counters below advance on every call.
 */
public class MainActivity extends Activity {


	private TextView tvTime, txtDqsj, txtBjyc, txtKzhz, txtSjhz,
			txtSjybhz, txtPjwy, txtXccjsj, txtStatus, txtSjyy, txtXh,
			txtJhzl, txtJhdj,txtYbzt,txtLxwydl,txtLxwy;
	private TextView tvLxwy, tvXccjsj, tvPjwy, tvKzhz, tvSjhz, tvTwtbh,
			tvxctitle, tvxc, tvsbtitle, tvsb, tvTip, tvTip1;
	/**
	 * Per-channel views indexed 0..7; getWysum() must never exceed 8 or the loops below run past
	 * these arrays.
	 */
	private TextView[] tvWy = new TextView[8];
	private TextView[] tvWyDLTitle = new TextView[8];
	private TextView[] tvWyTitle = new TextView[8];



	private ImageView imggps, imgdl, imgspq, img;

	private Button btnZtcs, btnCxyb, btnYbqt,
			btnSdjzz, btnSdxzz;

	
	private View lWy5_8;
	private View Lxwy;

	



	/**
	 * Redraws every widget from params and also mutates params: it resets Bj_zj_sdbzfzjs, advances
	 * Sdjzcount and Displaycount, and flips Displayctr, so calling it twice per tick doubles those
	 * counts.
	 */
	private void Show(ConstantUtils params) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The pattern always yields 19 characters, so the substrings below are fixed offsets: the
		// last 8 are HH:mm:ss and the last 2 are the seconds.
		String dtnow = formatter.format(params.getCurTime());//当前时间


		tvTime.setText(dtnow);
		txtDqsj.setText(dtnow.substring(dtnow.length() - 8));


		// Seconds 00, 03, 06 ... 57 pass the modulo check, so the reset happens on roughly every
		// third second of the clock, not every third call.
		String ss=dtnow.substring(dtnow.length() - 2);
		if(CommonClass.isInteger(ss)&&(Integer.parseInt(ss) % 3==0))  //3S
		{
			params.setBj_zj_sdbzfzjs(0);
		}


		// The GPS icon is only ever made visible here, never hidden, so it stays shown once a
		// nonzero position has been seen.
		if (params.getJd() != 0.0f && params.getWd() != 0.0f) {
			imggps.setVisibility(View.VISIBLE);
		}

		// The ranges are upper-inclusive: 20 picks dl20 and 21 picks dl40. Anything above 100 also
		// shows dl100; only negative values fall through to hiding the icon.
		if (params.getBjctr1() != 1) { // bjctr1为1时隐藏电量及spq图标

			if (params.getZjdlbfb() == 0) {
				imgdl.setImageResource(R.drawable.dl0);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 0 && params.getZjdlbfb() <= 20) {
				imgdl.setImageResource(R.drawable.dl20);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 20 && params.getZjdlbfb() <= 40) {
				imgdl.setImageResource(R.drawable.dl40);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 40 && params.getZjdlbfb() <= 60) {
				imgdl.setImageResource(R.drawable.dl60);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 60 && params.getZjdlbfb() <= 80) {
				imgdl.setImageResource(R.drawable.dl80);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 80 && params.getZjdlbfb() <= 100) {
				imgdl.setImageResource(R.drawable.dl100);
				imgdl.setVisibility(View.VISIBLE);
			} else if (params.getZjdlbfb() > 100) {
				imgdl.setImageResource(R.drawable.dl100);
				imgdl.setVisibility(View.VISIBLE);
			} else {
				imgdl.setVisibility(View.GONE);
			}

			if (params.getZjspq() == 1) {
				imgspq.setVisibility(View.VISIBLE);
			} else {
				imgspq.setVisibility(View.GONE);
			}

		} else {
			imgdl.setVisibility(View.GONE);
			imgspq.setVisibility(View.GONE);
		}

		// 计数超过10次后隐藏这些按钮
		if (params.isSdjzctr()) {
			params.setSdjzcount(params.getSdjzcount() + 1);
			if (params.getSdjzcount() > 10) {
				btnSdjzz.setVisibility(View.GONE);
				btnSdxzz.setVisibility(View.GONE);
				btnYbqt.setVisibility(View.GONE);
				btnCxyb.setVisibility(View.GONE);

				params.setSdjzctr(false);
				params.setSdjzcount(0);
			}
		}

		if (params.getiBuZai() > 0) {
			// An odd XinHaonum shows black2 in both branches, so alternating values make the
			// indicator blink.
			if (params.getXinHaonum() % 2 == 0) {
				// Icsta values other than 0, 1 or 2 leave the previous image in place.
				if (params.getIcsta() == 0) {
					img.setImageResource(R.drawable.green0);
				} else if (params.getIcsta() == 1) {
					img.setImageResource(R.drawable.green1);
				} else if (params.getIcsta() == 2) {
					img.setImageResource(R.drawable.green2);
				}
			} else {
				img.setImageResource(R.drawable.black2);
			}

			if (params.getWyType() == 3 || params.getWyType() == 5) {
				for (int i = 0; i < params.getWysum(); i++) {
					// The battery percentage is shown only for channels flagged 1 in getWy() with
					// state 0; a raw reading of 0 or less blanks the text but still sets the blue
					// or red colour.
					if (params.getWy()[i] == 1 && params.getWyState()[i] == 0) {
						int iWyDL = CommonClass.GetWYDL(params.getWydl()[i]);
						// Converted battery above 20 is shown blue, 20 or below red.
						if (iWyDL > 20) {
							tvWyDLTitle[i].setTextColor(Color.BLUE);
						} else {
							tvWyDLTitle[i].setTextColor(Color.RED);
						}

						if (params.getWydl()[i] > 0) {
							tvWyDLTitle[i].setText(iWyDL + "%");
						} else {
							tvWyDLTitle[i].setText("");
						}

					} else {
						tvWyDLTitle[i].setText("");
						tvWyDLTitle[i].setTextColor(Color.GRAY);
					}
				}
			} else {
				for (int i = 0; i < params.getWysum(); i++) {
					tvWyDLTitle[i].setText("");
					tvWyDLTitle[i].setTextColor(Color.GRAY);
				}
			}

		} else {
			if (params.getXinHaonum() % 2 == 0) {
				img.setImageResource(R.drawable.red2);
			} else {
				img.setImageResource(R.drawable.black2);
			}
			for (int i = 0; i < params.getWysum(); i++) {
				tvWyDLTitle[i].setText("");
				tvWyDLTitle[i].setTextColor(Color.GRAY);
			}
		}
		//中部第2排位移
		if(params.getWysum()>4)
		{
			lWy5_8.setVisibility(View.VISIBLE);
		}else
		{
			lWy5_8.setVisibility(View.GONE);
		}

		// The pull-wire row needs channel flag 1, a Ckqbb of at least 41 and WyType 3 or 5
		// together; otherwise the whole row is hidden and its texts are left untouched.
		if (params.getLxwytd() == 1 && params.getCkqbb() >= 41
				&& (params.getWyType() == 3 || params.getWyType() == 5))
		{
			Lxwy.setVisibility(View.VISIBLE);
			if (params.isProbeginer()) {
				if (params.getQjdcsxc() >= 0) {
					tvLxwy.setText("千斤顶实际行程");
				} else {
					tvLxwy.setText("千斤顶工作行程");
				}
			} else {
				if (params.getQjdcsxc() >= 0) {
					tvLxwy.setText("千斤顶实际行程");
				} else {
					tvLxwy.setText("拉线位移值");
				}
			}

			
			if (params.getiBuZai() > 0) {
				if (params.getLxwyState() == 0)
				{
					int iLXWYDL = CommonClass.GetLXWYDL(params.getLxwydl());
					if (iLXWYDL > 20) {
						txtLxwydl.setTextColor(Color.BLUE);
					} else {
						txtLxwydl.setTextColor(Color.RED);
					}
					if (params.getLxwydl() > 0) {
						txtLxwydl.setText(iLXWYDL + "%");
					} else {
						txtLxwydl.setText("");
					}
				} else
				{
					txtLxwydl.setText("");
					txtLxwydl.setTextColor(Color.GRAY);
				}
			} else {
				txtLxwydl.setText("");
				txtLxwydl.setTextColor(Color.GRAY);
			}

		} else {
			Lxwy.setVisibility(View.GONE);
		}

		// pStyle picks the load unit: 0 is kPa, 20 to 26 are MPa, everything else kN. Only pStyle
		// 2 swaps the average-displacement pair for the tvxc and tvsb pair.
		if (params.getpStyle() == 0) {
			tvKzhz.setText("控制荷载(kPa)");
			tvSjhz.setText("实际荷载(kPa)");

			tvPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("平均位移(mm)");
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
			}

		} else if (params.getpStyle() == 2) {
			tvKzhz.setText("控制荷载(kN)");
			tvSjhz.setText("实际荷载(kN)");

			tvPjwy.setVisibility(View.INVISIBLE);
			tvPjwy.setText("平均位移(mm)");
			txtPjwy.setVisibility(View.INVISIBLE);
			tvxctitle.setVisibility(View.VISIBLE);
			tvxc.setVisibility(View.VISIBLE);
			tvsbtitle.setVisibility(View.VISIBLE);
			tvsb.setVisibility(View.VISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				// Under pStyle 2, channels 1-2 are labelled ↓ and channels 3-4 ↑; from channel 5
				// on the plain mm label is used.
				if (i == 0 || i == 1) {
					tvWyTitle[i].setText(String.format("位移%d↓", (1 + i)));
				} else if (i == 2 || i == 3) {
					tvWyTitle[i].setText(String.format("位移%d↑", (1 + i)));
				} else {
					tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
				}
			}

		} else if (params.getpStyle() == 4) {
			tvKzhz.setText("控制荷载(kN)");
			tvSjhz.setText("实际荷载(kN)");

			tvPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("下平均(mm)");
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				if (i == 0 || i == 1) {
					tvWyTitle[i].setText(String.format("上位移%d", (1 + i)));
				} else if (i == 2 || i == 3) {
					tvWyTitle[i].setText(String.format("下位移%d", (1 + i)));
				} else {
					tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
				}
			}
		} else if (params.getpStyle() == 20) {
			tvKzhz.setText("控制荷载(MPa)");
			tvSjhz.setText("实际荷载(MPa)");

			tvPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("平均位移(mm)");
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
			}

		} else if (params.getpStyle() > 20 && params.getpStyle() <= 26)
		{
			tvKzhz.setText("控制荷载(MPa)");
			tvSjhz.setText("实际荷载(MPa)");

			tvPjwy.setVisibility(View.VISIBLE);
			txtPjwy.setVisibility(View.VISIBLE);
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				// A Ckqbh1_3 other than 0 or 1 leaves both the channel titles and the average
				// title as they were.
				if (params.getCkqbh1_3() == 0) {
					tvWyTitle[i].setText(String.format("垂直%d(mm)", 1 + i));
					tvPjwy.setText("垂直平均(mm)");
				} else if (params.getCkqbh1_3() == 1) {
					tvWyTitle[i].setText(String.format("水平%d(mm)", 1 + i));
					tvPjwy.setText("水平平均(mm)");
				}
			}

		} else { // 默认
			tvKzhz.setText("控制荷载(kN)");
			tvSjhz.setText("实际荷载(kN)");

			tvPjwy.setVisibility(View.VISIBLE);
			txtPjwy.setVisibility(View.VISIBLE);
			tvPjwy.setText("平均位移(mm)");
			tvxctitle.setVisibility(View.INVISIBLE);
			tvxc.setVisibility(View.INVISIBLE);
			tvsbtitle.setVisibility(View.INVISIBLE);
			tvsb.setVisibility(View.INVISIBLE);

			for (int i = 0; i < params.getWysum(); i++) {
				tvWyTitle[i].setText(String.format("位移%d(mm)", (1 + i)));
			}

		}

		if (params.isProbeginer()) { // 进入试验后。
			// From pStyle 20 upward only Curzh is shown; below it the label is Curlsh-Curzh.
			if (params.getpStyle() >= 20) {
				tvTwtbh.setText(params.getCurzh());
			} else {
				tvTwtbh.setText(params.getCurlsh() + "-" + params.getCurzh());
			}

			if (params.getsTatus() == 0)
			{
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText("");

				params.setDisplaycount(0);
				params.setDisplayctr(false);
			} else if (params.getsTatus() == 1 || params.getsTatus() == 5)
			{
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText("－:－:－");

				params.setDisplaycount(0);
				params.setDisplayctr(false);
			} else if (params.getsTatus() == 2 || params.getsTatus() == 3
					|| (params.getsTatus() > 5))
			{
				// In the timed states the label switches every 11 calls between the next-sample
				// time and a countdown or overrun display.
				params.setDisplaycount(params.getDisplaycount() + 1);
				if (params.getDisplaycount() > 10) // 计数超过10次则切换一次显示
				{
					params.setDisplayctr(!params.isDisplayctr());
					params.setDisplaycount(0);
				}

				if (!params.isDisplayctr()) // 显示下次采集时间
				{
					tvXccjsj.setText("下次采集时间");
					Date curDate = new Date(params.getLongTime());
					String dtnow1 = formatter.format(curDate);
					txtXccjsj.setText(dtnow1.substring(dtnow1.length() - 8));
				} else {
					// Both times are cut to whole seconds before comparing, so a sub-second gap
					// counts as a countdown of 0, not an overrun. Example: current 100999 ms and
					// target 100001 ms both give 100 s.
					if ((params.getCurTime().getTime() / 1000) > (params
							.getLongTime() / 1000)) { // 显示超采时间
						tvXccjsj.setText("已超采集时间");
						long djs = (params.getCurTime().getTime() / 1000)
								- (params.getLongTime() / 1000);
						txtXccjsj.setText(CommonClass.LongToTime1(djs));
					} else { // 显示倒计时
						tvXccjsj.setText("采集倒计时");
						long djs = (params.getLongTime() / 1000)
								- (params.getCurTime().getTime() / 1000);
						txtXccjsj.setText(CommonClass.LongToTime1(djs));
					}
				}
			} else if (params.getsTatus() == 4)
			{
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText("");

				params.setDisplaycount(0);
				params.setDisplayctr(false);
			}

			// Detail values need iBuZai of at least 5; below that every value field shows a
			// placeholder dash.
			if (params.getiBuZai() >= 5) {
				
				ShowDetail(params);
				
			} else {

				txtXh.setText("－－");
				txtJhzl.setText("－－");
				txtJhdj.setText("－－");
				txtBjyc.setText("－－");
				txtKzhz.setText("－－");
				txtSjhz.setText("－－");
				txtSjybhz.setText("－－");
				txtSjyy.setText("－－");
				txtStatus.setText("－－");
				txtPjwy.setText("－－");
				tvxc.setText("－－");
				tvsb.setText("－－");
				for (int i = 0; i < params.getWysum(); i++) {
					tvWy[i].setText("－－");
				}
				txtLxwy.setText("－－");
				txtYbzt.setText("－－");
			}

			// Manual pause is checked before automatic pause, so when both are set the status
			// reads manual.
			if (params.isZanTing()) {
				btnZtcs.setText("恢复测试");
				txtStatus.setText("手动暂停");
			} else if (params.isZanTingzd()) {
				btnZtcs.setText("恢复测试");
				txtStatus.setText("自动暂停");
			} else {
				btnZtcs.setText("暂停测试");
			}

			// getGfmc() must not be null, since equals is called on it directly.
			if (!params.getGfinfo().getGfmc().equals("")) {
				tvTip1.setText(params.getGfinfo().getGfmc());
				tvTip1.setTextColor(Color.BLUE);
			} else {
				tvTip1.setText("");
			}

		} else { // 未进入试验。

			// During dual-action preload, ShowDetail runs first and the status text is overwritten
			// afterwards, so the preload label wins over whatever ShowDetail wrote.
			if (params.isSZyyType()) {  //双作用预压
				
				tvXccjsj.setText("下次采集时间");
				txtXccjsj.setText(dtnow.substring(dtnow.length() - 8));
				params.setDisplaycount(0);
				params.setDisplayctr(false);
				
				if (params.getiBuZai() >= 5) {
					
					ShowDetail(params);
					//双作用预压中
					txtStatus.setText("预压中");
					
				} else {

					txtSjhz.setText("－－");
					txtSjybhz.setText("－－");
					txtSjyy.setText("－－");
					txtStatus.setText("－－");
					txtPjwy.setText("－－");
					tvxc.setText("－－");
					tvsb.setText("－－");
					for (int i = 0; i < params.getWysum(); i++) {
						tvWy[i].setText("－－");
					}
					txtLxwy.setText("－－");
					txtYbzt.setText("－－");
				}
				
				// All three branches use the same two-decimal format, so 1234.5 prints as 1234.50
				// whatever the magnitude.
				if (params.getSZyy() >= 1000f) {
					txtKzhz.setText(String.format("%.2f",
							params.getSZyy()));
				} else if (params.getSZyy() >= 100) {
					txtKzhz.setText(String.format("%.2f",
							params.getSZyy()));
				} else {
					txtKzhz.setText(String.format("%.2f",
							params.getSZyy()));
				}
				
				
				
				
				tvTwtbh.setText("");
				txtXh.setText("－－");
				txtJhzl.setText("－－");
				txtJhdj.setText("－－");
				txtBjyc.setText("－－");
				
				
				
				btnZtcs.setText("停止油泵");
				tvTip1.setText("");
				
				
				
				
				
			}else {
				
				tvXccjsj.setText("下次采集时间");
				// With no test running, the next-sample field just echoes the current clock.
				txtXccjsj.setText(dtnow.substring(dtnow.length() - 8));
				params.setDisplaycount(0);
				params.setDisplayctr(false);
				
				if (params.getiBuZai() >= 5) {
					
					ShowDetail(params);
				}

				tvTwtbh.setText("");
				txtXh.setText("－－");
				txtJhzl.setText("－－");
				txtJhdj.setText("－－");
				txtBjyc.setText("－－");
				txtKzhz.setText("－－");
				
				// The tip text depends on Yqxh: 12 prefixes the 1-based channel number, for
				// example Ckqbh1_3 of 0 gives "1# ", and 13 names the direction.
				if (!params.isSZyyTypeOver()) {
					if (params.getYqxh() == 12) {
						tvTip.setText((params.getCkqbh1_3() + 1) + "# "
								+ "点击“设备信息”键开始新试验");
					} else if (params.getYqxh() == 13) {
						if (params.getCkqbh1_3() == 0) {
							tvTip.setText("垂直方向，点击“设备信息”键开始新试验");
						} else if (params.getCkqbh1_3() == 1) {
							tvTip.setText("水平方向，点击“设备信息”键开始新试验");
						}
					} else {
						tvTip.setText("点击“设备信息”键开始新试验");
					}
					tvTip.setTextColor(Color.BLUE);
				}else {
					if (params.getYqxh() == 12) {
						tvTip.setText((params.getCkqbh1_3() + 1) + "# "
								+ "已加载到预压设定值");
					} else if (params.getYqxh() == 13) {
						if (params.getCkqbh1_3() == 0) {
							tvTip.setText("垂直方向，已加载到预压设定值");
						} else if (params.getCkqbh1_3() == 1) {
							tvTip.setText("水平方向，已加载到预压设定值");
						}
					} else {
						tvTip.setText("已加载到预压设定值");
					}
					tvTip.setTextColor(Color.BLUE);
				}
				
				
				
				btnZtcs.setText("暂停测试");
				tvTip1.setText("");
			}

		}

	}

	
}
