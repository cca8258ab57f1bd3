package com.example.rockbolt;

import android.app.Activity;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;
import com.example.rockbolt.utils.Mglistinfo;

public class MainActivity extends Activity {

    /**
     * Runs one sampling tick; any pause or stop flag ends the tick before state is touched, so
     * nothing is recorded while stopped.
     */
    private void CaiYang(ConstantUtils constantUtils) {
        if (constantUtils.isZanTing() || constantUtils.isZanTingzd() || constantUtils.isWyGZtingzhi() || constantUtils.isZjdl_low_tingzhi() || constantUtils.isHzGZtingzhi())
            return;
        // With Ckqbh1_3 equal to 1 and pStyle in 21..26, the tick is skipped while Bj_zj_state is
        // one of the listed states.
        if (constantUtils.getCkqbh1_3() == 1 && constantUtils.getpStyle() > 20 && constantUtils.getpStyle() <= 26)
            if (constantUtils.getBj_zj_state().equals("zdfz") || constantUtils.getBj_zj_state().equals("zdfz_dialog") ||
                    constantUtils.getBj_zj_state().equals("sdfz") || constantUtils.getBj_zj_state().equals("sdfz_dialog") ||
                    constantUtils.getBj_zj_state().equals("zdfz_ok") || constantUtils.getBj_zj_state().equals("sdfz_ok") ||
                    constantUtils.getBj_zj_state().equals("jl_by_wy"))
                return;
        Mglistinfo mg = new Mglistinfo();
        boolean jilubool = false;
        // With an empty Lst_mg the method does nothing beyond the early checks, and sendsssj is
        // not called either.
        if (constantUtils.getLst_mg().size() > 0) {
            // An Mgjbnum at or past the end of Lst_mg falls back to the last entry, so a level
            // index that runs ahead cannot throw.
            if (constantUtils.getMgjbnum() < constantUtils.getLst_mg().size()) {
                mg = constantUtils.getLst_mg().get(constantUtils.getMgjbnum());
            } else {
                mg = constantUtils.getLst_mg().get(constantUtils.getLst_mg().size() - 1);
            }
            // wOk starts a new grade: counters reset, JiaHeDengJi advances by one, and the tick is
            // recorded below.
            if (constantUtils.iswOk()) {
                constantUtils.settCount(0);
                constantUtils.setwOk(false);
                constantUtils.setSendfj(true);
                constantUtils.setBeforW(false);
                constantUtils.setPwnum(0);
                constantUtils.setSsjs(0);
                constantUtils.setCaiYangCiShu(0);
                constantUtils.setJiaHeDengJi(constantUtils.getJiaHeDengJi() + 1);
                constantUtils.setBenjilishi(0);
                constantUtils.setTimejg(0);
                if (constantUtils.getpStyle() == 4) {
                    constantUtils.setXunHuanCiShu(1);
                } else if (constantUtils.getpStyle() == 0 || constantUtils.getpStyle() == 1 || constantUtils.getpStyle() == 5) {
                    if (constantUtils.getsTatus() == 1) {
                        int irecord = 0;
                        if (constantUtils.isJzzdy()) {
                            irecord = constantUtils.getMgjbnum() + 1;
                        } else {
                            if (constantUtils.getIniDjHz() > 0)
                                irecord = (int) (constantUtils.getIniBjHz() / constantUtils.getIniDjHz() + 0.5F);
                        }
                        // At three or more, "-10000" is appended to Flbj_upklist and the whole
                        // list is saved under "upklist" before iniFlbj runs.
                        if (irecord >= 3) {
                            constantUtils.getFlbj_upklist().add("-10000");
                            constantUtils.getMysqlconfig().addConfig(constantUtils.getCfgtbname(), "upklist", CommonClass.strlisttostr(constantUtils.getFlbj_upklist()));
                        }
                        CommonClass.iniFlbj(constantUtils);
                    }
                }
                jilubool = true;
            } else if (constantUtils.iswRite0()) {
                constantUtils.settCount(0);
                constantUtils.setwRite0(false);
                constantUtils.setSendfirst(true);
                constantUtils.setSsjs(0);
                constantUtils.setaMount(0);
                constantUtils.setCaiYangCiShu(constantUtils.getCaiYangCiShu() + 1);
                int cTime = mg.gettTime().get(constantUtils.getaMount());
                if (constantUtils.getsTatus() > 5)
                    cTime = mg.getdTime().get(constantUtils.getaMount());

                // cTime is in minutes, so the deadline is now plus cTime * 60000 ms, e.g. 5 gives
                // 300000 ms.
                constantUtils.setLongTime(constantUtils.getCurTime().getTime() + cTime * 60 * 1000);
                constantUtils.setBenjilishi(0);
                constantUtils.setTimejg(cTime);
                // For pStyle 4 the deadline is set but nothing is recorded, and Sendfirst is
                // cleared again.
                if (constantUtils.getpStyle() == 4) {
                    constantUtils.setSendfirst(false);
                    return;
                }
                jilubool = true;
            } else {
                if (constantUtils.getsTatus() == 0) {

                    constantUtils.settCount(0);
                } else if (constantUtils.getsTatus() == 1) {

                    constantUtils.settCount(0);
                } else if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4) || (constantUtils.getsTatus() > 5)) {
                    constantUtils.settCount(0);
                    long jz_time = 10;// 加载时间的长短
                    long currtime = constantUtils.getCurTime().getTime() / 1000;
                    long longtime = constantUtils.getLongTime() / 1000;
                    boolean booltime = false;
                    // Past deadline plus load time plus one second counts as overdue; the step is
                    // only forced after more than yc overdue ticks, or on the first one when
                    // pStyle is 3.
                    if (currtime > longtime + jz_time + 1) {// 已经超时
                        int izdcishu = constantUtils.getIzdCount();
                        constantUtils.setIzdCount(izdcishu + 1);
                        izdcishu = constantUtils.getIzdCount();
                        int yc = 10;
                        if (constantUtils.getpStyle() == 3)
                            yc = 0;
                        if (izdcishu > yc) {
                            constantUtils.setIzdCount(0);
                            if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4)) {
                                constantUtils.setNoeng(true);
                            }
                            booltime = true;
                        }
                    } else {
                        // Within 0..10 s after the deadline the step is due normally.
                        if (longtime <= currtime && currtime - longtime <= jz_time)
                            booltime = true;
                    }
                    if (booltime) {
                        // A due step is dropped for this tick when any rebound or load check
                        // fires, so aMount does not advance.
                        if (jiazaihuitanpanduan(constantUtils) || xiezaihuitanpanduan(constantUtils) || (constantUtils.getsTatus() > 5 && constantUtils.isQyztjcbz()) || HzJudge(constantUtils))
                            return;
                        constantUtils.setCaiYangCiShu(constantUtils.getCaiYangCiShu() + 1);
                        constantUtils.setSsjs(0);
                        constantUtils.setaMount(constantUtils.getaMount() + 1);
                        if ((constantUtils.getsTatus() > 1) && (constantUtils.getsTatus() < 4)) {
                            // aMount is clamped to the last interval, so after the list runs out
                            // the last interval repeats.
                            if (constantUtils.getaMount() > mg.gettTime().size() - 1)
                                constantUtils.setaMount(mg.gettTime().size() - 1);
                            int cTime = mg.gettTime().get(constantUtils.getaMount());
                            constantUtils.setLongTime(constantUtils.getCurTime().getTime() + cTime * 60 * 1000);
                            // The finished interval is added to Benjilishi before Timejg is
                            // replaced.
                            constantUtils.setBenjilishi(constantUtils.getBenjilishi() + constantUtils.getTimejg());
                            constantUtils.setTimejg(cTime);
                        } else if (constantUtils.getsTatus() > 5) {
                            if (constantUtils.getaMount() > mg.getdTime().size() - 1)
                                constantUtils.setaMount(mg.getdTime().size() - 1);
                            int cTime = mg.getdTime().get(constantUtils.getaMount());
                            constantUtils.setLongTime(constantUtils.getCurTime().getTime() + cTime * 60 * 1000);
                            constantUtils.setBenjilishi(constantUtils.getBenjilishi() + constantUtils.getTimejg());
                            constantUtils.setTimejg(cTime);
                        }
                        jilubool = true;
                    }
                } else if (constantUtils.getsTatus() == 4) {
                    CommonClass.MingJiao(constantUtils, 0, this);
                    constantUtils.settCount(constantUtils.gettCount() + 1);
                    // Only on the second tick of state 4 and only when all the listed conditions
                    // hold is a screen grab taken.
                    if (constantUtils.gettCount() == 2 && mg.getBzdhz() == 1 && constantUtils.getDbYl() == 3 && constantUtils.isZdjjt() && constantUtils.getpStyle() != 4) {
                        jiePing(constantUtils.getCkqbh1_3());
                        constantUtils.setTuBool(1);
                    }
                    // After more than five ticks state 4 either resets to 0 or, with Boolzdjz set,
                    // moves on to level Mgjbnum + 1.
                    if (constantUtils.gettCount() > 5) {
                        constantUtils.settCount(0);
                        if (!constantUtils.isBoolzdjz()) {
                            constantUtils.setsTatus(0);
                        } else {
                            int mgjbnum = constantUtils.getMgjbnum() + 1;
                            CaiYangTs(constantUtils, mgjbnum);
                        }
                    }

                } else if (constantUtils.getsTatus() == 5) {
                    CommonClass.MingJiao(constantUtils, 0, this);
                    constantUtils.settCount(constantUtils.gettCount() + 1);
                    // A positive IniBjHz keeps tCount at 0; otherwise after 60 ticks Xzcount is
                    // set to 120.
                    if (constantUtils.getIniBjHz() > 0) {
                        constantUtils.settCount(0);
                    } else {
                        if (constantUtils.gettCount() > 59) {
                            constantUtils.setXzcount(120);
                            constantUtils.settCount(0);
                        }
                    }
                }
            }
            // Recording happens before StatusJudge so the judged state sees the newly recorded
            // values.
            if (jilubool) {
                CommonClass.JiLu(constantUtils);
                CommonClass.MingJiao(constantUtils, 0, this);
                StatusJudge(constantUtils);
            }
            sendsssj(constantUtils);
        }
    }


}
