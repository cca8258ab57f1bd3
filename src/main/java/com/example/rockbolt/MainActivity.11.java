package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;
import com.example.rockbolt.utils.ShuJuFiledbzh;

public class MainActivity extends Activity {

	/**
	 * Shows the prompt or advances the load level for entry mgjbnum of getLst_mg(). It does
	 * nothing when that list is empty, and finishes the test when mgjbnum is past its last entry.
	 */
	private void CaiYangTs(ConstantUtils constantUtils, int mgjbnum) {
		if (constantUtils.getLst_mg().size() > 0) {
			if (mgjbnum < constantUtils.getLst_mg().size()) {
				String btntitle = "\u786e\u5b9a,,\u53d6\u6d88";
				String mlh;
				String tvtitle;
				String biaoshi;
				String tvmessage;
				// pStyle 4 only picks a dialog from sTatus and getDbYl(). It never changes mgjbnum
				// or sTatus here.
				if (constantUtils.getpStyle() == 4) {
					if (constantUtils.getsTatus() > 1 && constantUtils.getsTatus() < 4) {
						mlh = "spxy";
						tvtitle = "\u5378\u8f7d\u63d0\u793a";
						biaoshi = "mj";
						// Every dialog branch keys off getDbYl(). Values 2 and 3 share one branch,
						// any value other than 1, 2 or 3 falls to the single-line text, and
						// biaoshi "js" is set only on the 2/3 path.
						if (constantUtils.getDbYl() == 1) {
							tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u5378\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u5378\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
						} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
							tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
						} else if (constantUtils.getZdxz() == 1) {
							tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u5378\u8f7d\uff01";
							biaoshi = "js";
						} else {
							tvmessage = "\u5f53\u524d\u9009\u62e9\u7684\u662f\u975e\u81ea\u52a8\u5378\u8f7d\uff0c\u4eba\u5de5\u786e\u5b9a\u540e\u81ea\u52a8\u5378\u8f7d\uff01\u82e5\u60f3\u6062\u590d\u81ea\u52a8\u5378\u8f7d\uff0c\u8bf7\u5230\u7cfb\u7edf\u8bbe\u7f6e\u9875\u9762\u4fee\u6539\u8bbe\u7f6e";
						}
						getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
					} else if (constantUtils.getsTatus() > 5) {
						mlh = "spjy";
						tvtitle = "\u52a0\u8f7d\u63d0\u793a";
						biaoshi = "mj";
						if (constantUtils.getDbYl() == 1) {
							tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u52a0\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u52a0\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
						} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
							tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
						} else {
							tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d\uff01";
							biaoshi = "js";
						}
						getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
					}
				} else if (constantUtils.getpStyle() > 20 && constantUtils.getpStyle() <= 26) {
					Mglistinfo mglistinfo;
					// With getCkqbh1_3() == 1, the sTatus 2..4 range is inclusive of 4 here,
					// unlike the 2..3 range used for pStyle 4.
					if (constantUtils.getCkqbh1_3() == 1) {
						if (constantUtils.getsTatus() > 1 && constantUtils.getsTatus() <= 4) {
							// accumulated shear displacement of the last sample
							float ljwy = 0.0F;
							if (constantUtils.getLst_cjb().size() > 0) {
								ljwy = ((ShuJuFiledbzh) constantUtils.getLst_cjb()
										.get(constantUtils.getLst_cjb().size() - 1)).getLjwy();
							}
							float limwy;
							// Type 0 uses a 25 mm limit and any other type uses 15 mm. For
							// example, ljwy 16.00 stops a type-1 run but not a type-0 run.
							if (constantUtils.getBj_zj_sp_type() == 0) {
								limwy = 25.0F;
							} else {
								limwy = 15.0F;
							}
							if (ljwy >= limwy) {
								// The state is set and stored through addConfig before sTatus is
								// cleared, so the stored value reflects the stop that the dialog
								// then reports.
								constantUtils.setBj_zj_state("spxz_dialog");
								constantUtils.getMysqlconfig().addConfig(constantUtils.getCfgtbname(),
										"bj_zj_state", constantUtils.getBj_zj_state());
								constantUtils.setsTatus(0);
								String log = "\u5f53\u524d\u526a\u5207\u4f4d\u79fb\u7d2f\u8ba1\u589e\u91cf\uff1a"
										+ String.format("%.2f", ljwy);
								Log.i("bjzj", log);
								CommonClass.Tobj_zj_Rz(constantUtils, 1, log);
								tvmessage = "\u5f53\u524d\u526a\u5207\u4f4d\u79fb\u7d2f\u8ba1\u589e\u91cf\uff1a<font color=\"#FF0000\">"
										+ String.format("%.2f", ljwy)
										+ "(mm)</font>\uff0c5\u79d2\u540e\u6c34\u5e73\u8bd5\u9a8c\u81ea\u52a8\u5378\u8f7d\u3002";
								getCustomDialog(constantUtils, "spxz_dialog", "\u63d0\u793a", tvmessage,
										"\u786e\u5b9a,,\u53d6\u6d88", "js");
							} else {
								// This reads the entry at the argument mgjbnum, while the advance
								// below reads from the stored getMgjbnum() plus one.
								Mglistinfo currentMglistinfo = (Mglistinfo) constantUtils.getLst_mg().get(mgjbnum);
								if (currentMglistinfo.getTishilx() == 0) {
									// Tishilx 0 means no prompt: the level moves on and the next
									// entry's getKzhz() becomes the new IniBjHz.
									constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
									constantUtils.setIniBjHz(((Mglistinfo) constantUtils.getLst_mg()
											.get(constantUtils.getMgjbnum())).getKzhz());
								} else if (currentMglistinfo.getTishilx() == 1) {
									// sTatus is cleared before the dialog so loading stops while
									// the operator decides.
									constantUtils.setsTatus(0);
									tvmessage = "\u6c34\u5e73\u8bd5\u9a8c\u5df2\u8fbe\u5230\u6700\u5927\u8377\u8f7d\uff0c\u5f53\u524d\u526a\u5207\u4f4d\u79fb\u7d2f\u8ba1\u589e\u91cf\uff1a<font color=\"#FF0000\">"
											+ String.format("%.2f", ljwy)
											+ "(mm)</font>\uff0c\u5c1a\u672a\u8fbe\u5230<font color=\"#0000FF\">"
											+ String.format("%.2f", limwy)
											+ "(mm)</font>\uff0c\u8bf7\u5230\u6c34\u5e73\u8bd5\u9a8c\u201c\u63a7\u8f7d\u53c2\u6570\u201d\u9875\u9762\uff0c\u8ffd\u52a0\u63a7\u8f7d\u503c\u3002";
									getCustomDialog(constantUtils, "spjz_append", "\u63d0\u793a", tvmessage,
											"\u786e\u5b9a,,\u53d6\u6d88", "mj");
								}
							}
						} else if (constantUtils.getsTatus() > 5) {
							mglistinfo = (Mglistinfo) constantUtils.getLst_mg().get(mgjbnum);
							if (mglistinfo.getTishilx() == 0) {
								constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
								constantUtils.setIniBjHz(((Mglistinfo) constantUtils.getLst_mg()
										.get(constantUtils.getMgjbnum())).getKzhz());
							}
						}
					}
					// This is a separate if rather than an else, so it runs after the block above.
					// It uses the same getCkqbh1_3() value, which that block does not change.
					if (constantUtils.getCkqbh1_3() == 0) {
						mglistinfo = (Mglistinfo) constantUtils.getLst_mg().get(mgjbnum);
						if (mglistinfo.getTishilx() == 0) {
							constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
							constantUtils.setIniBjHz(((Mglistinfo) constantUtils.getLst_mg()
									.get(constantUtils.getMgjbnum())).getKzhz());
						} else if (mglistinfo.getTishilx() == 1) {
							constantUtils.setsTatus(0);
							// The prompt appears only when Par[1] has not begun and has an empty
							// getBj_zj_state(). Otherwise sTatus is still cleared, but no dialog
							// is shown.
							if (!CommonClass.Par[1].isProbeginer() && CommonClass.Par[1].getBj_zj_state().equals("")) {
								tvmessage = "\u5782\u76f4\u65b9\u5411\u5df2\u8fbe\u5230\u6700\u5927\u8377\u8f7d\uff0c\u5373\u5c06\u65bd\u52a0\u6c34\u5e73\u65b9\u5411\u7684\u8377\u8f7d\uff01";
								getCustomDialog(constantUtils, "spjz_start", "\u63d0\u793a", tvmessage, "\u786e\u5b9a,,", "mj");
							}
						}
					}
				} else {
					Mglistinfo mglistinfo = (Mglistinfo) constantUtils.getLst_mg().get(mgjbnum);
					if (mglistinfo.getTishilx() == 0) {
						constantUtils.setMgjbnum(constantUtils.getMgjbnum() + 1);
						constantUtils.setIniBjHz(((Mglistinfo) constantUtils.getLst_mg()
								.get(constantUtils.getMgjbnum())).getKzhz());
					} else {
						// Every non-zero tishilx clears sTatus. A value above 5 clears it without
						// showing any dialog.
						constantUtils.setsTatus(0);
						if (mglistinfo.getTishilx() == 1) {
							mlh = "kzts";
							tvtitle = "\u5378\u8f7d\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u5378\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u5378\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u5378\u8f7d\uff01";
							} else if (constantUtils.getZdxz() == 1) {
								tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u5378\u8f7d\uff01";
								biaoshi = "js";
							} else {
								tvmessage = "\u5f53\u524d\u9009\u62e9\u7684\u662f\u975e\u81ea\u52a8\u5378\u8f7d\uff0c\u4eba\u5de5\u786e\u5b9a\u540e\u81ea\u52a8\u5378\u8f7d\uff01\u82e5\u60f3\u6062\u590d\u81ea\u52a8\u5378\u8f7d\uff0c\u8bf7\u5230\u6cf5\u9876\u8bbe\u7f6e\u9875\u9762\u4fee\u6539\u8bbe\u7f6e\u3002";
							}
							// The count from getBak1() is appended only for Gfh "270" to "273",
							// and only when Bak1 is non-null, non-empty and passes isInteger.
							if ((constantUtils.getGfinfo().getGfh().equals("270") || constantUtils.getGfinfo().getGfh().equals("271")
									|| constantUtils.getGfinfo().getGfh().equals("272") || constantUtils.getGfinfo().getGfh().equals("273"))
									&& mglistinfo.getBak1() != null && !mglistinfo.getBak1().equals("")
									&& CommonClass.isInteger(mglistinfo.getBak1())) {
								tvmessage = tvmessage + "\u7b2c" + "<font color=\"#FF0000\">" + mglistinfo.getBak1()
										+ "</font>" + "\u6b21\u5378\u8f7d\u3002";
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 2) {
							mlh = "kzts";
							tvtitle = "\u52a0\u8f7d\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								tvmessage = String.format("\u7b2c%d\u6b21\u5faa\u73af\uff0c\u8bf7\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u52a0\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01",
										mglistinfo.getXunhuancishu());
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = String.format("\u7b2c%d\u6b21\u5faa\u73af\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01",
										mglistinfo.getXunhuancishu());
							} else {
								tvmessage = String.format("\u7b2c%d\u6b21\u5faa\u73af\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d\uff01",
										mglistinfo.getXunhuancishu());
								biaoshi = "js";
							}
							if ((constantUtils.getGfinfo().getGfh().equals("270") || constantUtils.getGfinfo().getGfh().equals("271")
									|| constantUtils.getGfinfo().getGfh().equals("272") || constantUtils.getGfinfo().getGfh().equals("273"))
									&& mglistinfo.getBak1() != null && !mglistinfo.getBak1().equals("")
									&& CommonClass.isInteger(mglistinfo.getBak1())) {
								tvmessage = tvmessage + "\u7b2c" + "<font color=\"#FF0000\">" + mglistinfo.getBak1()
										+ "</font>" + "\u6b21\u52a0\u8f7d\u3002";
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 3) {
							mlh = "kzts";
							tvtitle = "\u8ffd\u52a0\u5faa\u73af\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								// The number shown is one less than getXunhuancishu(); for
								// example, 3 displays 2 completed cycles. All three getDbYl()
								// branches build the same text and leave biaoshi as "mj".
								tvmessage = String.format("\u5df2\u8fdb\u884c\u5b8c%d\u6b21\u5faa\u73af\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u6b21\u5faa\u73af\uff01",
										mglistinfo.getXunhuancishu() - 1);
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = String.format("\u5df2\u8fdb\u884c\u5b8c%d\u6b21\u5faa\u73af\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u6b21\u5faa\u73af\uff01",
										mglistinfo.getXunhuancishu() - 1);
							} else {
								tvmessage = String.format("\u5df2\u8fdb\u884c\u5b8c%d\u6b21\u5faa\u73af\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u6b21\u5faa\u73af\uff01",
										mglistinfo.getXunhuancishu() - 1);
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 4) {
							mlh = "kzts";
							tvtitle = "\u52a0\u8f7d\u63d0\u793a";
							biaoshi = "mj";
							if (constantUtils.getDbYl() == 1) {
								tvmessage = "\u53cc\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u52a0\u8f7d\u524d\u5148\u5c06\u6cb9\u6cf5\u6362\u5411\u9600\u6253\u5230\u52a0\u8f7d\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
							} else if (constantUtils.getDbYl() != 2 && constantUtils.getDbYl() != 3) {
								tvmessage = "\u5355\u6cb9\u8def\u5343\u65a4\u9876\uff0c\u786e\u5b9a\u540e\u5f00\u59cb\u52a0\u8f7d\uff01";
							} else {
								tvmessage = "\u81ea\u52a8\u53cc\u6cb9\u8def\uff0c5\u79d2\u540e\u5f00\u59cb\u81ea\u52a8\u52a0\u8f7d\uff01";
								biaoshi = "js";
							}
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						} else if (mglistinfo.getTishilx() == 5) {
							mlh = "kzts";
							tvmessage = "\u5df2\u81f3\u6700\u5927\u4e00\u7ea7\uff0c\u662f\u5426\u8ffd\u52a0\u4e00\u7ea7\uff1f";
							tvtitle = "\u8ffd\u52a0\u63d0\u793a";
							biaoshi = "mj";
							getCustomDialog(constantUtils, mlh, tvtitle, tvmessage, btntitle, biaoshi);
						}
					}
				}
			} else {
				// all load levels done: finish the test
				CommonClass.JieShuShiYan(constantUtils);
				CommonClass.MingJiao(constantUtils, 2, this);
			}
		}
	}

	/**
	 * pStyle 4 goes straight to CaiYangTs with the current level. Other styles act only once
	 * CommonClass.PanWen reports true.
	 */
	private void StatusJudge(ConstantUtils constantUtils) {
		if (constantUtils.getpStyle() == 4) {
			CaiYangTs(constantUtils, constantUtils.getMgjbnum());
		} else {
			if (constantUtils.getsTatus() > 1 && constantUtils.getsTatus() < 4)
			{
				if (CommonClass.PanWen(constantUtils)) {
					if (constantUtils.getCkqbh1_3() == 1
							&& (constantUtils.getpStyle() > 20 && constantUtils
									.getpStyle() <= 26)) {
						// bjzjjmkz runs only for pStyle 21..26 with getCkqbh1_3() == 1, and always
						// before sTatus is set to 4.
						bjzjjmkz(constantUtils);

					}
					constantUtils.setsTatus(4);
				}
			} else if (constantUtils.getsTatus() > 5)
			{
				if (CommonClass.PanWen(constantUtils)) {
					// While sTatus is above 5, the prompt is taken from the level after the
					// current one.
					int mgjbnum = constantUtils.getMgjbnum() + 1;
					CaiYangTs(constantUtils, mgjbnum);
				}
			}
			// This runs for every style except 4, whether or not PanWen passed, so the threeweiwen
			// flag is refreshed on each call.
			CommonClass.Getddsbw(constantUtils);
			if (constantUtils.isBoolkbbj()) {
				// The flag is 1 only when isBoolkbbj() is true, getBenjilishi() is at least 180
				// and sTatus is 2 or 3. Every other case resets it to 0.
				if ((constantUtils.getBenjilishi() >= 180)
						&& (constantUtils.getsTatus() > 1 && constantUtils
								.getsTatus() < 4)) {
					constantUtils.setThreeweiwen(1);
					
				} else

					constantUtils.setThreeweiwen(0);
			} else
				
				constantUtils.setThreeweiwen(0);
		}
	}
	
	/**
	 * Returns true only when the load drop exceeds getIniBzLim(). For example, IniBjHz 100, TempHZ
	 * 97 and limit 2 give 3 > 2, so it returns true. A drop exactly equal to the limit does not
	 * count.
	 */
	private boolean HzJudge(ConstantUtils constantUtils) {
		// Any non-zero stop type clears the delay flag and returns false.
		if (constantUtils.getsToppType() != 0) {
			constantUtils.setHzyanchi(false);
		} else {
			// Only pStyle 0, 1, 5 and 7 are checked. All other styles clear the flag and return
			// false.
			if (constantUtils.getpStyle() == 0 || constantUtils.getpStyle() == 1
					|| constantUtils.getpStyle() == 5
					|| constantUtils.getpStyle() == 7) {
				if (constantUtils.getsTatus() == 2 || constantUtils.getsTatus() == 3) {
					float bzxx = constantUtils.getIniBzLim();
					
					if ((constantUtils.getIniBjHz() - constantUtils.getTempHZ()) > bzxx) {
						constantUtils.setHzyanchi(true);
						return true;
					}
				} else {
					// With sTatus above 5, the check applies only when getZd_yb_lx() is 1 or 3.
					if (constantUtils.getsTatus() > 5) {
						if (constantUtils.getZd_yb_lx() == 1
								|| constantUtils.getZd_yb_lx() == 3) {
							float bzxx = constantUtils.getIniBzLim();
							if ((constantUtils.getIniBjHz() - constantUtils.getTempHZ()) > bzxx) {
								constantUtils.setHzyanchi(true);
								return true;
							}
						}
					}
				}
			}
			// This is reached on every path inside this branch that did not return true, so the
			// flag is never left true from an earlier call.
			constantUtils.setHzyanchi(false);
		}
		return false;
	}
}
