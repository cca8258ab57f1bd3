package com.example.rockbolt.utils;
import android.util.SparseIntArray;

public class CommonClass {

    /***
     *
     * 获取判断信息
     * @param ctu   全局变量
     * @param bjls  比较流水
     */
    public static boolean GetPwxx(ConstantUtils ctu, int bjls) {
        if ((ctu.getLst_mg().size() >= 0) && (ctu.getMgjbnum() >= 0) && (ctu.getMgjbnum() < ctu.getLst_mg().size())) {
            int stanDecStyle, iniJcpw, gradeTime, jugeTime, jugeNum;
            float stanDec;
            Mglistinfo mglistinfo = (Mglistinfo) ctu.getLst_mg().get(ctu.getMgjbnum());
            stanDecStyle = mglistinfo.getStanDecStyle();
            stanDec = mglistinfo.getStanDec();
            iniJcpw = mglistinfo.getIniJcpw();
            gradeTime = mglistinfo.getGradeTime();
            jugeTime = mglistinfo.getJugeTime();
            jugeNum = mglistinfo.getJugeNum();
            // A threshold of 0 or below disables its tier. The second check runs after this one,
            // so the third set wins whenever both thresholds are passed.
            if ((bjls > mglistinfo.getPanwentztime()) && (mglistinfo.getPanwentztime() > 0)) {
                stanDecStyle = mglistinfo.getStanDecStyle2();
                stanDec = mglistinfo.getStanDec2();
                iniJcpw = mglistinfo.getIniJcpw2();
                gradeTime = mglistinfo.getGradeTime2();
                jugeTime = mglistinfo.getJugeTime2();
                jugeNum = mglistinfo.getJugeNum2();
            }
            if ((bjls > mglistinfo.getPanwentztime2()) && (mglistinfo.getPanwentztime2() > 0)) {
                stanDecStyle = mglistinfo.getStanDecStyle3();
                stanDec = mglistinfo.getStanDec3();
                iniJcpw = mglistinfo.getIniJcpw3();
                gradeTime = mglistinfo.getGradeTime3();
                jugeTime = mglistinfo.getJugeTime3();
                jugeNum = mglistinfo.getJugeNum3();
            }
            ctu.setStanDecStyle(stanDecStyle);
            ctu.setStanDec(stanDec);
            ctu.setIniJcpw(iniJcpw);
            ctu.setGradeTime(gradeTime);
            ctu.setJugeTime(jugeTime);
            ctu.setJugeNum(jugeNum);
            SparseIntArray sjjg = new SparseIntArray();
            int stime = 0, ic = 0, spwstime;
            // Builds cumulative step start times keyed 0..n-1, so every get below hits a stored
            // key. With intervals {5,10} and gradeTime 30 it stores 0,5,15,25 and stops once 35 is
            // reached.
            while (stime <= gradeTime) {
                sjjg.put(ic, stime);
                if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                    if (ic < mglistinfo.gettTime().size()) {
                        stime = stime + mglistinfo.gettTime().get(ic);
                    } else {
                        // Past the end of the list the last interval repeats. The list in use must
                        // not be empty.
                        stime = stime + mglistinfo.gettTime().get(mglistinfo.gettTime().size() - 1);
                    }
                } else if (ctu.getsTatus() > 5) {
                    if (ic < mglistinfo.getdTime().size()) {
                        stime = stime + mglistinfo.getdTime().get(ic);
                    } else {
                        stime = stime + mglistinfo.getdTime().get(mglistinfo.getdTime().size() - 1);
                    }
                }
                ic++;
            }

            // This is the index of the last start time not beyond gradeTime. It is -1 when
            // gradeTime is negative, which the >= 0 guards below skip.
            int spwstimeIndex = sjjg.size() - 1, jn = 0;
            boolean pdsf1, pdsf2;
            // Cspwstime stays 0 when no pair of points lies jugeTime apart.
            ctu.setCspwstime(0);
            switch (stanDecStyle) {
                case 2:
                case 6:
                    if (iniJcpw == 1) {
                        // For each of the last jugeNum points, both it and the point before it
                        // must have an earlier point at least jugeTime back. The first failure
                        // ends the search and keeps the last recorded time.
                        for (int i = 0; i <= (jugeNum - 1); i++) {
                            pdsf1 = false;
                            pdsf2 = false;
                            if ((spwstimeIndex - i) >= 0) {
                                stime = sjjg.get(spwstimeIndex - i);
                                for (int j = spwstimeIndex - i - 1; j >= 0; j--) {
                                    spwstime = stime - sjjg.get(j);
                                    if (spwstime >= jugeTime) {
                                        pdsf1 = true;
                                        break;
                                    }
                                }
                                if (!pdsf1) {
                                    break;
                                }
                            }


                            if ((spwstimeIndex - i - 1) >= 0) {
                                stime = sjjg.get(spwstimeIndex - i - 1);
                                for (int j = spwstimeIndex - i - 2; j >= 0; j--) {
                                    spwstime = stime - sjjg.get(j);
                                    if (spwstime >= jugeTime) {
                                        ctu.setCspwstime(sjjg.get(j));
                                        pdsf2 = true;
                                        break;
                                    }
                                }
                                if (!pdsf2) {
                                    break;
                                }
                            }
                        }
                    } else {
                        if ((spwstimeIndex) >= 0) {
                            stime = sjjg.get(spwstimeIndex);
                            // Walks back in hops of at least jugeTime, counting a hop only if its
                            // target has such a hop behind it too. With 0,5,15,25, jugeTime 10 and
                            // jugeNum 1 the result is 15.
                            for (int j = spwstimeIndex - 1; j >= 0; j--) {
                                spwstime = stime - sjjg.get(j);
                                if (spwstime >= jugeTime) {
                                    stime = sjjg.get(j);
                                    pdsf1 = false;
                                    for (int jj = j - 1; jj >= 0; jj--) {
                                        spwstime = stime - sjjg.get(jj);
                                        if (spwstime >= jugeTime) {
                                            pdsf1 = true;
                                            ctu.setCspwstime(sjjg.get(j));
                                            break;
                                        }
                                    }

                                    if (pdsf1) {
                                        jn++;
                                        stime = sjjg.get(j);
                                        if (jn >= jugeNum) {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 7:
                case 8:
                    ctu.setCspwstime(30);
                    break;
                default:
                    if (iniJcpw == 1) {
                        // Each later i overwrites the result, so the match for the oldest checked
                        // point wins.
                        for (int i = 0; i <= (jugeNum - 1); i++) {
                            if ((spwstimeIndex - i) >= 0) {
                                stime = sjjg.get(spwstimeIndex - i);
                                for (int j = spwstimeIndex - i - 1; j >= 0; j--) {
                                    spwstime = stime - sjjg.get(j);
                                    if (spwstime >= jugeTime) {
                                        ctu.setCspwstime(sjjg.get(j));
                                        break;
                                    }
                                }
                            }
                        }
                    } else {

                        if ((spwstimeIndex) >= 0) {
                            stime = sjjg.get(spwstimeIndex);
                            // Records every hop target and stops after jugeNum hops. With
                            // 0,5,15,25, jugeTime 10 and jugeNum 2 it records 15, then 5.
                            for (int j = spwstimeIndex - 1; j >= 0; j--) {
                                spwstime = stime - sjjg.get(j);
                                if (spwstime >= jugeTime) {
                                    ctu.setCspwstime(sjjg.get(j));
                                    jn++;
                                    if (jn >= jugeNum) {
                                        break;
                                    }
                                    stime = sjjg.get(j);
                                }
                            }

                        }
                    }
                    break;
            }
            return true;
        }
        return false;
    }

}
