package com.example.rockbolt.utils;
import java.text.NumberFormat;

public class CommonClass {
    //参数设置
    public static ConstantUtils[] Par = new ConstantUtils[]{new ConstantUtils(), new ConstantUtils(), new ConstantUtils()};

    /**
     * Builds one JSON object whose values are all strings. The sections come in a fixed order: zj,
     * ckq, wy, lxwy, qjd, cltd, the optional hz8xxcltd, gcxx, gfxz, xtsz, sjsz. Every section
     * except the last ends with a comma, so a reordered or inserted section has to keep that
     * pattern. Field values are concatenated in as they are.
     */
    public static String ToDfsjJson(ConstantUtils ctu) {
        StringBuilder sbjson = new StringBuilder("");
        sbjson.append("{");
        String zjbh = ctu.getZjbh();
        String zjdl = "";
        String zjzt = "";
        // This reads the shared Par[0], not ctu. When its Bjctr1 is 1, battery and charging state
        // are blank for every ctu passed in.
        if (Par[0].getBjctr1() == 1) {
            zjdl = "";
            zjzt = "";
        } else {
            if (ctu.getZjdlbfb() >= 0)
                zjdl = String.valueOf(ctu.getZjdlbfb());
            else
                zjdl = "未获取";
            if (ctu.getZjcd() == -1)
                zjzt = "未获取";
            else {
                if (ctu.getZjcd() == 1)
                    zjzt = "充电中";
                else
                    zjzt = "未充电";
            }
        }
        String zjbb = ctu.getStrversion();
        sbjson.append("\"zj\":{\"zjbh\":\"" + zjbh + "\",\"zjdl\":\"" + zjdl + "\",\"zjzt\":\"" + zjzt + "\",\"zjbb\":\"" + zjbb + "\"},");
        String ckqdl = "";
        String ckqbh = ctu.getQdBH();
        if (ctu.getQddl() > 0) {
            ckqdl = String.valueOf(GetQDDL(ctu.getQddl())) + "%";
        }
        // This runs after the battery check, so Qdcd == 0 clears a percentage that was just set.
        // Swapping the two checks would change the output.
        if (ctu.getQdcd() == 0) {
            ckqdl = "";
        }
        String ckqzt = "";
        if (ctu.getiBuZai() <= 0)
            ckqzt = "未连接";
        else
            ckqzt = "已连接";
        String ckqbb = GetBanBen(ctu.getCkqbb());
        sbjson.append("\"ckq\":{\"ckqbh\":\"" + ckqbh + "\",\"ckqdl\":\"" + ckqdl + "\",\"ckqzt\":\"" + ckqzt + "\",\"ckqbb\":\"" + ckqbb + "\"},");
        //位移计
        String[] wykgtemp = new String[]{"", "", "", "", "", "", "", ""};
        String[] wydltemp = new String[]{"", "", "", "", "", "", "", ""};
        String[] wyzttemp = new String[]{"", "", "", "", "", "", "", ""};
        String[] wybbtemp = new String[]{"", "", "", "", "", "", "", ""};
        for (int i = 0; i < ctu.getWysum(); i++) {
            if (ctu.getWy()[i] == 1) {
                wykgtemp[i] = "开";
                if (ctu.getWyState()[i] == 0) {
                    wyzttemp[i] = "已连接";
                    wydltemp[i] = String.valueOf(GetWYDL(ctu.getWydl()[i])) + "%";
                    wybbtemp[i] = GetBanBen(ctu.getWybb()[i]);
                } else {
                    wyzttemp[i] = "未连接";
                    wydltemp[i] = "";
                    wybbtemp[i] = "";
                }
            } else {
                wykgtemp[i] = "关";
                wydltemp[i] = "";
                wyzttemp[i] = "";
                wybbtemp[i] = "";
            }
        }
        String wykg = strgrouptostr(wykgtemp);
        // The numbers come straight from getWybhlist(), so their count can differ from the eight
        // slots of the other wy fields.
        String wybh = strgrouptostr(ctu.getWybhlist());
        String wydl = strgrouptostr(wydltemp);
        String wyzt = strgrouptostr(wyzttemp);
        String wybb = strgrouptostr(wybbtemp);
        String wylx = "";
        if (ctu.getWyType() == 1)
            wylx = "MFX-50有线位移";
        else if (ctu.getWyType() == 2)
            wylx = "UPM-50有线位移";
        else if (ctu.getWyType() == 3)
            wylx = "JCQ-600系列无线位移";
        else if (ctu.getWyType() == 4)
            wylx = "UPM有线千分表";
        else if (ctu.getWyType() == 5)
            wylx = "UPM无线千分表";
        else
            wylx = "JCQ-600系列";
        sbjson.append("\"wy\":{\"wylx\":\"" + wylx + "\",\"wykg\":\"" + wykg + "\",\"wybh\":\"" + wybh + "\",\"wydl\":\"" + wydl + "\",\"wyzt\":\"" + wyzt + "\",\"wybb\":\"" + wybb + "\"},");
        String lxwykg = "";
        String lxwyzt = "";
        String lxwydl = "";
        String lxwybb = "";
        // The same three-part condition gates qjdcsxc and qjdxcbjz below. Changing one copy
        // without the other separates lxwy from those fields.
        if (ctu.getLxwytd() == 1 && ctu.getCkqbb() >= 41 && (ctu.getWyType() == 3 || ctu.getWyType() == 5)) {
            lxwykg = "开";
            if (ctu.getLxwyState() == 0) {
                lxwyzt = "已连接";
                lxwydl = String.valueOf(GetLXWYDL(ctu.getLxwydl())) + "%";
                lxwybb = GetBanBen(ctu.getLxwybb());
            } else {
                lxwyzt = "未连接";
                lxwydl = "";
                lxwybb = "";
            }
        } else {
            lxwykg = "关";
        }
        String lxwybh = ctu.getLxwybh();
        String lxwylx = "JCQ61K";
        // String.format uses the default locale, so the decimal separator can be a comma; for
        // example, 3.25 prints as "3.3" or "3,3".
        String lxwyinidat = String.format("%.1f", ctu.getLxwyiniDat());
        sbjson.append("\"lxwy\":{\"lxwylx\":\"" + lxwylx + "\",\"lxwykg\":\"" + lxwykg + "\",\"lxwybh\":\"" + lxwybh + "\",\"lxwydl\":\"" + lxwydl + "\",\"lxwyzt\":\"" + lxwyzt + "\",\"lxwybb\":\"" + lxwybb + "\",\"lxwyinidat\":\"" + lxwyinidat + "\"},");
        String edcl = "";
        String edyy = "";
        String hgxsb = "";
        String hgxsa = "";
        String zdxz = "";
        String yllx = "";
        // zdxz is filled only for type 3. For every other type it stays "". Unknown types are
        // labelled like type 1.
        if (ctu.getDbYl() == 0)
            yllx = "单油路";
        else if (ctu.getDbYl() == 1) {
            yllx = "普通双油路";
        } else if (ctu.getDbYl() == 2) {
            yllx = "比例双油路";
        } else if (ctu.getDbYl() == 3) {
            yllx = "JCQ-800系列自动泵";
            if (ctu.getZdxz() == 1) {
                zdxz = "自动卸载";
            } else {
                zdxz = "手动卸载";
            }
        } else {
            yllx = "普通双油路";
        }
        String yljsfs = "";
        // Types 1, 2 and any unknown value fill edcl/edyy. Only type 3 fills hgxsb/hgxsa. The pair
        // that is not used stays "".
        if (ctu.getYljsfs() == 1) {
            yljsfs = "计算";
            edcl = String.valueOf(ctu.getEdcl());
            edyy = String.valueOf(ctu.getEdyy());
        } else if (ctu.getYljsfs() == 2) {
            yljsfs = "系统标定";
            edcl = String.valueOf(ctu.getEdcl());
            edyy = String.valueOf(ctu.getEdyy());
        } else if (ctu.getYljsfs() == 3) {
            yljsfs = "回归方程";
            hgxsb = String.valueOf(ctu.getHgb());
            hgxsa = String.valueOf(ctu.getHga());
        } else {
            yljsfs = "计算";
            edcl = String.valueOf(ctu.getEdcl());
            edyy = String.valueOf(ctu.getEdyy());
        }
        String qjdbh = ctu.getQjdBh();
        String qjdgs = String.valueOf(ctu.getQjdgs());
        String qjdxh = String.valueOf(ctu.getQjdxh());
        sbjson.append("\"qjd\":{\"yllx\":\"" + yllx + "\",\"yljsfs\":\"" + yljsfs + "\",\"qjdbh\":\"" + qjdbh + "\",\"qjdgs\":\"" + qjdgs + "\",\"edcl\":\"" + edcl + "\",\"edyy\":\"" + edyy + "\",\"hgxsb\":\"" + hgxsb + "\",\"hgxsa\":\"" + hgxsa + "\",\"zdxz\":\"" + zdxz + "\",\"qjdxh\":\"" + qjdxh + "\"},");
        //测力传感器
        String cltdlx = "";
        // Types 0 and 1 share a label, and unknown types map to JCQ-780 here.
        if (ctu.getCgqlx() == 0 || ctu.getCgqlx() == 1) {
            cltdlx = "CYB-10S";
        } else if (ctu.getCgqlx() == 2) {
            cltdlx = "JCQ-780";
        } else if (ctu.getCgqlx() == 3) {
            cltdlx = "荷重传感器";
        } else {
            cltdlx = "JCQ-780";
        }
        String xs = String.format("%.3f", ctu.getCgqXs());
        String cgqbh = "";
        // Cgqbh1 is used only when HzState is 0 and the value passes isNumber; otherwise Cgqbh is
        // used.
        if (ctu.getHzState() == 0 && isNumber(ctu.getCgqBh1())) {
            cgqbh = ctu.getCgqBh1();
        } else {
            cgqbh = ctu.getCgqBh();
        }
        String mlc = String.valueOf(ctu.getCgqlc());
        String lmd = String.format("%.3f", ctu.getCgqlmd());
        sbjson.append("\"cltd\":{\"cltdlx\":\"" + cltdlx + "\",\"xs\":\"" + xs + "\",\"cgqbh\":\"" + cgqbh + "\",\"mlc\":\"" + mlc + "\",\"lmd\":\"" + lmd + "\"},");
        //8个测力传感器
        String hz8xxtdkg = "";
        String hz8xxbh = "";
        String hz8xxlc = "";
        String hz8xxbdxs = "";
        // When this is false, the hz8xxcltd key is left out entirely, not written empty.
        if (ctu.getHz8XX() == 1 && ctu.getHz8XXtd() > 0) {
            String hz8xxyycgqlj = "";
            // This checks the single-channel getCgqlx(), not getHz8XXcgqlx(). Any other type
            // leaves the text "".
            if (ctu.getHzState() == 0) {
                if (ctu.getCgqlx() == 2)
                    hz8xxyycgqlj = "已连接780油压传感器";
            } else if (ctu.getHzState() == 1) {
                if (ctu.getCgqlx() == 2)
                    hz8xxyycgqlj = "未连接780油压传感器";
            } else if (ctu.getHzState() == 2) {
                if (ctu.getCgqlx() == 2)
                    hz8xxyycgqlj = "未识别780油压传感器";
            }
            //类型；开关；编号；量程；标定系数
            String hz8xxcltdlx = "";
            // Unlike the single-channel mapping above, unknown types map to 荷重传感器 here.
            if (ctu.getHz8XXcgqlx() == 0 || ctu.getHz8XXcgqlx() == 1) {
                hz8xxcltdlx = "CYB-10S";
            } else if (ctu.getHz8XXcgqlx() == 2) {
                hz8xxcltdlx = "JCQ-780";
            } else if (ctu.getHz8XXcgqlx() == 3) {
                hz8xxcltdlx = "荷重传感器";
            } else {
                hz8xxcltdlx = "荷重传感器";
            }
            String[] hz8xxtdkgtemp = new String[]{"", "", "", "", "", "", "", ""};
            String[] hz8xxbhtemp = new String[]{"", "", "", "", "", "", "", ""};
            String[] hz8xxlctemp = new String[]{"", "", "", "", "", "", "", ""};
            String[] hz8xxbdxstemp = new String[]{"", "", "", "", "", "", "", ""};
            // A fixed count of 8. getHz8XXkg(), getHz8XXcgqbh(), getHz8XXcgqlc() and
            // getHz8XXcgqXs() each need at least 8 entries.
            for (int i = 0; i < 8; i++) {
                if (ctu.getHz8XXkg()[i] == 1) {
                    hz8xxtdkgtemp[i] = "开";
                    hz8xxbhtemp[i] = ctu.getHz8XXcgqbh()[i];
                    hz8xxlctemp[i] = String.valueOf(ctu.getHz8XXcgqlc()[i]);
                    hz8xxbdxstemp[i] = String.format("%.3f", ctu.getHz8XXcgqXs()[i]);
                } else {
                    hz8xxtdkgtemp[i] = "关";
                    hz8xxbhtemp[i] = "";
                    hz8xxlctemp[i] = "";
                    hz8xxbdxstemp[i] = "";
                }
            }
            hz8xxtdkg = strgrouptostr(hz8xxtdkgtemp);
            hz8xxbh = strgrouptostr(hz8xxbhtemp);
            hz8xxlc = strgrouptostr(hz8xxlctemp);
            hz8xxbdxs = strgrouptostr(hz8xxbdxstemp);
            sbjson.append("\"hz8xxcltd\":{\"hz8xxcltdlx\":\"" + hz8xxcltdlx + "\",\"hz8xxtdkg\":\"" + hz8xxtdkg + "\",\"hz8xxbh\":\"" + hz8xxbh + "\",\"hz8xxlc\":\"" + hz8xxlc + "\",\"hz8xxbdxs\":\"" + hz8xxbdxs + "\",\"hz8xxyycgqlj\":\"" + hz8xxyycgqlj + "\"},");
        }
        //工程信息
        String ybmj = "";
        String mkzj = "";
        String mgdcd = "";
        String zhuangjing = "";
        String zhuangchang = "";
        String scsj = "";
        String sylx = pstyleTosylx(ctu.getpStyle());
        // Styles 20 and 21–26 reuse the mkzj/mgdcd keys for other values, and style 22 also reuses
        // ybmj. Styles not listed leave all five fields "".
        if (ctu.getpStyle() == 0) {
            ybmj = String.valueOf(ctu.getfAria());
        } else if (ctu.getpStyle() == 1 || ctu.getpStyle() == 5) {
            zhuangjing = String.valueOf(ctu.getZhuangjing());
            zhuangchang = String.valueOf(ctu.getZhuangchang());
        } else if (ctu.getpStyle() == 3 || ctu.getpStyle() == 6) {
            mkzj = String.valueOf(ctu.getMkzj());
            mgdcd = String.valueOf(ctu.getMgdcd());
        } else if (ctu.getpStyle() == 20) {
            mkzj = String.valueOf(ctu.getBj_ybmj());
            mgdcd = String.valueOf(ctu.getBj_bsb());
        } else if (ctu.getpStyle() >= 21 && ctu.getpStyle() <= 26) {
            mkzj = String.valueOf(ctu.getBj_jqmj());
            mgdcd = String.valueOf(ctu.getBj_gzmcxs());
            if (ctu.getpStyle() == 22) {
                ybmj = String.valueOf(ctu.getBj_xjjd());
            }
        }
        String gcmc = ctu.getGcname();
        String jclsh = ctu.getCurlsh();
        String jcbh = ctu.getCurzh();
        // Values other than 0–2 leave scsj "".
        if (ctu.getScsjkg() == 0) {
            scsj = "禁止上传";
        } else if (ctu.getScsjkg() == 1) {
            scsj = "暂缓上传";
        } else if (ctu.getScsjkg() == 2) {
            scsj = "开启上传";
        }
        String mfzsc = "";
        if (ctu.getSsjk() == 1)
            mfzsc = "每分钟上传";
        else
            mfzsc = "按规范上传";
        String scdz = ctu.getYcinfo().getDqmc();
        sbjson.append("\"gcxx\":{\"sylx\":\"" + sylx + "\",\"gcmc\":\"" + gcmc + "\",\"jclsh\":\"" + jclsh + "\",\"jcbh\":\"" + jcbh + "\",\"ybmj\":\"" + ybmj + "\",\"zhuangjing\":\"" + zhuangjing + "\",\"zhuangchang\":\"" + zhuangchang + "\",\"mkzj\":\"" + mkzj + "\",\"mgdcd\":\"" + mgdcd + "\",\"scsj\":\"" + scsj + "\",\"mfzsc\":\"" + mfzsc + "\",\"scdz\":\"" + scdz + "\"},");
        String xhlx = "";
        StringBuilder jzxl = new StringBuilder("");
        StringBuilder xzxl = new StringBuilder("");
        String gfxz = ctu.getGfinfo().getGfmc();
        // Six values joined by commas in a fixed order. A consumer splits them by position.
        String wdbz = ctu.getGfinfo().getJ_pwsj() + "," + ctu.getGfinfo().getJ_whsj() + "," + ctu.getGfinfo().getJ_pwlx() + "," + ctu.getGfinfo().getJ_wdwy() + "," + ctu.getGfinfo().getJ_pwcs() + "," + ctu.getGfinfo().getJ_pwjc();
        String j_sjjg = ctu.getGfinfo().getJ_sjjg();
        String x_fl_sjjg = ctu.getGfinfo().getX_fl_sjjg();
        String x_hl_sjjg = ctu.getGfinfo().getX_hl_sjjg();
        // This uses the default locale with grouping off, so 12345.6 prints as "12345.6". It keeps
        // at most three fraction digits, so 1.23456 prints as "1.235".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        String zdhz = nf.format(ctu.getIniMaxHz());
        String fjs = String.valueOf(ctu.getIniFjs());
        String zdjz = "";
        if (ctu.isBoolzdjz())
            zdjz = "自动加载";
        else
            zdjz = "手动加载";
        String djhz = nf.format(ctu.getIniDjHz());
        String bzxx = nf.format(ctu.getIniBzLim());
        String bzxxlx = "固定值";
        String kzhz = nf.format(ctu.getIniBjHz());
        String mcxzjs = String.valueOf(ctu.getIniXzjs());
        String zdyjxz = "";
        if (ctu.isJzzdy())
            zdyjxz = "自定义";
        else
            zdyjxz = "非自定义";
        // For style 3, jzxl and xzxl are always sent as "".
        if (ctu.getpStyle() != 3) {
            for (int i = 0; i < ctu.getLst_mg().size(); i++) {
                Mglistinfo mglistinfo = (Mglistinfo) ctu.getLst_mg().get(i);
                // Bzdhz 0/1 goes to the loading list and 2/3 to the unloading list. Any other
                // value is dropped from both.
                if (mglistinfo.getBzdhz() == 0 || mglistinfo.getBzdhz() == 1) {
                    jzxl.append(nf.format(mglistinfo.getKzhz()) + ",");
                } else if (mglistinfo.getBzdhz() == 2 || mglistinfo.getBzdhz() == 3) {
                    xzxl.append(nf.format(mglistinfo.getKzhz()) + ",");
                }
            }
            // This trims the trailing separator, so "100,200," becomes "100,200".
            if (!jzxl.toString().equals("") && jzxl.toString().endsWith(",")) {
                jzxl.deleteCharAt(jzxl.length() - 1);
            }
            if (!xzxl.toString().equals("") && xzxl.toString().endsWith(",")) {
                xzxl.deleteCharAt(xzxl.length() - 1);
            }
        }
        sbjson.append("\"gfxz\":{\"gfxz\":\"" + gfxz + "\",\"zdhz\":\"" + zdhz + "\",\"fjs\":\"" + fjs + "\",\"zdjz\":\"" + zdjz + "\",\"djhz\":\"" + djhz + "\",\"bzxx\":\"" + bzxx + "\",\"bzxxlx\":\"" + bzxxlx + "\",\"kzhz\":\"" + kzhz + "\",\"mcxzjs\":\"" + mcxzjs + "\",\"zdyjxz\":\"" + zdyjxz + "\",\"jzxl\":\"" + jzxl.toString() + "\",\"xzxl\":\"" + xzxl.toString() + "\",\"wdbz\":\"" + wdbz + "\",\"xhlx\":\"" + xhlx + "\",\"j_sjjg\":\"" + j_sjjg + "\",\"x_fl_sjjg\":\"" + x_fl_sjjg + "\",\"x_hl_sjjg\":\"" + x_hl_sjjg + "\"},");
        //系统设置
        String wyftqc = "";
        String qjdcsxc = "";
        String qjdxcbjz = "";
        //报警声音开启（0),关闭（2）；记录声音开启（true)关闭（false）；位移连接状态检测（true）;不检测（false）
        String bjsy = "";
        String jlsy = "";
        String ljxzbh = "";
        String htbj = "";
        String bjdxts = "";
        String xdh = "";
        String wyljzt = "";
        String jzbhsj = String.valueOf(ctu.getWokTime());
        String gyqybh = nf.format(ctu.getGyqybh());
        String wyzdbjz = nf.format(ctu.getWyLim());
        String wybjybjz = nf.format(ctu.getBjycj());
        String wylcbjz = nf.format(ctu.getWyOver());
        // getYcinfo() and its getYqms() must be non-null here; scdz above also needs getYcinfo().
        if (ctu.getYcinfo().getYqms().equals("gdgzpy")) {
            wyftqc = String.valueOf(ctu.getWyftqc());
        }
        if (ctu.getLxwytd() == 1 && ctu.getCkqbb() >= 41 && (ctu.getWyType() == 3 || ctu.getWyType() == 5)) {
            // A negative Qjdcsxc or a zero Qjdxcbjz is sent as "".
            if (ctu.getQjdcsxc() >= 0)
                qjdcsxc = String.valueOf(ctu.getQjdcsxc());
            if (ctu.getQjdxcbjz() != 0)
                qjdxcbjz = String.valueOf(ctu.getQjdxcbjz());
        }
        // Values other than 0 and 2 leave bjsy "".
        if (ctu.getBjtsy() == 0) {
            bjsy = "报警声开启";
        } else if (ctu.getBjtsy() == 2) {
            bjsy = "报警声关闭";
        }
        if (ctu.isBooljltsy()) {
            jlsy = "记录声开启";
        } else {
            jlsy = "记录声关闭";
        }
        if (ctu.getLjxzbh() == 0)
            ljxzbh = "零级强停油泵";
        else
            ljxzbh = "零级暂停试验";
        if (ctu.isBoolkbbj())
            htbj = "回弹报警开启";
        else
            htbj = "回弹报警关闭";
        if (ctu.getBjdxts() == 1)
            bjdxts = "报警短信推送开启";
        else
            bjdxts = "报警短信推送关闭";
        xdh = String.valueOf(ctu.getS_xd());
        if (ctu.isWywlj())
            wyljzt = "位移连接状态检测";
        else
            wyljzt = "位移连接状态不检测";
        sbjson.append("\"xtsz\":{\"jzbhsj\":\"" + jzbhsj + "\",\"gyqybh\":\"" + gyqybh + "\",\"wyzdbjz\":\"" + wyzdbjz + "\",\"wybjybjz\":\"" + wybjybjz + "\",\"wylcbjz\":\"" + wylcbjz + "\",\"wyftqc\":\"" + wyftqc + "\",\"qjdcsxc\":\"" + qjdcsxc + "\",\"qjdxcbjz\":\"" + qjdxcbjz + "\",\"bjsy\":\"" + bjsy + "\",\"jlsy\":\"" + jlsy + "\",\"ljxzbh\":\"" + ljxzbh + "\",\"htbj\":\"" + htbj + "\",\"bjdxts\":\"" + bjdxts + "\",\"xdh\":\"" + xdh + "\",\"wyljzt\":\"" + wyljzt + "\"},");
        //数据设置
        String hziniDat = floatgrouptostr(ctu.getHziniDat());
        String wyiniDat = floatgrouptostr(ctu.getWyiniDat());
        String wymedDat = floatgrouptostr(ctu.getWymedDat());
        String wyfxDat = intgrouptostr(ctu.getWyfxDat());
        String hz8xxiniDatList = floatgrouptostr(ctu.getHz8XXiniDat());
        // This is the last section, so it has no trailing comma.
        sbjson.append("\"sjsz\":{\"hziniDat\":\"" + hziniDat + "\",\"wyiniDat\":\"" + wyiniDat + "\",\"wymedDat\":\"" + wymedDat + "\",\"wyfxDat\":\"" + wyfxDat + "\",\"hz8xxiniDatList\":\"" + hz8xxiniDatList + "\"}");
        sbjson.append("}");
        return sbjson.toString();
    }
}
