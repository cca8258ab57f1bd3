package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;
import com.example.rockbolt.utils.ShuJuFile;
import com.example.rockbolt.utils.ShuJuFiledbzh;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Shear-test logic kept in this activity, driven by the shared ConstantUtils state for one
 * channel.
 */
public class MainActivity extends Activity {

    /** Shear test auto-capture state handling */
    private boolean bjzjjudge(ConstantUtils utils) {
        // Only runs when getCkqbh1_3() is 1.
        if (utils.getCkqbh1_3() == 1) {
            if (utils.isProbeginer()) {
                // Sampling and state steps run only when no pause or stop flag is set and
                // getsTatus() is below 5.
                if (!utils.isZanTing() && !utils.isZanTingzd() && !utils.isWyGZtingzhi()
                        && !utils.isZjdl_low_tingzhi() && !utils.isHzGZtingzhi() && utils.getsTatus() < 5) {
                    ShuJuFile sjft = new ShuJuFile();
                    sjft.setHz(utils.getTempHZ());
                    sjft.setYy(utils.getTempYY());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timeStr = formatter.format(utils.getCurTime());
                    // "yyyy-MM-dd HH:mm:ss" ends in "HH:mm:ss". The last 8 characters, cut to
                    // their first 5, give "HH:mm", so "...14:05:33" becomes "14:05".
                    sjft.setTime(timeStr.substring(timeStr.length() - 8).substring(0, 5));
                    sjft.setWy1(utils.getTempWY()[0]);
                    sjft.setWy2(utils.getTempWY()[1]);
                    sjft.setWy3(utils.getTempWY()[2]);
                    sjft.setWy4(utils.getTempWY()[3]);
                    sjft.setHtp1(utils.getPjwy());
                    sjft.setHtime(sjft.getTime());
                    // Hhz is the live load minus the initial load scaled by getBj_gzmcxs(),
                    // floored at 0. For example, initial load 10, factor 0.2 and live load 5 give
                    // 5 - 2 = 3. A negative result stores 0.
                    float ftemp3 = CommonClass.Par[0].getIniBjHz();
                    float ftemp4 = sjft.getHz();
                    float ftemp5 = ftemp3 * utils.getBj_gzmcxs();
                    float ftemp6 = ftemp4 - ftemp5;
                    if (ftemp6 < 0) ftemp6 = 0;
                    sjft.setHhz(ftemp6);
                    sjft.setHwy1(CommonClass.Par[0].getTempWY()[0]);
                    sjft.setHwy2(CommonClass.Par[0].getTempWY()[1]);
                    sjft.setHwy3(CommonClass.Par[0].getTempWY()[2]);
                    sjft.setHwy4(CommonClass.Par[0].getTempWY()[3]);
                    sjft.setHwy5(sjft.getWy1());
                    sjft.setHwy6(sjft.getWy2());
                    sjft.setHwy7(sjft.getWy3());
                    sjft.setHwy8(sjft.getWy4());
                    sjft.setHwy9(CommonClass.Par[0].getPjwy());
                    sjft.setHwy10(sjft.getHtp1());
                    sjft.setHwy11(ftemp3);
                    sjft.setHwy12(ftemp4);
                    utils.getBj_zjhzlist().add(sjft);
                    // This keeps only the newest 60 samples. At size 60 the cleared range is
                    // empty, and at 61 the oldest sample is dropped.
                    if (utils.getBj_zjhzlist().size() >= 60) {
                        utils.getBj_zjhzlist().subList(0, utils.getBj_zjhzlist().size() - 60).clear();
                    }
                    if (utils.getBj_zj_state().equals("")) {
                        // This counts consecutive samples below the initial load minus twice
                        // getJz_sl(). Any sample at or above that level resets the count, and a
                        // non-positive getJz_sl() never counts.
                        if (utils.getTempHZ() < utils.getIniBjHz() - utils.getJz_sl() * 2 && utils.getJz_sl() > 0) {
                            utils.setBj_zj_zdbzfzjs(utils.getBj_zj_zdbzfzjs() + 1);
                        } else {
                            utils.setBj_zj_zdbzfzjs(0);
                        }
                        // The peak is captured on the 4th consecutive low sample, and the counter
                        // is cleared first.
                        if (utils.getBj_zj_zdbzfzjs() > 3) {
                            utils.setBj_zj_zdbzfzjs(0);
                            if (utils.getBj_zjhzlist().size() > 0) {
                                utils.setBj_zj_state("zdfz");
                                utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                                // The peak starts as the oldest sample in the window. Only a
                                // strictly larger Hhz replaces it, so the earliest of equal peaks
                                // wins. setHyy(1f) is applied only when a later sample replaces
                                // the oldest one.
                                utils.setBj_zj_fz(utils.getBj_zjhzlist().get(0));
                                for (int j = 1; j < utils.getBj_zjhzlist().size(); j++) {
                                    if (utils.getBj_zjhzlist().get(j).getHhz() > utils.getBj_zj_fz().getHhz()) {
                                        utils.setBj_zj_fz(utils.getBj_zjhzlist().get(j));
                                        utils.getBj_zj_fz().setHyy(1f);
                                    }
                                }
                                // The peak is recorded before the state moves to "zdfz_dialog".
                                // The dialog outcome then sets "zdfz_ok", "zdfz_cancel" or the
                                // manual "sdfz_*" states.
                                CommonClass.JiLu(utils);
                                CommonClass.MingJiao(utils, 0, this);
                                utils.setBj_zj_state("zdfz_dialog");
                                utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                                String msg = "自动捕捉并记录剪切荷载峰值：" + String.format("%.2f", utils.getBj_zj_fz().getHhz())
                                        + "--水平实时荷载：" + String.format("%.2f", utils.getTempHZ())
                                        + "--水平上级控载：" + String.format("%.2f", utils.getIniBjHz() - utils.getJz_sl());
                                Log.i("bjzj", msg);
                                CommonClass.Tobj_zj_Rz(utils, 1, msg);
                                String tvmessage = "自动捕捉并记录剪切荷载峰值：<font color=\"#FF0000\">" +
                                        String.format("%.2f", utils.getBj_zj_fz().getHhz()) +
                                        "(MPa)</font>，15秒后剪切位移每移动0.5mm记录一条数据。" +
                                        "如有异议，请按“取消”键，双击“监控页面”荷载框，手动捕捉荷载峰值。";
                                getCustomDialog(utils, "zdfz_dialog", "提示", tvmessage, "确定,,取消", "js15");
                            }
                        }
                    } else if (utils.getBj_zj_state().equals("zdfz_dialog")) {
                        // While the dialog is open, a record is still written on every sample.
                        CommonClass.JiLu(utils);
                        CommonClass.MingJiao(utils, 0, this);
                    } else if (utils.getBj_zj_state().equals("zdfz_cancel")
                            || utils.getBj_zj_state().equals("sdfz_dialog")
                            || utils.getBj_zj_state().equals("sdfz_cancel")) {
                        // 无需处理
                    } else if (utils.getBj_zj_state().equals("zdfz_ok") || utils.getBj_zj_state().equals("sdfz_ok")) {
                        utils.setBj_zj_state("jl_by_wy"); // 转入按位移记录
                        utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                    } else if (utils.getBj_zj_state().equals("jl_by_wy")) {
                        // wy stays 0 when no records exist, so every later distance check is
                        // measured from zero.
                        float wy = 0;
                        if (utils.getLst_cjb().size() > 0) {
                            wy = utils.getLst_cjb().get(utils.getLst_cjb().size() - 1).getLjwy();
                        }
                        // The accumulated shear displacement limit is 25 mm when
                        // getBj_zj_sp_type() is 0 and 15 mm otherwise.
                        float mm = 15;
                        if (utils.getBj_zj_sp_type() == 0) {
                            mm = 25;
                        }
                        // Reaching the limit sets status to 0 and opens the unloading dialog.
                        if (wy >= mm) {
                            utils.setBj_zj_state("spxz_dialog");
                            utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                            utils.setsTatus(0);
                            String msg = "当前剪切位移累计增量：" + String.format("%.2f", wy);
                            Log.i("bjzj", msg);
                            CommonClass.Tobj_zj_Rz(utils, 1, msg);
                            String tvmessage = "当前剪切位移累计增量：<font color=\"#FF0000\">" + String.format("%.2f", wy) + "(mm)</font>，5秒后水平试验自动卸载。";
                            getCustomDialog(utils, "spxz_dialog", "提示", tvmessage, "确定,,取消", "js");
                        } else if (utils.getPjwy() - wy >= 0.5) {
                            CommonClass.JiLu(utils);
                            CommonClass.MingJiao(utils, 0, this);
                        }
                    } else if (utils.getBj_zj_state().equals("spxz_dialog") || utils.getBj_zj_state().equals("spxz_cancel")) {
                        // 等待对话框结果
                    } else if (utils.getBj_zj_state().equals("spxz_ok")) {
                        // Loads are compared as rounded hundredths, so 3.456 becomes 346. This
                        // avoids float equality noise.
                        int jhz = (int) (utils.getTempHZ() * 100 + .5F);
                        // The loop picks the first matrix row with getBzdhz() of 2 or 3 whose load
                        // is below the live load. If no row matches, getMgjbnum() and status stay
                        // unchanged, but the state still moves to "spxz_course".
                        for (int k = 0; k < utils.getLst_mg().size(); k++) {
                            int mhz = (int) (utils.getLst_mg().get(k).getKzhz() * 100 + .5F);
                            // 取首行
                            if ((utils.getLst_mg().get(k).getBzdhz() == 2 || utils.getLst_mg().get(k).getBzdhz() == 3) && jhz > mhz) {
                                utils.setMgjbnum(k);
                                utils.setsTatus(5);
                                // 以矩阵控载为当前控载值
                                utils.setIniBjHz(utils.getLst_mg().get(utils.getMgjbnum()).getKzhz());
                                break;
                            }
                        }
                        utils.setBj_zj_state("spxz_course");
                        utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                    } else if (utils.getBj_zj_state().equals("spxz_course")) {
                        // 无需处理
                    }
                }
            } else {
                // Once the run has stopped after horizontal unloading, the user is asked about the
                // friction test. For getBj_zj_sp_type() other than 0, only a confirm button is
                // offered.
                if (utils.getBj_zj_state().equals("spxz_course")) {
                    utils.setBj_zj_state("mc_dialog");
                    utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                    if (utils.getBj_zj_sp_type() == 0) {
                        String msg = "水平方向抗剪断试验结束，是否开始摩擦试验？";
                        Log.i("bjzj", msg);
                        CommonClass.Tobj_zj_Rz(utils, 1, msg);
                        String tvmessage = "水平方向抗剪断试验结束，是否开始摩擦试验？" +
                                "<font color=\"#FF0000\">“确定”键开始摩擦试验，“取消”键开始垂直方向卸载。</font>";
                        getCustomDialog(utils, "mc_dialog", "提示", tvmessage, "确定,,取消", "");
                    } else {
                        String msg = "水平方向摩擦试验结束，即将开始垂直方向卸载。";
                        Log.i("bjzj", msg);
                        CommonClass.Tobj_zj_Rz(utils, 1, msg);
                        String tvmessage = "水平方向摩擦试验结束，<font color=\"#FF0000\">即将开始垂直方向卸载。</font>";
                        getCustomDialog(utils, "mc_dialog", "提示", tvmessage, ",,确定", "");
                    }
                } else if (utils.getBj_zj_state().equals("mc_dialog")) {
                    // wait for user
                } else if (utils.getBj_zj_state().equals("mc_cancel")) {
                    // The reference here is the load of the current matrix row of
                    // CommonClass.Par[0], not the live load. The same first-matching-row search is
                    // applied to Par[0].
                    int jhz = (int) (CommonClass.Par[0].getLst_mg().get(CommonClass.Par[0].getMgjbnum()).getKzhz() * 100 + .5F);
                    for (int k = 0; k < CommonClass.Par[0].getLst_mg().size(); k++) {
                        int mhz = (int) (CommonClass.Par[0].getLst_mg().get(k).getKzhz() * 100 + .5F);
                        // 取首行
                        if ((CommonClass.Par[0].getLst_mg().get(k).getBzdhz() == 2 || CommonClass.Par[0].getLst_mg().get(k).getBzdhz() == 3) && jhz > mhz) {
                            CommonClass.Par[0].setMgjbnum(k);
                            CommonClass.Par[0].setsTatus(5);
                            // 以矩阵控载为当前控载值
                            CommonClass.Par[0].setIniBjHz(CommonClass.Par[0].getLst_mg().get(CommonClass.Par[0].getMgjbnum()).getKzhz());
                            break;
                        }
                    }
                    utils.setBj_zj_state("czxz_course");
                    utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "bj_zj_state", utils.getBj_zj_state());
                } else if (utils.getBj_zj_state().equals("czxz_course")) {
                    // 无需处理
                }
            }
        }
        return false;
    }

    // ========== Control load refinement ==========
    private void bjzjjmkz(ConstantUtils utils) {
        // Nothing happens for other channels or when there are no records, so get(j) below always
        // has an index.
        if (utils.getCkqbh1_3() != 1 || utils.getLst_cjb() == null || utils.getLst_cjb().size() <= 0) {
            return;
        }
        ArrayList<ShuJuFiledbzh> lst_cjb = utils.getLst_cjb();
        // Refinement applies only for getpStyle() 21 to 26.
        if (utils.getpStyle() > 20 && utils.getpStyle() <= 26) {
            int j = lst_cjb.size() - 1;
            // mgjbnum：当前控载行号
            if (utils.getMgjbnum() > 0) {
                ShuJuFiledbzh cjb1 = lst_cjb.get(j);
                j -= 1;
                // The search walks back to the nearest record whose rounded load differs from the
                // newest one. It stops after that first such record whether or not refinement
                // fires.
                for (int jj = j; jj >= 0; jj--) {
                    // 前导控载行
                    if (lst_cjb.get(jj).getKzhz_100() != cjb1.getKzhz_100()) {
                        // 本级位移增量达到前级的1.5倍时插入加密控载
                        if (cjb1.getBjwy() >= lst_cjb.get(jj).getBjwy() * 1.5f && lst_cjb.get(jj).getBjwy() > 0) {
                            Mglistinfo mg1 = utils.getLst_mg().get(utils.getMgjbnum() - 1);
                            Mglistinfo mg2 = utils.getLst_mg().get(utils.getMgjbnum());
                            Mglistinfo mgx = new Mglistinfo();
                            mgx = mg2.clone();
                            // The new row repeats the current row with its load raised by half the
                            // last step. For example, rows at 4 and 6 give a new row at 7,
                            // inserted right after the current row.
                            mgx.setKzhz(mg2.getKzhz() + (mg2.getKzhz() - mg1.getKzhz()) / 2);
                            utils.getLst_mg().add(utils.getMgjbnum() + 1, mgx);
                            // The whole updated matrix is written back to config under "kzxl".
                            utils.getMysqlconfig().addConfig(utils.getCfgtbname(), "kzxl", CommonClass.mglisttostr(utils.getLst_mg()));
                            // 写日志
                            String msg = "进入控载加密阶段--本级控载：" + String.format("%.2f", cjb1.getKzhz())
                                    + "--前级控载：" + String.format("%.2f", lst_cjb.get(jj).getKzhz())
                                    + "--本级位移增量：" + String.format("%.2f", cjb1.getBjwy())
                                    + "--前级位移增量：" + String.format("%.2f", lst_cjb.get(jj).getBjwy())
                                    + "--比值倍数：" + String.format("%.2f", cjb1.getBjwy() / lst_cjb.get(jj).getBjwy());
                            Log.i("bjzj", msg);
                            CommonClass.Tobj_zj_Rz(utils, 1, msg);
                            utils.setBj_zjjmkz(1);
                        }
                        break;
                    }
                }
            }
        }
    }
}
