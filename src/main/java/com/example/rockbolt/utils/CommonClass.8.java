package com.example.rockbolt.utils;
import java.util.ArrayList;

public class CommonClass {

    /**
     * Decides from the records held by ctu whether Ljwy (and for pStyle 2 also Sbljwy) has
     * settled. It returns true only when at least jugeNum groups pass under the rule picked by
     * getStanDecStyle and the Bjls of the last record is at least gradeTime. The list is walked
     * from the end toward index 0, so the last entry is treated as the latest. Pwnum on ctu is
     * updated as groups pass, so after a false return it holds the count reached before the
     * failing group.
     */
    public static boolean PanWen(ConstantUtils ctu) {
        boolean bPW = false;

        //是否有数据
        ArrayList<ShuJuFiledbzh>  lst_cjb = ctu.getLst_cjb();
        // A null or empty list gives false without calling GetPwxx or touching Pwnum.
        if(lst_cjb == null || lst_cjb.size()<=0)
            return false;

        int hznum = lst_cjb.size()-1;
        if(hznum < 0)
            return false;

        //最后一次传输记录的龄期
        int bjls = lst_cjb.get(hznum).getBjls();
        // The settings below are read only after GetPwxx succeeded. Reading them earlier would use
        // whatever ctu held before that call.
        if (!GetPwxx(ctu, bjls))
            return false;


        int stanDecStyle = ctu.getStanDecStyle();
        float stanDec = ctu.getStanDec();
        int iniJcpw = ctu.getIniJcpw();
        int gradeTime = ctu.getGradeTime();
        int jugeTime = ctu.getJugeTime();

        int jugeNum = ctu.getJugeNum();
        int tnum = 0;  //满足判稳的组数
        float swy;  //上次位移
        float swysb; //上次位移（Sbljwy）
        int stime; //上次监测时间
        int ttime; //时间差
        int Kzhz_100; //控制频率

        // Every style counts passing groups in tnum and returns false at the first failing group,
        // so one bad comparison fails the whole check however many groups passed before it.
        switch (stanDecStyle)
        {
            //0，1：相邻监测的位移差与标准比较
            case 0:
            case 1:
                ctu.setPwnum(tnum);
                if (iniJcpw == 1) {
                    // Each group anchors on record hznum - i, so groups are overlapping
                    // neighbours, not separate windows. The hznum - i bound stops the loop early
                    // on short lists, which leaves tnum below jugeNum.
                    for (int i = 0; i <= jugeNum - 1 && hznum - i >= 0; i++) {
                        swy = lst_cjb.get(hznum - i).getLjwy();
                        swysb = lst_cjb.get(hznum - i).getSbljwy();
                        stime = lst_cjb.get(hznum - i).getBjls();
                        // Every group is checked against the Kzhz_100 of the latest record, not of
                        // its own anchor. Meeting any differing value before a qualifying earlier
                        // record fails the whole check.
                        Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                        for (int j = hznum - 1 - i; j >= 0; j--) {
                            if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                                return false;

                            ttime = stime - lst_cjb.get(j).getBjls();
                            // Records too close in time to the anchor, or with Bjls below
                            // getCspwstime, are skipped and the search goes further back. If none
                            // qualifies, the group adds nothing and the next group is tried.
                            if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                            {
                                continue;
                            } else {
                                int jwyres = 0;
                                int swyres = 0;
                                int sqjgd = 0;

                                if (ctu.getpStyle() == 2) {
                                    // With Gfh "52" only Sbljwy is compared. Otherwise both Sbljwy
                                    // and Ljwy must stay within the limit. Math.abs makes the
                                    // direction irrelevant in this pStyle, and the scale is always
                                    // hundredths.
                                    if (ctu.getGfinfo().getGfh().equals("52")) //只判Sbljwy
                                    {
                                        // Readings become integer hundredths before comparing, so
                                        // float noise in the last digits cannot decide the result.
                                        // Example: 1.234 * 100 + 0.5 = 123.9, cast to 123. The
                                        // cast truncates toward zero, so negative values do not
                                        // round to nearest: -1.237 gives -123.2, cast to -123.
                                        jwyres = (int) (lst_cjb.get(j).getSbljwy() * 100 + 0.5f);
                                        swyres = (int) (swysb * 100 + 0.5f);
                                        sqjgd = (int) (stanDec * 100 + 0.5f);
                                        // Style 1 lets a difference equal to the limit pass, and
                                        // style 0 fails on it. Example: stanDec 0.05 gives sqjgd
                                        // 5, so a difference of 5 passes under 1 but fails under
                                        // 0.
                                        if (stanDecStyle == 1) {
                                            if (Math.abs(swyres - jwyres) > sqjgd) {
                                                return false;
                                            } else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        } else {
                                            if (Math.abs(swyres - jwyres) >= sqjgd)
                                                return false;
                                            else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        }
                                    }
                                    else
                                    {
                                        jwyres = (int) (lst_cjb.get(j).getSbljwy() * 100 + 0.5f);
                                        swyres = (int) (swysb * 100 + 0.5f);
                                        sqjgd = (int) (stanDec * 100 + 0.5f);

                                        int jwyreslj = (int) (lst_cjb.get(j).getLjwy() * 100 + 0.5f);
                                        int swyreslj = (int) (swy * 100 + 0.5f);

                                        if (stanDecStyle == 1) {
                                            if (Math.abs(swyres - jwyres) > sqjgd || Math.abs(swyreslj - jwyreslj) > sqjgd) {
                                                return false;
                                            } else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        } else {
                                            if (Math.abs(swyres - jwyres) >= sqjgd || Math.abs(swyreslj - jwyreslj) >= sqjgd) {
                                                return false;
                                            } else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        }
                                    }

                                }
                                else {
                                    float wyres = lst_cjb.get(j).getLjwy();
                                    // WyType 4 and 5 compare in thousandths instead of hundredths.
                                    // stanDec is scaled the same way so both sides of the
                                    // comparison share one unit.
                                    if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                        jwyres = (int) (wyres * 1000 + 0.5f);
                                        swyres = (int) (swy * 1000 + 0.5f);
                                        sqjgd = (int) (stanDec * 1000 + 0.5f);
                                    } else {
                                        jwyres = (int) (wyres * 100 + 0.5f);
                                        swyres = (int) (swy * 100 + 0.5f);
                                        sqjgd = (int) (stanDec * 100 + 0.5f);
                                    }

                                    // sTatus 2 or 3 limits the rise (newer minus older), and
                                    // sTatus above 5 limits the fall (older minus newer). Any
                                    // other sTatus neither fails nor counts the group, so tnum
                                    // cannot reach jugeNum unless jugeNum is 0 or less.
                                    if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                        if (stanDecStyle == 1) {
                                            if ((swyres - jwyres) > sqjgd) {
                                                return false;
                                            } else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        } else {
                                            if ((swyres - jwyres) >= sqjgd)
                                                return false;
                                            else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        }
                                    } else if (ctu.getsTatus() > 5) {
                                        if (stanDecStyle == 1) {
                                            if ((jwyres - swyres) > sqjgd) {
                                                return false;
                                            } else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        } else {
                                            if ((jwyres - swyres) >= sqjgd) {
                                                return false;
                                            } else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        }
                                    }
                                }

                                // Only the first qualifying earlier record is compared for each
                                // group.
                                break; //每组最后一次记录判完
                            }
                        }
                    }
                }
                else {
                    // Chained mode: the latest record is compared with the nearest qualifying
                    // earlier one, which then becomes the reference for the next comparison, until
                    // jugeNum comparisons have passed.
                    swy = lst_cjb.get(hznum).getLjwy(); //和较新记录比较
                    stime = lst_cjb.get(hznum).getBjls();
                    Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                    for (int j = hznum - 1; j >= 0; j--) {
                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                            return false;

                        ttime = stime - lst_cjb.get(j).getBjls();
                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                        {
                            continue;
                        } else {
                            float wyres = lst_cjb.get(j).getLjwy();
                            int jwyres = 0;
                            int swyres = 0;
                            int sqjgd = 0;
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                jwyres = (int) (wyres * 1000 + 0.5f);
                                swyres = (int) (swy * 1000 + 0.5f);
                                sqjgd = (int) (stanDec * 1000 + 0.5f);
                            } else {
                                jwyres = (int) (wyres * 100 + 0.5f);
                                swyres = (int) (swy * 100 + 0.5f);
                                sqjgd = (int) (stanDec * 100 + 0.5f);
                            }

                            if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                if (stanDecStyle == 1) {
                                    if ((swyres - jwyres) > sqjgd) {
                                        return false;
                                    } else {
                                        tnum++;
                                        ctu.setPwnum(tnum);
                                    }
                                } else {
                                    if ((swyres - jwyres) >= sqjgd)
                                        return false;
                                    else {
                                        tnum++;
                                        ctu.setPwnum(tnum);
                                    }
                                }
                            } else if (ctu.getsTatus() > 5) {
                                if (stanDecStyle == 1) {
                                    if ((jwyres - swyres) > sqjgd) {
                                        return false;
                                    } else {
                                        tnum++;
                                        ctu.setPwnum(tnum);
                                    }
                                } else {
                                    if ((jwyres - swyres) >= sqjgd) {
                                        return false;
                                    } else {
                                        tnum++;
                                        ctu.setPwnum(tnum);
                                    }
                                }
                            }

                            // The tnum check comes before the reference moves, so the loop stops
                            // right after the jugeNum-th pass.
                            if (tnum >= jugeNum) //已满足判稳组数
                                break;

                            // The reference moves only after a compared record, so skipped records
                            // keep the old reference and its time.
                            swy = lst_cjb.get(j).getLjwy();
                            stime = lst_cjb.get(j).getBjls();
                        }
                    }
                }
                break;

            //2，6：位移增量与上一周期增量比较
            case 2:
            case 6:
                // Increment mode: the change over one qualifying interval ending at hznum - i is
                // compared with the change over the interval ending one record earlier.
                ctu.setPwnum(0);
                if (iniJcpw == 1) {
                    // The loop condition has no hznum - i bound. When the anchor or any needed
                    // earlier record is missing, control falls to the break after the branches,
                    // which ends all remaining groups.
                    for (int i = 0; i <= jugeNum - 1; i++) {
                        if (ctu.getpStyle() == 2) {
                            int Swy = 0, Jwy = 0, shangSwy = 0, shangJwy = 0;
                            int sbSwy = 0, sbJwy = 0, sbShangSwy = 0, sbShangJwy = 0;
                            if (hznum - i >= 0) {
                                swy = lst_cjb.get(hznum - i).getLjwy();
                                stime = lst_cjb.get(hznum - i).getBjls();
                                Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                                boolean bExitPwzq = false;
                                for (int j = hznum - 1 - i; j >= 0; j--) {
                                    if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                                        return false;

                                    ttime = stime - lst_cjb.get(j).getBjls();
                                    if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                    {
                                        continue;
                                    } else {
                                        float swyres = lst_cjb.get(j).getLjwy();
                                        if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                            Swy = (int) (swy * 1000 + 0.5f);
                                            Jwy = (int) (swyres * 1000 + 0.5f);
                                        } else {
                                            Swy = (int) (swy * 100 + 0.5f);
                                            Jwy = (int) (swyres * 100 + 0.5f);
                                        }
                                        bExitPwzq = true; //找到合适的判稳周期
                                        break;
                                    }
                                }

                                // The previous interval starts at the record just before the
                                // anchor, so the current and previous intervals share most of
                                // their records.
                                if (bExitPwzq && (hznum - i - 1) >= 0) {
                                    //找上时间段的累计位移数据
                                    bExitPwzq = false;
                                    swy = lst_cjb.get(hznum - i - 1).getLjwy();
                                    stime = lst_cjb.get(hznum - i - 1).getBjls();
                                    for (int j = (hznum - i - 1) - 1; j >= 0; j--) {
                                        // Unlike the other searches, this one skips records whose
                                        // Kzhz_100 differs from the latest instead of failing the
                                        // whole check.
                                        if (lst_cjb.get(j).getKzhz_100() == Kzhz_100) //可以找到满足判稳周期的位移差进行比较
                                        {
                                            ttime = stime - lst_cjb.get(j).getBjls();
                                            if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                            {
                                                continue;
                                            } else {
                                                float swyres = lst_cjb.get(j).getLjwy();
                                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                                    shangSwy = (int) (swy * 1000 + 0.5f);
                                                    shangJwy = (int) (swyres * 1000 + 0.5f);
                                                } else {
                                                    shangSwy = (int) (swy * 100 + 0.5f);
                                                    shangJwy = (int) (swyres * 100 + 0.5f);
                                                }
                                                bExitPwzq = true; //找到合适的判稳周期
                                                break;
                                            }
                                        }
                                    }

                                    // Sbljwy increments are taken over the same two kinds of
                                    // interval and must pass together with the Ljwy ones. A
                                    // missing interval for either series ends the loop.
                                    if (bExitPwzq) {
                                        //找出同一周期的Sbljwy数据
                                        swy = lst_cjb.get(hznum - i).getSbljwy();
                                        stime = lst_cjb.get(hznum - i).getBjls();
                                        Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                                        bExitPwzq = false;
                                        for (int j = hznum - 1 - i; j >= 0; j--) {
                                            if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                                                return false;

                                            ttime = stime - lst_cjb.get(j).getBjls();
                                            if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                            {
                                                continue;
                                            } else {
                                                float sbswyres = lst_cjb.get(j).getSbljwy();
                                                if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                                    sbSwy = (int) (swy * 1000 + 0.5f);
                                                    sbJwy = (int) (sbswyres * 1000 + 0.5f);
                                                } else {
                                                    sbSwy = (int) (swy * 100 + 0.5f);
                                                    sbJwy = (int) (sbswyres * 100 + 0.5f);
                                                }
                                                bExitPwzq = true; //找到合适的判稳周期
                                                break;
                                            }
                                        }

                                        if (bExitPwzq && (hznum - i - 1) >= 0) {
                                            //上时间段的Sbljwy数据
                                            bExitPwzq = false;
                                            swy = lst_cjb.get(hznum - i - 1).getSbljwy();
                                            stime = lst_cjb.get(hznum - i - 1).getBjls();
                                            for (int j = (hznum - i - 1) - 1; j >= 0; j--) {
                                                if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                                                    return false;

                                                ttime = stime - lst_cjb.get(j).getBjls();
                                                if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                                {
                                                    continue;
                                                } else {
                                                    float sbswyres = lst_cjb.get(j).getSbljwy();
                                                    if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                                        sbShangSwy = (int) (swy * 1000 + 0.5f);
                                                        sbShangJwy = (int) (sbswyres * 1000 + 0.5f);
                                                    } else {
                                                        sbShangSwy = (int) (swy * 100 + 0.5f);
                                                        sbShangJwy = (int) (sbswyres * 100 + 0.5f);
                                                    }
                                                    bExitPwzq = true; //找到合适的判稳周期
                                                    break;
                                                }
                                            }

                                            if (bExitPwzq) {
                                                if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                                    if (stanDecStyle == 6) {
                                                        // Style 6 passes when the increment is not larger
                                                        // than the previous one. Example: increments 5 and 5
                                                        // pass under style 6 but fail under style 2, which
                                                        // needs a strictly smaller positive increment.
                                                        if ((Swy - Jwy) <= (shangSwy - shangJwy) && (sbSwy - sbJwy) <= (sbShangSwy - sbShangJwy)) //说明没有超标
                                                        {
                                                            tnum++;
                                                            ctu.setPwnum(tnum);
                                                            continue;
                                                        }
                                                        return false;
                                                    }

                                                    boolean bPW1, bPW2;
                                                    bPW1 = bPW2 = false;
                                                    // Under style 2 an increment of 0 or less passes
                                                    // whatever the previous one was. Only a positive
                                                    // increment must be strictly smaller. Example: -2
                                                    // passes even when the previous was -5, which style
                                                    // 6 would fail.
                                                    if ((Swy - Jwy) > 0) {
                                                        if ((Swy - Jwy) < (shangSwy - shangJwy)) {
                                                            bPW1 = true;
                                                        }
                                                    } else {
                                                        bPW1 = true;
                                                    }
                                                    if ((sbSwy - sbJwy) > 0) {
                                                        if ((sbSwy - sbJwy) < (sbShangSwy - sbShangJwy)) {
                                                            bPW2 = true;
                                                        }
                                                    } else {
                                                        bPW2 = true;
                                                    }

                                                    if (bPW1 && bPW2) {
                                                        tnum++;
                                                        ctu.setPwnum(tnum);
                                                        continue;
                                                    }
                                                    return false;
                                                }
                                                // Above 5 the same rules apply to the fall, older
                                                // minus newer.
                                                if (ctu.getsTatus() > 5) {
                                                    if (stanDecStyle == 6) {
                                                        if ((Jwy - Swy) <= (shangJwy - shangSwy) && (sbJwy - sbSwy) <= (sbShangJwy - sbShangSwy)) //说明没有超标
                                                        {
                                                            tnum++;
                                                            ctu.setPwnum(tnum);
                                                            continue;
                                                        }
                                                        return false;
                                                    }

                                                    boolean bPW1, bPW2;
                                                    bPW1 = bPW2 = false;
                                                    if ((Jwy - Swy) > 0) {
                                                        if ((Jwy - Swy) < (shangJwy - shangSwy)) {
                                                            bPW1 = true;
                                                        }
                                                    } else {
                                                        bPW1 = true;
                                                    }
                                                    if ((sbJwy - sbSwy) > 0) {
                                                        if ((sbJwy - sbSwy) < (sbShangJwy - sbShangSwy)) {
                                                            bPW2 = true;
                                                        }
                                                    } else {
                                                        bPW2 = true;
                                                    }

                                                    if (bPW1 && bPW2) {
                                                        tnum++;
                                                        ctu.setPwnum(tnum);
                                                        continue;
                                                    }
                                                    return false;
                                                }
                                                // For any other sTatus the group neither counts nor
                                                // fails, and the next group is tried.
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            int Swy = 0, Jwy = 0, shangSwy = 0, shangJwy = 0;
                            if (hznum - i >= 0) {
                                swy = lst_cjb.get(hznum - i).getLjwy();
                                stime = lst_cjb.get(hznum - i).getBjls();
                                Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                                boolean bExitPwzq = false;
                                for (int j = hznum - 1 - i; j >= 0; j--) {
                                    if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                                        return false;

                                    ttime = stime - lst_cjb.get(j).getBjls();
                                    if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                    {
                                        continue;
                                    } else {
                                        float swyres = lst_cjb.get(j).getLjwy();
                                        if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                            Swy = (int) (swy * 1000 + 0.5f);
                                            Jwy = (int) (swyres * 1000 + 0.5f);
                                        } else {
                                            Swy = (int) (swy * 100 + 0.5f);
                                            Jwy = (int) (swyres * 100 + 0.5f);
                                        }
                                        bExitPwzq = true; //找到合适的判稳周期
                                        break;
                                    }
                                }

                                if (bExitPwzq && (hznum - i - 1) >= 0) {
                                    //找上时间段的累计位移数据
                                    bExitPwzq = false;
                                    swy = lst_cjb.get(hznum - i - 1).getLjwy();
                                    stime = lst_cjb.get(hznum - i - 1).getBjls();
                                    for (int j = (hznum - i - 1) - 1; j >= 0; j--) {
                                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                                            return false;

                                        ttime = stime - lst_cjb.get(j).getBjls();
                                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                        {
                                            continue;
                                        } else {
                                            float swyres = lst_cjb.get(j).getLjwy();
                                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                                shangSwy = (int) (swy * 1000 + 0.5f);
                                                shangJwy = (int) (swyres * 1000 + 0.5f);
                                            } else {
                                                shangSwy = (int) (swy * 100 + 0.5f);
                                                shangJwy = (int) (swyres * 100 + 0.5f);
                                            }
                                            bExitPwzq = true; //找到合适的判稳周期
                                            break;
                                        }
                                    }

                                    if (bExitPwzq) {
                                        if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                            if (stanDecStyle == 6) {
                                                if ((Swy - Jwy) <= (shangSwy - shangJwy))//说明没有超标
                                                {
                                                    tnum++;
                                                    ctu.setPwnum(tnum);
                                                    continue;
                                                }
                                                return false;
                                            }
                                            if ((Swy - Jwy) > 0) {
                                                if ((Swy - Jwy) < (shangSwy - shangJwy)) {
                                                    tnum++;
                                                    ctu.setPwnum(tnum);
                                                    continue;
                                                }
                                                return false;
                                            }
                                            tnum++;
                                            ctu.setPwnum(tnum);
                                            continue;
                                        }
                                        if (ctu.getsTatus() > 5) {
                                            if (stanDecStyle == 6) {
                                                if ((Jwy - Swy) <= (shangJwy - shangSwy))//说明没有超标
                                                {
                                                    tnum++;
                                                    ctu.setPwnum(tnum);
                                                    continue;
                                                }
                                                return false;
                                            }
                                            if ((Jwy - Swy) > 0) {
                                                if ((Jwy - Swy) < (shangJwy - shangSwy))//说明没有超标
                                                {
                                                    tnum++;
                                                    ctu.setPwnum(tnum);
                                                    continue;
                                                }
                                                return false;
                                            }
                                            tnum++;
                                            ctu.setPwnum(tnum);
                                        }
                                        continue;
                                    }
                                }
                            }
                        }
                        break; //没有合适的判稳周期，结束判稳
                    }
                }
                else {
                    // Chained increment mode. Here sqjgd holds the newer reference reading, not a
                    // limit, jwyres the next qualifying older reading, and shangsqjgd the one
                    // older still.
                    int shangsqjgd = 0;
                    swy = lst_cjb.get(hznum).getLjwy(); //和较新记录比较
                    stime = lst_cjb.get(hznum).getBjls();
                    Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                    for (int j = hznum - 1; j >= 0; j--) {
                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                            return false;

                        ttime = stime - lst_cjb.get(j).getBjls();
                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                        {
                            continue;
                        } else {
                            float swyres = lst_cjb.get(j).getLjwy();
                            int jwyres = 0;
                            int sqjgd = 0;
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                sqjgd = (int) (swy * 1000 + 0.5f);
                                jwyres = (int) (swyres * 1000 + 0.5f);
                            } else {
                                sqjgd = (int) (swy * 100 + 0.5f);
                                jwyres = (int) (swyres * 100 + 0.5f);
                            }
                            lst_cjb.get(j).getLjwy();
                            // stime must move to record j before the inner search, because the
                            // next older record t has to lie at least jugeTime before j, not
                            // before the reference.
                            stime = lst_cjb.get(j).getBjls();

                            //找下一个数据判下沉量是否变小
                            boolean bExitPwzq = false;
                            for (int t = j - 1; t >= 0; t--) {
                                if (lst_cjb.get(t).getKzhz_100() != Kzhz_100) //频率有变
                                    return false;

                                ttime = stime - lst_cjb.get(t).getBjls();
                                if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                                {
                                    continue;
                                } else {
                                    float swyres1 = lst_cjb.get(t).getLjwy();
                                    if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                        shangsqjgd = (int) (swyres1 * 1000 + 0.5f);
                                    } else {
                                        shangsqjgd = (int) (swyres1 * 100 + 0.5f);
                                    }
                                    bExitPwzq = true; //找到合适的判稳周期
                                    break;
                                }
                            }

                            if (bExitPwzq) {
                                if (ctu.getsTatus() > 1 && ctu.getsTatus() < 4) {
                                    if (stanDecStyle == 6) {
                                        // Compares the newer step (reference minus j) with the
                                        // older step (j minus t). Example in hundredths: readings
                                        // 130, 120 and 100 give steps 10 and 20, which pass under
                                        // style 6 and also under style 2, since 10 < 20.
                                        if ((sqjgd - jwyres) > (jwyres - shangsqjgd)) {
                                            return false;
                                        } else {
                                            tnum++;
                                            ctu.setPwnum(tnum);
                                        }
                                    } else {
                                        // Under style 2 a step of 0 or less passes without
                                        // comparison.
                                        if ((sqjgd - jwyres) > 0) {
                                            if ((sqjgd - jwyres) >= (jwyres - shangsqjgd))
                                                return false;
                                            else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        } else {
                                            tnum++;
                                            ctu.setPwnum(tnum);
                                        }
                                    }
                                } else if (ctu.getsTatus() > 5) {
                                    if (stanDecStyle == 6) {
                                        if ((jwyres - sqjgd) > (shangsqjgd - jwyres)) {
                                            return false;
                                        } else {
                                            tnum++;
                                            ctu.setPwnum(tnum);
                                        }
                                    } else {
                                        if ((jwyres - sqjgd) > 0) {
                                            if ((jwyres - sqjgd) >= (shangsqjgd - jwyres))
                                                return false;
                                            else {
                                                tnum++;
                                                ctu.setPwnum(tnum);
                                            }
                                        } else {
                                            tnum++;
                                            ctu.setPwnum(tnum);
                                        }
                                    }
                                }

                                // While jugeNum is not reached, j becomes the new reference.
                                // Otherwise, or when no older record t qualifies, the search ends.
                                if (tnum < jugeNum) //没有满足判稳组数，继续
                                {
                                    swy = lst_cjb.get(j).getLjwy();
                                    stime = lst_cjb.get(j).getBjls();
                                    continue;
                                }
                            }
                            break;
                        }
                    }
                }
                break;

            //3：直接视为满足判稳组数
            case 3:
                // Pwnum is set to 0 before tnum is raised, so under this style the stored count
                // stays 0 while the result depends only on the latest Bjls against gradeTime.
                ctu.setPwnum(tnum);
                tnum = jugeNum;
                break;

            //4：按对数时间计算的变形速率
            case 4:
                ctu.setPwnum(tnum);
                for (int i = 0; i <= jugeNum - 1 && hznum - i >= 0; i++) {
                    swy = lst_cjb.get(hznum - i).getLjwy();
                    stime = lst_cjb.get(hznum - i).getBjls();
                    Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                    for (int j = hznum - 1 - i; j >= 0; j--) {
                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                            return false;

                        ttime = stime - lst_cjb.get(j).getBjls();
                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                        {
                            continue;
                        } else {
                            float swyres = lst_cjb.get(j).getLjwy();
                            int jtime = lst_cjb.get(j).getBjls();
                            // This is the change per decade of Bjls. Example: Ljwy 1.20 at Bjls
                            // 100 and 1.00 at Bjls 10 give 0.20 / (2 - 1) = 0.20, so Sulv is 20
                            // and passes a stanDec of 0.25 (25). An earlier Bjls of 0 makes log10
                            // -Infinity, so the rate becomes 0 and the group passes. Only the
                            // upper bound is checked, so with a non-negative stanDec a falling
                            // series always passes.
                            float sulv = (float) ((swy - swyres) / (Math.log10(stime) - Math.log10(jtime)));
                            int Sulv = (int) (sulv * 100 + 0.5f);
                            int sqjgd = (int) (stanDec * 100 + 0.5f);

                            if (Sulv > sqjgd)
                                return false;

                            tnum++; //没有超标
                            ctu.setPwnum(tnum);

                            break; //每组最后一次记录判完，跳出j循环
                        }
                    }
                }
                break;

            //5：位移差与频率变化同时判定
            case 5:
                ctu.setPwnum(tnum);
                for (int i = 0; i <= jugeNum - 1 && hznum - i >= 0; i++) {
                    float tempswy;
                    swy = lst_cjb.get(hznum - i).getLjwy();
                    stime = lst_cjb.get(hznum - i).getBjls();
                    Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();

                    //频率变化前的累计位移
                    tempswy = 0.0f;
                    // tempswy is the Ljwy of the first record, walking back from the anchor, whose
                    // Kzhz_100 differs from the latest, and 0 when there is none. The search below
                    // fails on such a record, so a non-zero value only matters when it lies beyond
                    // the qualifying record.
                    for (int t = (hznum - 1 - i); t >= 0; t--) {
                        if (lst_cjb.get(t).getKzhz_100() != Kzhz_100) //频率有变
                        {
                            tempswy = lst_cjb.get(t).getLjwy();
                            break;
                        }
                    }

                    for (int j = hznum - 1 - i; j >= 0; j--) {
                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                            return false;

                        ttime = stime - lst_cjb.get(j).getBjls();
                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                        {
                            continue;
                        } else {
                            boolean bflag1, bflag2;
                            bflag1 = bflag2 = false;
                            float swyres = lst_cjb.get(j).getLjwy();
                            int Jwy = (int) (swyres * 100 + 0.5f);
                            int Swy = (int) (swy * 100 + 0.5f);
                            int sqjgd = (int) (stanDec * 100 + 0.5f);

                            // First condition: the rise must not exceed stanDec in hundredths,
                            // with equality passing.
                            if ((Swy - Jwy) <= sqjgd)
                                bflag1 = true;

                            // The second condition uses the latest Hz for every group. Example:
                            // Kzhz_100 50 gives Jsgc 5000 and PinLv 500, and a Hz of 48.00 gives
                            // Ssgc 4800, so 5000 - 4800 = 200 passes. Only a drop larger than
                            // PinLv fails, and a Hz above the level always passes.
                            float hz = lst_cjb.get(hznum).getHz();
                            int Ssgc = (int) (hz * 100 + 0.5f);
                            int Jsgc = (int) (Kzhz_100 * 100 + 0.5f);
                            int PinLv = (int) (Kzhz_100 * 0.1f * 100 + 0.5f);
                            swyres = lst_cjb.get(j).getLjwy();
                            Jwy = (int) (swyres * 100 + 0.5f);
                            Swy = (int) (swy * 100 + 0.5f);
                            // The rise must also be at most a tenth of the Ljwy gained since
                            // tempswy. Example: swy 3.00 and tempswy 1.00 give 20, so the rise may
                            // be at most 0.20.
                            int BiaoZhun = (int) ((swy - tempswy) * 0.1f * 100 + 0.5f);

                            if ((Jsgc - Ssgc) <= PinLv && (Swy - Jwy) <= BiaoZhun)
                                bflag2 = true;

                            if (bflag1 && bflag2) //没有超标
                            {
                                tnum++;
                                ctu.setPwnum(tnum);
                            } else
                                return false;

                            break; //每组最后一次记录判完，跳出j循环
                        }
                    }
                }
                break;

            //7，8：整30分钟时按固定间隔取数判稳
            case 7:
            case 8:
                stime = bjls;
                // This style runs only when the latest Bjls is a multiple of 30. The early false
                // leaves Pwnum as the previous call left it.
                if ((stime % 30) != 0)
                    return false;

                ctu.setPwnum(tnum);
                // Style 7 anchors every sixth record and style 8 every second. Example: jugeNum 3
                // under style 7 needs anchors at hznum, hznum - 6 and hznum - 12, so at least 13
                // records, or too few groups can pass.
                int ci = 6;
                if (stanDecStyle == 8)
                    ci = 2;
                for (int i = 0; i <= jugeNum - 1 && hznum - i * ci >= 0; i++) {
                    swy = lst_cjb.get(hznum - i * ci).getLjwy();
                    stime = lst_cjb.get(hznum - i * ci).getBjls();
                    Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();
                    for (int j = hznum - 1 - i * ci; j >= 0; j--) {
                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                            return false;

                        ttime = stime - lst_cjb.get(j).getBjls();
                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                        {
                            continue;
                        } else {
                            float wyres = lst_cjb.get(j).getLjwy();
                            int jwyres = 0;
                            int swyres = 0;
                            int sqjgd = 0;
                            if (ctu.getWyType() == 4 || ctu.getWyType() == 5) {
                                jwyres = (int) (wyres * 1000 + 0.5f);
                                swyres = (int) (swy * 1000 + 0.5f);
                                sqjgd = (int) (stanDec * 1000 + 0.5f);
                            } else {
                                jwyres = (int) (wyres * 100 + 0.5f);
                                swyres = (int) (swy * 100 + 0.5f);
                                sqjgd = (int) (stanDec * 100 + 0.5f);
                            }

                            // Here style 7 fails on equality and style 8 lets it pass. The
                            // direction is always newer minus older, whatever sTatus is.
                            if (stanDecStyle == 7) {
                                if (swyres - jwyres >= sqjgd)
                                    return false;
                                else {
                                    tnum++;
                                    ctu.setPwnum(tnum);
                                }
                            } else {
                                if (swyres - jwyres > sqjgd)
                                    return false;
                                else {
                                    tnum++;
                                    ctu.setPwnum(tnum);
                                }
                            }
                            break; //每组最后一次记录判完
                        }
                    }
                }
                break;

            //20：位移差与本频率段首次变化位移之比
            case 20:
                ctu.setPwnum(tnum);
                for (int i = 0; i <= jugeNum - 1 && hznum - i >= 0; i++) {
                    swy = lst_cjb.get(hznum - i).getLjwy();
                    stime = lst_cjb.get(hznum - i).getBjls();
                    Kzhz_100 = lst_cjb.get(hznum).getKzhz_100();

                    //同一频率段最早一条记录的变化位移
                    float bcwy_first = 0.0f;
                    // Walks back through the unbroken run of records sharing the latest Kzhz_100
                    // and keeps the Bcwy of the oldest one. It stays 0 when record hznum - 1 - i
                    // already differs, but then the search below fails at once.
                    for (int t = hznum - 1 - i; t >= 0 && lst_cjb.get(t).getKzhz_100() == Kzhz_100; t--) {
                        bcwy_first = lst_cjb.get(t).getBcwy();
                    }

                    for (int j = hznum - 1 - i; j >= 0; j--) {
                        if (lst_cjb.get(j).getKzhz_100() != Kzhz_100) //频率有变
                            return false;

                        ttime = stime - lst_cjb.get(j).getBjls();
                        if (ttime < jugeTime || lst_cjb.get(j).getBjls() < ctu.getCspwstime()) //时间差小于设定或者龄期小于初始龄期
                        {
                            continue;
                        } else {
                            float swyres = lst_cjb.get(j).getLjwy();
                            float pwbz = 0.0f;
                            // With bcwy_first 0 the ratio stays 0, and the group then passes only
                            // when stanDec rounds to more than 0 ten-thousandths.
                            if (bcwy_first != 0.0f)
                                pwbz = (swy - swyres) / bcwy_first;

                            // A negative ratio always passes, and that includes a positive rise
                            // divided by a negative bcwy_first.
                            if (pwbz < 0.0f) {
                                tnum++;
                                ctu.setPwnum(tnum);
                            } else {
                                // The ratio is compared in ten-thousandths, with equality failing.
                                // Example: a rise of 0.02 over a bcwy_first of 4.0 gives 0.005, so
                                // Pwbz is 50, which passes a stanDec of 0.006 (60).
                                int Pwbz = (int) (pwbz * 10000 + 0.5f);
                                int sqjgd = (int) (stanDec * 10000 + 0.5f);
                                if (Pwbz >= sqjgd)
                                    return false;
                                tnum++;
                                ctu.setPwnum(tnum);
                            }
                            break; //每组最后一次记录判完
                        }
                    }
                }
                break;

            // An unknown style leaves tnum at 0 and never sets Pwnum, so the result is true only
            // when jugeNum is 0 or less and Bjls has reached gradeTime.
            default:
                break;
        }

        // Passing enough groups is not enough: the latest Bjls must also be at least gradeTime.
        // With jugeNum 0 or less, every style that does not return false early passes on Bjls
        // alone.
        if(tnum >= jugeNum) //判稳且达到锚杆前期加载时间
            if(bjls >= gradeTime)
                bPW = true;
            else
                bPW = false;
        else
            bPW = false;

        return  bPW;
    }
}
