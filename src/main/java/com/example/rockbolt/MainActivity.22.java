package com.example.rockbolt;

import android.app.Activity;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

public class MainActivity extends Activity {

    /**
     * This returns true only when the reaction rig has lifted by more than 10 during a load level
     * of four or more steps. Every other path returns false after updating CU's state and logs, so
     * it must be called once per timer tick.
     */
    private boolean flzzbhjudge(ConstantUtils
                                          CU) {
        String s;
        if (CU.getpStyle() == 0 || CU.getpStyle() == 1 || CU.getpStyle() == 5) {
        } else {
            return false;
        }
        if (CU.getiBuZai() >= 5) {
        } else {
            return false;
        }
        if (CU.getCkqbb() >= 41 && (CU.getWyType() == 3 || CU.getWyType() == 5)) {
        } else {
            return false;
        }
        int njbh = 0;//加载分级数
        if (CU.isJzzdy()) {
            njbh = CU.getMgjbnum() + 1;
        } else if (CU.getIniDjHz() > 0) {
            // Level count is the control load divided by the step load, rounded to nearest; e.g.
            // 1000 / 300 = 3.33 gives 3. It stays 0 when the step load is not positive.
            njbh = (int) (CU.getIniBjHz() / CU.getIniDjHz() + 0.5f);
        }
        if (njbh >= 3) {
        } else {
            return false;
        }

        //判断是否有维荷记录状态识别点动
        if (CU.getsTatus() != 1) {
            if (CU.getFlbj_rzjl_wh() == 1) {
                s = "进入维荷状态--" +
                        "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy());
                CommonClass.ToFlbj_Rz(CU, 1, s);
                CU.setFlbj_rzjl_wh(2);
            }
            return false;
        }
        CU.setFlbj_rzjl_wh(1);
        float dd_zhi = 0;
        // The jog threshold sits below the control load by a margin that shrinks as the maximum
        // load grows: twice the limit up to 5000, once the limit up to 10000, and half the limit
        // above that.
        if (CU.getIniMaxHz() <= 5000f) {
            dd_zhi = CU.getIniBjHz() - CU.getIniBzLim() * 2;
        } else if (CU.getIniMaxHz() > 5000f && CU.getIniMaxHz() <= 10000f) {
            dd_zhi = CU.getIniBjHz() - CU.getIniBzLim();
        } else {
            dd_zhi = CU.getIniBjHz() - CU.getIniBzLim() * 0.5f;
        }
        // The jog flag moves 1 to 2 to 3. Step 2 logs entry once, and step 3 then blocks the
        // loading analysis on every call.
        if (CU.getTempHZ() >= dd_zhi && CU.getFlbj_rzjl_dd() == 1) {
            CU.setFlbj_rzjl_dd(2);
        }

        //判断是否有点动
        if (CU.getFlbj_rzjl_dd() == 2) {
            s = "进入点动状态--" +
                    "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                    "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                    "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                    "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) +
                    "--点动值：" + String.format("%.2f", dd_zhi);
            CommonClass.ToFlbj_Rz(CU, 1, s);
            CU.setFlbj_rzjl_dd(3);
        }
        if (CU.getFlbj_rzjl_dd() == 3) {
            // While jogging, a log line is written only on ticks divisible by 10.
            if (CU.getFlbj_ybgzjs() % 10 == 0) {
                s = "点动状态--" +
                        "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) +
                        "--点动值：" + String.format("%.2f", dd_zhi);
                CommonClass.ToFlbj_Rz(CU, 1, s);
            }
            return false;
        }


        //加载(3级)
        if (njbh == 3) {
            // At 0 s the start is logged only when speed is positive and none of the manual or
            // other modes are set. A three-level test only logs and stores K, and never checks
            // uplift.
            if (CU.getFlbj_ybgzjs() == 0) {
                if (CU.getYbSpeed() > 0 && !CU.isSdjy() && !CU.isSdxy() && !CU.isCxyb()) {
                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                            "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                            "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                            "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                            "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                            "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                    CommonClass.ToFlbj_Rz(CU, 1, s);
                }
            } else if (CU.getFlbj_ybgzjs() == 10) {
                CU.setFlbj_10shz(CU.getTempHZ());
                s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                        "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                CommonClass.ToFlbj_Rz(CU, 1, s);
            } else if (CU.getFlbj_ybgzjs() == 20) {
                // At 20 s the last K slot becomes the load gained since the 10 s sample. It is
                // then persisted as upklist, so the list must already be non-empty here.
                CU.getFlbj_upklist().set(CU.getFlbj_upklist().size() - 1,
                        String.format("%.2f", CU.getTempHZ() - CU.getFlbj_10shz()));
                CU.getMysqlconfig().addConfig(CU.getCfgtbname(), "upklist",
                        CommonClass.strlisttostr(CU.getFlbj_upklist()));//记录
                s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                        "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                CommonClass.ToFlbj_Rz(CU, 1, s);
            }
            return false;
        }

        //加载(4级及以上)
        if (njbh >= 4) {
            if (CU.getFlbj_ybgzjs() == 0) {
                if (CU.getYbSpeed() > 0 && !CU.isSdjy() && !CU.isSdxy() && !CU.isCxyb()) {
                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                            "控载值：" + String.format("%.2f", CU.getIniBjHz()) + "--" +
                            "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                            "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                            "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                            "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist());
                    CommonClass.ToFlbj_Rz(CU, 1, s);
                }
            } else if (CU.getFlbj_ybgzjs() >= 10) {
                if (CU.getFlbj_ybgzjs() == 10) {
                    CU.setFlbj_10shz(CU.getTempHZ());
                } else if (CU.getFlbj_ybgzjs() == 20
                        ) {
                    CU.getFlbj_upklist().set(CU.getFlbj_upklist().size() - 1,
                            String.format("%.2f", CU.getTempHZ() - CU.getFlbj_10shz()));
                    CU.getMysqlconfig().addConfig(CU.getCfgtbname(), "upklist",
                            CommonClass.strlisttostr(CU.getFlbj_upklist()));//记录
                }

                // Samples are taken every 10 s until settlement has been decided (nonzero).
                if (CU.getFlbj_zchenjiang() == 0) {
                    if (CU.getFlbj_ybgzjs() % 10 == 0) {//每10秒记录一次
                        CU.getFlbj_hzlist().add(String.format("%.2f", CU.getTempHZ()));
                        CU.getFlbj_pjwylist().add(String.format("%.2f", CU.getPjwy()));
                        CU.getFlbj_lxwylist().add(String.format("%.1f", CU.getTempLxwy()));
                        s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                                "荷载列表：" + CommonClass.strlisttostr(CU.getFlbj_hzlist()) + "--" +
                                "平均位移列表：" + CommonClass.strlisttostr(CU.getFlbj_pjwylist()) + "--" +
                                "拉线位移列表：" + CommonClass.strlisttostr(CU.getFlbj_lxwylist()) + "--" +
                                "K值列表：" + CommonClass.strlisttostr(CU.getFlbj_upklist()) + "--" +
                                "K值：" + String.valueOf(CU.getFlbj_upk());
                        CommonClass.ToFlbj_Rz(CU, 1, s);
                        if (CU.getFlbj_hzlist().size() == 1) {//说明是第一次
                            // The entry at size-2 is the previous level's K, because the last
                            // entry is the current level's slot, overwritten at 20 s. A missing,
                            // non-numeric or non-positive value is replaced by the -10000 marker.
                            if (CU.getFlbj_upklist().size() >= 2 && CommonClass.isNumber(CU.getFlbj_upklist().get(CU.getFlbj_upklist().size() - 2))) {
                                if (!(Float.parseFloat(CU.getFlbj_upklist().get(CU.getFlbj_upklist().size() - 2)) <= 0)) {
                                    float k = Float.parseFloat(CU.getFlbj_upklist().get(CU.getFlbj_upklist().size() - 2));//上一级的K
                                    CU.setFlbj_upk(k);
                                } else {
                                    CU.setFlbj_upk(-10000f);
                                }
                            } else {
                                CU.setFlbj_upk(-10000f);
                            }
                        } else if (CU.getFlbj_hzlist().size() == 2) {//说明是第二次
                            float k = CU.getFlbj_upk();//第一次计算的k值
                            // Only the -10000 marker reaches here, and it means there was no
                            // usable previous-level K. The first rise is then taken as K and no
                            // turning point is judged on this pass.
                            if (k <= -10000f){
                                if (CU.getFlbj_rzjl_kerr() == 1) {
                                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "上一级K值小于等于0无效";
                                    CommonClass.ToFlbj_Rz(CU, 1, s);
                                    CU.setFlbj_rzjl_kerr(2);
                                }
                                float Xn = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                                float Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                                CU.setFlbj_upk(Xn1 - Xn);
                                return false;
                            }
                            float Xn = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                            float Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                            // A step counts as a turning point when the 10-second load rise falls
                            // below 30% of the reference K; e.g. with K = 40 any rise under 12
                            // counts. A normal step replaces K with the new rise.
                            if (Xn1 - Xn < k * 0.3f) {//拐点
                                CU.setFlbj_guaidian(CU.getFlbj_guaidian() + 1);
                            } else {//不是拐点
                                CU.setFlbj_guaidian(0);
                                Xn = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                                Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                                CU.setFlbj_upk(Xn1 - Xn);//当前加载（n级）K
                            }
                        }
                        if (CU.getFlbj_hzlist().size() >= 3) {//判断是不是拐点
                            float k = CU.getFlbj_upk();//当前的k值
                            float Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                            float Xn2 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                            if (Xn2 - Xn1 < k * 0.3f) {//拐点
                                CU.setFlbj_guaidian(CU.getFlbj_guaidian() + 1);
                            } else {//不是拐点
                                CU.setFlbj_guaidian(0);
                                Xn1 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 2));
                                Xn2 = Float.parseFloat(CU.getFlbj_hzlist().get(CU.getFlbj_hzlist().size() - 1));
                                CU.setFlbj_upk(Xn2 - Xn1);//当前加载（n级）K
                            }
                        }
                        // Exactly two turning points in a row trigger the checks below. A third
                        // consecutive one skips them, since the count only equals 2 once until a
                        // normal step resets it to 0.
                        if (CU.getFlbj_guaidian() == 2) {//连续2个拐点
                            s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "出现拐点";
                            CommonClass.ToFlbj_Rz(CU, 1, s);

                            if (CU.getFlbj_pjwylist().size() >= 3) {//判断是否有沉降
                                // Pn, Pn1 and Pn2 are the last three 10-second displacement
                                // samples. Settlement is ruled out only if both steps are at most
                                // 0.5; e.g. 1.20, 1.50, 1.90 has no settlement, but 1.20, 1.80,
                                // 1.90 has.
                                float Pn = Float.parseFloat(CU.getFlbj_pjwylist().get(CU.getFlbj_pjwylist().size() - 3));
                                float Pn1 = Float.parseFloat(CU.getFlbj_pjwylist().get(CU.getFlbj_pjwylist().size() - 2));
                                float Pn2 = Float.parseFloat(CU.getFlbj_pjwylist().get(CU.getFlbj_pjwylist().size() - 1));
                                if (Pn1 - Pn <= 0.5f && Pn2 - Pn1 <= 0.5f) {//无下沉
                                    CU.setFlbj_zchenjiang(1);
                                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "桩身未沉降";
                                    CommonClass.ToFlbj_Rz(CU, 1, s);
                                } else {//下沉了
                                    CU.setFlbj_zchenjiang(2);
                                    s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" + "桩身沉降";
                                    CommonClass.ToFlbj_Rz(CU, 1, s);
                                }
                            }
                            if (CU.getFlbj_zchenjiang() == 1 && CU.getLxwytd() == 1 && CU.getLxwygzbj() <= 15) {
                                if (CU.getFlbj_lxwylist().size() <= 0) {//无基准值时取当前值
                                    CU.getFlbj_lxwylist().add(String.format("%.1f", CU.getTempLxwy()));
                                }
                                // Uplift is the current pull-wire displacement minus the oldest
                                // kept sample. A rise of more than 10 is the only path that
                                // returns true.
                                float Ln = Float.parseFloat(CU.getFlbj_lxwylist().get(0));
                                float Ln1 = CU.getTempLxwy();
                                CU.setFlbj_taiqi(Ln1 - Ln);
                                s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                                        "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                                        "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                                        "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                                        "反力装置抬起：" + String.format("%.1f", Ln1 - Ln);
                                CommonClass.ToFlbj_Rz(CU, 1, s);
                                if (Ln1 - Ln >10){
                                    return true;
                                }
                            }
                        }
                        // Each list is trimmed to its last three samples, because the
                        // turning-point and settlement checks only look back three entries. The
                        // uplift baseline at index 0 therefore moves forward over time.
                        if (CU.getFlbj_hzlist().size() >= 3) {
                            CU.getFlbj_hzlist().subList(0,
                                    CU.getFlbj_hzlist().size() - 3).clear();
                        }
                        if (CU.getFlbj_pjwylist().size() >= 3) {
                            CU.getFlbj_pjwylist().subList(0,
                                    CU.getFlbj_pjwylist().size() - 3).clear();
                        }
                        if (CU.getFlbj_lxwylist().size() >= 3) {
                            CU.getFlbj_lxwylist().subList(0,
                                    CU.getFlbj_lxwylist().size() - 3).clear();
                        }
                    }
                } else {//已判断过沉降
                    // Once settlement has been decided, uplift is checked every 2 s instead of
                    // every 10 s, and only when settlement was ruled out (1). A result of 2 stops
                    // all further checks for this level.
                    if (CU.getFlbj_zchenjiang() == 1 && CU.getFlbj_ybgzjs() % 2 == 0 && CU.getLxwytd() == 1 && CU.getLxwygzbj() <= 15) {
                        if (CU.getFlbj_lxwylist().size() <= 0) {//无基准值时取当前值
                            // This baseline uses String.valueOf, so it has full precision. The
                            // sampling path above rounds to one decimal with "%.1f".
                            CU.getFlbj_lxwylist().add(String.valueOf(CU.getTempLxwy()));
                        }
                        float Ln = Float.parseFloat(CU.getFlbj_lxwylist().get(0));
                        float Ln1 = CU.getTempLxwy();
                        CU.setFlbj_taiqi(Ln1 - Ln);
                        s = "加载：" + String.valueOf(CU.getFlbj_ybgzjs()) + "秒--" +
                                "荷载值：" + String.format("%.2f", CU.getTempHZ()) + "--" +
                                "平均位移值：" + String.format("%.2f", CU.getPjwy()) + "--" +
                                "拉线位移值：" + String.format("%.1f", CU.getTempLxwy()) + "--" +
                                "反力装置抬起：" + String.format("%.1f", Ln1 - Ln);
                        CommonClass.ToFlbj_Rz(CU, 1, s);
                        if (Ln1 - Ln >10){
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }
}
