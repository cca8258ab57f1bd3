package com.example.rockbolt.utils;

import java.io.File;
import java.util.ArrayList;

public class CommonClass {

    /**
     * Returns true only when a value was stored through setDdsbw; on every false return the value
     * stays at the -999 set below. The style switch picks the formula, and each search walks the
     * list from the newest record backwards.
     */
    public static boolean Getddsbw(ConstantUtils ctu) {
        int bjls, ttime, jugeTime, gradeTime, at, bt, stanDecStyle, hznum, stime;
        float fffa, fffb, fffc, fffd, ddsbw, stanDec, bcwy_first;
        ArrayList<ShuJuFiledbzh> lst_cjb = ctu.getLst_cjb();

        // Reset first so that every early return leaves -999 rather than a value left over from an
        // earlier call.
        ctu.setDdsbw(-999f);
        hznum = lst_cjb.size() - 1;
        if (hznum < 0) return false;
        // Only statuses 2, 3 and above 5 get past here. Styles 4, 5, 7 and 8 produce a value only
        // for 2 and 3, while 0, 1, 2 and 6 also handle the above-5 branch with the step reversed.
        if (ctu.getsTatus() == 0 || ctu.getsTatus() == 1 || ctu.getsTatus() == 4 || ctu.getsTatus() == 5)
            return false;
        // The time being judged is the newest record's Bjls plus Timejg, not the newest Bjls
        // alone.
        bjls = lst_cjb.get(hznum).getBjls() + ctu.getTimejg();
        if (!GetPwxx(ctu, bjls)) return false;

        stanDecStyle = ctu.getStanDecStyle();
        stanDec = ctu.getStanDec();
        ctu.getIniJcpw();
        gradeTime = ctu.getGradeTime();
        jugeTime = ctu.getJugeTime();
        ctu.getJugeNum();

        float bs2;
        switch (stanDecStyle) {
            case 4:// 推算格式对数公式：Ljwy + 加减法标准值*(log(当前变计时累积时刻)－log(取值变计时累积时刻))
                stime = bjls;
                bs2 = lst_cjb.get(hznum).getKzhz_100();
                // Every record visited must share the newest record's Kzhz_100; reaching a
                // different one ends the call with false instead of skipping it.
                for (int k = hznum; k >= 0; k--) {
                    if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                    // At or past gradeTime, the newest record at least jugeTime older than stime
                    // is used. Before gradeTime, stime must be after Cspwstime, the record must be
                    // at or before Cspwstime, and gradeTime replaces stime in the log term.
                    if (stime >= gradeTime) {
                        ttime = stime - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime) {
                            fffa = lst_cjb.get(k).getLjwy();
                            at = lst_cjb.get(k).getBjls();
                            bt = stime;
                            if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                //log（当前变计时累积时刻）－log(取值变计时累积时刻)
                                ddsbw = (float) (fffa + stanDec * (Math.log10(bt) - Math.log10(at)));
                                ctu.setDdsbw(ddsbw);
                                return true;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        if (stime <= ctu.getCspwstime() || lst_cjb.get(k).getBjls() > ctu.getCspwstime())
                            continue;
                        fffa = lst_cjb.get(k).getLjwy();
                        at = lst_cjb.get(k).getBjls();
                        bt = gradeTime;
                        if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                            ddsbw = (float) (fffa + stanDec * (Math.log10(bt) - Math.log10(at)));
                            ctu.setDdsbw(ddsbw);
                            return true;
                        }

                    }

                }
                break;
            case 5:// 推算格式 Ljwy + 加减法标准值
                bt = bjls;
                bs2 = lst_cjb.get(hznum).getKzhz_100();
                for (int k = hznum; k >= 0; k--) {
                    if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                    if (bt >= gradeTime) {
                        ttime = bt - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime) {
                            fffa = lst_cjb.get(k).getLjwy();
                            if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                //Ljwy + 加减法标准值
                                ddsbw = fffa + stanDec;
                                ctu.setDdsbw(ddsbw);
                                return true;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        if (bt <= ctu.getCspwstime() || lst_cjb.get(k).getBjls() > ctu.getCspwstime())
                            continue;
                        fffa = lst_cjb.get(k).getLjwy();
                        if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                            ddsbw = fffa + stanDec;
                            ctu.setDdsbw(ddsbw);
                            return true;
                        }

                    }

                }
                break;
            case 7:// “+”计算公式，Ljwy + 加减法标准值，以整30分钟时刻为准
            case 8:
                int bjls_2 = 0;
                // Walks back to the newest record whose Bjls is a whole multiple of 30. If none is
                // found, the oldest record's Bjls is used. Example: Bjls 45, 60, 75 stops at 60,
                // so bt becomes 90.
                for (int k = hznum; k >= 0; k--) {
                    bjls_2 = lst_cjb.get(k).getBjls();
                    if (bjls_2 % 30 == 0) break;
                }
                bjls_2 = bjls_2 + 30;
                bt = bjls_2;// 变计时累计时刻取最近的整30分钟时刻再加30分钟
                bs2 = lst_cjb.get(hznum).getKzhz_100();
                for (int k = hznum; k >= 0; k--) {
                    if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                    if (bt >= gradeTime) {
                        ttime = bt - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime) {
                            fffa = lst_cjb.get(k).getLjwy();
                            if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                //Ljwy + 加减法标准值
                                if (stanDecStyle == 7) {
                                    if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                        ddsbw = fffa + stanDec - 0.001f;
                                        ctu.setDdsbw(ddsbw);
                                    } else {
                                        ddsbw = fffa + stanDec - 0.01f;
                                        ctu.setDdsbw(ddsbw);
                                    }
                                } else {
                                    ddsbw = fffa + stanDec;
                                    ctu.setDdsbw(ddsbw);
                                }
                                return true;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        if (bt <= ctu.getCspwstime() || lst_cjb.get(k).getBjls() > ctu.getCspwstime())
                            continue;
                        fffa = lst_cjb.get(k).getLjwy();
                        if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                            if (stanDecStyle == 7) {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                    ddsbw = fffa + stanDec - 0.001f;
                                    ctu.setDdsbw(ddsbw);
                                } else {
                                    ddsbw = fffa + stanDec - 0.01f;
                                    ctu.setDdsbw(ddsbw);
                                }
                            } else {
                                ddsbw = fffa + stanDec;
                                ctu.setDdsbw(ddsbw);
                            }
                            return true;
                        }

                    }

                }
                break;
            case 0:    // 累进公式 Ljwy ± 加减法标准值
            case 1:
                bt = bjls;
                bs2 = lst_cjb.get(hznum).getKzhz_100();
                for (int k = hznum; k >= 0; k--) {
                    if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                    if (bt >= gradeTime) {
                        ttime = bt - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime) {
                            fffa = lst_cjb.get(k).getLjwy();
                            if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                //Ljwy + 加减法标准值
                                if (stanDecStyle == 0) {
                                    if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                        ddsbw = fffa + stanDec - 0.001f;
                                        ctu.setDdsbw(ddsbw);
                                    } else {
                                        ddsbw = fffa + stanDec - 0.01f;
                                        ctu.setDdsbw(ddsbw);
                                    }
                                } else {
                                    ddsbw = fffa + stanDec;
                                    ctu.setDdsbw(ddsbw);
                                }
                            } else if (ctu.getsTatus() > 5) {
                                //Ljwy - 加减法标准值
                                if (stanDecStyle == 0) {
                                    if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                        ddsbw = fffa - stanDec + 0.001f;
                                        ctu.setDdsbw(ddsbw);
                                    } else {
                                        ddsbw = fffa - stanDec + 0.01f;
                                        ctu.setDdsbw(ddsbw);
                                    }
                                } else {
                                    ddsbw = fffa - stanDec;
                                    ctu.setDdsbw(ddsbw);
                                }
                            }
                            // Returns true even when neither status branch set a value.
                            return true;
                        } else {
                            continue;
                        }
                    } else {
                        if (bt <= ctu.getCspwstime() || lst_cjb.get(k).getBjls() > ctu.getCspwstime())
                            continue;
                        fffa = lst_cjb.get(k).getLjwy();
                        if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                            if (stanDecStyle == 0) {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                    ddsbw = fffa + stanDec - 0.001f;
                                    ctu.setDdsbw(ddsbw);
                                } else {
                                    ddsbw = fffa + stanDec - 0.01f;
                                    ctu.setDdsbw(ddsbw);
                                }
                            } else {
                                ddsbw = fffa + stanDec;
                                ctu.setDdsbw(ddsbw);
                            }
                        } else if (ctu.getsTatus() > 5) {
                            if (stanDecStyle == 0) {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                    ddsbw = fffa - stanDec + 0.001f;
                                    ctu.setDdsbw(ddsbw);
                                } else {
                                    ddsbw = fffa - stanDec + 0.01f;
                                    ctu.setDdsbw(ddsbw);
                                }
                            } else {
                                ddsbw = fffa - stanDec;
                                ctu.setDdsbw(ddsbw);
                            }
                        }
                        return true;
                    }

                }
                break;
            case 20:    // 累进公式 Ljwy ± abs(首个Bcwy)*加减法标准值，按精度截断
                bt = bjls;
                bs2 = lst_cjb.get(hznum).getKzhz_100();
                bcwy_first = 0;
                // The loop ends on the first Kzhz_100 change, so bcwy_first holds the Bcwy of the
                // oldest record in the unbroken run that matches the newest record.
                for (int k = hznum; k >= 0; k--) {
                    if (lst_cjb.get(k).getKzhz_100() != bs2) break;
                    bcwy_first = lst_cjb.get(k).getBcwy();
                }
                for (int k = hznum; k >= 0; k--) {
                    if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                    if (bt >= gradeTime) {
                        ttime = bt - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime) {
                            fffa = lst_cjb.get(k).getLjwy();
                            // The sign of bcwy_first alone picks add or subtract, and status is
                            // not checked. A zero bcwy_first returns nothing here, so the search
                            // runs on and ends with false.
                            if (bcwy_first > 0) {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                    ddsbw = stanDec * bcwy_first * 1000;
                                    // Truncates |bcwy| * stanDec to 3 or 2 decimals. If nothing
                                    // was cut off, one unit is taken off. Example with 2 decimals:
                                    // 1.23 * 0.5 = 61.5, truncated to 61, gives Ljwy + 0.61, and
                                    // 1.2 * 0.5 = 60 exactly gives Ljwy + 0.59.
                                    fffb = (int) (stanDec * bcwy_first * 1000);
                                    // In this branch the cut-off part must exceed 0.1 of a unit,
                                    // not just 0, to avoid the extra step.
                                    if (ddsbw - fffb > 0.1f) {
                                        // fffb is a float, so this division keeps the fraction.
                                        fffc = fffa + fffb / 1000;
                                        ctu.setDdsbw(fffc);
                                    } else {
                                        fffc = fffa + fffb / 1000 - 0.001f;
                                        ctu.setDdsbw(fffc);
                                    }
                                } else {
                                    ddsbw = stanDec * bcwy_first * 100;
                                    fffb = (int) (stanDec * bcwy_first * 100);
                                    if (ddsbw > fffb) {
                                        fffc = fffa + fffb / 100;
                                        ctu.setDdsbw(fffc);
                                    } else {
                                        fffc = fffa + fffb / 100 - 0.01f;
                                        ctu.setDdsbw(fffc);
                                    }
                                }
                                return true;

                            } else if (bcwy_first < 0) {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                    ddsbw = Math.abs(bcwy_first) * stanDec * 1000;
                                    fffb = (int) (Math.abs(bcwy_first) * stanDec * 1000);
                                    if (ddsbw > fffb) {
                                        fffc = fffa - fffb / 1000;
                                        ctu.setDdsbw(fffc);
                                    } else {
                                        fffc = fffa - fffb / 1000 + 0.001f;
                                        ctu.setDdsbw(fffc);
                                    }
                                } else {
                                    ddsbw = Math.abs(bcwy_first) * stanDec * 100;
                                    fffb = (int) (Math.abs(bcwy_first) * stanDec * 100);
                                    if (ddsbw > fffb) {
                                        fffc = fffa - fffb / 100;
                                        ctu.setDdsbw(fffc);
                                    } else {
                                        fffc = fffa - fffb / 100 + 0.01f;
                                        ctu.setDdsbw(fffc);
                                    }
                                }
                                return true;

                            }
                        } else {
                            continue;
                        }
                    } else {
                        if (bt <= ctu.getCspwstime() || lst_cjb.get(k).getBjls() > ctu.getCspwstime())
                            continue;
                        fffa = lst_cjb.get(k).getLjwy();
                        if (bcwy_first > 0) {
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                ddsbw = stanDec * bcwy_first * 1000;
                                fffb = (int) (stanDec * bcwy_first * 1000);
                                if (ddsbw - fffb > 0.1f) {
                                    fffc = fffa + fffb / 1000;
                                    ctu.setDdsbw(fffc);
                                } else {
                                    fffc = fffa + fffb / 1000 - 0.001f;
                                    ctu.setDdsbw(fffc);
                                }
                            } else {
                                ddsbw = stanDec * bcwy_first * 100;
                                fffb = (int) (stanDec * bcwy_first * 100);
                                if (ddsbw > fffb) {
                                    fffc = fffa + fffb / 100;
                                    ctu.setDdsbw(fffc);
                                } else {
                                    fffc = fffa + fffb / 100 - 0.01f;
                                    ctu.setDdsbw(fffc);
                                }
                            }
                            return true;

                        } else if (bcwy_first < 0) {
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                ddsbw = Math.abs(bcwy_first) * stanDec * 1000;
                                fffb = (int) (Math.abs(bcwy_first) * stanDec * 1000);
                                if (ddsbw > fffb) {
                                    fffc = fffa - fffb / 1000;
                                    ctu.setDdsbw(fffc);
                                } else {
                                    fffc = fffa - fffb / 1000 + 0.001f;
                                    ctu.setDdsbw(fffc);
                                }
                            } else {
                                ddsbw = Math.abs(bcwy_first) * stanDec * 100;
                                fffb = (int) (Math.abs(bcwy_first) * stanDec * 100);
                                if (ddsbw > fffb) {
                                    fffc = fffa - fffb / 100;
                                    ctu.setDdsbw(fffc);
                                } else {
                                    fffc = fffa - fffb / 100 + 0.01f;
                                    ctu.setDdsbw(fffc);
                                }
                            }
                            return true;
                        }
                    }

                }
                break;
            // Nothing is computed, so the call returns false with -999 stored.
            case 3:// 不计算
                break;
            case 6:
            case 2:// 两点法公式：当前值－截止值＋取值点值
                fffb = 0;
                fffd = 0;
                bt = bjls;
                bs2 = lst_cjb.get(hznum).getKzhz_100();
                // Take point fffb is the first record at least jugeTime before bt. Cutoff point
                // fffd is the first record at least jugeTime before the newest Bjls, searched from
                // the second newest. Either stays 0 if no record is that far back.
                if (bt >= gradeTime)// 当本次变计时累积时刻>取值变计时累积时刻时
                {
                    for (int k = hznum; k >= 0; k--)//找取值的点
                    {
                        if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                        ttime = bt - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime)// 满足间隔的时间数
                        {
                            fffb = lst_cjb.get(k).getLjwy();
                            break;
                        }
                    }
                    bt = lst_cjb.get(hznum).getBjls();
                    fffc = lst_cjb.get(hznum).getLjwy();
                    for (int k = hznum - 1; k >= 0; k--)//找截止值的点
                    {
                        if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                        ttime = bt - lst_cjb.get(k).getBjls();
                        if (ttime >= jugeTime)// 满足间隔的时间数
                        {
                            fffd = lst_cjb.get(k).getLjwy();
                            break;
                        }
                    }
                    if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                        if (stanDecStyle == 6) {
                            // Example: newest 5.0, cutoff 4.2, take point 3.0 gives 5.0 - 4.2 +
                            // 3.0 = 3.8.
                            fffa = fffc - fffd + fffb;
                            ctu.setDdsbw(fffa);
                        } else {
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5)
                                fffa = fffc - fffd + fffb - 0.001f;
                            else fffa = fffc - fffd + fffb - 0.01f;

                            // Style 2 first applies the unit step, then keeps the larger of this
                            // and the take-point value, so the result never falls below fffb. The
                            // above-5 branch keeps the smaller instead.
                            if (fffb >= fffa) ctu.setDdsbw(fffb);
                            else ctu.setDdsbw(fffa);
                        }
                    } else if (ctu.getsTatus() > 5) {
                        if (stanDecStyle == 6) {
                            fffa = fffc - fffd + fffb;
                            ctu.setDdsbw(fffa);
                        } else {
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5)
                                fffa = fffc - fffd + fffb + 0.001f;
                            else fffa = fffc - fffd + fffb + 0.01f;

                            if (fffb <= fffa) ctu.setDdsbw(fffb);
                            else ctu.setDdsbw(fffa);
                        }
                    }
                } else {
                    // When bt is at or before Cspwstime, judging is not allowed and the call
                    // returns false.
                    if (bt <= ctu.getCspwstime()) break;// msg=“变计时累积时刻仍处于初始拼网时前，禁止判别！”
                    else {
                        for (int k = hznum; k >= 0; k--)//找取值的点
                        {
                            if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                            ttime = bt - lst_cjb.get(k).getBjls();
                            if (ttime >= jugeTime) {
                                fffb = lst_cjb.get(k).getLjwy();
                                break;
                            }
                        }
                        bt = lst_cjb.get(hznum).getBjls();
                        fffc = lst_cjb.get(hznum).getLjwy();
                        for (int k = hznum - 1; k >= 0; k--)//找截止值的点
                        {
                            if (lst_cjb.get(k).getKzhz_100() != bs2) return false;
                            ttime = bt - lst_cjb.get(k).getBjls();
                            if (ttime >= jugeTime) {
                                // Before gradeTime, the cutoff point must not be earlier than
                                // Cspwstime.
                                if (lst_cjb.get(k).getBjls() < ctu.getCspwstime()) return false;
                                fffd = lst_cjb.get(k).getLjwy();
                                break;
                            }
                        }
                        if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                            if (stanDecStyle == 6) {
                                fffa = fffc - fffd + fffb;
                                ctu.setDdsbw(fffa);
                            } else {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5)
                                    fffa = fffc - fffd + fffb - 0.001f;
                                else fffa = fffc - fffd + fffb - 0.01f;

                                if (fffb >= fffa) ctu.setDdsbw(fffb);
                                else ctu.setDdsbw(fffa);
                            }
                        } else if (ctu.getsTatus() > 5) {
                            if (stanDecStyle == 6) {
                                fffa = fffc - fffd + fffb;
                                ctu.setDdsbw(fffa);
                            } else {
                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5)
                                    fffa = fffc - fffd + fffb + 0.001f;
                                else fffa = fffc - fffd + fffb + 0.01f;

                                if (fffb <= fffa) ctu.setDdsbw(fffb);
                                else ctu.setDdsbw(fffa);
                            }
                        }
                    }
                }
                // Styles 2 and 6 return true once past the checks, even when the status branches
                // stored nothing.
                return true;
        }


        // Any style not handled above also ends here, with -999 stored.
        return false;
    }


    public static int timeToMinutes(String strtime) {
        String strMinutes;
        int timeToMinute;
        // Expects the form HH:MM with digits at fixed places, for example "08:30" gives 510. An
        // empty string or "--:--" gives 0. Any other string shorter than five characters throws
        // StringIndexOutOfBoundsException, and the separator character is not checked.
        if (strtime.isEmpty() || strtime.equals("--:--")) return 0;
        if (!isInteger(strtime.substring(0, 2)) || !isInteger(strtime.substring(3, 5))) return 0;
        String strhours = strtime.substring(0, 2);
        strMinutes = strtime.substring(3, 5);
        // Convert hours and minutes to integers and
        // convert the hours to minutes and add the
        // minutes to get the total number of minutes
        timeToMinute = ((Integer.parseInt(strhours)) * 60 + Integer.parseInt(strMinutes));
        return (timeToMinute);
    }
    // 按指定小数位数(2或3)舍入
    public static float my_round(float num,int digits) {
        int r_ktemp=0,r_stemp=0, r_ptemp=0;
        int flag = 1;//1为正数，-1为负数。
        //判断正负
        if (num<0){
            num = num * -1;
            flag = -1;
        }
        else {
            flag = 1;
        }

        if (digits==2) {
            r_ktemp = 100;
            r_stemp = 1000;
            r_ptemp = 10000;
        } else if (digits==3) {
            r_ktemp = 1000;
            r_stemp = 10000;
            r_ptemp = 100000;
        }
        int r_k = (int) (r_ktemp*num);
        int r_s = (int) (r_stemp*num + 0.5);
        int r_p = (int) (r_ptemp*num + 0.5);

        // The third decimal, rounded from the fourth, decides rounding: above 5 rounds up, and
        // exactly 5 goes to the even neighbour unless r_p shows more lies beyond the half.
        if ((r_s-r_k*10)>5) r_k = r_k+1;
        else if ((r_s-r_k*10)==5) {
            if (r_k%2 != 0) r_k = r_k+1;
            else if ((r_s*10-r_p)<0) r_k = r_k +1;
        }
        num = ((float)r_k)/r_ktemp;
        return num*flag;
    }


    public static boolean fileIsExists(String SJFileName) {
        try {
            File f = new File(SJFileName);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Reads four bytes little-endian from index, so index + 3 must be inside the array. Example:
     * 00 00 80 3F gives 0x3F800000, which is 1.0f.
     */
    public static float byte2float(byte[] b, int index) {
        int l;
        l = b[index + 0];
        // Each mask clears the sign extension a negative byte brings in before the next byte is
        // ORed in.
        l &= 0xff;
        l |= ((long) b[index + 1] << 8);
        l &= 0xffff;
        l |= ((long) b[index + 2] << 16);
        l &= 0xffffff;
        l |= ((long) b[index + 3] << 24);
        return Float.intBitsToFloat(l);
    }

    /**
     * Returns the float's bits in little-endian order, the layout byte2float reads. Example: 1.0f
     * gives 00 00 80 3F.
     */
    public static byte[] float2byte(float f) {
        // 把float转换为byte[]
        int fbit = Float.floatToIntBits(f);
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Fills the array big-endian first; the reversal below turns it into little-endian.
            b[i] = (byte) (fbit >> (24 - i * 8));
        }
        // 翻转数组
        int len = b.length;
        byte[] dest = new byte[len];
        System.arraycopy(b, 0, dest, 0, len);
        byte temp;
        for (int i = 0; i < len / 2; ++i) {
            temp = dest[i];
            dest[i] = dest[len - i - 1];
            dest[len - i - 1] = temp;
        }
        return dest;

    }


    /**
     * Reads the first four bytes big-endian and ignores any more; arrays shorter than four give 0.
     * Example: 00 00 01 02 gives 258.
     */
    public static int byte2int(byte[] b) {
        int iOutcome = 0;
        if (b.length >= 4) {
            int[] b1 = new int[4];
            for (int i = 0; i < 4; i++) {
                // Maps a negative byte to its unsigned value 128 to 255 so it does not sign-extend
                // into the higher bytes.
                if (b[i] < 0)
                    b1[i] = (b[i] & 0x7F) + 0x80;
                else
                    b1[i] = b[i];
            }

            iOutcome = (b1[0] << (8 * 3)) + (b1[1] << (8 * 2)) +
                    (b1[2] << 8) + b1[3];
        }

        return iOutcome;
    }

    /**
     * Writes big-endian, the layout byte2int reads, which is the reverse of float2byte.
     */
    public static byte[] int2byte(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) ((n & 0xFF000000) >> 24);
        b[1] = (byte) ((n & 0x00FF0000) >> 16);
        b[2] = (byte) ((n & 0x0000FF00) >> 8);
        b[3] = (byte) ((n & 0x000000FF) >> 0);

        return b;
    }


    public static boolean isNumber(String value){
        return  isInteger(value) || isDouble(value);
    }
}
