package com.example.rockbolt;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;

public class MainActivity extends Activity {

	private TextView txtXh;
	private TextView txtKzhz;
	private TextView tvxc;
	private TextView tvsb;
	private TextView tvJhdj;
	private TextView txtJhdj;
	private TextView txtBjyc;
	private TextView txtSjyy;

	private TextView txtSjybhz;
	private TextView txtJhzl;

	private TextView tvBjyc;
	private TextView tvJhzl;

	private TextView tvXh;
	private TextView[] tvWy = new TextView[8];
	private TextView txtLxwy;
	private TextView txtSjhz;
	private TextView txtPjwy;
	private TextView txtStatus;
	private TextView txtYbzt;

	/**
	 * Fills the detail views from the current device state.
	 */
	private void ShowDetail(ConstantUtils utils) {
		// Cycle count for cyclic test styles, stable count otherwise
		if (utils.getpStyle() == 3 || utils.getpStyle() == 4 || utils.getpStyle() == 20) {
			tvXh.setText("\u5faa\u73af\u6570");
			if (utils.getXunHuanCiShu() > 0) {
				txtXh.setText(String.format("\u7b2c%d\u5faa\u73af", utils.getXunHuanCiShu()));
			} else {
				txtXh.setText("\uff0d\uff0d");
			}
		} else {
			tvXh.setText("\u5df2\u7a33\u5b9a\u6b21\u6570");
			if (utils.getStanDecStyle() == 3) {
				txtXh.setText("\uff0d\uff0d");
			} else {
				if (utils.getPwnum() > 0) {
					txtXh.setText(String.format("%d", utils.getPwnum()));
				} else {
					txtXh.setText("\uff0d\uff0d");
				}
			}
		}

		// Load level: percentage of the maximum load for styles 3 and 6, current/maximum level otherwise
		if ((utils.getpStyle() == 3 || utils.getpStyle() == 6)) {
			int fzhzzl = 100;
			float fzhz = 0;
			int dqhzzl = 10;
			if (utils.getLst_mg().size() > 0 && utils.getMgjbnum() < utils.getLst_mg().size()) {
				// Only entries sharing the current entry's cycle count are scanned; the last
				// flagged one wins, so fzhz holds the peak load of this cycle, or 0 if none is
				// flagged.
				int curxhcs = ((Mglistinfo) utils.getLst_mg().get(utils.getMgjbnum())).getXunhuancishu();
				for (int i = 0; i < utils.getLst_mg().size(); i++) {
					if (((Mglistinfo) utils.getLst_mg().get(i)).getBzdhz() == 1
							&& ((Mglistinfo) utils.getLst_mg().get(i)).getXunhuancishu() == curxhcs)
					{
						fzhz = ((Mglistinfo) utils.getLst_mg().get(i)).getKzhz();
					}

				}
			}
			if (utils.getIniMaxHz() > 0) {
				// Adding 0.5 before the int cast rounds non-negative ratios to the nearest
				// percent, e.g. 37.4 / 80 = 46.75 % gives 47. Without a positive maximum both
				// fields keep their defaults of 10 and 100.
				dqhzzl = (int) ((utils.getIniBjHz() / utils.getIniMaxHz()) * 100 + 0.5F);
				fzhzzl = (int) ((fzhz / utils.getIniMaxHz()) * 100 + 0.5F);
			}

			if (!utils.isDisplayctr()) {
				tvJhzl.setText("\u5f53\u524d\u8377\u8f7d\u589e\u91cf%");
				txtJhzl.setText(String.format("%d", dqhzzl));
			} else {
				tvJhzl.setText("\u5cf0\u503c\u8377\u8f7d\u589e\u91cf%");
				txtJhzl.setText(String.format("%d", fzhzzl));
			}
		} else {
			// Level counter mode: mgs1 is the 1-based current level, mgs2 the 1-based index of the
			// last entry flagged getBzdhz()==1 in the current cycle, mgs3 the number of entries in
			// that cycle. With an empty list or an out-of-range level index, mgs2 stays 0 and
			// becomes 1.
			if (utils.isJzzdy()) {
				int mgs1 = utils.getMgjbnum() + 1;
				int mgs2 = 0;
				int mgs3 = 0;
				if (utils.getLst_mg().size() > 0 && utils.getMgjbnum() < utils.getLst_mg().size()) {
					int curxhcs = ((Mglistinfo) utils.getLst_mg().get(utils.getMgjbnum())).getXunhuancishu();
					for (int i = 0; i < utils.getLst_mg().size(); i++) {
						if (((Mglistinfo) utils.getLst_mg().get(i)).getXunhuancishu() == curxhcs) {
							mgs3++;
							if (((Mglistinfo) utils.getLst_mg().get(i)).getBzdhz() == 1) {
								mgs2 = i;
							}
						}
					}
				}
				mgs2 = mgs2 + 1;
				// Past the peak level the levels are counted back down
				if (mgs1 > mgs2) {
					// Example: a cycle of 9 entries with the peak at index 4 gives mgs2 = 5; at
					// level index 6, mgs1 = 7 > 5, so mgs1 = 9 - 7 = 2.
					mgs1 = mgs3 - mgs1;
				}
				tvJhzl.setText("\u5f53\u524d/\u6700\u5927");
				txtJhzl.setText(String.format("%d", mgs1) + "/" + String.format("%d", mgs2));
			} else {

				int mgs1 = 0;
				int mgs2 = 0;
				if (utils.getIniDjHz() > 0) {
					// Current and maximum level counts are rounded load ratios, e.g. 45 / 15 + 0.5
					// = 3.5, cast to 3. With a zero step both stay 0.
					mgs1 = (int) ((utils.getIniBjHz() / utils.getIniDjHz()) + 0.5F);
					mgs2 = (int) ((utils.getIniMaxHz() / utils.getIniDjHz()) + 0.5F);
				}

				tvJhzl.setText("\u5f53\u524d/\u6700\u5927");
				txtJhzl.setText(String.format("%d", mgs1) + "/" + String.format("%d", mgs2));

			}
		}

		if (utils.getpStyle() != 2 && utils.getpStyle() != 4) {

			int wytd = 0;
			// Only the first four displacement channels decide whether a stable displacement can
			// be shown, even though up to getWysum() channels are listed below.
			for (int i = 0; i < 4; i++) {
				if (utils.getWy()[i] == 1) {
					wytd = 1;
					break;
				}
			}
			if (wytd == 0) {
				tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
				txtJhdj.setText("\uff0d\uff0d");
			} else {
				if (utils.getDdsbw() > -999) {
					if (!utils.isDisplayctr()) {
						tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
						// Displacement types 4 and 5 are shown with three decimals
						if (utils.getWyType() == 4 || utils.getWyType() == 5) {
							txtJhdj.setText(String.format("%.3f", utils.getDdsbw()));
						} else {
							txtJhdj.setText(String.format("%.2f", utils.getDdsbw()));
						}
					} else {
						// Distance left to the stable displacement, compared in rounded units
						int result = 0;
						float d = 0;
						if (utils.getsTatus() > 1 && utils.getsTatus() <4) {
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								d=utils.getDdsbw()-utils.getPjwy();
								// The sign test uses values rounded to the display precision, so a
								// gap smaller than half the last shown digit counts as reached
								// rather than exceeded. Example: 1.2345 and 1.2342 both round to
								// 1235 thousandths, so result is 0.
								result = (int) (utils.getDdsbw() * 1000 + 0.5F)
										- (int) (utils.getPjwy() * 1000 + 0.5F);
							} else {
								d=utils.getDdsbw()-utils.getPjwy();
								result = (int) (utils.getDdsbw() * 100 + 0.5F) - (int) (utils.getPjwy() * 100 + 0.5F);
							}
						}
						else if (utils.getsTatus() > 5) {
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								d=utils.getPjwy()-utils.getDdsbw();
								result = (int) (utils.getPjwy() * 1000 + 0.5F)
										- (int) (utils.getDdsbw() * 1000 + 0.5F);
							} else {
								d=utils.getPjwy()-utils.getDdsbw();
								result = (int) (utils.getPjwy() * 100 + 0.5F) - (int) (utils.getDdsbw() * 100 + 0.5F);
							}
						}

						if (result >= 0) {
							tvJhdj.setText("\u8fd8\u5dee\u7a33\u5b9a\u4f4d\u79fb");
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								txtJhdj.setText(String.format("%.3f", d));
							} else {
								txtJhdj.setText(String.format("%.2f", d));
							}
						} else {
							tvJhdj.setText("\u5df2\u8d85\u7a33\u5b9a\u4f4d\u79fb");
							if (utils.getWyType() == 4 || utils.getWyType() == 5) {
								txtJhdj.setText(String.format("%.3f", Math.abs(d)));
							} else {
								txtJhdj.setText(String.format("%.2f", Math.abs(d)));
							}
						}

					}
				} else {
					tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
					txtJhdj.setText("\uff0d\uff0d");
				}
			}
		} else {
			tvJhdj.setText("\u6700\u5927\u7a33\u5b9a\u4f4d\u79fb");
			txtJhdj.setText("\uff0d\uff0d");
		}

		tvBjyc.setText("\u672c\u7ea7\u5386\u65f6(\u5206)");
		txtBjyc.setText(String.valueOf(utils.getBenjilishi()));

		// Fewer decimals for larger values
		if (utils.getIniBjHz() >= 10000)
			txtKzhz.setText(String.format("%.0f", utils.getIniBjHz()));
		else if (utils.getIniBjHz() >= 1000)
			txtKzhz.setText(String.format("%.1f", utils.getIniBjHz()));
		else
			txtKzhz.setText(String.format("%.2f", utils.getIniBjHz()));
		
		// Style 4 forces the level load to 0 once the status reaches 5, overriding the value just
		// written.
		if (utils.getpStyle() == 4) {
			if (utils.getsTatus() >= 5) {
				txtKzhz.setText("0");
			}
		}

		if (utils.getTempHZ() >= 10000)
			txtSjhz.setText(String.format("%.0f", utils.getTempHZ()));
		else if (utils.getTempHZ() >= 1000)
			txtSjhz.setText(String.format("%.1f", utils.getTempHZ()));
		else
			txtSjhz.setText(String.format("%.2f", utils.getTempHZ()));
		// The measured load is blanked on a nonzero load state unless the 8XX flag is 1 with a
		// positive channel.
		if (!(utils.getHz8XX() == 1 && utils.getHz8XXtd() > 0) && utils.getHzState() != 0) {
			txtSjhz.setText("\uff0d\uff0d");
		}

		if (utils.getpStyle() == 0 || utils.getpStyle() == 20 || (utils.getpStyle() > 20 && utils.getpStyle() <= 26)) {
			txtSjybhz.setVisibility(View.VISIBLE);
			// Style 0 multiplies by getfAria(); style 20 and styles 21 to 26 use their own area
			// divided by 10.
			float ybhz = utils.getTempHZ() * utils.getfAria();
			if (utils.getpStyle() == 20) {
				ybhz = utils.getTempHZ() * utils.getBj_ybmj() / 10;
			} else if (utils.getpStyle() > 20 && utils.getpStyle() <= 26) {
				ybhz = utils.getTempHZ() * utils.getBj_jqmj() / 10;
			}
			if (ybhz >= 10000)
				txtSjybhz.setText(String.format("%.0f", ybhz) + "kN");
			else if (ybhz >= 1000)
				txtSjybhz.setText(String.format("%.1f", ybhz) + "kN");
			else
				txtSjybhz.setText(String.format("%.2f", ybhz) + "kN");

			if (!(utils.getHz8XX() == 1 && utils.getHz8XXtd() > 0) && utils.getHzState() != 0) {
				txtSjybhz.setText("\uff0d\uff0d");
			}

		} else {
			txtSjybhz.setVisibility(View.GONE);
		}

		if (utils.getTempYY() >= 1000)
			txtSjyy.setText(String.format("%.0f", utils.getTempYY()));
		else if (utils.getTempYY() >= 100)
			txtSjyy.setText(String.format("%.1f", utils.getTempYY()));
		else if (utils.getTempYY() > -99)
			txtSjyy.setText(String.format("%.2f", utils.getTempYY()));
		else {
			txtSjyy.setText("\uff0d\uff0d");
		}
		if (utils.getHzState() != 0) {
			txtSjyy.setText("\uff0d\uff0d");
		}

		// tvWy has 8 slots, so getWysum() and the getWy()/getTempWY() arrays must cover at least
		// the indices used here; a larger sum throws an index exception.
		for (int i = 0; i < utils.getWysum(); i++) {
			if (utils.getWy()[i] == 1) {
				if (utils.getWyType() == 4 || utils.getWyType() == 5) {
					tvWy[i].setText(String.format("%.3f", utils.getTempWY()[i]));
				} else {
					tvWy[i].setText(String.format("%.2f", utils.getTempWY()[i]));
				}
			} else {
				tvWy[i].setText("\uff0d\uff0d");
			}
		}

		if (utils.getPjwy() > -999) {
			
			String str="";
			if (utils.getWyType() == 4 || utils.getWyType() == 5) {
				str = String.format("%.3f", utils.getPjwy());
			} else {
				str = String.format("%.2f", utils.getPjwy());
			}
			txtPjwy.setText(str);
		} else {
			txtPjwy.setText("\uff0d\uff0d");
		}
		if(utils.getpStyle()==2){
			if (utils.getPjwy() > -999) {
				String str="";
				if (utils.getWyType() == 4 || utils.getWyType() == 5) {
					str = String.format("%.3f", utils.getPjwy());
				} else {
					str = String.format("%.2f", utils.getPjwy());
				}
				tvxc.setText(str);
			} else {
				tvxc.setText("\uff0d\uff0d");
			}
			
			if (utils.getSbpjwy() > -999) {
				String str="";
				if (utils.getWyType() == 4 || utils.getWyType() == 5) {
					str = String.format("%.3f", utils.getSbpjwy());
				} else {
					str = String.format("%.2f", utils.getSbpjwy());
				}
				tvsb.setText(str);
			} else {
				tvsb.setText("\uff0d\uff0d");
			}
		}

		// Only shown for channel flag 1, version 41 or later, and displacement types 3 or 5.
		if (utils.getLxwytd() == 1 && utils.getCkqbb() >= 41
				&& (utils.getWyType() == 3 || utils.getWyType() == 5)) {
			txtLxwy.setText(String.format("%.1f", utils.getTempLxwy()));
		} else {
			txtLxwy.setText("\uff0d\uff0d");
		}

		String stuss = "";
		switch (utils.getsTatus()) {
		case 0:
			stuss = "\u7b49\u5f85";
			break;
		case 1:
			stuss = "\u52a0\u8f7d\u4e2d";
			break;
		case 2:
			// In status 2, pressure modes 2 and 3 report reloading unless the low byte of the
			// current step state is 0x00, 0x01 or 0x11. Any status outside 0 to 8 leaves the text
			// empty.
			if ((utils.getDbYl() == 2 || utils.getDbYl() == 3)
					&& (utils.getDqdjzt() & 0xFF) != 0x00 && (utils.getDqdjzt() & 0xFF) != 0x01
					&& (utils.getDqdjzt() & 0xFF) != 0x11) {
				stuss = "\u8865\u8f7d\u4e2d";
			} else {
				stuss = "\u7ef4\u8377";
			}
			break;
		case 3:
			stuss = "\u8865\u8f7d\u4e2d";
			break;
		case 4:
			stuss = "\u7a33\u5b9a";
			break;
		case 5:
			stuss = "\u5378\u8f7d\u4e2d";
			break;
		case 6:
			stuss = "\u5378\u8f7d\u4e2d";
			break;
		case 7:
			stuss = "\u5378\u8f7d\u4e2d";
			break;
			case 8:
				stuss = "\u5378\u8f7d\u4e2d";
				break;
		}
		txtStatus.setText(stuss);
		txtYbzt.setVisibility(View.VISIBLE);
		String stuss1 = "";
		if (utils.getYbSpeed() > 0) {
			stuss1 = "\u5de5\u4f5c";
		} else {
			stuss1 = "\u505c\u6b62";
		}

		// Countdown is appended only outside the manual modes
		if ((utils.getYbSpeed() > 0) && !utils.isSdjy() && !utils.isSdxy() && !utils.isCxyb()) {
			// The seconds suffix is added only while the countdown is positive and not above the
			// work time; larger or non-positive values leave the plain text.
			if (utils.getYbqtdjs() > 0 && utils.getYbqtdjs() <= utils.getWokTime()) {
				stuss1 = stuss1 + " " + String.format("%d", utils.getYbqtdjs()) + "s";
			} else if (utils.getYbqtdjs() > utils.getWokTime()) {

			} else {

			}
		}
		// A nonzero stop type overrides the whole text, unless one of the three manual modes is
		// active.
		if (!utils.isSdjy() && !utils.isSdxy() && !utils.isCxyb() && utils.getsToppType()!=0) {
			stuss1 = "\u5f3a\u505c";
		}

		txtYbzt.setText(stuss1);

	}

}
