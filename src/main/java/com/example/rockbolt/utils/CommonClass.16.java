package com.example.rockbolt.utils;
import java.util.ArrayList;

/**
 * Static helpers that flatten device settings and parameter lists into pipe-delimited text
 * messages.
 */
public class CommonClass {
	
	/** 组装设备信息上报报文(千斤顶、传感器、位移及油路信息) */
    public static String GetSbinfoState(ConstantUtils ctu) {
        String msgText = "";
        ArrayList<SheBeiEntity> sbList = new ArrayList<>();
        sbList.clear();
        String zjbianhao = ctu.getQdBH();
        String ckqbianhao = ctu.getQdBH();
        String qjdbianhao = "";
        String cgqbianhao = "";
        String wybianhao = "";
        String hzbianhao = "";
        String cgqxinghao = "";
        String wyxinghao = "";
        String json = "";
        json = json + "{";
        json = json + "\"仪器\":{\"编号\":\"" + ctu.getQdBH() + "\",\"型号\":\"" + ctu.getStrversion() + "\"}" + ",";

        qjdbianhao = ctu.getQjdBh();
        sbList.clear();
        // More than one comma-separated number means several jacks, all sharing the same model,
        // rating, oil pressure and a/b values.
        if (ctu.getQjdBh().split(",").length > 1) {
            String[] strt = ctu.getQjdBh().split(",");

            for (int hh = 0; hh < strt.length; hh++) {
                SheBeiEntity sb = new SheBeiEntity();
                sb.setYqbh(strt[hh]);
                sb.setYqxh(ctu.getQjdxh());
                sb.setLc(String.valueOf(ctu.getEdcl()));
                sb.setXs(String.valueOf(ctu.getEdyy()));
                sb.setA(String.valueOf(ctu.getHga()));
                sb.setB(String.valueOf(ctu.getHgb()));
                sbList.add(sb);
            }
        } else {
            SheBeiEntity sb = new SheBeiEntity();
            sb.setYqbh(ctu.getQjdBh());
            sb.setYqxh("");

            // A single jack gets either a/b (when yljsfs is 3) or rating and oil pressure, never
            // both. Its model is left blank.
            if (ctu.getYljsfs() == 3) {
                sb.setLc("");
                sb.setXs("");
                sb.setA(String.valueOf(ctu.getHga()));
                sb.setB(String.valueOf(ctu.getHgb()));
            } else {
                sb.setLc(String.valueOf(ctu.getEdcl()));
                sb.setXs(String.valueOf(ctu.getEdyy()));
                sb.setA("");
                sb.setB("");
            }
            sbList.add(sb);
        }

        if (sbList.size() == 0) {
            json = json + "\"千斤顶\":" + "{\"编号\":\"" + "" + "\",\"型号\":\"" + "" + "\",\"额定出力\":\"" + ""
                    + "\",\"额定油压\":\"" + "" + "\",\"a值\":\"" + "" + "\",\"b值\":\"" + "" + "\"}" + ",";
        } else if (sbList.size() == 1) {
            // One device is written as an object and several as an array, so the receiver must
            // accept both shapes for the same key.
            json = json + "\"千斤顶\":" + "{\"编号\":\"" + sbList.get(0).getYqbh() + "\",\"型号\":\""
                    + sbList.get(0).getYqxh() + "\",\"额定出力\":\"" + sbList.get(0).getLc() + "\",\"额定油压\":\""
                    + sbList.get(0).getXs() + "\",\"a值\":\"" + sbList.get(0).getA() + "\",\"b值\":\""
                    + sbList.get(0).getB() + "\"}" + ",";
        } else {
            json = json + "\"千斤顶\":" + "[";
            for (int kk = 0; kk < sbList.size(); kk++) {
                json = json + "{\"编号\":\"" + sbList.get(kk).getYqbh() + "\",\"型号\":\""
                        + sbList.get(kk).getYqxh() + "\",\"额定出力\":\"" + sbList.get(kk).getLc() + "\",\"额定油压\":\""
                        + sbList.get(kk).getXs() + "\",\"a值\":\"" + sbList.get(kk).getA() + "\",\"b值\":\""
                        + sbList.get(kk).getB() + "\"" + "}";
                // Commas go only between elements. Every section ends with a trailing comma, which
                // the final key at the end relies on.
                if (kk < (sbList.size() - 1))
                    json = json + ",";
            }
            json = json + "]" + ",";
        }
        // The list is reused for each section, so it must be cleared before each one or earlier
        // devices would leak into the next.
        sbList.clear();
        // cgqlx 0 and 1 share one model, and any value outside 0–3 falls back to the same model as
        // 2.
        if (ctu.getCgqlx() == 0 || ctu.getCgqlx() == 1)
            cgqxinghao = "CYB-10S";
        else if (ctu.getCgqlx() == 2)
            cgqxinghao = "JCQ-780";
        else if (ctu.getCgqlx() == 3)
            cgqxinghao = "荷重传感器";
        else
            cgqxinghao = "JCQ-780";
        // The second sensor number is used only when hzState is 0 and it passes isNumber.
        if (ctu.getHzState() == 0 && isNumber(ctu.getCgqBh1()))
            cgqbianhao = ctu.getCgqBh1();
        else
            cgqbianhao = ctu.getCgqBh();
        // Default load sensor number. Only the cgqlx == 3 branch keeps it; the other two branches
        // overwrite or clear it.
        hzbianhao = ctu.getCgqBh();

        // Eight-channel load mode. The oil sensor object is filled only when hzState is 0 and
        // cgqlx is 2. Otherwise it is blank and cgqbianhao is cleared, so the header field is
        // empty too.
        if (ctu.getHz8XX() == 1 && ctu.getHz8XXtd() > 0) {
            if (ctu.getHzState() == 0) {
                if (ctu.getCgqlx() == 2) {
                    json = json + "\"油压传感器\":" + "{" + "\"编号\":\""
                            + cgqbianhao + "\",\"型号\":\"" + cgqxinghao + "\",\"灵敏度\":\""
                            + String.format("%.3f", ctu.getCgqlmd()) + "\",\"量程\":\""
                            + String.valueOf(ctu.getCgqlc()) + "\"" + "}" + ",";
                } else {
                    json = json + "\"油压传感器\":" + "{" + "\"编号\":\""
                            + "\",\"型号\":\"" + "" + "\",\"灵敏度\":\""
                            + "" + "\",\"量程\":\""
                            + "" + "\"" + "}" + ",";
                    cgqbianhao = "";
                }
            } else {
                json = json + "\"油压传感器\":" + "{" + "\"编号\":\"" + "" + "\",\"型号\":\""
                        + "" + "\",\"灵敏度\":\"" + "" + "\",\"量程\":\"" + "" + "\"" + "}" + ",";
                cgqbianhao = "";
            }
            // Always adds exactly eight entries, with blank placeholders for channels whose switch
            // is not 1, so each array position is the channel index. For example, enabled channels
            // 0 and 2 numbered "A" and "C" give hzbianhao "A,,C,,,,,".
            for (int hzxl = 0; hzxl < 8; hzxl++) {
                if (ctu.getHz8XXkg()[hzxl] == 1) {
                    SheBeiEntity sb = new SheBeiEntity();
                    sb.setYqbh(ctu.getHz8XXcgqbh()[hzxl]);
                    sb.setYqxh("荷重传感器");
                    sb.setLc(String.format("%d", ctu.getHz8XXcgqlc()[hzxl]));
                    sb.setXs(String.format("%.3f", ctu.getHz8XXcgqXs()[hzxl]));
                    sbList.add(sb);
                } else {
                    SheBeiEntity sb = new SheBeiEntity();
                    sb.setYqbh("");
                    sb.setYqxh("");
                    sb.setLc("");
                    sb.setXs("");
                    sbList.add(sb);
                }
            }
            if (sbList.size() == 1) {
                json = json + "\"荷载传感器\":" + "{\"编号\":\"" + sbList.get(0).getYqbh() + "\",\"型号\":\""
                        + sbList.get(0).getYqxh() + "\",\"系数\":\"" + sbList.get(0).getXs() + "\",\"量程\":\""
                        + sbList.get(0).getLc() + "\"}" + ",";
                hzbianhao = sbList.get(0).getYqbh();
            } else {
                hzbianhao = "";
                json = json + "\"荷载传感器\":" + "[";
                for (int kk = 0; kk < sbList.size(); kk++) {
                    json = json + "{\"编号\":\"" + sbList.get(kk).getYqbh() + "\",\"型号\":\""
                            + sbList.get(kk).getYqxh() + "\",\"系数\":\"" + sbList.get(kk).getXs()
                            + "\",\"量程\":\"" + sbList.get(kk).getLc() + "\"" + "}";
                    if (kk < (sbList.size() - 1)) {
                        json = json + ",";
                        hzbianhao = hzbianhao + sbList.get(kk).getYqbh() + ",";
                    } else
                        hzbianhao = hzbianhao + sbList.get(kk).getYqbh();
                }
                json = json + "]" + ",";
            }
        } else if (ctu.getCgqlx() == 3) {
            json = json + "\"油压传感器\":" + "{" + "\"编号\":\"" + "" + "\",\"型号\":\""
                    + "" + "\",\"灵敏度\":\"" + "" + "\",\"量程\":\"" + "" + "\"" + "}" + ",";

            json = json + "\"荷载传感器\":" + "{" + "\"编号\":\"" + hzbianhao + "\",\"型号\":\""
                    + cgqxinghao + "\",\"系数\":\"" + String.format("%.3f", ctu.getCgqlmd())
                    + "\",\"量程\":\"" + String.valueOf(ctu.getCgqlc()) + "\"" + "}" + ",";
            cgqbianhao = "";
        } else {
            json = json + "\"油压传感器\":" + "{" + "\"编号\":\"" + cgqbianhao + "\",\"型号\":\""
                    + cgqxinghao + "\",\"灵敏度\":\"" + String.format("%.3f", ctu.getCgqlmd())
                    + "\",\"量程\":\"" + String.valueOf(ctu.getCgqlc()) + "\"" + "}" + ",";
            json = json + "\"荷载传感器\":" + "{" + "\"编号\":\"" + "" + "\",\"型号\":\"" + ""
                    + "\",\"系数\":\"" + "" + "\",\"量程\":\"" + "" + "\"" + "}" + ",";
            hzbianhao = "";
        }

        sbList.clear();
        wyxinghao = "";
        wybianhao = "";
        // A wyType outside 0–5 leaves the model empty.
        if (ctu.getWyType() == 1) {
            wyxinghao = "MFX-50有线位移";
        } else if (ctu.getWyType() == 0 || ctu.getWyType() == 2) {
            wyxinghao = "UPM-50有线位移";
        } else if (ctu.getWyType() == 3) {
            wyxinghao = "JCQ-600系列无线位移";
        } else if (ctu.getWyType() == 4) {
            wyxinghao = "UPM有线千分表";
        } else if (ctu.getWyType() == 5) {
            wyxinghao = "UPM无线千分表";
        }
        // Only the first getWysum() channels are scanned, and only those flagged 1 are listed.
        // With none enabled the section is "[]" and wybianhao stays empty.
        for (int m = 0; m < ctu.getWysum(); m++) {
            if (ctu.getWy()[m] == 1) {
                SheBeiEntity sb = new SheBeiEntity();
                sb.setYqbh(ctu.getWybhlist()[m]);
                sb.setYqxh(wyxinghao);
                sbList.add(sb);
            }
        }
        if (sbList.size() == 1) {
            json = json + "\"位移\":" + "{\"编号\":\"" + sbList.get(0).getYqbh() + "\",\"型号\":\""
                    + sbList.get(0).getYqxh() + "\"},";
            wybianhao = sbList.get(0).getYqbh();
        } else {
            json = json + "\"位移\":[";
            for (int kk = 0; kk < sbList.size(); kk++) {
                json = json + "{\"编号\":\"" + sbList.get(kk).getYqbh() + "\",\"型号\":\""
                        + sbList.get(kk).getYqxh() + "\"}";
                if (kk < (sbList.size() - 1)) {
                    json = json + ",";
                    wybianhao = wybianhao + sbList.get(kk).getYqbh() + ",";
                } else
                    wybianhao = wybianhao + sbList.get(kk).getYqbh();
            }
            json = json + "]" + ",";
        }

        // yljsfs 1 计算 ,2 系统标定,3 回归方程
        String youlu = "";
        String jsfs = "";
        // Values outside the listed codes leave the oil-circuit type or the calculation method
        // empty.
        if (ctu.getDbYl() == 0)
            youlu = "单油路";
        else if (ctu.getDbYl() == 1)
            youlu = "普通双油路";
        else if (ctu.getDbYl() == 2)
            youlu = "比例双油路";
        else if (ctu.getDbYl() == 3)
            youlu = "JCQ-800系列自动泵";

        if (ctu.getYljsfs() == 1)
            jsfs = "计算";
        else if (ctu.getYljsfs() == 2)
            jsfs = "系统标定";
        else if (ctu.getYljsfs() == 3)
            jsfs = "回归方程";

        String xishu = String.format("%.3f", ctu.getCgqXs());
        // Closes the outer JSON object, which every earlier section left open with a trailing
        // comma.
        json = json + "\"系数\":" + "\"" + xishu + "\"" + "," + "\"油路类型\":\"" + youlu
                + "\",\"压力计算方式\":\"" + jsfs + "\"}";
        // Frame: fixed header, then "|"-separated fields, then the JSON, then "@@End_$$". Nothing
        // is escaped, so no value may contain "|", a double quote or a backslash.
        msgText = "Stsb__$$@@0002" + "|" + ctu.getCurlsh() + "|" + ctu.getCurzh() + "|" + ckqbianhao + "|" + zjbianhao
                + "|" + qjdbianhao + "|" + wybianhao + "|" + hzbianhao + "|" + cgqbianhao + "|" + ctu.getpStyle()
                + "|" + ctu.getYljsfs() + "|" + json + "@@" + "End_$$";

        return msgText;
    }

    /**
     * 参数列表转字符串：字段以"|"分隔，各条记录以"@"连接
     */
    public static String mglisttostr(ArrayList<Mglistinfo> lst_mg) {
        String ss = "";
        // A null or empty list returns "".
        if (lst_mg != null && lst_mg.size() > 0) {
            StringBuilder str = new StringBuilder();
            for (int j = 0; j < lst_mg.size(); j++) {
                Mglistinfo mginfo = lst_mg.get(j);
                // Concatenating a null value writes the text "null". Each field, including the
                // last one (bak2), is followed by "|".
                str.append(mginfo.getKzhz()+"|");
                str.append(mginfo.getGradeTime()+"|");
                str.append(mginfo.getJugeTime()+"|");
                str.append(mginfo.getJugeNum()+"|");
                str.append(mginfo.getStanDec()+"|");
                str.append(mginfo.getStanDecStyle()+"|");
                str.append(mginfo.getIniJcpw()+"|");
                str.append(mginfo.getPanwentztime()+"|");
                str.append(mginfo.getGradeTime2()+"|");
                str.append(mginfo.getJugeTime2()+"|");
                str.append(mginfo.getJugeNum2()+"|");
                str.append(mginfo.getStanDec2()+"|");
                str.append(mginfo.getStanDecStyle2()+"|");
                str.append(mginfo.getIniJcpw2()+"|");
                str.append(mginfo.getPanwentztime2()+"|");
                str.append(mginfo.getGradeTime3()+"|");
                str.append(mginfo.getJugeTime3()+"|");
                str.append(mginfo.getJugeNum3()+"|");
                str.append(mginfo.getStanDec3()+"|");
                str.append(mginfo.getStanDecStyle3()+"|");
                str.append(mginfo.getIniJcpw3()+"|");
                str.append(mginfo.getXunhuancishu()+"|");
                str.append(mginfo.getBzdhz()+"|");
                str.append(mginfo.getTishilx()+"|");
                // The list is joined with "," and no trailing comma. An empty list leaves nothing
                // between the surrounding pipes.
                for (int i = 0; i < mginfo.gettTime().size(); i++) {
                    if(i==mginfo.gettTime().size()-1){
                        str.append(mginfo.gettTime().get(i));
                    }else{
                        str.append(mginfo.gettTime().get(i) + ",");
                    }
                }
                str.append("|");
                for (int i = 0; i < mginfo.getdTime().size(); i++) {
                    if(i==mginfo.getdTime().size()-1){
                        str.append(mginfo.getdTime().get(i));
                    }else{
                        str.append(mginfo.getdTime().get(i) + ",");
                    }
                }
                str.append("|");
                str.append(mginfo.getBak1()+"|");
                str.append(mginfo.getBak2()+"|");
                // "@" goes only between records. For example, two records give "…|bak2|@…|bak2|".
                if(j==lst_mg.size()-1){
                    str.append("");
                }else{
                    str.append("@");
                }
            }
            ss = str.toString();
        }
        return ss;
    }



}
