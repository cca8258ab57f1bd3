package com.example.rockbolt.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import android.content.Context;
import android.media.AudioManager;
import android.util.SparseIntArray;
import android.graphics.RectF;
import android.os.Environment;
import android.view.View;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.zip.CRC32;
import android.util.Log;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Comparator;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonClass {

    //参数设置集
    public static ConstantUtils[] Par = {new ConstantUtils(), new ConstantUtils(), new ConstantUtils()};
    public static int Parcurctr = 0;
    public static boolean boolsysini = false;

    /**
     * 将逗号间隔的字符串解析成int型数据，并将其集合到一个数组中去，非整数项记为0
     *
     * @param obj 需解析的字符串
     * @return 解析得到的int数组
     */
    public static int[] strtointgroup(String obj) {
        // The limit -1 keeps trailing empty fields, so "5,," gives three entries. A plain split
        // would drop them, and a default such as ",,,,,,," would give an empty array instead of
        // eight slots.
        String[] sp = obj.split(",", -1);
        // The array has one entry per comma-separated field. A null argument throws
        // NullPointerException from split.
        int[] re = new int[sp.length];
        for (int i = 0; i < sp.length; i++) {
            // A field that is not accepted as an integer becomes 0. So "7,x,,3" gives {7,0,0,3},
            // and a bad field reads the same as a real zero.
            if (isInteger(sp[i])) {
                re[i] = Integer.parseInt(sp[i]);
            } else {
                re[i] = 0;
            }
        }
        return re;
    }

    /**
     * 将逗号间隔的字符串解析成float型数据，并将其集合到一个数组中去，非数字项记为0
     *
     * @param obj 需解析的字符串
     * @return 解析得到的float数组
     */
    public static float[] strtofloatgroup(String obj) {
        String[] sp = obj.split(",", -1);
        float[] re = new float[sp.length];
        for (int i = 0; i < sp.length; i++) {
            // Fields not accepted as numbers become 0f. For example, "1.8,abc" gives {1.8f, 0f}.
            if (isNumber(sp[i])) {
                re[i] = Float.parseFloat(sp[i]);
            } else {
                re[i] = 0;
            }
        }
        return re;
    }

    /**
     * 将逗号间隔的字符串解析成字符串数据，并将其集合到一个数组中去
     *
     * @param obj 需解析的字符串
     * @return 解析得到的字符串数组
     */
    public static String[] strtostrgroup(String obj) {
        // Limit -1 keeps trailing empties, so strgrouptostr gives back the same text: "a,,b,"
        // becomes four items and then "a,,b," again. An empty input gives one empty string, not an
        // empty array.
        String[] sp = obj.split(",", -1);
        return sp;
    }


    /**
     * 将int数组转换成逗号间隔的字符串
     *
     * @param obj 需转换的int数组
     * @return 逗号间隔的字符串
     */
    public static String intgrouptostr(int[] obj) {
        String re = "";
        // An empty array gives "". strtointgroup("") gives a one-element array, so an empty array
        // does not come back as empty.
        if (obj.length == 0) {
            re = "";
        } else if (obj.length == 1) {
            re = String.valueOf(obj[0]);
        } else {
            StringBuilder strtemp = new StringBuilder("");
            strtemp.append(String.valueOf(obj[0]));
            for (int i = 1; i < obj.length; i++) {
                // The output matches the input format of strtointgroup: {1000,0,5} becomes
                // "1000,0,5".
                strtemp.append("," + String.valueOf(obj[i]));
            }
            re = strtemp.toString();
        }
        return re;
    }

    /**
     * 将float数组转换成逗号间隔的字符串
     *
     * @param obj 需转换的float数组
     * @return 逗号间隔的字符串
     */
    public static String floatgrouptostr(float[] obj) {
        String re = "";
        if (obj.length == 0) {
            re = "";
        } else if (obj.length == 1) {
            // String.valueOf(float) writes whole values with a decimal point, so 0f becomes "0.0"
            // and 1.8f becomes "1.8". Float.parseFloat reads that text back to the same float.
            re = String.valueOf(obj[0]);
        } else {
            StringBuilder strtemp = new StringBuilder("");
            strtemp.append(String.valueOf(obj[0]));
            for (int i = 1; i < obj.length; i++) {
                strtemp.append("," + String.valueOf(obj[i]));
            }

            re = strtemp.toString();
        }
        return re;
    }

    /**
     * 将字符串数组转换成逗号间隔的字符串
     *
     * @param obj 需转换的字符串数组
     * @return 逗号间隔的字符串
     */
    public static String strgrouptostr(String[] obj) {
        String re = "";
        if (obj.length == 0) {
            re = "";
        } else if (obj.length == 1) {
            // A null element is written as "null". An element that contains a comma is split into
            // several fields when the text is parsed again.
            re = String.valueOf(obj[0]);
        } else {
            StringBuilder strtemp = new StringBuilder("");
            strtemp.append(String.valueOf(obj[0]));
            for (int i = 1; i < obj.length; i++) {
                // This concatenation also writes a null element as the text "null".
                strtemp.append("," + obj[i]);
            }
            re = strtemp.toString();
        }
        return re;
    }

    /**
     * 从配置表读入参数
     *
     * @param ctu 接收参数的参数集
     */
    public static void ReadFile(ConstantUtils ctu) {

        // Keys are read one by one and each setter runs at once. If a stored number won't parse,
        // Integer.parseInt, Float.parseFloat or Long.parseLong throws. The keys before it are
        // already applied and the rest keep their old values.
        ctu.setProFileName(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "profilename", ""));
        // Boolean.parseBoolean never throws. Any stored text other than "true" (in any case) reads
        // as false, even when the default is true.
        ctu.setCkqtd(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "ckqtd", Boolean.toString(false))));
        ctu.setQdBH(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "qdbh", ""));
        ctu.setWyType(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wytype", "3")));
        // Array lengths come from the stored text, not the defaults. A stored value with fewer or
        // more commas gives a shorter or longer array than the eight entries shown here.
        ctu.setWy(strtointgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wy", "1,1,1,1,0,0,0,0")));
        ctu.setWyByte(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wybyte", "15")));
        // The default of seven commas gives eight empty strings, one slot per channel. This only
        // works because strtostrgroup splits with limit -1.
        ctu.setWybhlist(strtostrgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wybhlist", ",,,,,,,")));
        ctu.setLxwytd(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "lxwytd", "0")));
        ctu.setLxwybh(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "lxwybh", ""));
        ctu.setDbYl(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "dbyl", "1")));
        ctu.setZdxz(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "zdxz", "1")));
        ctu.setHz8XXtd(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxtd", "15")));
        ctu.setHz8XXcgqlx(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxcgqlx", "3")));
        ctu.setHz8XXcgqbh(strtostrgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxcgqbh", ",,,,,,,")));
        ctu.setHz8XXcgqlc(strtointgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxcgqlc", "1000,1000,1000,1000,1000,1000,1000,1000")));
        ctu.setHz8XXkg(strtointgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxkg", "0,0,0,0,0,0,0,0")));
        ctu.setHz8XXcgqXs(strtofloatgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxcgqxs", "1.8,1.8,1.8,1.8,1.8,1.8,1.8,1.8")));
        ctu.setCgqlx(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "cgqlx", "2")));
        ctu.setCgqBh(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "cgqbh", ""));
        ctu.setCgqlc(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "cgqlc", "80")));
        // The default is the text form of 2.6666667F. Float.parseFloat reads it back as exactly
        // the same float.
        ctu.setCgqlmd(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "cgqlmd", (String.valueOf(2.6666667F)))));
        ctu.setYljsfs(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "yljsfs", "1")));
        ctu.setQjdBh(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "qjdbh", ""));
        ctu.setQjdxh(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "qjdxh", ""));
        ctu.setQjdgs(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "qjdgs", "1")));
        ctu.setEdyy(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "edyy", "65")));
        ctu.setEdcl(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "edcl", "1000")));
        ctu.setHga(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hga", "0")));
        ctu.setHgb(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hgb", "0.065")));
        ctu.setCgqXs(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "cgqxs", "2.600")));
        ctu.setCgqxtbd(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "cgqxtbd", "1.8")));
        ctu.setpStyle(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "pstyle", "1")));
        ctu.setGcname(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "gcname", ""));
        ctu.setCurlsh(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "curlsh", ""));
        ctu.setCurzh(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "curzh", ""));
        ctu.setZhuangjing(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "zhuangjing", "0")));
        ctu.setZhuangchang(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "zhuangchang", "0")));
        ctu.setMkzj(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "mkzj", "0")));
        ctu.setMgdcd(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "mgdcd", "0")));
        ctu.setfAria(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "faria", "1")));
        ctu.setScsjkg(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "scsjkg", "2")));
        ctu.setSsjk(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "ssjk", "0")));
        ctu.setBj_cdwz(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_cdwz", ""));
        ctu.setBj_yx(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_yx", "灰岩"));
        ctu.setBj_fhcd(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_fhcd", "微新"));
        ctu.setBj_syzt(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_syzt", "0")));
        ctu.setBj_syry(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_syry", ""));
        ctu.setBj_ybxz(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_ybxz", "0")));
        ctu.setBj_ybxzhi(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_ybxzhi", "0")));
        ctu.setBj_ybmj(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_ybmj", "2000")));
        ctu.setBj_bsb(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_bsb", "0.23")));
        ctu.setBj_jqmj(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_jqmj", "2500")));
        ctu.setBj_gzmcxs(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_gzmcxs", "0.014")));
        ctu.setBj_xjjd(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_xjjd", "13")));
        ctu.setYcinfo(strtoycinfo(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "ycinfo", "")));
        ctu.setGfinfo(strtoguifan(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "gfinfo", "")));
        ctu.setIniBjHz(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inibjhz", "200")));
        ctu.setIniFjs(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inifjs", "10")));
        ctu.setIniBzLim(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inibzlim", "10")));
        ctu.setIniDjHz(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inidjhz", "100")));
        ctu.setIniMaxHz(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inimaxhz", "1000")));
        ctu.setIniXzjs(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inixzjs", "2")));
        ctu.setIniCzl(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "iniczl", "1")));
        ctu.setBoolzdjz(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "boolzdjz", Boolean.toString(true))));
        ctu.setJzzdy(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "jzzdy", Boolean.toString(false))));
        ctu.setLst_mg(strtomglist(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "kzxl", "")));
        ctu.setWyLim(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wylim", "40")));
        ctu.setBjycj(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bjycj", "10")));
        ctu.setWokTime(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "woktime", "150")));
        ctu.setWyOver(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wyover", "40")));
        ctu.setMgsb(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "mgsb", "50")));
        ctu.setGyqybh(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "gyqybh", "0")));
        ctu.setBooljltsy(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "booljltsy", Boolean.toString(true))));
        ctu.setBjtsy(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bjtsy", "0")));
        ctu.setLjxzbh(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "ljxzbh", "0")));
        ctu.setWywlj(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wywlj", Boolean.toString(true))));
        ctu.setBoolkbbj(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "boolkbbj", Boolean.toString(false))));
        ctu.setBjdxts(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bjdxts", "0")));
        ctu.setWyftqc(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wyftqc", "0.2")));
        ctu.setQjdcsxc(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "qjdcsxc", "-1")));
        ctu.setJlbtimejg(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "jlbtimejg", "1")));
        ctu.setZdjjt(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "zdjjt", Boolean.toString(false))));
        ctu.setHlctr1(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hlctr1", "0")));

        // These eight-slot defaults are all zero, so channels missing from the table start at 0.
        ctu.setHziniDat(strtofloatgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hzinidat", "0,0,0,0,0,0,0,0")));
        ctu.setHz8XXiniDat(strtofloatgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "hz8xxinidat", "0,0,0,0,0,0,0,0")));
        ctu.setWyiniDat(strtofloatgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wyinidat", "0,0,0,0,0,0,0,0")));
        ctu.setWymedDat(strtofloatgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wymeddat", "0,0,0,0,0,0,0,0")));
        // The default here is 1 per channel, not 0. A missing key therefore gives every channel
        // the value 1.
        ctu.setWyfxDat(strtointgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wyfxdat", "1,1,1,1,1,1,1,1")));
        ctu.setChangingwy(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "changingwy", Boolean.toString(false))));
        ctu.setWyjy(strtofloatgroup(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "wyjy", "0,0,0,0,0,0,0,0")));
        ctu.setLxwyiniDat(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "lxwyinidat", "0")));
        ctu.setLxwymedDat(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "lxwymeddat", "0")));
        ctu.setLxwyfxDat(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "lxwyfxdat", "1")));
        ctu.setLxwyjy(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "lxwyjy", "0")));
        ctu.setJiaHeDengJi(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "jiahedengji", "0")));

        ctu.setZanTing(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "zanting", Boolean.toString(false))));
        ctu.setSsbol(Boolean.parseBoolean(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "ssbol", Boolean.toString(false))));
        ctu.setXunHuanCiShu(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "xunhuancishu", "0")));
        ctu.setCaiYangCiShu(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "caiyangcishu", "0")));
        ctu.setsTatus(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "status", "0")));
        ctu.setIniHz(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "inihz", "0")));
        ctu.setaMount(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "amount", "0")));
        ctu.setNumCount(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "numcount", "0")));
        ctu.setMgjbnum(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "mgjbnum", "0")));
        // These two values are parsed as long. Text longer than the int range is accepted here but
        // would fail the Integer.parseInt calls above.
        ctu.setXitongshijianT(Long.parseLong(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "xitongshijiant", "0")));
        ctu.setLongTime(Long.parseLong(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "longtime", "0")));
        ctu.setFlbj_upklist(strtostrlist(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "upklist", "")));
        ctu.setJz_sl(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "jz_sl", "100")));
        ctu.setXz_sl(Float.parseFloat(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "xz_sl", "100")));
        ctu.setBenjilishi(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "benjilishi", "0")));
        ctu.setTimejg(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "timejg", "0")));

        ctu.setBj_zj_state(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_zj_state", ""));
        ctu.setBj_zj_sp_type(Integer.parseInt(ctu.getMysqlconfig().readConfig(ctu.getCfgtbname(), "bj_zj_sp_type", "0")));
    }

    /**
     * This reads from a second config source and table, separate from the one ReadFile uses. Only
     * these three values are loaded here.
     */
    public static void ReadFileexp(ConstantUtils ctu) {
        // The stored key is "r_xd" while the setter is setS_xd. Renaming either one alone changes
        // which value is loaded.
        ctu.setS_xd(Integer.parseInt(ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "r_xd", "1")));
        // Only this value is trimmed, so spaces stored around it are dropped. badress keeps any
        // spaces it was stored with.
        ctu.setShouji(ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "shouji", "").trim());
        ctu.setBadress(ctu.getMysqlconfigxp().readConfig(ctu.getCfgexptbname(), "badress", ""));
    }


    /**
     * 读取数据文件
     * @return 读取成功返回true，文件不存在或记录数不足返回false
     * @throws IOException 读取文件出错
     */
    public static boolean ReadSjFile(ConstantUtils ctu, String SJFileName) throws IOException
    {
        File file;
        String strFile=GetNFilepath(1)+SJFileName;

        if(fileIsExists(strFile))
        {
            file = new File(strFile);
            //文件句柄
            RandomAccessFile raf  = null;
            raf = new RandomAccessFile(file,"rw");
            byte[] bt1,bt3;
            byte[] bt5;
            byte[] b4;
            float f;
            String strtemp;
            // The list is cleared before the count check, so a file that is too short leaves it
            // empty, while a missing file leaves it untouched.
            ctu.getLst_db().clear();
            // 每条记录占311字节
            int cnt=(int)(file.length()/311);
            // Fewer than 73 whole records returns false with the list already emptied.
            if(cnt>=73) {
                for (int i = 0; i < cnt; i++)
                {
                    ShuJuFile sjft = new ShuJuFile();
                    // Seeking to i*311 starts every record at its own offset, e.g. record 2 starts
                    // at byte 622.
                    raf.seek(i*311);
                    bt5 = new byte[5];
                    // bt5 is reused later for Stime and Htime; each read refills all 5 bytes.
                    raf.read(bt5);
                    strtemp = bytegrouptostr(bt5);
                    strtemp=strtemp.trim();
                    sjft.setTime(strtemp);

                    // b4 is reused for every float, and byte2float reads it from offset 0 each
                    // time.
                    b4= new byte[4];
                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHz(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setYy(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy2(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy3(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy4(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy5(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy6(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy7(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy8(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy9(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy10(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy11(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy12(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setTp1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setTp2(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setSwy(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setShz(f);


                    // The first float block ends here, so Stime starts at byte 77 of the record (5
                    // + 72).
                    raf.read(bt5);
                    strtemp = bytegrouptostr(bt5);
                    strtemp=strtemp.trim();
                    sjft.setStime(strtemp);

                    // String block: Sinfo1 20, Sinfo2 20, Sinfo3 60, Sinfo4 20, then Htime 5,
                    // which totals 130 bytes. Hhz starts at byte 207.
                    bt1 = new byte[20];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo1(strtemp);


                    bt1 = new byte[20];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo2(strtemp);

                    bt1 = new byte[60];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo3(strtemp);

                    bt1 = new byte[20];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo4(strtemp);

                    raf.read(bt5);
                    strtemp = bytegrouptostr(bt5);
                    strtemp=strtemp.trim();
                    sjft.setHtime(strtemp);

                    // The second float block is 16 floats (64 bytes) and ends at byte 271.
                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHhz(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHyy(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy2(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy3(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy4(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy5(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy6(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy7(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy8(f);


                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy9(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy10(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy11(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy12(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHtp1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHtp2(f);

                    // The last 40 bytes are Hsinfo1 as a trimmed string and Hsinfo4 as raw bytes.
                    // The record ends at 311.
                    bt3 = new byte[20];
                    raf.read(bt3);
                    strtemp = bytegrouptostr(bt3);
                    strtemp=strtemp.trim();

                    sjft.setHsinfo1(strtemp);

                    bt3 = new byte[20];
                    raf.read(bt3);
                    sjft.setHsinfo4(bt3);

                    ctu.getLst_db().add(sjft);

                } // add over
                raf.close();
                raf=null;
            } else
            {
                raf.close();
                return false;
            }
        }
        else
            return false;

        return true;
    }


    //数据文件：由参数对象填充记录列表，再逐条写入文件
    public static boolean WriteSjFile(ConstantUtils ctu,String SJFileName) throws IOException {
        int i;
        // The name is appended directly to the path with no separator added.
        String strFile=GetNFilepath(1)+SJFileName;
        File file = new File(strFile);
        //获取RandomAccessFile对象
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // The list is reused, so it is emptied first; later code relies on index positions
        // starting from zero.
        ctu.getLst_db().clear();
        // Builds exactly 74 records (indices 0 to 73); every fixed index used below, up to 72,
        // must stay inside this range.
        for(i=0;i<=73;i++)
        {
            ShuJuFile shujuf=new ShuJuFile();
            shujuf.setTime("11111");
            shujuf.setHtime("11111");
            shujuf.setStime("99999");
            ctu.getLst_db().add(shujuf);
        }
        ctu.getLst_db().get(40).setSinfo1(ctu.getZjbh());
        ctu.getLst_db().get(48).setSinfo1(ctu.getQdBH());
        ctu.getLst_db().get(49).setSinfo1(ctu.getStrversion());
        //数据文件版本
        (ctu.getLst_db().get(0)).setSinfo4(ctu.getVersion());
        //程控器版本
        String ckqbb=GetBanBen(ctu.getCkqbb());
        ctu.getLst_db().get(1).setSinfo4(ckqbb);
        //位移测定
        for(i=0;i<4;i++)
            ctu.getLst_db().get(i+31).setSinfo1(String.format("%d",ctu.getWy()[i]));
        // Channels 4 to 7 go to Sinfo2 of records 21 to 24; for example, i=4 maps to record 21.
        // The wytd loop below and GetSjFileBaseInfo read these same cells back, so all the mappings
        // must change together.
        for(i=4;i<8;i++)
            ctu.getLst_db().get(i+21-4).setSinfo2(String.format("%d",ctu.getWy()[i]));
        String wyxh;
        // Any type other than 1 to 5 gets the same label as type 3.
        if(ctu.getWyType()==1)
            wyxh="MFX-50有线位移";
        else if(ctu.getWyType()==2)
            wyxh="UPM-50有线位移";
        else if(ctu.getWyType()==3)
            wyxh="JCQ-600系列无线位移";
        else if(ctu.getWyType()==4)
            wyxh="UPM有线千分表";
        else if(ctu.getWyType()==5)
            wyxh="UPM无线千分表";
        else
            wyxh="JCQ-600系列无线位移";
        ctu.getLst_db().get(52).setSinfo1(wyxh);
        String wybhstr="";
        // Walks getWysum() entries of both getWy() and getWybhlist(), so both need at least that
        // many. Only channels whose flag is 1 contribute a number.
        for (i = 0; i < ctu.getWysum(); i++)
        {
            if(ctu.getWy()[i]==1) {
                wybhstr += (ctu.getWybhlist()[i] + ",");
            }
        }
        // Drops the trailing comma. If no channel is on, the string stays empty.
        if (wybhstr.endsWith(","))
            wybhstr=wybhstr.substring(0,wybhstr.length()-1);
        //传感器编号
        (ctu.getLst_db().get(62)).setSinfo3(wybhstr);
        //无线位移通道
        if(ctu.getLxwytd()==1&&ctu.getCkqbb()>=41&&(ctu.getWyType()==3||ctu.getWyType()==5))
        {
            ctu.getLst_db().get(35).setSinfo1(String.format("%d",ctu.getLxwytd()));
            ctu.getLst_db().get(38).setSinfo1("JCQ61K");
            ctu.getLst_db().get(39).setSinfo1(ctu.getLxwybh());
        }
        else
        {
            ctu.getLst_db().get(35).setSinfo1("");
            ctu.getLst_db().get(38).setSinfo1("");
            ctu.getLst_db().get(39).setSinfo1("");
        }
        ctu.getLst_db().get(25).setSinfo2("0");
        ctu.getLst_db().get(26).setSinfo2("0");
        ctu.getLst_db().get(27).setSinfo2("0");
        ctu.getLst_db().get(28).setSinfo2("0");

        //工程名称
        (ctu.getLst_db().get(0)).setSinfo3(ctu.getGcname());
        ctu.getLst_db().get(7).setSinfo3(ctu.getCurlsh());
        ctu.getLst_db().get(8).setSinfo3(ctu.getCurlsh2());
        ctu.getLst_db().get(8).setSinfo1(ctu.getCurzh());
        //当前日期（精确到天）
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The full timestamp is formatted, and only its first 10 characters (the yyyy-MM-dd part)
        // are kept.
        String formattedTime = formatter.format(ctu.getCurTime());
        ctu.getLst_db().get(9).setSinfo1(formattedTime.substring(0,10));
        //试验类型
        String s_pStyle=pstyleTosylx(ctu.getpStyle());
        ctu.getLst_db().get(36).setSinfo1(String.valueOf(ctu.getpStyle()));
        ctu.getLst_db().get(1).setSinfo3(s_pStyle);
        // Grouping is off, so large values carry no thousands separators. Both NumberFormat and
        // String.format follow the default locale, including its decimal separator.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        // Values below 20 and values from 20 up fill different cells. Values below 20 other than
        // 0, 1, 3, 5 and 6 write nothing in this block.
        if(ctu.getpStyle()<20)
        {
            if(ctu.getpStyle()==0)
                ctu.getLst_db().get(3).setSinfo2(nf.format(ctu.getfAria()));
            else if(ctu.getpStyle()==1||ctu.getpStyle()==5)
            {
                ctu.getLst_db().get(10).setSinfo1(nf.format(ctu.getZhuangjing()));
                ctu.getLst_db().get(11).setSinfo1(nf.format(ctu.getZhuangchang()));
            }
            else if(ctu.getpStyle()==3||ctu.getpStyle()==6)
            {
                ctu.getLst_db().get(10).setSinfo1(nf.format(ctu.getMkzj()));
                ctu.getLst_db().get(11).setSinfo1(nf.format(ctu.getMgdcd()));
            }
        }
        else
        {
            ctu.getLst_db().get(2).setSinfo3(ctu.getBj_cdwz());
            ctu.getLst_db().get(4).setSinfo4(ctu.getBj_yx());
            ctu.getLst_db().get(5).setSinfo4(ctu.getBj_fhcd());
            String[] sybj={"饱和试验状态","干燥试验状态","天然试验状态"};
            // Values other than 0, 1 and 2 keep the first label.
            String s_syzt=sybj[0];
            if(ctu.getBj_syzt()==0)
                s_syzt=sybj[0];
            else if(ctu.getBj_syzt()==1)
                s_syzt=sybj[1];
            else if(ctu.getBj_syzt()==2)
                s_syzt=sybj[2];
            ctu.getLst_db().get(7).setSinfo4(s_syzt);
            ctu.getLst_db().get(8).setSinfo4(ctu.getBj_syry());
            String[] ybxzStr={"圆形承压板","方形承压板"};
            // Values other than 0 and 1 keep the first label.
            String s_ybxz=ybxzStr[0];
            if(ctu.getBj_ybxz()==0)
                s_ybxz=ybxzStr[0];
            else if(ctu.getBj_ybxz()==1)
                s_ybxz=ybxzStr[1];
            ctu.getLst_db().get(9).setSinfo4(s_ybxz);
            String[] ybxzhiStr={"刚性承压板","柔性承压板"};
            // Values other than 0 and 1 keep the first label.
            String s_ybxzhi=ybxzhiStr[0];
            if(ctu.getBj_ybxzhi()==0)
                s_ybxzhi=ybxzhiStr[0];
            else if(ctu.getBj_ybxzhi()==1)
                s_ybxzhi=ybxzhiStr[1];
            ctu.getLst_db().get(10).setSinfo4(s_ybxzhi);
            // 20 writes area and ratio; every other value of 20 or above writes cells 12 and 13
            // instead, and 22 also writes cell 14.
            if(ctu.getpStyle()==20)
            {
                ctu.getLst_db().get(11).setSinfo4(nf.format(ctu.getBj_ybmj()));
                ctu.getLst_db().get(6).setSinfo4(nf.format(ctu.getBj_bsb()));
            }
            else
            {
                ctu.getLst_db().get(12).setSinfo4(nf.format(ctu.getBj_jqmj()));
                ctu.getLst_db().get(13).setSinfo4(nf.format(ctu.getBj_gzmcxs()));
                if(ctu.getpStyle()==22)
                    ctu.getLst_db().get(14).setSinfo4(nf.format(ctu.getBj_xjjd()));
            }

        }
        ctu.getLst_db().get(4).setSinfo2(String.format("%.2f",ctu.getIniBjHz()));
        ctu.getLst_db().get(5).setSinfo2(String.format("%.2f",ctu.getIniBzLim()));
        ctu.getLst_db().get(17).setSinfo2(String.format("%d",0));
        ctu.getLst_db().get(6).setSinfo2(String.format("%.2f",ctu.getIniDjHz()));
        ctu.getLst_db().get(7).setSinfo2(String.format("%.2f",ctu.getIniMaxHz()));
        ctu.getLst_db().get(30).setSinfo2(String.format("%d",ctu.isCtrStyle()?1:0));
        //规范信息
        (ctu.getLst_db().get(72)).setSinfo3(ctu.getGfinfo().getGfmc());
        ctu.getLst_db().get(69).setSinfo3(ctu.getGfinfo().getGfh());
        Guifan gfinfo=ctu.getGfinfo();
        // split with limit -1 keeps trailing empty entries. An empty string still yields one empty
        // element, so the padding below repeats "".
        String[] J_sjjg=gfinfo.getJ_sjjg().split(",",-1);
        if(J_sjjg!=null&&J_sjjg.length>0) {
            int j1 = 0;
            for (j1 = 0; j1 < 6; j1++) {
                // Fills records 16 to 21 from the first six values and pads with the last value.
                // For example, "5,10,15" gives 5, 10 and 15 to records 16 to 18, and 15 to records
                // 19 to 21.
                if (j1 < J_sjjg.length) {
                    ctu.getLst_db().get(j1+16).setSinfo1(J_sjjg[j1]);
                } else {
                    ctu.getLst_db().get(j1+16).setSinfo1(J_sjjg[J_sjjg.length-1]);
                }
            }

            // A seventh value goes to record 57; with fewer values, record 57 gets the last one.
            // With "5,10,15", record 57 gets 15.
            if(6<J_sjjg.length)
                ctu.getLst_db().get(57).setSinfo1(J_sjjg[6]);
            else
                (ctu.getLst_db().get(57)).setSinfo1(J_sjjg[J_sjjg.length - 1]);
        }
        String[] X_fl_sjjg=gfinfo.getX_fl_sjjg().split(",",-1);
        if(X_fl_sjjg!=null&&X_fl_sjjg.length>0)
        {
            int j1=0;
            for(j1=0;j1<6;j1++)
            {
                // Same padding rule as above, into records 22 to 27, with record 58 taking the
                // seventh value.
                if(j1<X_fl_sjjg.length)
                {
                    ctu.getLst_db().get(j1+22).setSinfo1(X_fl_sjjg[j1]);
                }
                else
                {
                    ctu.getLst_db().get(j1+22).setSinfo1(X_fl_sjjg[X_fl_sjjg.length-1]);
                }
            }

            if(6<X_fl_sjjg.length)
                ctu.getLst_db().get(58).setSinfo1(X_fl_sjjg[6]);
            else
                (ctu.getLst_db().get(58)).setSinfo1(X_fl_sjjg[X_fl_sjjg.length - 1]);
        }

        ctu.getLst_db().get(13).setSinfo2(gfinfo.getJ_pwsj());
        ctu.getLst_db().get(14).setSinfo2(gfinfo.getJ_whsj());
        ctu.getLst_db().get(15).setSinfo2(gfinfo.getJ_pwcs());
        ctu.getLst_db().get(28).setSinfo1(gfinfo.getK_mcxzjs());

        String[] X_fl_pwxx=gfinfo.getX_fl_pwxx().split(",",-1);
        // Only the first value is used, but the list must have at least six entries; otherwise the
        // default "60" is written.
        if(X_fl_pwxx!=null&&X_fl_pwxx.length>=6) {
            ctu.getLst_db().get(29).setSinfo1(X_fl_pwxx[0]);
        }
        else
            (ctu.getLst_db().get(29)).setSinfo1("60");

        String[] X_hl_pwxx=gfinfo.getX_hl_pwxx().split(",",-1);
        // Same rule as above, with a default of "180".
        if(X_hl_pwxx!=null&&X_hl_pwxx.length>=6) {
            ctu.getLst_db().get(30).setSinfo1(X_hl_pwxx[0]);
        }
        else
            (ctu.getLst_db().get(30)).setSinfo1("180");


        ctu.getLst_db().get(65).setSinfo1(gfinfo.getJ_pwjc());
        ctu.getLst_db().get(18).setSinfo2(gfinfo.getJ_pwlx());
        ctu.getLst_db().get(16).setSinfo2(gfinfo.getJ_wdwy());
        ctu.getLst_db().get(71).setSinfo3(String.format("%.2f",ctu.getIniCzl()));
        ctu.getLst_db().get(8).setSinfo2(String.format("%.2f",ctu.getWyLim()));
        ctu.getLst_db().get(9).setSinfo2(String.format("%.2f",ctu.getBjycj()));
        //工况时间
        (ctu.getLst_db().get(10)).setSinfo2(String.format("%d",ctu.getWokTime()));
        ctu.getLst_db().get(11).setSinfo2(String.format("%.2f",ctu.getWyOver()));
        ctu.getLst_db().get(12).setSinfo2(String.format("%.2f",ctu.getMgsb()));

        if(ctu.getLxwytd()==1&&ctu.getCkqbb()>=41&&(ctu.getWyType()==3||ctu.getWyType()==5)&&ctu.getQjdcsxc()>=0)
            ctu.getLst_db().get(37).setSinfo1(String.format("%.2f",ctu.getQjdcsxc()));

        //传感器类型
        (ctu.getLst_db().get(12)).setSinfo3(String.format("%d",ctu.getCgqlx()));
        String cgqxh;
        // Any type other than 1 to 3 gets the same label as type 2.
        if(ctu.getCgqlx()==1)
            cgqxh="CYB-10S";
        else if(ctu.getCgqlx()==2)
            cgqxh="JCQ-780";
        else if(ctu.getCgqlx()==3)
            cgqxh="荷重传感器";
        else
            cgqxh="JCQ-780";
        ctu.getLst_db().get(53).setSinfo1(cgqxh);
        // The first number is used only when HzState is 0 and isNumber accepts it.
        if(ctu.getHzState()==0&&isNumber(ctu.getCgqBh1()))
            ctu.getLst_db().get(9).setSinfo3(ctu.getCgqBh1());
        else
            (ctu.getLst_db().get(9)).setSinfo3(ctu.getCgqBh());
        //测力传感器量程
        (ctu.getLst_db().get(10)).setSinfo3(String.format("%d",ctu.getCgqlc()));

        ctu.getLst_db().get(11).setSinfo3(String.format("%.3f",ctu.getCgqlmd()));
        ctu.getLst_db().get(32).setSinfo2(String.format("%d",ctu.getDbYl()));
        ctu.getLst_db().get(13).setSinfo3(String.format("%d",ctu.getYljsfs()));
        //系数修正值
        (ctu.getLst_db().get(0)).setSinfo2(String.format("%.3f",ctu.getCgqXs()));
        ctu.getLst_db().get(6).setSinfo1(String.valueOf(ctu.getQjdgs()));
        // Type 3 clears these cells instead, so the Hsinfo1 copies below pick up empty text.
        if(ctu.getCgqlx()!=3) {
            // Up to 20 characters go to record 12; the rest, from character 20 on, goes to Sinfo3
            // of record 19.
            if (ctu.getQjdBh().length() <= 20)
                ctu.getLst_db().get(12).setSinfo1(ctu.getQjdBh());
            else {
                ctu.getLst_db().get(12).setSinfo1(ctu.getQjdBh().substring(0, 20));
                ctu.getLst_db().get(19).setSinfo3(ctu.getQjdBh().substring(20));
            }

            ctu.getLst_db().get(50).setSinfo1(ctu.getQjdxh());
            // Hga and Hgb keep up to six fraction digits.
            nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(6);
            nf.setGroupingUsed(false);
            ctu.getLst_db().get(15).setSinfo3(nf.format(ctu.getHga()));
            ctu.getLst_db().get(16).setSinfo3(nf.format(ctu.getHgb()));

            // A fresh instance returns to the default fraction digits for the next two values.
            nf = NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            ctu.getLst_db().get(14).setSinfo1(nf.format(ctu.getEdyy()));
            ctu.getLst_db().get(15).setSinfo1(nf.format(ctu.getEdcl()));
        }
        else
        {
            ctu.getLst_db().get(12).setSinfo1("");
            ctu.getLst_db().get(19).setSinfo3("");
            ctu.getLst_db().get(50).setSinfo1("");

            ctu.getLst_db().get(14).setSinfo1("");
            ctu.getLst_db().get(15).setSinfo1("");
            ctu.getLst_db().get(15).setSinfo3("");
            ctu.getLst_db().get(16).setSinfo3("");

        }


        //系数修正值
        (ctu.getLst_db().get(0)).setHsinfo1(ctu.getLst_db().get(0).getSinfo2());
        ctu.getLst_db().get(1).setHsinfo1(ctu.getLst_db().get(9).getSinfo1());
        ctu.getLst_db().get(2).setHsinfo1(ctu.getLst_db().get(8).getSinfo1());
        ctu.getLst_db().get(3).setHsinfo1(ctu.getLst_db().get(12).getSinfo1());

        ctu.getLst_db().get(4).setHsinfo1(ctu.getLst_db().get(15).getSinfo1());

        ctu.getLst_db().get(5).setHsinfo1(ctu.getLst_db().get(14).getSinfo1());
        ctu.getLst_db().get(6).setHsinfo1(ctu.getLst_db().get(9).getSinfo3());

        ctu.getLst_db().get(7).setHsinfo1(ctu.getLst_db().get(10).getSinfo3());
        ctu.getLst_db().get(8).setHsinfo1(ctu.getLst_db().get(11).getSinfo3());
        ctu.getLst_db().get(9).setHsinfo1(ctu.getLst_db().get(12).getSinfo3());
        ctu.getLst_db().get(10).setHsinfo1(ctu.getLst_db().get(6).getSinfo1());
        // Record 3 Sinfo2 is filled only for style 0, so it is copied only then.
        if(ctu.getpStyle()==0)
            ctu.getLst_db().get(11).setHsinfo1(ctu.getLst_db().get(3).getSinfo2());
        ctu.getLst_db().get(12).setHsinfo1(ctu.getLst_db().get(49).getSinfo1());
        ctu.getLst_db().get(13).setHsinfo1("0");

        //8个荷重通道系数，关闭的通道写-100
        if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0)
        {
            // Expects both per-channel arrays to have at least 8 entries. Each closed channel gets
            // "-100".
            for(i=0;i<8;i++)
            {
                if(ctu.getHz8XXkg()[i]==1)
                    ctu.getLst_db().get(i+14).setHsinfo1(String.format("%.3f",ctu.getHz8XXcgqXs()[i]));
                else
                    (ctu.getLst_db().get(i+14)).setHsinfo1("-100");
            }
        }
        else
        {
            for(i=0;i<8;i++)
                ctu.getLst_db().get(i+14).setHsinfo1("-100");
        }

        ctu.getLst_db().get(22).setHsinfo1(ctu.getLst_db().get(13).getSinfo3());
        // The overflow part of the number is re-split into 20-character pieces. For example, 45
        // characters give 0–20 to record 23, 20–40 to record 24 and 40–45 to record 25.
        String qjdbh1=ctu.getLst_db().get(19).getSinfo3();
        if(qjdbh1.length()<=20)
        {
            ctu.getLst_db().get(23).setHsinfo1(qjdbh1);
        }
        else if(qjdbh1.length()>20&&qjdbh1.length()<=40)
        {
            ctu.getLst_db().get(23).setHsinfo1(qjdbh1.substring(0,20));
            ctu.getLst_db().get(24).setHsinfo1(qjdbh1.substring(20));
        }
        else
        {
            ctu.getLst_db().get(23).setHsinfo1(qjdbh1.substring(0,20));
            ctu.getLst_db().get(24).setHsinfo1(qjdbh1.substring(20,40));
            ctu.getLst_db().get(25).setHsinfo1(qjdbh1.substring(40));
        }
        ctu.getLst_db().get(26).setHsinfo1(ctu.getLst_db().get(40).getSinfo1());
        ctu.getLst_db().get(27).setHsinfo1(ctu.getLst_db().get(48).getSinfo1());
        ctu.getLst_db().get(28).setHsinfo1(ctu.getLst_db().get(32).getSinfo2());
        ctu.getLst_db().get(29).setHsinfo1(ctu.getLst_db().get(15).getSinfo3());
        ctu.getLst_db().get(30).setHsinfo1(ctu.getLst_db().get(16).getSinfo3());
        //位移通道
        String wytd="";
        // Rebuilds all eight channel flags in order (channels 0 to 3, then 4 to 7) as one
        // comma-separated string, such as "1,0,1,1,0,0,0,0".
        for(i=0;i<4;i++)
            wytd+=ctu.getLst_db().get(i+31).getSinfo1()+",";
        for(i=4;i<8;i++)
            wytd+=ctu.getLst_db().get(i+21-4).getSinfo2()+",";
        if(wytd.endsWith(","))
            wytd=wytd.substring(0,wytd.length()-1);
        ctu.getLst_db().get(32).setHsinfo1(wytd);
        //位移传感器编号，每段20个字符
        String wybh1=ctu.getLst_db().get(62).getSinfo3();
        // Same 20-character split, into records 33 to 35. For example, 30 characters put 20 in
        // record 33 and 10 in record 34.
        if(wybh1.length()<=20)
        {
            ctu.getLst_db().get(33).setHsinfo1(wybh1);
        }
        else if(wybh1.length()>20&&wybh1.length()<=40)
        {
            ctu.getLst_db().get(33).setHsinfo1(wybh1.substring(0,20));
            ctu.getLst_db().get(34).setHsinfo1(wybh1.substring(20));
        }
        else
        {
            ctu.getLst_db().get(33).setHsinfo1(wybh1.substring(0,20));
            ctu.getLst_db().get(34).setHsinfo1(wybh1.substring(20,40));
            ctu.getLst_db().get(35).setHsinfo1(wybh1.substring(40));
        }
        ctu.getLst_db().get(36).setHsinfo1(ctu.getLst_db().get(36).getSinfo1());
        ctu.getLst_db().get(37).setHsinfo1(ctu.getLst_db().get(7).getSinfo3());
        //写入数据文件
        for(i=0;i<ctu.getLst_db().size();i++)
        {
            // Every record has the same layout: marker, 18 zero floats, marker, four text fields
            // of widths 20, 20, 60 and 20, marker, 16 zero floats, the 20-wide Hsinfo1 field, then
            // Hsinfo4 as raw bytes. Keep the order and widths fixed. The markers are literals
            // here, so the Time, Htime and Stime values set on the records do not reach the file.
            raf.writeBytes("11111");
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.writeBytes("99999");
            raf.write(strtobytegroup(ctu.getLst_db().get(i).getSinfo1(),20));
            raf.write(strtobytegroup(ctu.getLst_db().get(i).getSinfo2(),20));
            raf.write(strtobytegroup(ctu.getLst_db().get(i).getSinfo3(),60));
            raf.write(strtobytegroup(ctu.getLst_db().get(i).getSinfo4(),20));

            raf.writeBytes("11111");

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));
            raf.write(float2byte(0f));

            raf.write(strtobytegroup(ctu.getLst_db().get(i).getHsinfo1(),20));
            // Hsinfo4 is written as is, with no padding to a fixed width.
            raf.write(ctu.getLst_db().get(i).getHsinfo4());
        }

        raf.close();
        // The method only ever returns true; any failure comes out as an exception.
        return true;
    }

	
	/**
	 * Writes record iCount of lst_db in full, as one fixed 311-byte slot. The offsets 45, 82 and
	 * 271 used by the other writers depend on this field order, so reordering or resizing a field
	 * here moves them.
	 */
	public static boolean WriteSjFile(ConstantUtils ctu,String SJFileName,int iCount) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		try {
		// each record occupies 311 bytes
		raf.seek(iCount * 311);

		
		ShuJuFile sjft = ctu.getLst_db().get(iCount);

		
		raf.write(strtobytegroup(sjft.getTime(),5));
		raf.write(float2byte(sjft.getHz()));
	 	raf.write(float2byte(sjft.getYy()));
	 	raf.write(float2byte(sjft.getWy1()));
	 	raf.write(float2byte(sjft.getWy2()));
	 	raf.write(float2byte(sjft.getWy3()));
	 	raf.write(float2byte(sjft.getWy4()));
	 	raf.write(float2byte(sjft.getWy5()));
	 	raf.write(float2byte(sjft.getWy6()));
	 	raf.write(float2byte(sjft.getWy7()));
	 	raf.write(float2byte(sjft.getWy8()));
	 	raf.write(float2byte(sjft.getWy9()));
	 	raf.write(float2byte(sjft.getWy10()));
	 	raf.write(float2byte(sjft.getWy11()));
	 	raf.write(float2byte(sjft.getWy12()));
	 	raf.write(float2byte(sjft.getTp1()));
	 	raf.write(float2byte(sjft.getTp2()));
	 	raf.write(float2byte(sjft.getSwy()));
	 	raf.write(float2byte(sjft.getShz()));
	 	raf.write(strtobytegroup(sjft.getStime(),5));
	 	raf.write(strtobytegroup(sjft.getSinfo1(),20));
	 	raf.write(strtobytegroup(sjft.getSinfo2(),20));
	 	raf.write(strtobytegroup(sjft.getSinfo3(),60));
	 	raf.write(strtobytegroup(sjft.getSinfo4(),20));
	 	raf.write(strtobytegroup(sjft.getHtime(),5));
	 	raf.write(float2byte(sjft.getHhz()));
	 	raf.write(float2byte(sjft.getHyy()));
	 	raf.write(float2byte(sjft.getHwy1()));
	 	raf.write(float2byte(sjft.getHwy2()));
	 	raf.write(float2byte(sjft.getHwy3()));
	 	raf.write(float2byte(sjft.getHwy4()));
	 	raf.write(float2byte(sjft.getHwy5()));
	 	raf.write(float2byte(sjft.getHwy6()));
	 	raf.write(float2byte(sjft.getHwy7()));
	 	raf.write(float2byte(sjft.getHwy8()));
	 	raf.write(float2byte(sjft.getHwy9()));
	 	raf.write(float2byte(sjft.getHwy10()));
	 	raf.write(float2byte(sjft.getHwy11()));
	 	raf.write(float2byte(sjft.getHwy12()));
	 	raf.write(float2byte(sjft.getHtp1()));
	 	raf.write(float2byte(sjft.getHtp2()));
	 	raf.write(strtobytegroup(sjft.getHsinfo1(),20));
	 	// hsinfo4 is written as is, without padding, so its length decides whether the slot ends
	 	// at byte 311.
	 	raf.write(sjft.getHsinfo4());
		} catch (IOException e) {
			raf.close();
			throw e;
		}
		
		raf.close();
		
		return true;
	}

	/**
	 * Rewrites only the sinfo1..sinfo4 block of the first 73 records and leaves the other fields
	 * on disk as they were. lst_db must hold at least 73 entries.
	 */
	public static boolean WriteSjinfoFile(ConstantUtils ctu,String SJFileName) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		for(int iCount = 0;iCount < 73;iCount ++)
		{
			// sinfo1..sinfo4 start at byte 82 of the record
			raf.seek(iCount * 311 + 82);
			ShuJuFile sjft = ctu.getLst_db().get(iCount);
			raf.write(strtobytegroup(sjft.getSinfo1(),20));
		 	raf.write(strtobytegroup(sjft.getSinfo2(),20));
		 	raf.write(strtobytegroup(sjft.getSinfo3(),60));
		 	raf.write(strtobytegroup(sjft.getSinfo4(),20));
		}
		
		raf.close();
		
		return true;
	}
	
	/**
	 * Same as above, for the single record iCount.
	 */
	public static boolean WriteSjinfoFile(ConstantUtils ctu,String SJFileName,int iCount) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		raf.seek(iCount * 311 + 82);
		ShuJuFile sjft = ctu.getLst_db().get(iCount);
		raf.write(strtobytegroup(sjft.getSinfo1(),20));
		raf.write(strtobytegroup(sjft.getSinfo2(),20));
		raf.write(strtobytegroup(sjft.getSinfo3(),60));
		raf.write(strtobytegroup(sjft.getSinfo4(),20));
		
		raf.close();
		
		return true;
	}	
	
	/**
	 * Rewrites only hsinfo1 of the first 73 records. lst_db must hold at least 73 entries.
	 */
	public static boolean WriteSjhinfoFile(ConstantUtils ctu,String SJFileName) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		for(int iCount = 0;iCount < 73;iCount ++)
		{
			// hsinfo1 starts at byte 271 of the record
			raf.seek(iCount * 311 + 271);
			ShuJuFile sjft = ctu.getLst_db().get(iCount);
            raf.write(strtobytegroup(sjft.getHsinfo1(),20));
		}
		
		raf.close();
		
		return true;
	}

	public static boolean WriteSjhinfoFile(ConstantUtils ctu,String SJFileName,int iCount) throws IOException
	{
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		raf.seek(iCount * 311 + 271);
		ShuJuFile sjft = ctu.getLst_db().get(iCount);
		raf.write(strtobytegroup(sjft.getHsinfo1(),20));
		
		raf.close();
		
		return true;
	}	
	
	/**
	 * For cycle xhcs, picks the matching record with the largest shz and derives bxml and txml
	 * from it. Both are stored in that record's wy9 and wy10, in memory and in the file. Returns
	 * false for a negative cycle or no match, and true without writing when fewer than 73 records
	 * exist.
	 */
	public static boolean WriteSjBxmlAndTxmlFile(ConstantUtils ctu,String SJFileName, int xhcs) throws IOException
	{
		if(xhcs < 0)
			return false;
		
		if(ctu.getLst_db().size() < 73)
			return true;

		int i = 0,j = 0;
		int maxposition=0,minposition =0;
		float maxhz = 0,maxswy = 0,minswy =0,bxml =0,txml =0;
		int shz_100_first =0,shz_100_temp=0;
		int xhcsTemp = 0;
		ShuJuFile sjft = null;
		for(i=0;i<ctu.getLst_db().size();i++)
		{
			sjft=ctu.getLst_db().get(i);
			
			if(sjft.getTime().equals("--:--"))
				continue;
			
			if(sjft.getTime().equals("11111"))
				break;
			
			// Rounding to the nearest int before comparing with xhcs means 2.9 and 3.2 both count
			// as cycle 3.
			xhcsTemp=(int)(sjft.getTp1()+0.5f);
			if(xhcs==xhcsTemp)
			{
				if(j==0)
					shz_100_first=(int)(sjft.getShz()*100f+0.5f);
				shz_100_temp=(int)(sjft.getShz()*100f+0.5f);
				// Loads are compared at 0.01 resolution, and <= lets a later record with equal shz
				// take over, so maxposition ends on the last record at the peak. minposition ends
				// on the last record of the cycle.
				if(shz_100_first<=shz_100_temp)
				{
					shz_100_first=shz_100_temp;
					maxposition=i;
				}
				minposition = i;
				j++;
			}
		}
		if(maxposition==0&&minposition==0)
			return false;
		
		maxhz=ctu.getLst_db().get(maxposition).getShz();
		maxswy=(float) (ctu.getLst_db().get(maxposition).getHtp1()/10f);
		minswy=(float) (ctu.getLst_db().get(minposition).getHtp1()/10f);
		// For example, ybmj 706.5, bsb 0.3, maxhz 100 and htp1 20 (so maxswy 2) give
		// sqrt(3.14*706.5) = 47.1, then /2 = 23.55, *0.91 = 21.43, and *100/2/1000 = about 1.07. A
		// zero divisor leaves the value at 0.
		if(maxswy!=0)
		{
			bxml=(float)Math.sqrt(3.14*ctu.getBj_ybmj())/2f*(1f-ctu.getBj_bsb()*ctu.getBj_bsb())*maxhz/maxswy/1000f;
		}
		if(maxswy-minswy!=0)
		{
			txml=(float)Math.sqrt(3.14*ctu.getBj_ybmj())/2f*(1f-ctu.getBj_bsb()*ctu.getBj_bsb())*maxhz/(maxswy-minswy)/1000f;
		}
		
		ctu.getLst_db().get(maxposition).setWy9(bxml);
		ctu.getLst_db().get(maxposition).setWy10(txml);
		
		
		String strFile = GetNFilepath(1) + SJFileName;
		File file = new File(strFile);
		RandomAccessFile raf = new RandomAccessFile(file,"rw");
		
		// wy9 and wy10 start at byte 45 of the record
		raf.seek(maxposition*311+45);
		raf.write(float2byte(bxml));
		raf.write(float2byte(txml));
		raf.close();
		
		return true;
	}

	/**
	 * With at least 73 records the settings are read back from fixed record slots. Otherwise they
	 * are copied from the current configuration, and lsh and zh are cleared.
	 */
	public static void GetSjFileBaseInfo(ConstantUtils ctu){
		if(ctu.getLst_db().size()>=73){
			String strtemp=null;
			strtemp=ctu.getLst_db().get(7).getSinfo2().trim();
			strtemp=File_num_format(strtemp);

			// A non-numeric value leaves sjzdhz unchanged.
			if(isNumber(strtemp))
				ctu.setSjzdhz(Float.parseFloat(strtemp));
			for(int i=0;i<4;i++){
				strtemp=ctu.getLst_db().get(i+31).getSinfo1().trim();
				strtemp=File_num_format(strtemp);
				if(isInteger(strtemp))
					ctu.getSjwytd()[i]=Integer.parseInt(strtemp);
				else
					ctu.getSjwytd()[i]=0;
			}
			// Records 21..24 fill sjwytd[4..7], as WriteSjFile stores them.
			for(int i=4;i<8;i++){
				strtemp=ctu.getLst_db().get(i+21-4).getSinfo2().trim();
				strtemp=File_num_format(strtemp);
				if(isInteger(strtemp))
					ctu.getSjwytd()[i]=Integer.parseInt(strtemp);
				else
					ctu.getSjwytd()[i]=0;
			}
			
			for(int i=0;i<8;i++){
				strtemp=ctu.getLst_db().get(i+14).getHsinfo1();
				// "-100" marks the channel as off, and any other numeric text marks it on.
				if(strtemp.contains("-100"))
					ctu.getSjhz8xxtd()[i]=0;
				else{
					strtemp=File_num_format(strtemp);
					if(isNumber(strtemp))
						ctu.getSjhz8xxtd()[i]=1;
					else
						ctu.getSjhz8xxtd()[i]=0;
				}
			}			
			strtemp=ctu.getLst_db().get(35).getSinfo1().trim();
			strtemp=File_num_format(strtemp);
			if(isInteger(strtemp))
				ctu.setSjlxwytd(Integer.parseInt(strtemp));
			else
				ctu.setSjlxwytd(0);
			strtemp=ctu.getLst_db().get(12).getSinfo3().trim();
			strtemp=File_num_format(strtemp);
			if(isInteger(strtemp))
				ctu.setSjcgqlx(Integer.parseInt(strtemp));
			else
				ctu.setSjcgqlx(2);
			strtemp=ctu.getLst_db().get(36).getSinfo1().trim();
			strtemp=File_num_format(strtemp);
			if(isInteger(strtemp))
				ctu.setSjpStyle(Integer.parseInt(strtemp));
			else
				ctu.setSjpStyle(1);
			strtemp=ctu.getLst_db().get(52).getSinfo1().trim();
			if(strtemp.contains("MFX-50有线位移"))
				ctu.setSjwytype(1);
			else if(strtemp.contains("UPM-50有线位移"))
				ctu.setSjwytype(2);
			else if(strtemp.contains("JCQ-600系列无线位移"))
				ctu.setSjwytype(3);
			else if(strtemp.contains("UPM有线千分表"))
				ctu.setSjwytype(4);
			else if(strtemp.contains("UPM无线千分表"))
				ctu.setSjwytype(5);
			else
				ctu.setSjwytype(3);
			
			strtemp=ctu.getLst_db().get(7).getSinfo3().trim();
			ctu.setSjlsh(strtemp);

			strtemp=ctu.getLst_db().get(8).getSinfo1().trim();
			ctu.setSjzh(strtemp);
		}else{
			ctu.setSjzdhz(ctu.getIniMaxHz());
			for(int i=0;i<8;i++)
				ctu.getSjwytd()[i]=ctu.getWy()[i];
			for(int i=0;i<8;i++)
				ctu.getSjhz8xxtd()[i]=ctu.getHz8XXkg()[i];
			ctu.setSjlxwytd(ctu.getLxwytd());
			ctu.setSjcgqlx(ctu.getCgqlx());
			ctu.setSjwytype(ctu.getWyType());
			ctu.setSjpStyle(ctu.getpStyle());
			ctu.setSjlsh("");
			ctu.setSjzh("");
		}
	}

	/**
	 *
	 * @param ctu
	 * @param type	=0: minutes come from the stime field and records flagged in hsinfo4 are skipped;
	 *            	otherwise minutes come from the time field
	 * @return
	 */
	public static ArrayList<ShuJuFiledbzh> Getlst_cjb(ConstantUtils ctu,int type)
	{
		// A "--:--" record opens a new load stage, and the records after it become that stage's
		// readings. Cumulative time and displacement carry across stages.
		ArrayList<ShuJuFile> lst_db = ctu.getLst_db();
		ArrayList<ShuJuFiledbzh> lst_cjb = new ArrayList<>();
		
		if(lst_db.size() > 0)
		{
			float ljwy_first=0,bcwy_first=0,sbljwy_first=0;
			int cjbcolor=0;
			int js = 0;
			int jzxz=0;
			float kzhz=0,jhzl=0;
            boolean flag = false;
			for(int i = 0;i < lst_db.size();i ++)
			{				
				ShuJuFile sjft = lst_db.get(i);
				
				// "11111" ends the data, and everything after it is ignored.
				if(sjft.getTime().equals("11111"))
					break;
				
				ShuJuFiledbzh hzcjb = new ShuJuFiledbzh();

				int minute = 0;
				if(type == 0)
				{
					if(isInteger(File_num_format(sjft.getStime().trim())))
						minute = Integer.parseInt(File_num_format(sjft.getStime().trim()));
				}
				else
				{
					minute = timeToMinutes(sjft.getTime());
				}

				if(sjft.getTime().equals("--:--"))
				{
					// Loads are compared at 0.01 resolution. A higher load than the previous stage
					// means loading (jzxz 0), a lower one means unloading (1), and an equal one
					// keeps the previous direction.
					int upkzhz=(int)(kzhz*100f+0.5f);
					int curkzhz=(int)(sjft.getHz()*100f+0.5f);
					if(curkzhz>upkzhz)//加载
						jzxz=0;
					else if(curkzhz==upkzhz)//平稳
					{
						//jzxz is not change
					}
					else //卸载
						jzxz=1;
					kzhz = sjft.getHz();
					js ++;
					// 改变级数颜色
					if(cjbcolor == 0)
						cjbcolor =1;
					else
						cjbcolor = 0;	
					//end of 改变级数颜色
					if(ctu.getSjzdhz() > 0)
					{
						jhzl = kzhz / ctu.getSjzdhz();
					}	
					hzcjb.setHz(sjft.getHz());
					hzcjb.setKzhz(kzhz);
					hzcjb.setKzhz_100((int)(kzhz*100+0.5f));
					hzcjb.setMinute(minute);
					hzcjb.setXunhuan((int)(sjft.getTp1()+0.5f));
					hzcjb.setJhzl(jhzl);
					hzcjb.setJs(js);
					hzcjb.setCjbcolor(cjbcolor);
					hzcjb.setJzxz(jzxz);
					hzcjb.setBjls(0);
					// The stage-opening row carries the running totals forward, so the stage's
					// first reading is measured from them.
					if(lst_cjb.size()>0){
						hzcjb.setLjsj(lst_cjb.get(lst_cjb.size() - 1).getLjsj());
						hzcjb.setLjwy(lst_cjb.get(lst_cjb.size() - 1).getLjwy());
						hzcjb.setSbljwy(lst_cjb.get(lst_cjb.size() - 1).getSbljwy());
					}else{
						hzcjb.setLjsj(0);
						hzcjb.setLjwy(0);
						hzcjb.setSbljwy(0);
					}
					hzcjb.setBcwy(0);
					hzcjb.setSbbcwy(0);
					hzcjb.setBjwy(0);
					hzcjb.setSbbjwy(0);
					hzcjb.setPwbz(-1);
					hzcjb.setIpwbz(0);
					lst_cjb.add(hzcjb);
					flag =true;
				}
				else
				{
					// In mode 0 a record is dropped when bit 0x40 of hsinfo4[1] or bit 0x01 of
					// hsinfo4[5] is set. hsinfo4 must therefore hold at least 6 bytes.
					if(type==0){
						// skip records flagged in hsinfo4
						byte c =sjft.getHsinfo4()[1];
						if((c&0x40)>0 || (sjft.getHsinfo4()[5]&0x01)>0)
							continue;
					}

					// Readings before the first "--:--" record are discarded.
					if(lst_cjb.size()>0)
					{
						hzcjb.setHz(sjft.getHz());
						hzcjb.setKzhz(kzhz);
						hzcjb.setKzhz_100((int)(kzhz*100+0.5f));
						hzcjb.setMinute(minute);
						hzcjb.setXunhuan((int)(sjft.getTp1()+0.5f));



						hzcjb.setJhzl(jhzl);
						hzcjb.setJs(js);
						hzcjb.setCjbcolor(cjbcolor);
						hzcjb.setJzxz(jzxz);
						hzcjb.setLjwy(sjft.getHtp1());
						hzcjb.setSbljwy(sjft.getHtp2());
						hzcjb.setBcwy(hzcjb.getLjwy()-lst_cjb.get(lst_cjb.size()-1).getLjwy());
						hzcjb.setSbbcwy(hzcjb.getSbljwy()-lst_cjb.get(lst_cjb.size() - 1).getSbljwy());

						// The first reading of a stage replaces the stage-opening row instead of
						// being appended. The displacements before it become the stage baselines,
						// and its increment becomes bcwy_first.
						if(flag)
						{
							hzcjb.setBjls(0);
							hzcjb.setLjsj(lst_cjb.get(lst_cjb.size()-1).getLjsj());
							ljwy_first = lst_cjb.get(lst_cjb.size() - 1).getLjwy();
							sbljwy_first = lst_cjb.get(lst_cjb.size() - 1).getSbljwy();
							bcwy_first=hzcjb.getBcwy();
							hzcjb.setBjwy(hzcjb.getLjwy()-ljwy_first);
							hzcjb.setSbbjwy(hzcjb.getSbljwy()-sbljwy_first);
							hzcjb.setPwbz(-1);
							hzcjb.setIpwbz(0);
							lst_cjb.set(lst_cjb.size()-1,hzcjb);
							flag = false;
						}
						else
						{
							// Minutes wrap once per day: going from 23:58 to 00:03 gives 3 - 1438
							// = -1435, plus 1440 = 5.
							int timejg = (hzcjb.getMinute()-lst_cjb.get(lst_cjb.size()-1).getMinute());
							if(timejg < 0){
								// crossed midnight
								timejg += 1440;
							}
							hzcjb.setBjls(lst_cjb.get(lst_cjb.size()-1).getBjls() + timejg);
							hzcjb.setLjsj(lst_cjb.get(lst_cjb.size() - 1).getLjsj() + timejg);
							hzcjb.setBjwy(hzcjb.getLjwy()-ljwy_first);
							hzcjb.setSbbjwy(hzcjb.getSbljwy()-sbljwy_first);
							// pwbz is this increment divided by the stage's first increment, e.g.
							// 0.02 / 0.08 = 0.25 with ipwbz 1. ipwbz 2 flags a zero first
							// increment, and 0 means no ratio.
							if( hzcjb.getBjls() > 0)
							{
								if(bcwy_first != 0)
								{
									hzcjb.setPwbz(hzcjb.getBcwy() / bcwy_first);
									hzcjb.setIpwbz(1);
								}
								else//bcwy_first=0
								{
									hzcjb.setPwbz(0);
									hzcjb.setIpwbz(2);
								}
							}
							else
							{
								hzcjb.setPwbz(-1);
								hzcjb.setIpwbz(0);
							}
							lst_cjb.add(hzcjb);
						}
					}
				}
			}

			return lst_cjb;
		}	
		else
			return lst_cjb;
	}
	
	/**
	 * Keeps the last row of each stage, plus the final row. Rows of one stage must be contiguous,
	 * as Getlst_cjb produces them.
	 */
	public static ArrayList<ShuJuFiledbzh> Getlst_hzb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb)
	{
		ArrayList<ShuJuFiledbzh> lst_hzb = new ArrayList<>();
		if(lst_cjb.size() > 0)
		{
			int js = lst_cjb.get(0).getJs();
			for(int i = 0;i < lst_cjb.size();i ++)
			{				
				ShuJuFiledbzh sjfdbzh = lst_cjb.get(i);
				if(sjfdbzh.getJs() != js)
				{
					js = sjfdbzh.getJs();
					if(i > 0)
						lst_hzb.add(lst_cjb.get(i-1));
				}
				
				if(i == lst_cjb.size() -1)
				{
					lst_hzb.add(lst_cjb.get(i));
				}
			}
			return lst_hzb;
		}		
		else
			return lst_hzb;
	}
	
	/**
	 * Keeps loading rows whose elapsed stage time is above 0, which excludes the row that opens
	 * each stage.
	 */
	public static ArrayList<ShuJuFiledbzh> Getlst_slgt(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb)
	{
		ArrayList<ShuJuFiledbzh> lst_slgt = new ArrayList<>();
		if(lst_cjb.size() > 0)
		{
			for(int i = 0;i < lst_cjb.size();i ++)
			{				
				ShuJuFiledbzh sjfdbzh = lst_cjb.get(i);
				if(sjfdbzh.getJzxz() == 0 && sjfdbzh.getBjls()>0)	//jzxz=0加载
				{
					lst_slgt.add(sjfdbzh);
				}				
			}
			return lst_slgt;
		}		
		else
			return lst_slgt;
	}


    /**
     * An empty input gives an empty list, never null.
     */
    public static ArrayList<ShuJuFiledbzh> Getlst_spdb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb){
        ArrayList<ShuJuFiledbzh> lst_spdb = new ArrayList<>();
        if(lst_cjb.size()>0){
            int n=-1;
            for(int i=0;i<lst_cjb.size();i++){
                ShuJuFiledbzh sjfdbzh= lst_cjb.get(i);
                n=n+1;
                // n always equals i, so this picks odd indices and pairs each with the row before
                // it: rows 0 and 1 give one entry, rows 2 and 3 the next. With five rows, the
                // fifth has no partner and is dropped.
                if(n%2!=0){
                    if(i>0) {

                        float Ljwyup = lst_cjb.get(i - 1).getLjwy();
                        float Ljwy=sjfdbzh.getLjwy();

                        ShuJuFiledbzh spdattemp = new ShuJuFiledbzh();
                        spdattemp.setKzhz(sjfdbzh.getKzhz());
                        // The earlier row of the pair supplies Sbljwy; the later row supplies
                        // Ljwy, Kzhz and Xunhuan.
                        spdattemp.setSbljwy(Ljwyup);
                        spdattemp.setLjwy(Ljwy);
                        spdattemp.setXunhuan(sjfdbzh.getXunhuan());
                        lst_spdb.add(spdattemp);
                    }
                }
            }
            return lst_spdb;
        }
        else
            return lst_spdb;
    }

    public static ArrayList<ShuJuFilezhuanhuan> Showjlb(ConstantUtils ctu){

        ArrayList<ShuJuFilezhuanhuan> lst_zhuanhuan=new ArrayList<>();

        ArrayList<ShuJuFile> lst_db = ctu.getLst_db();
        if(lst_db.size() > 0){
            for (int i = 0; i < lst_db.size(); i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                sjfzh.setNum(String.valueOf(i+1));
                ShuJuFile sjft = lst_db.get(i);
                // Fewer decimals are shown as the value grows: 12345.6 shows "12346", 1234.56
                // shows "1234.6", and 123.456 shows "123.46".
                if (sjft.getHz() >= 10000) {
                    sjfzh.setHz(String.format("%.0f", sjft.getHz()));
                } else if (sjft.getHz() >= 1000) {
                    sjfzh.setHz(String.format("%.1f", sjft.getHz()));
                } else {
                    sjfzh.setHz(String.format("%.2f", sjft.getHz()));
                }
                sjfzh.setTime(sjft.getTime());

                // "--:--" marks a row without readings. It still gets a number and is shown with
                // dashes in the else branch.
                if (!sjft.getTime().equals("--:--")) {
                    if(sjft.getTime().equals("11111")){
                        // A "11111" time ends the table. That row and all rows after it are left
                        // out, and if it is the first row, the blank padding below applies.
                        break;
                    }
                    if (sjft.getYy() >= 1000) {
                        sjfzh.setYy(String.format("%.0f", sjft.getYy()));
                    } else if (sjft.getYy() >= 100) {
                        sjfzh.setYy(String.format("%.1f", sjft.getYy()));
                    } else if (sjft.getYy() > -99) {
                        sjfzh.setYy(String.format("%.2f", sjft.getYy()));
                    } else {
                        sjfzh.setYy("--");
                    }
                    // The first row, or a row following one without readings, has no previous
                    // time. Its interval is "0", or the raw Stime in style 4.
                    if (i > 0 && !lst_db.get(i - 1).getTime().equals("--:--")) {
                        int timeup = 0;
                        int timonow = 0;
                        if (ctu.getJlbtimejg() == 0) {//秒
                            // A Stime that is not an integer leaves its side of the difference at
                            // 0.
                            if (isInteger(lst_db.get(i - 1).getStime()))
                            timeup = Integer.parseInt(lst_db.get(i - 1).getStime());
                            if (isInteger(sjft.getStime()))
                            timonow = Integer.parseInt(sjft.getStime());
                            // In style 4 the interval is the current Stime itself rather than a
                            // difference.
                            if (ctu.getSjpStyle() == 4) {
                                timeup = 0;
                            }
                        } else {
                            timeup = timeToMinutes(lst_db.get(i - 1).getTime());
                            timonow = timeToMinutes(sjft.getTime());
                        }
                        int timejg = timonow - timeup;
                        // A negative difference gets 24*60 added, so a previous value of 1430 and
                        // a current value of 10 give 20. This runs in both time modes.
                        if (timejg < 0) {
                            timejg += 24 * 60;
                        }
                        sjfzh.setTimejg(String.valueOf(timejg));
                    } else {
                        sjfzh.setTimejg("0");
                        if (ctu.getSjpStyle() == 4) {
                            sjfzh.setTimejg(sjft.getStime());
                        }
                    }

                    String wydfsjformat="%.2f";
                    // Sjwytype 4 and 5 use three decimals for displacement values; all other types
                    // use two.
                    if(ctu.getSjwytype()==4 || ctu.getSjwytype()==5){
                        wydfsjformat = "%.3f";
                    }
                    String[] wydfsj = new String[8];
                    wydfsj[0] = String.format(wydfsjformat, sjft.getWy1());
                    wydfsj[1] = String.format(wydfsjformat, sjft.getWy2());
                    wydfsj[2] = String.format(wydfsjformat, sjft.getWy3());
                    wydfsj[3] = String.format(wydfsjformat, sjft.getWy4());
                    wydfsj[4] = String.format(wydfsjformat, sjft.getWy5());
                    wydfsj[5] = String.format(wydfsjformat, sjft.getWy6());
                    wydfsj[6] = String.format(wydfsjformat, sjft.getWy7());
                    wydfsj[7] = String.format(wydfsjformat, sjft.getWy8());
                    ArrayList<String> wys = new ArrayList<>();
                    // Both lists always hold eight entries so the columns line up. A disabled
                    // channel shows "--" in the first four slots and a blank in the last four.
                    for (int j = 0; j < 4; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("--");
                        }
                    }
                    for (int j = 4; j < 8; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("");
                        }
                    }
                    sjfzh.setWylist(wys);
                    // Values at or below -999 are shown as "--".
                    if(sjft.getHtp1()>-999){
                        sjfzh.setPjwy(String.format(wydfsjformat, sjft.getHtp1()));
                    }
                    else
                        sjfzh.setPjwy("--");
                    if(sjft.getHtp2()>-999){
                        sjfzh.setSbpjwy(String.format(wydfsjformat, sjft.getHtp2()));
                    }
                    else
                        sjfzh.setSbpjwy("--");
                    String[] hzdfsj = new String[8];
                    if (sjft.getWy9() >= 10000) {
                        hzdfsj[0] = String.format("%.0f", sjft.getWy9());
                    } else if (sjft.getWy9() >= 1000) {
                        hzdfsj[0] = String.format("%.1f", sjft.getWy9());
                    } else {
                        hzdfsj[0] = String.format("%.2f", sjft.getWy9());
                    }
                    if (sjft.getWy10() >= 10000) {
                        hzdfsj[1] = String.format("%.0f", sjft.getWy10());
                    } else if (sjft.getWy10() >= 1000) {
                        hzdfsj[1] = String.format("%.1f", sjft.getWy10());
                    } else {
                        hzdfsj[1] = String.format("%.2f", sjft.getWy10());
                    }
                    if (sjft.getWy11() >= 10000) {
                        hzdfsj[2] = String.format("%.0f", sjft.getWy11());
                    } else if (sjft.getWy11() >= 1000) {
                        hzdfsj[2] = String.format("%.1f", sjft.getWy11());
                    } else {
                        hzdfsj[2] = String.format("%.2f", sjft.getWy11());
                    }
                    if (sjft.getWy12() >= 10000) {
                        hzdfsj[3] = String.format("%.0f", sjft.getWy12());
                    } else if (sjft.getWy12() >= 1000) {
                        hzdfsj[3] = String.format("%.1f", sjft.getWy12());
                    } else {
                        hzdfsj[3] = String.format("%.2f", sjft.getWy12());
                    }
                    if (sjft.getHwy9() >= 10000) {
                        hzdfsj[4] = String.format("%.0f", sjft.getHwy9());
                    } else if (sjft.getHwy9() >= 1000) {
                        hzdfsj[4] = String.format("%.1f", sjft.getHwy9());
                    } else {
                        hzdfsj[4] = String.format("%.2f", sjft.getHwy9());
                    }
                    if (sjft.getHwy10() >= 10000) {
                        hzdfsj[5] = String.format("%.0f", sjft.getHwy10());
                    } else if (sjft.getHwy10() >= 1000) {
                        hzdfsj[5] = String.format("%.1f", sjft.getHwy10());
                    } else {
                        hzdfsj[5] = String.format("%.2f", sjft.getHwy10());
                    }
                    if (sjft.getHwy11() >= 10000) {
                        hzdfsj[6] = String.format("%.0f", sjft.getHwy11());
                    } else if (sjft.getHwy11() >= 1000) {
                        hzdfsj[6] = String.format("%.1f", sjft.getHwy11());
                    } else {
                        hzdfsj[6] = String.format("%.2f", sjft.getHwy11());
                    }
                    if (sjft.getHwy12() >= 10000) {
                        hzdfsj[7] = String.format("%.0f", sjft.getHwy12());
                    } else if (sjft.getHwy12() >= 1000) {
                        hzdfsj[7] = String.format("%.1f", sjft.getHwy12());
                    } else {
                        hzdfsj[7] = String.format("%.2f", sjft.getHwy12());
                    }
                    ArrayList<String> hz8xx = new ArrayList<>();
                    for (int j = 0; j < 8; j++) {
                        if (ctu.getSjhz8xxtd()[j] == 1) {
                            hz8xx.add(hzdfsj[j]);
                        } else {
                            hz8xx.add("");
                        }
                    }
                    sjfzh.setHz8xxlist(hz8xx);
                    if (ctu.getSjlxwytd()==1) {
                        sjfzh.setLxwy(String.format("%.1f", sjft.getTp2()));
                    } else {
                        sjfzh.setLxwy("");
                    }
                    // This rounds half up for non-negative values, so 2.5 gives 3. For negatives
                    // the cast truncates toward zero, so -0.7 gives 0.
                    sjfzh.setXunhuan(String.valueOf((int)(sjft.getTp1()+0.5f)));
                    // Only positive values are passed to setBj_bxml and setBj_txml, in row order,
                    // so the last positive row makes the last call.
                    if(sjft.getWy9()>0) {
                        sjfzh.setBxml(String.format("%.2f", sjft.getWy9()));
                        ctu.setBj_bxml(sjft.getWy9());
                    }
                    if(sjft.getWy10()>0) {
                        sjfzh.setTxml(String.format("%.2f", sjft.getWy10()));
                        ctu.setBj_txml(sjft.getWy10());
                    }
                } else {
                    sjfzh.setYy("--");
                    sjfzh.setTimejg("--");
                    ArrayList<String> wys = new ArrayList<>();
                    for (int j = 0; j < 4; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("--");
                        }
                    }
                    for (int j = 4; j < 8; j++) {
                        if (ctu.getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("");
                        }
                    }
                    sjfzh.setWylist(wys);
                    sjfzh.setPjwy("--");
                    sjfzh.setSbpjwy("--");
                    ArrayList<String> hz8xx = new ArrayList<>();
                    for (int j = 0; j < 8; j++) {
                        if (ctu.getSjhz8xxtd()[j] == 1) {
                            hz8xx.add("--");
                        } else {
                            hz8xx.add("");
                        }
                    }
                    sjfzh.setHz8xxlist(hz8xx);
                    if (ctu.getSjlxwytd()==1) {
                        sjfzh.setLxwy("--");
                    } else {
                        sjfzh.setLxwy("");
                    }
                    sjfzh.setXunhuan(String.valueOf((int)(sjft.getTp1()+0.5f)));
                }
                lst_zhuanhuan.add(sjfzh);

            }
        }
        // An empty result is padded with nine blank rows, so the caller always gets at least nine
        // rows to draw.
        if(lst_zhuanhuan.size() <= 0){
            for(int i=0;i<9;i++){
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                lst_zhuanhuan.add(sjfzh);
            }
            return lst_zhuanhuan;
        }
        else
            return lst_zhuanhuan;
    }
    public static ArrayList<ShuJuFilezhuanhuan> Showcjb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_cjb){
        ArrayList<ShuJuFilezhuanhuan> lst_newdb = new ArrayList<>();
        if(lst_cjb.size() > 0){
            for(int i=0;i<lst_cjb.size();i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                sjfzh.setNum(String.valueOf(i+1));
                ShuJuFiledbzh hzcjb = lst_cjb.get(i);
                if (hzcjb.getKzhz() >= 10000) {
                sjfzh.setKzhz(String.format("%.0f", hzcjb.getKzhz()));
                } else if (hzcjb.getKzhz() >= 1000) {
                sjfzh.setKzhz(String.format("%.1f", hzcjb.getKzhz()));
                }else{
                sjfzh.setKzhz(String.format("%.2f", hzcjb.getKzhz()));
                }
                sjfzh.setBjls(String.valueOf(hzcjb.getBjls()));

                String wystrformat="%.2f";
                if(ctu.getSjwytype()==4 || ctu.getSjwytype()==5){
                    wystrformat = "%.3f";
                }
                sjfzh.setLjwy(String.format(wystrformat, hzcjb.getLjwy()));
                sjfzh.setBcwy(String.format(wystrformat, hzcjb.getBcwy()));
                sjfzh.setBjwy(String.format(wystrformat,hzcjb.getBjwy()));
                sjfzh.setSbljwy(String.format(wystrformat, hzcjb.getSbljwy()));
                sjfzh.setSbbcwy(String.format(wystrformat, hzcjb.getSbbcwy()));
                sjfzh.setSbbjwy(String.format(wystrformat,hzcjb.getSbbjwy()));
                sjfzh.setCjbcolor(String.valueOf(hzcjb.getCjbcolor()));
                sjfzh.setXunhuan(String.valueOf(hzcjb.getXunhuan()));
                // Ipwbz 1 shows Pwbz with four decimals, 2 shows "error", and anything else shows
                // a blank.
                if(hzcjb.getIpwbz()==1) {
                    sjfzh.setPwbz(String.format("%.4f", hzcjb.getPwbz()));
                }else if(hzcjb.getIpwbz()==2) {
                    sjfzh.setPwbz("error");
                }else{
                    sjfzh.setPwbz("");
                }
                lst_newdb.add(sjfzh);
            }

        }
        // Same nine-row padding as in Showjlb.
        if(lst_newdb.size() <= 0){
            for(int i=0;i<9;i++){
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                lst_newdb.add(sjfzh);
            }
            return lst_newdb;
        }
        else
            return lst_newdb;
    }
    public static ArrayList<ShuJuFilezhuanhuan> Showhzb(ConstantUtils ctu,ArrayList<ShuJuFiledbzh> lst_hzb){
        ArrayList<ShuJuFilezhuanhuan> lst_newdb = new ArrayList<>();
        if(lst_hzb.size() > 0){
            for(int i=0;i<lst_hzb.size();i++){
            ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
            sjfzh.setNum(String.valueOf(i+1));
            ShuJuFiledbzh hzdat = lst_hzb.get(i);
        if (hzdat.getKzhz() >= 10000) {
            sjfzh.setKzhz(String.format("%.0f", hzdat.getKzhz()));
        } else if (hzdat.getKzhz() >= 1000) {
            sjfzh.setKzhz(String.format("%.1f", hzdat.getKzhz()));
        }else{
            sjfzh.setKzhz(String.format("%.2f", hzdat.getKzhz()));
        }
        sjfzh.setBjls(String.valueOf(hzdat.getBjls()));
        sjfzh.setLjsj(String.valueOf(hzdat.getLjsj()));

        String wystrformat="%.2f";
        if(ctu.getSjwytype()==4 || ctu.getSjwytype()==5){
            wystrformat = "%.3f";
        }
        sjfzh.setBjwy(String.format(wystrformat, hzdat.getBjwy()));
        sjfzh.setLjwy(String.format(wystrformat, hzdat.getLjwy()));
        sjfzh.setSbbjwy(String.format(wystrformat,hzdat.getSbbjwy()));
        sjfzh.setSbljwy(String.format(wystrformat, hzdat.getSbljwy()));
        // In style 3, the row with Js equal to 1 is labelled "初始" instead of its cycle number.
        if(hzdat.getJs()==1 && ctu.getSjpStyle()==3) {
            sjfzh.setXunhuan("初始");
        }else{
            sjfzh.setXunhuan(String.valueOf(hzdat.getXunhuan()));
        }
        // Jhzl is multiplied by 100 and shown as a whole percent, so 0.856 gives "86%".
        sjfzh.setJhzl(String.format("%.0f",hzdat.getJhzl()*100)+"%");

            lst_newdb.add(sjfzh);
        }
    }

            // Same nine-row padding as in Showjlb.
            if(lst_newdb.size() <= 0){
                for(int i=0;i<9;i++){
                    ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                    lst_newdb.add(sjfzh);
                }
                return lst_newdb;
            }
            else
                return lst_newdb;

}
    /**
     * Merges the first two parameter sets into one list, with the second set inserted at the peak
     * of the first. In both sets, the "11111" row and everything after it are dropped.
     */
    public static ArrayList<ShuJuFile> Bjzj_Getlst_db(){

        ArrayList<ShuJuFile> lst_db = new ArrayList<>();
        ArrayList<ShuJuFile> lst_db0_jz= new ArrayList<>();
        ArrayList<ShuJuFile> lst_db0_xz= new ArrayList<>();
        ArrayList<ShuJuFile> lst_db0= new ArrayList<>();
        ArrayList<ShuJuFile> lst_db1= new ArrayList<>();
        // A set is used only when it holds more than 73 rows. A set with 73 or fewer contributes
        // nothing, so the result can be only Par[1]'s rows, or empty.
        if(Par[0].getLst_db().size() > 73) {
            for(int i=0;i<Par[0].getLst_db().size();i++) {
                ShuJuFile sjft = Par[0].getLst_db().get(i);
                if (sjft.getTime().equals("11111")) {
                    break;
                }
                lst_db0.add(sjft);
            }
            if(lst_db0.size() > 0){
                int maxkzindex=0;
                // Shz is compared after rounding to hundredths, so 12.344 and 12.341 both become
                // 1234 and count as equal.
                int maxkz_100=(int)(lst_db0.get(0).getShz()*100+0.5f);
                for(int j=1;j<lst_db0.size();j++){
                    int kz_100=(int)(lst_db0.get(j).getShz()*100+0.5f);
                    // Because of >=, the last row at the peak wins. For Shz 1, 3, 5, 5, 2,
                    // maxkzindex is 3, giving four rows before the split and one after.
                    if(kz_100>=maxkz_100){
                        maxkzindex = j;
                        maxkz_100 = kz_100;
                    }
                }
                ShuJuFile sjft;
                for(int j=0;j<=maxkzindex;j++) {
                    sjft = lst_db0.get(j);
                    lst_db0_jz.add(sjft);
                }
                for(int j=maxkzindex+1;j<lst_db0.size();j++) {
                    sjft = lst_db0.get(j);
                    lst_db0_xz.add(sjft);
                }
            }
        }
        if(Par[1].getLst_db().size() > 73) {
            for (int i = 0; i < Par[1].getLst_db().size(); i++) {
                ShuJuFile sjft = Par[1].getLst_db().get(i);
                if (sjft.getTime().equals("11111")) {
                    break;
                }
                lst_db1.add(sjft);
            }
        }
        // Order matters here: Par[0] up to and including its peak, then all of Par[1], then the
        // rest of Par[0].
        lst_db.addAll(lst_db0_jz);
        lst_db.addAll(lst_db1);
        lst_db.addAll(lst_db0_xz);
        return lst_db;
    }


    public static ArrayList<ShuJuFilezhuanhuan> Bjzj_Showjlb() {
        ArrayList<ShuJuFilezhuanhuan> lst_zhuanhuan = new ArrayList<>();
        ArrayList<ShuJuFile> lst_db = Bjzj_Getlst_db();

        if (lst_db.size() > 0) {
            for (int i = 0; i < lst_db.size(); i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                // The number is the 1-based position in the source list, placeholder rows
                // included.
                sjfzh.setNum(String.valueOf(i + 1));
                ShuJuFile sjft = lst_db.get(i);
                // Fewer decimals as the value grows, so the text stays short: 12345.6 gives
                // "12346", 1234.56 gives "1234.6", and 12.3 gives "12.30".
                if (sjft.getHwy11() >= 10000) {
                    sjfzh.setHz(String.format("%.0f", sjft.getHwy11()));
                } else if (sjft.getHwy11() >= 1000) {
                    sjfzh.setHz(String.format("%.1f", sjft.getHwy11()));
                } else {
                    sjfzh.setHz(String.format("%.2f", sjft.getHwy11()));
                }

                if (sjft.getHwy12() >= 10000) {
                    sjfzh.setYy(String.format("%.0f", sjft.getHwy12()));
                } else if (sjft.getHwy12() >= 1000) {
                    sjfzh.setYy(String.format("%.1f", sjft.getHwy12()));
                } else {
                    sjfzh.setYy(String.format("%.2f", sjft.getHwy12()));
                }

                if (sjft.getHhz() >= 10000) {
                    sjfzh.setTimejg(String.format("%.0f", sjft.getHhz()));
                } else if (sjft.getHhz() >= 1000) {
                    sjfzh.setTimejg(String.format("%.1f", sjft.getHhz()));
                } else {
                    sjfzh.setTimejg(String.format("%.2f", sjft.getHhz()));
                }
                sjfzh.setTime(sjft.getTime());

                // Rows timed "--:--" still produce a row, with every value shown as "--", so the
                // numbering stays continuous.
                if (!sjft.getTime().equals("--:--")) {
                    // A time of "11111" ends the list: this row and every later row are dropped,
                    // and if it is the first row the list ends up empty and gets the nine blank
                    // rows below.
                    if (sjft.getTime().equals("11111")) {
                        break;
                    }

                    String[] wydfsj = new String[8];
                    ArrayList<String> wys = new ArrayList<>();
                    String wydfsjformat = "%.2f";
                    // Par[0] sets the precision of Hwy1 to Hwy4 and their average Hwy9. Types 4
                    // and 5 get three decimals and the rest get two.
                    if (Par[0].getSjwytype() == 4 || Par[0].getSjwytype() == 5) {
                        wydfsjformat = "%.3f";
                    }
                    wydfsj[0] = String.format(wydfsjformat, sjft.getHwy1());
                    wydfsj[1] = String.format(wydfsjformat, sjft.getHwy2());
                    wydfsj[2] = String.format(wydfsjformat, sjft.getHwy3());
                    wydfsj[3] = String.format(wydfsjformat, sjft.getHwy4());

                    // Wylist always holds eight entries, four from the Par[0] channels and then
                    // four from Par[1]. Any channel whose flag is not 1 shows "--".
                    for (int j = 0; j < 4; j++) {
                        if (Par[0].getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("--");
                        }
                    }

                    // Values of -999 or below mean there is no value.
                    if (sjft.getHwy9() > -999) {
                        sjfzh.setPjwy(String.format(wydfsjformat, sjft.getHwy9()));
                    } else {
                        sjfzh.setPjwy("--");
                    }

                    // The format is reset because Par[1] can use a different type than Par[0].
                    wydfsjformat = "%.2f";
                    if (Par[1].getSjwytype() == 4 || Par[1].getSjwytype() == 5) {
                        wydfsjformat = "%.3f";
                    }
                    wydfsj[0] = String.format(wydfsjformat, sjft.getHwy5());
                    wydfsj[1] = String.format(wydfsjformat, sjft.getHwy6());
                    wydfsj[2] = String.format(wydfsjformat, sjft.getHwy7());
                    wydfsj[3] = String.format(wydfsjformat, sjft.getHwy8());

                    for (int j = 0; j < 4; j++) {
                        if (Par[1].getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("--");
                        }
                    }
                    if (sjft.getHwy10() > -999) {
                        sjfzh.setSbpjwy(String.format(wydfsjformat, sjft.getHwy10()));
                    } else {
                        sjfzh.setSbpjwy("--");
                    }
                    sjfzh.setWylist(wys);
                } else {
                    // The eight "--" entries keep this row the same width as a filled row.
                    ArrayList<String> wys = new ArrayList<>();

                    for (int j = 0; j < 4; j++) {
                        if (Par[0].getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("--");
                        }
                    }
                    for (int j = 0; j < 4; j++) {
                        if (Par[1].getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("--");
                        }
                    }
                    sjfzh.setWylist(wys);
                    sjfzh.setPjwy("--");
                    sjfzh.setSbpjwy("--");
                }
                lst_zhuanhuan.add(sjfzh);
            }
        }
        // Fill with empty rows when there is nothing to show
        if (lst_zhuanhuan.size() <= 0) {
            // Nine blank rows when there is nothing to show.
            for (int i = 0; i < 9; i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                lst_zhuanhuan.add(sjfzh);
            }
            return lst_zhuanhuan;
        } else {
            return lst_zhuanhuan;
        }
    }

    /**
     * Collects Hhz, Hwy9 and Hwy10 for each timed row. Rows timed "--:--" are skipped, and
     * collection stops at the first "11111".
     */
    public static ArrayList<ShuJuFiledbzh> Bjzj_Getlst_qx() {
        ArrayList<ShuJuFile> lst_db = Bjzj_Getlst_db();
        ArrayList<ShuJuFiledbzh> lst_hzb = new ArrayList<>();
        if (lst_db.size() > 0) {
            for (int i = 0; i < lst_db.size(); i++) {
                ShuJuFile sjft = lst_db.get(i);
                ShuJuFiledbzh hzdat = new ShuJuFiledbzh();
                if (!sjft.getTime().equals("--:--")) {
                    if (sjft.getTime().equals("11111")) {
                        return lst_hzb;
                    } else {
                        hzdat.setKzhz(sjft.getHhz());
                        hzdat.setLjwy(sjft.getHwy9());
                        hzdat.setSbljwy(sjft.getHwy10());
                        lst_hzb.add(hzdat);
                    }
                }
            }
            return lst_hzb;
        } else {
            return lst_hzb;
        }
    }

    /**
     * Type 0 plays only when isBooljltsy is set. Type 1 plays only while Mj is 0, so it sounds
     * once until Mj is cleared. Type 2 always plays and leaves Mj alone. BbSound is set even when
     * there is no SoundPool.
     */
    public static void MingJiao(ConstantUtils ctu, int type, Context context) {
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Follows the music volume as a ratio. For example, 5 of 15 gives 0.33.
        float volume = streamVolumeCurrent / streamVolumeMax;
        if (type == 0) {
            if (ctu.isBooljltsy()) {
                ctu.setBbSound(255);
                if (Par[0].getSoundPool() != null) {
                    // Priority 1, no loop, played at 0.7 times normal rate.
                    Par[0].getSoundPool().play(
                            Par[0].getLoadId(), volume, volume, 1, 0, 0.7f);
                }
                Par[0].setMj(1);
            }
        } else if (type == 1) {
            if (ctu.getBjtsy() != 2) {
                ctu.setBbSound(255);
                if (Par[0].getMj() == 0) {
                    if (Par[0].getSoundPool() != null) {
                        Par[0].getSoundPool().play(
                                Par[0].getLoadId(), volume, volume, 1, 0, 0.7f);
                    }
                    Par[0].setMj(1);
                }
            }
        } else if (type == 2) {
            ctu.setBbSound(255);
            if (Par[0].getSoundPool() != null) {
                Par[0].getSoundPool().play(
                        Par[0].getLoadId(), volume, volume, 1, 0, 0.7f);
            }
        }
    }



    //记录数据
    public  static void JiLu(ConstantUtils ctu){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The pattern always yields 19 characters. The last 8 are HH:mm:ss, and their first 5 give
        // HH:mm, so "…14:37:05" becomes "14:37".
        String str = formatter.format(ctu.getCurTime());

        //成图时间
        String strTime=str.substring(str.length()-8).substring(0, 5);
        // Fj and first records store IniBjHz as Hz instead of the live TempHZ. Fj records get
        // "--:--" as their time.
        if(ctu.isSendfj()||ctu.isSendfirst())
        {
            if(ctu.isSendfj())
            {
                ctu.getLst_db().get(ctu.getNumCount()).setTime("--:--");
            }
            else  if(ctu.isSendfirst())
            {
                ctu.getLst_db().get(ctu.getNumCount()).setTime(strTime);
            }
            ctu.getLst_db().get(ctu.getNumCount()).setHz(ctu.getIniBjHz());
            if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0)
            {
                float sumhz=0;
                // Exactly eight entries are summed, so getHz8XXtempHz() must hold at least eight
                // values.
                for(int i=0;i<8;i++)
                {
                    sumhz=sumhz+ctu.getHz8XXtempHz()[i];
                }
                if(sumhz>0)
                {
                    // Spreads IniBjHz over the eight channels in proportion to their temporary
                    // values, so the eight results add up to IniBjHz. For example, values
                    // {1,1,2,0,0,0,0,0} with IniBjHz 8 give 2, 2, 4 and zeros. The sumhz>0 check
                    // keeps the division away from zero.
                    ctu.getLst_db().get(ctu.getNumCount()).setWy9(ctu.getHz8XXtempHz()[0]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy10(ctu.getHz8XXtempHz()[1]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy11(ctu.getHz8XXtempHz()[2]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy12(ctu.getHz8XXtempHz()[3]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getHz8XXtempHz()[4]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getHz8XXtempHz()[5]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy11(ctu.getHz8XXtempHz()[6]*ctu.getIniBjHz()/sumhz);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy12(ctu.getHz8XXtempHz()[7]*ctu.getIniBjHz()/sumhz);
                }
                else
                {
                    ctu.getLst_db().get(ctu.getNumCount()).setWy9(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy10(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy11(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy12(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy9(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy10(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy11(0);
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy12(0);
                }
                ctu.getLst_db().get(ctu.getNumCount()).setYy(ctu.getTempYY());
            }
            else if(ctu.getHzState()!=0&&ctu.getHzgzbj()>15)
            {
                ctu.getLst_db().get(ctu.getNumCount()).setYy(-100);
            }
            else if(ctu.getCgqlx()!=3)
            {
                //由初始荷载换算压力
                float inibjhz=ctu.getIniBjHz();
                // The initial value is scaled by pStyle. Style 0 multiplies by fAria. Style 20
                // uses Bj_ybmj/10, and styles 21..26 use Bj_jqmj/10. For example, Bj_ybmj 50 with
                // a value of 4 gives 20. Every other pStyle leaves the value unscaled.
                if(ctu.getpStyle()==0)
                {
                    inibjhz=inibjhz*ctu.getfAria();
                }
                else if(ctu.getpStyle()==20)
                {
                    inibjhz=ctu.getBj_ybmj()*inibjhz/10;
                }
                else if(ctu.getpStyle()>20&&ctu.getpStyle()<=26)
                {
                    inibjhz=ctu.getBj_jqmj()*inibjhz/10;
                }
                if(ctu.getYljsfs()==3)
                {
                    // Linear conversion Hgb*x+Hga.
                    float iniyy=ctu.getHgb()*inibjhz+ctu.getHga();
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(iniyy);
                }
                else if(ctu.getYljsfs()==2)
                {
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(-100);
                }
                else
                {
                    // The value is divided by Qjdgs first and then scaled by Edyy/Edcl. For
                    // example, 100 divided by Qjdgs 4 gives 25, and 25/50*10 with Edcl 50 and Edyy
                    // 10 gives 5.
                    inibjhz=inibjhz/(float)ctu.getQjdgs();
                    float iniyy=inibjhz/ctu.getEdcl()*ctu.getEdyy();
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(iniyy);
                }
            }
            else
            {
                ctu.getLst_db().get(ctu.getNumCount()).setYy(-100);
            }
        }
        else
        {
            ctu.getLst_db().get(ctu.getNumCount()).setTime(strTime);
            ctu.getLst_db().get(ctu.getNumCount()).setHz(ctu.getTempHZ());
            ctu.getLst_db().get(ctu.getNumCount()).setYy(ctu.getTempYY());
            if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0)
            {
                ctu.getLst_db().get(ctu.getNumCount()).setWy9(ctu.getHz8XXtempHz()[0]);
                ctu.getLst_db().get(ctu.getNumCount()).setWy10(ctu.getHz8XXtempHz()[1]);
                ctu.getLst_db().get(ctu.getNumCount()).setWy11(ctu.getHz8XXtempHz()[2]);
                ctu.getLst_db().get(ctu.getNumCount()).setWy12(ctu.getHz8XXtempHz()[3]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getHz8XXtempHz()[4]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getHz8XXtempHz()[5]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy11(ctu.getHz8XXtempHz()[6]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy12(ctu.getHz8XXtempHz()[7]);
            }
        }
        // Wy1..Wy4 and Htp1 are written here first, because the adjustments below compare against
        // them and may overwrite them.
        ctu.getLst_db().get(ctu.getNumCount()).setWy1(ctu.getTempWY()[0]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy2(ctu.getTempWY()[1]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy3(ctu.getTempWY()[2]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy4(ctu.getTempWY()[3]);
        ctu.getLst_db().get(ctu.getNumCount()).setHtp1(ctu.getPjwy());
        ctu.getLst_db().get(ctu.getNumCount()).setStime(String.valueOf(ctu.getBenjilishi()));
        ctu.getLst_db().get(ctu.getNumCount()).setShz(ctu.getIniBjHz());
        //成图后恒力初养
        if(ctu.getHlctr1() == 1 && (ctu.getpStyle() == 0 || ctu.getpStyle() == 1)) {
            int a;
            int b;
            a = (int) (ctu.getIniBjHz() * 100 + 0.5F);
            if (a == 0) {
                float wy1temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy1();
                float wy2temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy2();
                float wy3temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy3();
                float wy4temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy4();
                float pjwytemp = ctu.getLst_db().get(ctu.getNumCount() - 1).getHtp1();
                float pjwytemp1 = pjwytemp;
                float min = 0.2f;
                float max = 0.8f;

                if (ctu.getPjwy() < 0 && pjwytemp >= 0) {

                    wy1temp = wy1temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy1(wy1temp);
                    wy2temp = wy2temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy2(wy2temp);
                    wy3temp = wy3temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy3(wy3temp);
                    wy4temp = wy4temp * (float) (min + Math.random() * (max - min));
                    ctu.getLst_db().get(ctu.getNumCount()).setWy4(wy4temp);
                    if (ctu.getGfinfo().getGfh().equals("164")) {
                        b = ctu.getWy()[0] + ctu.getWy()[1];
                        if (b > 0) {
                            pjwytemp1 = (ctu.getWy()[0] * wy1temp + ctu.getWy()[1] * wy2temp) / b;
                        }
                    } else {
                        b = ctu.getWy()[0] + ctu.getWy()[1] + ctu.getWy()[2] + ctu.getWy()[3];
                        if (b > 0) {
                            pjwytemp1 = (ctu.getWy()[0] * wy1temp + ctu.getWy()[1] * wy2temp + ctu.getWy()[2] * wy3temp + ctu.getWy()[3] * wy4temp) / b;
                        }

                    }
                    ctu.getLst_db().get(ctu.getNumCount()).setHtp1(pjwytemp1);
                }
            }
        }
        if(ctu.getHlctr1() == 1 && (ctu.getpStyle() == 0 || ctu.getpStyle() == 1)) {
            int a;
            a = ctu.getLst_mg().get(ctu.getMgjbnum()).getBzdhz();
            if (a == 3) {
                float wy1temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy1();
                float wy2temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy2();
                float wy3temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy3();
                float wy4temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy4();
                float pjwytemp = ctu.getLst_db().get(ctu.getNumCount() - 1).getHtp1();
                // A rise of the average above the previous record of more than 0 and at most 0.1
                // keeps the previous Wy1..Wy4 and Htp1. For example, 2.00 followed by 2.08 is
                // held, while 2.00 followed by 2.15 is kept as read. This reads record NumCount-1,
                // so a record must already exist before it.
                if (ctu.getPjwy() > pjwytemp && ctu.getPjwy() <= 0.1f + pjwytemp) {

                    ctu.getLst_db().get(ctu.getNumCount()).setWy1(wy1temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy2(wy2temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy3(wy3temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setWy4(wy4temp);
                    ctu.getLst_db().get(ctu.getNumCount()).setHtp1(pjwytemp);
                }
            }
        }
        //钢丝绳屏蔽低围岩个数考虑
        if(ctu.getYcinfo().getYqms().equals("gdgzpy") && (ctu.getpStyle()==0||ctu.getpStyle()==1||ctu.getpStyle()==5)){
            if(ctu.getsTatus()>0&&ctu.getsTatus()<4)
            {
                // NumCount>1 guarantees that record NumCount-1 exists. First records and fj
                // records are never held.
                if(ctu.getNumCount()>1&&!ctu.isSendfj()&&!ctu.isSendfirst())
                {
                    float wy1temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy1();
                    float wy2temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy2();
                    float wy3temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy3();
                    float wy4temp = ctu.getLst_db().get(ctu.getNumCount() - 1).getWy4();
                    float pjwytemp = ctu.getLst_db().get(ctu.getNumCount() - 1).getHtp1();
                    int a;
                    int b;
                    int c;
                    // Values are rounded to integers before comparing, at 2 decimals (x100) or 3
                    // decimals (x1000) when WyType is 4 or 5. For example, with a scale of 1000, a
                    // previous value of 3.456, a current value of 3.449 and Wyftqc 0.01 give
                    // a=3456, b=3449 and c=10.
                    if(ctu.getWyType()!=4&&ctu.getWyType()!=5){
                        a=(int)(pjwytemp*100+0.5F);
                        b=(int)(ctu.getPjwy()*100+0.5F);
                        c=(int)(ctu.getWyftqc()*100+0.5F);
                    }
                    else {
                        a=(int)(pjwytemp*1000+0.5F);
                        b=(int)(ctu.getPjwy()*1000+0.5F);
                        c=(int)(ctu.getWyftqc()*1000+0.5F);
                    }

                    // Only a fall of at most c rounded units keeps the previous Wy1..Wy4 and Htp1.
                    // Rises, and falls larger than c, keep the current values. In the example
                    // above, 3456-3449=7<=10, so the previous values are kept.
                    if(a>b&&(a-b)<= c)
                    {
                        ctu.getLst_db().get(ctu.getNumCount()).setWy1(wy1temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setWy2(wy2temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setWy3(wy3temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setWy4(wy4temp);
                        ctu.getLst_db().get(ctu.getNumCount()).setHtp1(pjwytemp);
                    }
                }
            }
        }
        // Wy5..Wy8 are written after the hold logic, so that logic never changes them.
        ctu.getLst_db().get(ctu.getNumCount()).setWy5(ctu.getTempWY()[4]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy6(ctu.getTempWY()[5]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy7(ctu.getTempWY()[6]);
        ctu.getLst_db().get(ctu.getNumCount()).setWy8(ctu.getTempWY()[7]);
        if(ctu.getLxwytd()==1){
            if(ctu.getCkqbb()>=41&&(ctu.getWyType()==3||ctu.getWyType()==5)){

                ctu.getLst_db().get(ctu.getNumCount()).setTp2(ctu.getTempLxwy());
                ctu.setGprsLxwy(ctu.getLst_db().get(ctu.getNumCount()).getTp2());
            }
        }
        if(ctu.getpStyle() == 2){//锚索
            ctu.getLst_db().get(ctu.getNumCount()).setHtp2(ctu.getSbpjwy());
        }
        else if(ctu.getpStyle() == 3){//索力
            ctu.getLst_db().get(ctu.getNumCount()).setTp1(ctu.getXunHuanCiShu());
        }
        else if(ctu.getpStyle() == 4){//恒阻器
            ctu.getLst_db().get(ctu.getNumCount()).setTp1(ctu.getXunHuanCiShu());
        }
        else if(ctu.getpStyle() == 20) //桥梁(循环次数改后记录)
        {
            if(ctu.getNumCount()>1){
                // Tp1 holds the cycle count as a float, and +0.5 rounds it to an int. When the
                // count has changed, the extra files are written with the old count before this
                // record's Tp1 is updated. A failure there is only printed, and recording
                // continues.
                int oldxhcs=(int)(ctu.getLst_db().get(ctu.getNumCount()-1).getTp1()+0.5F);
                if(oldxhcs!=ctu.getXunHuanCiShu())
                {
                    try {
                        WriteSjBxmlAndTxmlFile(ctu,ctu.getProFileName(),oldxhcs);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ctu.getLst_db().get(ctu.getNumCount()).setTp1(ctu.getXunHuanCiShu());
        }
        //gprs
        ctu.setGPRSHz(ctu.getLst_db().get(ctu.getNumCount()).getHz());
        ctu.setGPRSYy(ctu.getLst_db().get(ctu.getNumCount()).getYy());
        ctu.getGPRSWY()[0] = ctu.getLst_db().get(ctu.getNumCount()).getWy1();
        ctu.getGPRSWY()[1] = ctu.getLst_db().get(ctu.getNumCount()).getWy2();
        ctu.getGPRSWY()[2] = ctu.getLst_db().get(ctu.getNumCount()).getWy3();
        ctu.getGPRSWY()[3] = ctu.getLst_db().get(ctu.getNumCount()).getWy4();
        ctu.getGPRSWY()[4] = ctu.getLst_db().get(ctu.getNumCount()).getWy5();
        ctu.getGPRSWY()[5] = ctu.getLst_db().get(ctu.getNumCount()).getWy6();
        ctu.getGPRSWY()[6] = ctu.getLst_db().get(ctu.getNumCount()).getWy7();
        ctu.getGPRSWY()[7] = ctu.getLst_db().get(ctu.getNumCount()).getWy8();

        if(ctu.getHz8XX()==1&&ctu.getHz8XXtd()>0){
            ctu.getHz8XXGPRSHZ()[0] = ctu.getLst_db().get(ctu.getNumCount()).getWy9();
            ctu.getHz8XXGPRSHZ()[1] = ctu.getLst_db().get(ctu.getNumCount()).getWy10();
            ctu.getHz8XXGPRSHZ()[2] = ctu.getLst_db().get(ctu.getNumCount()).getWy11();
            ctu.getHz8XXGPRSHZ()[3] = ctu.getLst_db().get(ctu.getNumCount()).getWy12();
            ctu.getHz8XXGPRSHZ()[4] = ctu.getLst_db().get(ctu.getNumCount()).getHwy9();
            ctu.getHz8XXGPRSHZ()[5] = ctu.getLst_db().get(ctu.getNumCount()).getHwy10();
            ctu.getHz8XXGPRSHZ()[6] = ctu.getLst_db().get(ctu.getNumCount()).getHwy11();
            ctu.getHz8XXGPRSHZ()[7] = ctu.getLst_db().get(ctu.getNumCount()).getHwy12();
        }
        if(ctu.getpStyle() > 20 &&ctu.getpStyle() <= 26)
        {
            if(ctu.getCkqbh1_3()==0){
                //记录成图值
                ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getLst_db().get(ctu.getNumCount()).getTime());
                float czl=ctu.getLst_db().get(ctu.getNumCount()).getHz();
                float spl=0;
                // Fj and first records use the initial value instead of the Hz just read.
                if(ctu.isSendfj()||ctu.isSendfirst())
                    czl=ctu.getIniBjHz();
                float jql=0;
                ctu.getLst_db().get(ctu.getNumCount()).setHhz(jql);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy1(ctu.getLst_db().get(ctu.getNumCount()).getWy1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy2(ctu.getLst_db().get(ctu.getNumCount()).getWy2());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy3(ctu.getLst_db().get(ctu.getNumCount()).getWy3());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy4(ctu.getLst_db().get(ctu.getNumCount()).getWy4());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy5(CommonClass.Par[1].getTempWY()[0]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy6(CommonClass.Par[1].getTempWY()[1]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy7(CommonClass.Par[1].getTempWY()[2]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy8(CommonClass.Par[1].getTempWY()[3]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getLst_db().get(ctu.getNumCount()).getHtp1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy10(CommonClass.Par[1].getPjwy());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy11(czl);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy12(spl);
            }
            //桥梁参考桥和测梁
            else if(ctu.getCkqbh1_3()==1){
                //记录成图值
                ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getLst_db().get(ctu.getNumCount()).getTime());
                // In this branch, slot 0 of the shared Par array supplies the reference-side
                // values. The else-if above reads slot 1 instead.
                float czl=CommonClass.Par[0].getIniBjHz();
                float spl=ctu.getLst_db().get(ctu.getNumCount()).getHz();
                if(ctu.isSendfj()||ctu.isSendfirst()){
                    spl=ctu.getIniBjHz();
                }
                // The part of czl given by Bj_gzmcxs is subtracted from spl, and the result is
                // clamped at 0. For example, czl 100 with a coefficient of 0.05 gives mcl 5. An
                // spl of 120 then gives jql 115, and an spl of 3 gives 0.
                float mcl=czl*ctu.getBj_gzmcxs();
                float jql=spl-mcl;
                if(jql<0)jql=0;
                ctu.getLst_db().get(ctu.getNumCount()).setHhz(jql);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy1(CommonClass.Par[0].getTempWY()[0]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy2(CommonClass.Par[0].getTempWY()[1]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy3(CommonClass.Par[0].getTempWY()[2]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy4(CommonClass.Par[0].getTempWY()[3]);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy5(ctu.getLst_db().get(ctu.getNumCount()).getWy1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy6(ctu.getLst_db().get(ctu.getNumCount()).getWy2());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy7(ctu.getLst_db().get(ctu.getNumCount()).getWy3());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy8(ctu.getLst_db().get(ctu.getNumCount()).getWy4());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy9(CommonClass.Par[0].getPjwy());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getLst_db().get(ctu.getNumCount()).getHtp1());
                ctu.getLst_db().get(ctu.getNumCount()).setHwy11(czl);
                ctu.getLst_db().get(ctu.getNumCount()).setHwy12(spl);
                // In zdfz/sdfz states, every displayed and H field is replaced by the Bj_zj_fz
                // snapshot, including Time, Hz and Yy.
                if(ctu.getBj_zj_state().equals("zdfz")||ctu.getBj_zj_state().equals("sdfz")){
                    ctu.getLst_db().get(ctu.getNumCount()).setTime(ctu.getBj_zj_fz().getTime());
                    ctu.getLst_db().get(ctu.getNumCount()).setHz(ctu.getBj_zj_fz().getHz());
                    ctu.getLst_db().get(ctu.getNumCount()).setYy(ctu.getBj_zj_fz().getYy());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy1(ctu.getBj_zj_fz().getWy1());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy2(ctu.getBj_zj_fz().getWy2());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy3(ctu.getBj_zj_fz().getWy3());
                    ctu.getLst_db().get(ctu.getNumCount()).setWy4(ctu.getBj_zj_fz().getWy4());
                    ctu.getLst_db().get(ctu.getNumCount()).setHtp1(ctu.getBj_zj_fz().getHtp1());
                    ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getBj_zj_fz().getTime());
                    ctu.getLst_db().get(ctu.getNumCount()).setHhz(ctu.getBj_zj_fz().getHhz());
                    ctu.getLst_db().get(ctu.getNumCount()).setHyy(ctu.getBj_zj_fz().getHyy());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy1(ctu.getBj_zj_fz().getHwy1());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy2(ctu.getBj_zj_fz().getHwy2());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy3(ctu.getBj_zj_fz().getHwy3());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy4(ctu.getBj_zj_fz().getHwy4());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy5(ctu.getBj_zj_fz().getHwy5());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy6(ctu.getBj_zj_fz().getHwy6());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy7(ctu.getBj_zj_fz().getHwy7());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy8(ctu.getBj_zj_fz().getHwy8());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy9(ctu.getBj_zj_fz().getHwy9());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy10(ctu.getBj_zj_fz().getHwy10());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy11(ctu.getBj_zj_fz().getHwy11());
                    ctu.getLst_db().get(ctu.getNumCount()).setHwy12(ctu.getBj_zj_fz().getHwy12());
                }
            }
        }
        else{
            // Every other style mirrors the current values into the H fields unchanged.
            ctu.getLst_db().get(ctu.getNumCount()).setHhz(ctu.getLst_db().get(ctu.getNumCount()).getHz());
            ctu.getLst_db().get(ctu.getNumCount()).setHyy(ctu.getLst_db().get(ctu.getNumCount()).getYy());
            ctu.getLst_db().get(ctu.getNumCount()).setHtime(ctu.getLst_db().get(ctu.getNumCount()).getTime());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy1(ctu.getLst_db().get(ctu.getNumCount()).getWy1());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy2(ctu.getLst_db().get(ctu.getNumCount()).getWy2());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy3(ctu.getLst_db().get(ctu.getNumCount()).getWy3());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy4(ctu.getLst_db().get(ctu.getNumCount()).getWy4());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy5(ctu.getLst_db().get(ctu.getNumCount()).getWy5());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy6(ctu.getLst_db().get(ctu.getNumCount()).getWy6());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy7(ctu.getLst_db().get(ctu.getNumCount()).getWy7());
            ctu.getLst_db().get(ctu.getNumCount()).setHwy8(ctu.getLst_db().get(ctu.getNumCount()).getWy8());
        }
        //相关标志
        ctu.setXgbzbite((byte) 0);

        // Each flag is a distinct power of two added after a reset to 0, so the addition acts as a
        // bitwise OR. For example, cWY[0], cWY[2] and Sdjl give 0x01+0x04+0x40 = 0x45. The & 0xFF
        // stops a negative byte from being sign-extended during the addition.
        if (ctu.getcWY()[0]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x01)); }
        if (ctu.getcWY()[1]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x02)); }
        if (ctu.getcWY()[2]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x04)); }
        if (ctu.getcWY()[3]){ ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x08)); }

        if (ctu.isBeforW()) { ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x10)); }
        if (ctu.isNoeng()) { ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x20)); }
        if (ctu.isSdjl()) { ctu.setXgbzbite((byte)((ctu.getXgbzbite()&0xFF) + 0x40)); }//软件自动记录状态

        //相关标志
        ctu.setXgbzbite1((byte) 0);

        if (ctu.isRgqt()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x01)); }       //软件强停标志
        if (ctu.isWybh()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x02)); }       //围岩变化
        if (ctu.isJzbh()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x04)); }       //静载变化
        if (ctu.isZantingbj()) { ctu.setXgbzbite1((byte)((ctu.getXgbzbite1() & 0xFF) + 0x08)); }  //暂停采集标志

        ctu.setXgbzbite2((byte) 0);
        if (ctu.isQianyabj()){ctu.setXgbzbite2((byte)((ctu.getXgbzbite2() & 0xFF) + 0x01));} //欠压标志

        //修改标志位
        byte[] hsinfo4=new byte[20];
        // Bytes 0 and 1 both hold Xgbzbite, and bytes 3 and 4 both hold Xgbzbite1. Bytes 7..19
        // stay 0.
        hsinfo4[0] = ctu.getXgbzbite();
        hsinfo4[1] = ctu.getXgbzbite();
        hsinfo4[2] = (byte)ctu.getScsjkg();
        hsinfo4[3] = ctu.getXgbzbite1();
        hsinfo4[4] = ctu.getXgbzbite1();
        hsinfo4[5] = ctu.getXgbzbite2();
        hsinfo4[6] = (byte)ctu.getsToppType();

        // In these modes only bytes 0, 3 and 5 are zeroed. Bytes 1 and 4 keep their flag values.
        if (ctu.getYcinfo().getYqms().equals("ysbj") || ctu.getpStyle() == 2 || ctu.getYcinfo().getYqms().equals("fj") || ctu.getYcinfo().getYqms().equals("jstx") || ctu.getYcinfo().getYqms().equals("jstxb"))
        {
            hsinfo4[0] = 0;
            hsinfo4[3] = 0;
            hsinfo4[5] = 0;
        }
        else if (ctu.getYcinfo().getYqms().equals("jssz"))
        {
            // Keeps only the upper four bits, dropping the cWY bits 0x01..0x08 and keeping
            // 0x10..0x40. Byte 1 keeps the full value.
            hsinfo4[0] = (byte)(ctu.getXgbzbite() & 0xF0);
        }

        //记录原始记录的相关标志位
        ctu.getLst_db().get(ctu.getNumCount()).setHsinfo4(hsinfo4);

        // A failed write logs and returns before NumCount is incremented, so the next call reuses
        // the same slot. The Sendfj, Sendfirst and flag fields cleared at the end of this method
        // stay set until a write succeeds.
        try {
            WriteSjFile(ctu,ctu.getProFileName(),ctu.getNumCount());
        } catch (IOException e) {
            e.printStackTrace();
            String ss = "数据文件写入失败,流水号-测点编号:" + ctu.getCurlsh() + "-" + ctu.getCurzh() + ",采样时间:"
                    + ctu.getLst_db().get(ctu.getNumCount()).getTime() + "异常信息:" + e.toString();
            ToRz(ctu, 1, ss);
            return;
        }
        ctu.setNumCount(ctu.getNumCount() + 1);

        // Beyond 73, one ShuJuFile is appended on each call so that index NumCount exists. For
        // counts up to 73, that slot must already be present in Lst_db.
        if (ctu.getNumCount() > 73) {
            ShuJuFile sjft=new ShuJuFile();
            ctu.getLst_db().add(sjft);
        }
        // Marker values are written into the next, still empty slot. They go to the file straight
        // away only when the count is beyond 73.
        ctu.getLst_db().get(ctu.getNumCount()).setTime("11111");
        ctu.getLst_db().get(ctu.getNumCount()).setHtime("11111");
        ctu.getLst_db().get(ctu.getNumCount()).setStime("99999");
        if (ctu.getNumCount()> 73) {
            try {
                // If this second write fails, NumCount has already moved on. The method then
                // returns without saving the restore variables, updating the file index or calling
                // ToDfsj.
                WriteSjFile(ctu,ctu.getProFileName(),ctu.getNumCount());
            } catch (IOException e) {
                e.printStackTrace();
                String ss = "数据文件写入失败,流水号-测点编号:" + ctu.getCurlsh() + "-" + ctu.getCurzh() + ",采样时间:"
                        + ctu.getLst_db().get(ctu.getNumCount()).getTime() + "异常信息:" + e.toString();
                ToRz(ctu, 1, ss);
                return;
            }
        }
        //保存相关变量
        HuiFuBianLiang(ctu);

        // Style 4 and Sdjl records do not rebuild Lst_cjb.
        if (ctu.getpStyle() != 4 && !ctu.isSdjl())
        {
            ctu.setLst_cjb(CommonClass.Getlst_cjb(ctu, 0));
        }
        // A NumCount below 2 here means the first record has just been written, so a new index
        // entry is created. Sum and Notsum both start at the current count.
        if (ctu.getNumCount()<2) {
            //文件管理
            WenJianEntity wj=new WenJianEntity();
            wj.setLsh(ctu.getCurlsh());
            wj.setZh(ctu.getCurzh());
            // The first 10 characters of the same string are the yyyy-MM-dd part.
            wj.setStarttime(str.substring(0, 10));
            wj.setLasttime(str.substring(0, 10));
            wj.setSum(String.valueOf(ctu.getNumCount()));
            wj.setNotsum(String.valueOf(ctu.getNumCount()));
            wj.setSylx(String.valueOf(ctu.getpStyle()));
            wj.setType("wjc");
            wj.setWjname(ctu.getProFileName());
            ctu.getMysqlwjgl().addIndexes(wj);
        }
        else
        {
            // Relies on the entry that was created when the first record was written.
            WenJianEntity wj=ctu.getMysqlwjgl().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
            wj.setLasttime(str.substring(0,10));
            wj.setSum(String.valueOf(ctu.getNumCount()));
            wj.setNotsum(String.valueOf(ctu.getNumCount()));
            wj.setSylx(String.valueOf(ctu.getpStyle()));
            wj.setType("wjc");
            ctu.getMysqlwjgl().updateIndexes(wj);
        }
        CommonClass.ToDfsj(ctu);
        //标记恢复
        ctu.setSendfj(false);
        ctu.setSendfirst(false);

        ctu.setXgbzbite((byte) 0);
        ctu.setXgbzbite1((byte) 0);
        ctu.setXgbzbite2((byte) 0);
        ctu.getcWY()[0]=false;
        ctu.getcWY()[1]=false;
        ctu.getcWY()[2]=false;
        ctu.getcWY()[3]=false;
        ctu.setBeforW(false);
        ctu.setNoeng(false);
        ctu.setSdjl(false);
        ctu.setRgqt(false);
        ctu.setWybh(false);
        ctu.setJzbh(false);
        ctu.setQianyabj(false);
        ctu.setZantingbj(false);

    }

    //保存用于恢复的相关变量
    public static void HuiFuBianLiang(ConstantUtils ctu){
        // Called after NumCount is incremented, so the saved numcount points at the next empty
        // slot. Every value is stored as its String.valueOf text.
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"numcount",String.valueOf(ctu.getNumCount()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"inibjhz",String.valueOf(ctu.getIniBjHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"inimaxhz",String.valueOf(ctu.getIniMaxHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"status",String.valueOf(ctu.getsTatus()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xunhuancishu",String.valueOf(ctu.getXunHuanCiShu()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"caiyangcishu",String.valueOf(ctu.getCaiYangCiShu()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"jiahedengji",String.valueOf(ctu.getJiaHeDengJi()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"benjilishi",String.valueOf(ctu.getBenjilishi()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"mgjbnum",String.valueOf(ctu.getMgjbnum()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"inihz",String.valueOf(ctu.getIniHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"amount",String.valueOf(ctu.getaMount()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xitongshijiant",String.valueOf(ctu.getXitongshijianT()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"longtime",String.valueOf(ctu.getLongTime()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"jz_sl",String.valueOf(ctu.getJz_sl()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"xz_sl",String.valueOf(ctu.getXz_sl()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"timejg",String.valueOf(ctu.getTimejg()));
    }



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
                                // The age test stays on j: GetPwxx sets Cspwstime to the middle record of
                                // the chain, so the older record t may lie before it.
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

                            // The second condition uses the latest Hz for every group. Kzhz_100 is
                            // already the level times 100. Example: a level of 50 gives Jsgc 5000
                            // and PinLv 500, and a Hz of 48.00 gives Ssgc 4800, so 5000 - 4800 =
                            // 200 passes. Only a drop larger than PinLv fails, and a Hz above the
                            // level always passes.
                            float hz = lst_cjb.get(hznum).getHz();
                            int Ssgc = (int) (hz * 100 + 0.5f);
                            int Jsgc = Kzhz_100;
                            int PinLv = (int) (Kzhz_100 * 0.1f + 0.5f);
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
            Mglistinfo mglistinfo = ctu.getLst_mg().get(ctu.getMgjbnum());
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


    /**
     * Returns false for null and for text with surrounding spaces or a value outside the int
     * range, since parseInt throws NumberFormatException for all of them.
     */
    public static boolean isInteger(String value) {
        boolean bRet = false;
        try {
            Integer i = Integer.parseInt(value);
            bRet = true;
        } catch (NumberFormatException e) {
            bRet = false;
        }
        return bRet;
    }

    public static boolean isDouble(String value) {
        boolean bRet = false;
        try {
            Double i = Double.parseDouble(value);
            // Text that parses but has no dot counts as not a double, so "5" and "1e5" return
            // false while "5.0" returns true.
            if (value.contains(".")) {
                bRet = true;
            } else {
                bRet = false;
            }
        } catch (NumberFormatException e) {
            bRet = false;
        }
        return bRet;
    }

    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // The lazy quantifier still strips every trailing zero because of the $ anchor. This
            // only runs when a dot sits after the first character, so "100" keeps its zeros and
            // ".50" is returned unchanged; "12.500" becomes "12.5" and "3.000" becomes "3".
            s = s.replaceAll("0+?$", "");// strip trailing zeros
            s = s.replaceAll("[.]$", "");// strip a trailing dot
        }
        return s;
    }

    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates, in pixels. Before layout the width and height are 0, so the
        // rectangle collapses to a point.
        return new RectF(location[0], location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    public static void iniBaojing(ConstantUtils ctu){
        // These three flags are cleared only when isProbeginer is false; the other state is reset
        // every time.
        if (!ctu.isProbeginer()) {
            ctu.setWybh(false);
            ctu.setJzbh(false);
            ctu.setRgqt(false);
        }
        // Assumes the counter array holds at least 10 entries; only the first 10 are cleared.
        for (int i = 0; i < 10; i++) {
            ctu.getBhCount()[i] = 0;
        }
        ctu.getLst_gzwarning().clear();
        ctu.setSendSMSCount1(0);
        ctu.setJiazaihuitanflag(false);
        ctu.setXiezaihuitanflag(false);
    }

    public static void iniFlbj(ConstantUtils ctu){
        ctu.setFlbj_ybgzjs(0);
        ctu.setFlbj_guaidian(0);
        ctu.setFlbj_zchenjiang(0);
        ctu.setFlbj_10shz(0.0f);
        ctu.getFlbj_hzlist().clear();
        ctu.getFlbj_pjwylist().clear();
        ctu.getFlbj_lxwylist().clear();
        // These two are reset to 1, not 0, unlike the other counters above.
        ctu.setFlbj_rzjl_dd(1);
        ctu.setFlbj_rzjl_kerr(1);
    }

    public static void iniChangeYqxh(ConstantUtils ctu){
        // Forces pStyle into the set allowed for the instrument model and saves it to config only
        // when it was changed.
        if (ctu.getYqxh() == 10) { //JCQ503
            if (ctu.getpStyle() == 3 || ctu.getpStyle() == 6 || ctu.getpStyle() >= 20) {
                ctu.setpStyle(1);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        } else if (ctu.getYqxh() == 11) {
            if (ctu.getpStyle() == 0 || ctu.getpStyle() == 1 || ctu.getpStyle() == 2 || ctu.getpStyle() == 5 || ctu.getpStyle() >= 20) {
                ctu.setpStyle(3);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        } else if (ctu.getYqxh() == 12) { //JCQ503CS
            if (ctu.getpStyle() >= 20) {
                ctu.setpStyle(1);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        }else if (ctu.getYqxh() == 13) { //JCQ503BJ
            if (ctu.getpStyle() < 20) {
                ctu.setpStyle(20);
                ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "pstyle", String.valueOf(ctu.getpStyle()));
            }
        }

        // The spec is reloaded when its type no longer matches pStyle or its name is empty.
        // iniChangeGf must run before iniChangeKzcs, which reads the freshly loaded spec.
        if(!ctu.getGfinfo().getGflx().equals(String.valueOf(ctu.getpStyle())) || ctu.getGfinfo().getGfmc().equals("")){
            iniChangeGf(ctu);
            iniChangeKzcs(ctu);
        }

    }

    public static void iniChangeGf(ConstantUtils ctu){
        String gfh = "";
        if (ctu.getpStyle() == 0) {
            gfh = "2";
        } else if (ctu.getpStyle() == 1) {
            gfh = "5";
        } else if (ctu.getpStyle() == 2) {
            gfh = "80";
        } else if(ctu.getpStyle() == 3){
            gfh = "95";
        }else if(ctu.getpStyle() == 4){
            gfh = "62";
        }else if(ctu.getpStyle() == 5){
            gfh = "13";
        }else if(ctu.getpStyle() == 6){
            gfh = "96";
        }else if(ctu.getpStyle() == 7){
            gfh = "93";
        }else if(ctu.getpStyle() == 20){
            gfh = "300";
        }else if(ctu.getpStyle() == 21){
            gfh = "301";
        }else if(ctu.getpStyle() == 22){
            gfh = "303";
        }else if(ctu.getpStyle() == 23){
            gfh = "305";
        }else if(ctu.getpStyle() == 24){
            gfh = "307";
        }else if(ctu.getpStyle() == 25){
            gfh = "309";
        }else if(ctu.getpStyle() == 26){
            gfh = "311";
        }else{
            gfh = "5";
        }

        // The loaded spec is saved to config as text so it is kept across restarts.
        ctu.setGfinfo(ctu.getMysqlgfinfo().selectGfinfoValue(gfh));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "gfinfo", CommonClass.guifantostr(ctu.getGfinfo()));
    }

    public static void iniChangeKzcs(ConstantUtils ctu){
        ctu.setJzzdy(false);
        // A missing, non-integer or non-positive value from the spec falls back to 10 here and to
        // 2 below.
        if(CommonClass.isInteger(ctu.getGfinfo().getK_fjs()) && Integer.parseInt(ctu.getGfinfo().getK_fjs())>0){
            ctu.setIniFjs(Integer.parseInt(ctu.getGfinfo().getK_fjs()));
        }else{
            ctu.setIniFjs(10);
        }
        if(CommonClass.isInteger(ctu.getGfinfo().getK_mcxzjs()) && Integer.parseInt(ctu.getGfinfo().getK_mcxzjs())>0){
            ctu.setIniXzjs(Integer.parseInt(ctu.getGfinfo().getK_mcxzjs()));
        }else{
            ctu.setIniXzjs(2);
        }
        ctu.setIniBjHz(0.0f);
        ctu.setIniCzl(0.0f);
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "jzzdy", String.valueOf(ctu.isJzzdy()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inifjs", String.valueOf(ctu.getIniFjs()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inibjhz", String.valueOf(ctu.getIniBjHz()));
        ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "iniczl", String.valueOf(ctu.getIniCzl()));
    }

    public static void iniVer(ConstantUtils ctu){
        String xinghao = "503BS";
        if (ctu.getYqxh() == 10) { //JCQ503
            xinghao = "JCQ503BS";
        } else if (ctu.getYqxh() == 11) {
            xinghao = "JCQ403";
        } else if (ctu.getYqxh() == 12) { //JCQ503CS
            if(ctu.getWysum()>4)
                xinghao = "JCQ503CS";
            else
                xinghao = "JCQ503CS(4)";
        }else if (ctu.getYqxh() == 13) { //JCQ503BJ
            if(ctu.getWysum()>4)
                xinghao = "JCQ503BJ";
            else
                xinghao = "JCQ503BJ(4)";
        }
        // Empty fields are left out. For example, model 12 with getWysum 4, yqms "ab", empty scsj,
        // getBjctr1 3 and version "1.0" gives "JCQ503CS(4)-AB-3-1.0".
        if(!ctu.getYcinfo().getYqms().equals(""))
            xinghao += "-" + ctu.getYcinfo().getYqms().toUpperCase();
        if(!ctu.getYcinfo().getScsj().equals(""))
            xinghao += "-" + ctu.getYcinfo().getScsj().toUpperCase();
        xinghao += "-" +String.valueOf(ctu.getBjctr1());
        ctu.setStrversion(xinghao + "-" + ctu.getVersion());
    }

    // Returns a storage path under external storage selected by type, creating folders as needed
    public static String GetNFilepath(int type) {
        String sdcard, Folder, sjFolder, hszFolder, dfsjFolder, lsbbFolder, sbxxFolder, gfinfoFolder, ycinfoFolder, FileName;
        String filepath = "";

        Folder = "jcq";
        sjFolder = "sjwj";
        hszFolder = "hszwj";
        dfsjFolder = "dfsj";
        lsbbFolder = "lsbb";
        sbxxFolder = "sbxx";
        gfinfoFolder = "gfinfo";
        ycinfoFolder = "ycinfo";
        FileName = "config.db";

        sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The base folder is created first because mkdir makes a single level, and the subfolders
        // below depend on it.
        File f = new File(sdcard + "/" + Folder);
        if (!f.exists()) {
            f.mkdir();
        }
        if (type == 0) {
            filepath = sdcard + "/" + Folder + "/";
        } else if (type == 1) {
            File f1 = new File(sdcard + "/" + Folder + "/" + sjFolder);
            if (!f1.exists()) {
                f1.mkdir();
            }
            filepath = GetNFilepath(0) + sjFolder + "/";
        } else if (type == 2) {
            File f2 = new File(sdcard + "/" + Folder + "/" + hszFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + hszFolder + "/";
        } else if (type == 3) {
            File f3 = new File(sdcard + "/" + Folder + "/" + dfsjFolder);
            if (!f3.exists()) {
                f3.mkdir();
            }
            filepath = GetNFilepath(0) + dfsjFolder + "/";
        } else if (type == 4) {
            // Unlike the folder types, this returns the storage root without a trailing slash.
            // Type 5 returns the config file path, and any unlisted type returns "".
            filepath = sdcard;
        } else if (type == 5) {
            filepath = GetNFilepath(0) + FileName;
        } else if (type == 6) {
            File f2 = new File(sdcard + "/" + Folder + "/" + lsbbFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + lsbbFolder + "/";
        } else if (type == 7) {
            File f2 = new File(sdcard + "/" + Folder + "/" + sbxxFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + sbxxFolder + "/";
        } else if (type == 8) {
            File f2 = new File(sdcard + "/" + Folder + "/" + gfinfoFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + gfinfoFolder + "/";
        } else if (type == 9) {
            File f2 = new File(sdcard + "/" + Folder + "/" + ycinfoFolder);
            if (!f2.exists()) {
                f2.mkdir();
            }
            filepath = GetNFilepath(0) + ycinfoFolder + "/";
        }
        return filepath;
    }

    public static String GetWFilepath(int type) {
        return "";
    }

    // Finds a USB storage mount point from the output of "mount"
    public static String getUSBPath(Context constext) {
    String usb_path = "";

    List<String> SdList = new ArrayList<String>();

    try {
        Process proc = Runtime.getRuntime().exec("mount");
        InputStream is = proc.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);
        String line;
        BufferedReader br = new BufferedReader(isr);

        while ((line = br.readLine()) != null) {
            // A line is skipped if it contains any of these words anywhere, including as part of a
            // longer path or option.
            if (!line.contains("proc")) {
                if (!line.contains("tmpfs")) {
                    if (!line.contains("media")) {
                        if (!line.contains("asec")) {
                            if (!line.contains("secure")) {
                                if (!line.contains("system")) {
                                    if (!line.contains("cache")) {
                                        if (!line.contains("sys")) {
                                            if (!line.contains("data")) {
                                                if (!line.contains("shell")) {
                                                    if (!line.contains("root")) {
                                                        if (!line.contains("acct")) {
                                                            if (!line.contains("misc")) {
                                                                if (!line.contains("obb")) {
                                                                    // Only fat, fuse or ntfs mounts are considered. The
                                                                    // second space-separated field is taken as the mount
                                                                    // point, and the last matching line whose lowercased
                                                                    // path contains "usb" wins.
                                                                    if (line.contains("fat") || line.contains("fuse") || line.contains("ntfs")) {
                                                                        String[] items = line.split(" ");
                                                                        if (items != null && items.length > 1) {
                                                                            String path = items[1].toLowerCase(Locale.getDefault());
                                                                            if (path != null && !SdList.contains(path)) {
                                                                                if (path.contains("usb")) {
                                                                                    usb_path = items[1];
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        br.close();
        proc.destroy();
    } catch (Exception e) {
        // Any failure running or reading "mount" leaves the result as "".
        e.printStackTrace();
    }

        // A found path always ends with a separator; "" means no USB mount was found.
        if (!usb_path.equals("")) {
            if (!usb_path.endsWith(File.separator)) {
                usb_path += File.separator;
            }
        }
        return usb_path;
    }

    public static String File_num_format(String str) {
        String str1 = str.trim();
        String restr="";
        // In this branch the result is the leading run of digits and dots up to the first other
        // character, e.g. "12.5mm" gives "12.5". A leading sign, an empty string, or text made
        // only of digits and dots gives "", because the loop then never breaks.
        if (!isNumber(str1)) {
            for (int ii = 0; ii < str1.trim().length(); ii++) {
                // A lone "-" or "+" fails isInteger, so a sign also ends the prefix.
                if (!isInteger(str1.trim().substring(ii, ii + 1)) && !str1.trim().substring(ii, ii + 1).equals(".")) {
                    restr = str1.trim().substring(0, ii);
                    break;
                }
            }
            return restr;
        } else {
            return str1;
        }

    }

	
	
	//开始试验：生成数据文件名，创建数据文件并初始化状态变量
	public static boolean KaiShiShiYan(ConstantUtils ctu)
	{
		// Style 2 uses .zph, style 4 uses .jcs, styles 20 to 26 use the drill number alone with
		// .jcq, and every other style uses lsh-zh.jcq. The .gps and .gpsw names share the same
		// stem. Only ProFileName is created here.
		boolean res=true;
		//------------------------------------------------------------------------------
		//创建相应的基础数据文件
		if (ctu.getpStyle()==2)		//数据文件名：主流水号-钻号.zph
		{
			ctu.setProFileName(ctu.getCurlsh()+"-"+ctu.getCurzh()+".zph");
			ctu.setProFileName1(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gps");
			ctu.setProFileName2(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gpsw");
			
		}else if (ctu.getpStyle()==4)	//数据文件名： 主流水号-钻号.jcs 
		{
			ctu.setProFileName(ctu.getCurlsh()+"-"+ctu.getCurzh()+".jcs");
			ctu.setProFileName1(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gps");
			ctu.setProFileName2(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gpsw");
		}
		else if(ctu.getpStyle()==20)		 			   //数据文件名：钻号.jcq
		{		    
			ctu.setProFileName(ctu.getCurzh()+".jcq");		
			ctu.setProFileName1(ctu.getCurzh()+".gps");				
			ctu.setProFileName2(ctu.getCurzh()+".gpsw");		
		}
		else if(ctu.getpStyle()>20&&ctu.getpStyle()<=26)	//数据文件名：钻号.jcq
		{
			ctu.setProFileName(ctu.getCurzh()+".jcq");			
			ctu.setProFileName1(ctu.getCurzh()+".gps");			
			ctu.setProFileName2(ctu.getCurzh()+".gpsw");			
		}
		else	
		{
			ctu.setProFileName(ctu.getCurlsh()+"-"+ctu.getCurzh()+".jcq");
			ctu.setProFileName1(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gps");
			ctu.setProFileName2(ctu.getCurlsh()+"-"+ctu.getCurzh()+".gpsw");
		}	
		
		// On failure the error is logged and false is returned before any state is reset, so the
		// channel is left as it was.
		try {
			WriteSjFile(ctu,ctu.getProFileName());
		} catch (IOException e) {
			e.printStackTrace();
			String ss="创建数据文件失败,流水号-测点编号:"+ctu.getCurlsh()+"-"+ctu.getCurzh()+"异常信息:"+e.toString();
			ToRz(ctu,1,ss);
			return false;
		}
		
		//------------------------------------------------------------------------------
		//初始化相关状态变量
		ctu.setProbeginer(true);				     //开始试验标志
		ctu.setGZyanchi(0);                          //故障延迟
		ctu.setWyGZtingzhi(false);                   //位移故障停止
		ctu.setZjdl_low_tingzhi(false);              //zjdl低停止
		ctu.setHzGZtingzhi(false);                   //hz故障停止
		ctu.setZanTing(false);			             //暂停标志
		ctu.setZanTingzd(false);                     //暂停置底标志
		ctu.setsTatus(0);		                     //工作状态清零
		// The Rz_ snapshot is taken after the live values above are cleared, so it records a
		// non-paused state with status 0. zjdlbfb, zjcd and zjspq are copied as they stand.
		ctu.setRz_zjdlbfb(ctu.getZjdlbfb());         //zjdl暂停前状态
		ctu.setRz_zjcd(ctu.getZjcd());               //zjcd  暂停前状态
		ctu.setRz_zjspq(ctu.getZjspq());             //zjspq  暂停前状态
		ctu.setRz_zanting(ctu.isZanTing());          //zanting 暂停前状态
		ctu.setRz_zantingzd(ctu.isZanTingzd());      //zantingzd 暂停前状态
		ctu.setRz_status(ctu.getsTatus());           //工作状态 暂停前状态
		ctu.setRz_iBuZai(ctu.getiBuZai());           //iBuZai 暂停前状态
		ctu.setRz_wygztingzhi(ctu.isWyGZtingzhi());  //位移故障停止 暂停前状态
		for (int i = 0; i < ctu.getcWY().length; i++) //位移计故障记录
		{
			ctu.getcWY()[i]=false;
		}
		ctu.setSendfj(false);				  //发送标志
		ctu.setSendfirst(false);
		ctu.setXgbzbite((byte) 0);       //修改标志字节清零
		ctu.setXgbzbite1((byte) 0);
		ctu.setXgbzbite2((byte) 0);

		// cWY must have at least four elements, or these lines throw.
		ctu.getcWY()[0]=false;
		ctu.getcWY()[1]=false;
		ctu.getcWY()[2]=false;
		ctu.getcWY()[3]=false;
		
		
		ctu.setBeforW(false);
		ctu.setNoeng(false);
		ctu.setSdjl(false);
		ctu.setRgqt(false);
		
		ctu.setWybh(false);
		ctu.setJzbh(false);
		ctu.setQianyabj(false);
		ctu.setZantingbj(false);
		
		ctu.setNumCount(0);
		ctu.setXunHuanCiShu(1);                 //循环次数
		ctu.setCaiYangCiShu(0);                 //采样次数
		
		ctu.setJiaHeDengJi(0);                  //加荷等级 
 
		ctu.setBenjilishi(0);
		ctu.setaMount(0);
		ctu.setTimejg(0);                       //时间间隔
		ctu.setLongTime(0);                     //总时间
		ctu.setPwnum(0);
		ctu.settCount(0);
		ctu.setMgjbnum(0);

		ctu.setSsjs(0);
		ctu.setwOk(false);
		ctu.setwRite0(false);                       //写0标志  
		ctu.setChangingwy(false);
		for(int iqt=0;iqt<ctu.getWyjy().length;iqt++){
			 ctu.getWyjy()[iqt]=0.0f;              //位移数组清零
	    }
		ctu.setYbSpeed(0); 
		ctu.setIniHz(0.0f);                			//频率清零   	
		ctu.setSZyy(0.0f);
		
		ctu.setSZyyType(false);
		ctu.setSZyyTypeOver(false);
		ctu.setsToppType(0);                   //停止类型清零
		
		
		ctu.setCeshiover(0);                     //试验结束标志清零

		//GPRS相关
		ctu.getLst_GPRS().clear();							//清零
		ctu.getLst_GPRS_rz().clear();
		ctu.setGprsTips("");								//GPRS验证状态提示
		ctu.setGprsTipsMain("");							//提示内容
		ctu.setGprsErr("");									//错误描述
		ctu.setGprsTime(0);									//超时连接次数
		ctu.setGprsTimeyc(0);								//超时验证次数
		ctu.setStateTime(0);									//轮询超时次数
		ctu.setGprstest(false);								//验证标志位
		ctu.setGprsOK(true);									//远程验证标志
		ctu.setStateOK(true);								//远程轮询状态标志
		ctu.setReMsg("");									//远程命令
		
		ctu.setSjxttimeljcj(0);                     //系统时间累加初值
		ctu.setJzbjkbljcj(0);                       //累加初值
		//------------------------------------------------------------------------------//
		ctu.setSbinfocount(0);
		ctu.setThreeweiwen(0);
		iniBaojing(ctu);                     //初始化报警位  
		ctu.getFlbj_upklist().clear();                  //每次测点开始时分类报警内容清空
		iniFlbj(ctu);						//分类报警状态恢复 
		
		ctu.setGzinfo("");                           //工作状态信息
		ctu.setGzinfobool(false);
		ctu.setGzinfomusic(0);
		
		//------------------------------------------------------------------------------//
		ctu.setQyztjcbz(false);
		ctu.setSdjy(false);
		ctu.setSdxy(false);
		ctu.setCxyb(false);
		ctu.setWyQingLingByte(0);
		ctu.setQlbool(false);
		ctu.setIdc_kzzt("");  
		
		ctu.setCspwstime(0);
		ctu.setHzyanchi(false);
		ctu.setYbkzgz(0);
		//------------------------------------------------------------------------------
		//修正相关位移值
		ctu.setLxwyiniDat(ctu.getZeroLxwy());
		//------------------------------------------------------------------------------
		//复位相关变量 	
		 HuiFuBianLiang(ctu);
		//------------------------------------------------------------------------------
		
		//存储到数据库--------------------------------------------------------------------------------------------------
		//保存数据文件名称
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "profilename", String.valueOf(ctu.getProFileName()));
		//保存连续位移初值
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"lxwyinidat",String.valueOf(ctu.getLxwyiniDat()));
		//保存暂停标志
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(),"zanting",String.valueOf(ctu.isZanTing()));
		
		//清空通道1的报警信息
		Par[1].setBj_zj_state("");						//报警信息置空
		// Channel 1's alarm state is cleared and stored on every start, whichever channel ctu is.
		Par[1].getMysqlconfig().addConfig(Par[1].getCfgtbname(), "bj_zj_state", Par[1].getBj_zj_state());		//报警存储
		//通道1未开始试验时清空其数据并保存sp_type
		if ((ctu.getCkqbh1_3()==0)&&(ctu.getpStyle()>20)&&(ctu.getpStyle()<=26))
		{
			// Channel 1's data list and sp_type are reset only when it has no run in progress, so
			// a running test there keeps its data.
			if (!Par[1].isProbeginer())
			{
				Par[1].getLst_db().clear();
				Par[1].setBj_zj_sp_type(Integer.parseInt("0"));
				Par[1].getMysqlconfig().addConfig(Par[1].getCfgtbname(), "bj_zj_sp_type", String.valueOf(Par[1].getBj_zj_sp_type()));
			}
		}
		return res;
	}

	/**
	 * 结束当前试验
	 */
    public static void JieShuShiYan(ConstantUtils ctu)
    {
    	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        String strTime=formatter.format(ctu.getCurTime());					//取当前时间    
         
     	int len=strTime.length();
    	strTime=strTime.substring(len-8);									//截取，如14:40:02
        strTime=strTime.substring(0,5);         
        
        // Only the date part, yyyy-MM-dd, is stored, in Sinfo4 of entry 2 and Hsinfo1 of entry 31.
        // lst_db therefore needs at least 32 ShuJuFile entries.
        strTime=formatter.format(ctu.getCurTime()).substring(0,10);			//取日期 yyyy-MM-dd
           //存入"Sinfo"表 
        (ctu.getLst_db().get(2)).setSinfo4(strTime);
        		
		// Write failures are only printed; the run is still ended and the state reset.
		try {
			WriteSjinfoFile(ctu,ctu.getProFileName(),2);
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		 //存入“HSinfo”表 
		(ctu.getLst_db().get(31)).setHsinfo1(strTime);
			
		try {
			WriteSjhinfoFile(ctu,ctu.getProFileName(),31);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//生成Bxml及Txml文件
		if (ctu.getpStyle()==20)
		{
			try {
				WriteSjBxmlAndTxmlFile(ctu,ctu.getProFileName(), ctu.getXunHuanCiShu());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// A value of 2 is kept, so a manual end is logged as such. A value of 0 becomes 1, a
		// normal end, before ToDfsj runs.
		if (ctu.getCeshiover()==0)
		{
			ctu.setCeshiover(1);
		}	
		ToDfsj(ctu);
		
		//写入日志
		if (ctu.getCeshiover()==1)
		{
			ToRz(ctu,1,ctu.getCurlsh()+"-"+ctu.getCurzh()+"："+"试验结束");
		}
		else if (ctu.getCeshiover()==2)
		{
			ToRz(ctu,1,ctu.getCurlsh()+"-"+ctu.getCurzh()+"："+"试验手动结束");
		}
		
		WenJianEntity wj=(WenJianEntity)ctu.getMysqlwjgl().selectIndexesValue(ctu.getCurlsh(), ctu.getCurzh());
		wj.setType("wj");
		ctu.getMysqlwjgl().updateIndexes(wj);
		
		WenJianEntity wj1=(WenJianEntity)ctu.getMysqldfwj().selectIndexesValue(ctu.getCurlsh(), ctu.getCurzh());
		wj1.setType("df");
		ctu.getMysqldfwj().updateIndexes(wj1);
		// The start flag is cleared only after both file indexes are updated.
		ctu.setProbeginer(false);	 			//试验开始标志复位
		ctu.setsTatus(0);
		ctu.setRz_status(0);
		ctu.setProFileName("");
		ctu.setIniMaxHz(0.0f);	
		 
		ctu.setXitongshijianT(0);              //系统时间记录复位
		
		ctu.setBjtsy(0);
		ctu.setJzzdy(false);
		ctu.setWywlj(true);
		ctu.setSyqlbool(false);
		// Wysum must not exceed the lengths of wyiniDat and wymedDat.
		for(int iqt=0;iqt<ctu.getWysum();iqt++)
		{
		  ctu.getWyiniDat()[iqt]=0.0f;
		  ctu.getWymedDat()[iqt]=0.0f;
		}
		ctu.setLxwyiniDat(0.0f);
		ctu.setLxwymedDat(0.0f);                                        //累计位移清零  
		// The drill number is cleared only below style 20. Styles 20 and above name their files by
		// it alone.
		if (ctu.getpStyle()<20)
		{
			ctu.setCurzh("");               //钻号需要清除
		}
		  
		ctu.setHlctr1(0);
		 ctu.setQjdcsxc(-1.0f);						//置-1
		//存储修改后的值到数据库
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "profilename", String.valueOf(ctu.getProFileName()));
		// These writes come after all the resets above, so the stored config matches the cleared
		// state.
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "xitongshijiant", String.valueOf(ctu.getXitongshijianT()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "status", String.valueOf(ctu.getsTatus()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "hlctr1", String.valueOf(ctu.getHlctr1()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "curzh", String.valueOf(ctu.getCurzh()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "inimaxhz", String.valueOf(ctu.getIniMaxHz()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "bjtsy", String.valueOf(ctu.getBjtsy()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wyinidat", floatgrouptostr(ctu.getWyiniDat()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wymeddat", floatgrouptostr(ctu.getWymedDat()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "jzzdy", String.valueOf(ctu.isJzzdy()));	
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "wywlj", String.valueOf(ctu.isWywlj()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "lxwyinidat", String.valueOf(ctu.getLxwyiniDat()));
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "lxwymeddat", String.valueOf(ctu.getLxwymedDat()));	
		ctu.getMysqlconfig().addConfig(ctu.getCfgtbname(), "qjdcsxc", String.valueOf(ctu.getQjdcsxc()));		
    }


	/**
	 * 过滤特殊字符
	 * @param string
	 * @return
	 */
	public static String filterCode(String string){
       
		// Null input is returned as null.
		if(string!=null){
			//去除字符串首尾空白字符
			string=string.trim();
			// trim already removes NUL characters at the ends; this removes any left inside the
			// text.
			byte[] bytes={0};
			String zeroChar=new String(bytes);
			string=string.replace(zeroChar, "");
		}
		return string;
	}
	
	
	/**
	 * 电量计数换算，计0至100
	 * @param iqddl
	 * @return
	 */
	public static int GetQDDL(int iqddl)
	{  
		// The raw count is doubled, lowered by 300, then snapped down to a step: 190 gives 80, and
		// 187 gives 74, which falls in the 60 step.
		int quddl =(iqddl*2)-300;
		if (quddl>=100)
		{   quddl=100;}
		else if (quddl<100&&quddl>=90)
		{   quddl=90;}
		else if (quddl<90&&quddl>=80){   quddl=80;}
		else if (quddl<80&&quddl>=75){   quddl=70;}
		else if (quddl<75&&quddl>=70){   quddl=60;}
		else if (quddl<70&&quddl>=65){   quddl=50;}
		else if (quddl<65&&quddl>=60){   quddl=40;}
		else if (quddl<60&&quddl>=50){   quddl=30;}
		else if (quddl<50&&quddl>=40){   quddl=20;}
		else if (quddl<40&&quddl>=30){   quddl=10;}
		else if (quddl<30){   quddl=0;}
		return quddl;
	}
	
	/**
	 * 电量换算，计0至100
	 * @param iqddl
	 * @return
	 */
	public static int GetWYDL(int iqddl)
	{  int quddl = iqddl;
		// Readings from 109 up show 100 and readings below 52 show 0. For example, 90 falls in 88
		// to 91 and shows 70.
		if (quddl>=109)
		{   quddl=100;}
		else if (quddl<109&&quddl>=107)
		{   quddl=95;}
		else if (quddl<107&&quddl>=104)
		{   quddl=90;}
		else if (quddl<104&&quddl>=100)
		{   quddl=85;}
		else if (quddl<100&&quddl>=96)
		{   quddl=80;}
		else if (quddl<96&&quddl>=92)
		{   quddl=75;}
		else if (quddl<92&&quddl>=88)
		{   quddl=70;}
		else if (quddl<88&&quddl>=85)
		{   quddl=65;}
		else if (quddl<85&&quddl>=81)
		{   quddl=60;}
		else if (quddl<81&&quddl>=77){   quddl=55;}
		else if (quddl<77&&quddl>=71){   quddl=50;}
		else if (quddl<71&&quddl>=68){   quddl=45;}
		else if (quddl<68&&quddl>=66){   quddl=40;}
		else if (quddl<66&&quddl>=64){   quddl=35;}
		else if (quddl<64&&quddl>=63){   quddl=30;}
		else if (quddl<63&&quddl>=62){   quddl=25;}
		else if (quddl<62&&quddl>=61){   quddl=20;}
		else if (quddl<61&&quddl>=59){   quddl=15;}
		else if (quddl<59&&quddl>=56){   quddl=10;}
		else if (quddl<56&&quddl>=52){   quddl=5;}
		else if (quddl<52){   quddl=0;}
		return quddl;
	}
	
	/**
	 * 连续位移电量换算，57至122线性换算为0至100
	 * @param iqddl
	 * @return
	 */
	public static int GetLXWYDL(int iqddl)
	{  
		if(iqddl>=122){
			return 100;
		}else if(iqddl>=57){
			// The float divisor avoids integer division, and adding 0.5 before truncating rounds:
			// 90 gives 33/65*100+0.5, so 51.
			float ix=(iqddl-57)/(122-57.0f);
			    ix=ix*100+0.5f;
			    return (int) ix;
		}else{
			return 0;
		}
	}
	
	/**
	 * 版本号换算函数 66为V2.6.6
	 */
	public static String GetBanBen(int banben){
		String sbanben="";
		if (banben==0){  sbanben="--";}
		else{
			int ix,ix1,iy,iy1,iz1;
			// Adds 200 and keeps the last three decimal digits: 66 gives 266, so V2.6.6, and 123
			// gives 323, so V3.2.3. Zero is shown as "--".
			int xx=banben+200;
			ix=xx/100;
			ix1=ix%10;
			iy=xx/10;
			iy1=iy%10;
			iz1=xx%10;

			sbanben="V"+ix1+"."+iy1+"."+iz1;
		}
		return sbanben;
	}
	
	/**
	 * byte数组与二进制字符数组互相转换
	 * type:0=byte[]转成二进制字符(每字节8个字符)，1=每8个字符合成1个byte，2=每6个字符合成1个byte
	 * 合成时按位累加到byteBuf中
	 * @return 成功返回0，失败返回-1
	 */
		public static int Byte2BinString(byte byteBuf[],int byteLen,char charBuf[],int charLen,int type)
		{
			int charIdx=0;
			int byteIdx=0;
			int i=0;
			if(type==0||type==1||type==2)//在0、1、2中选择转换方式
			{
				if(type==0)
				{
					// Returns -1 without writing anything when charBuf cannot hold 8 characters
					// per byte.
					if(charLen<(byteLen*8))
					{
						return -1;          //失败
					}
					for(byteIdx=0;byteIdx<byteLen;byteIdx++)
					{
						for(i=7;i>=0;i--)
						{
							// Bits are written highest first: the byte 0xA5 gives "10100101".
							if(((byteBuf[byteIdx]>>i)&1)==1) 
							charBuf[charIdx++]='1';
							else 
							charBuf[charIdx++]='0';
						}
						
					}
					return 0;//成功
				}
				else if(type==1)
					{
						if((byteLen*8)<charLen)
						{
							return -1;//失败
						}
						byteIdx=0;
						
						char tmpStr[]=new char[8];
						for(charIdx=0;charIdx<charLen;charIdx+=8)
						{
							 for(int kk=0;kk<8;kk++)
							 {
								 tmpStr[kk]=charBuf[charIdx+kk];//取8个字符
								 byte  n = (byte) (tmpStr[kk]-'0');
								 // Bits are added into byteBuf, not assigned, so byteBuf must be
								 // zero first. Each pass reads a full group of 8, so charBuf must
								 // hold charLen rounded up to a multiple of 8. Example: "00000101"
								 // gives 5.
								 byteBuf[byteIdx]+=(n<<(7-kk));//移位累加。
							 }
							 byteIdx++;
						}
					}
					else if(type==2)
					{
						if((byteLen*6)<charLen)
						{
							return -1;//失败
						}
						
						byteIdx=0;
						char tmpStr[]=new char[6];
						for(charIdx=0;charIdx<charLen;charIdx+=6)
						{
							 for(int kk=0;kk<6;kk++)
							 {
								 tmpStr[kk]=charBuf[charIdx+kk];//取6个字符
								 byte  n = (byte) (tmpStr[kk]-'0');
								 // The same adding rule applies to 6-bit groups, first character
								 // highest: "000011" gives 3, and a byte never exceeds 63.
								 byteBuf[byteIdx]+=(n<<(5-kk));
							 }
							 byteIdx++;
						}
					}
			}
			else
			{
				return -1;
			}
			return 0;
		}
		
		
	/**
	 * 读取传感器编号：6字节按每6位一个字符解码，不是数字时返回空串
	 */
	public static String Read_Cgqbh(byte[] bcgqbh,int size)
	{
		int yushu=0;
		
		//6Byte转换为二进制字符
		char[] ccgqbh=new char[8*6];		
		
		Byte2BinString(bcgqbh,6,ccgqbh,6*8,0);				
		
		byte[] bcgqbht=new byte[6];
		char[] ccgqbht=new char[6];	

		// Only the first 36 of the 48 bits are regrouped into six 6-bit codes. bcgqbht is newly
		// allocated, so it starts at zero, as the adding conversion requires.
		Byte2BinString(bcgqbht,6,ccgqbh,6*6,2);
		for(int qw=0;qw<6;qw++)
		{
			
			// Masking with 0xff before the shift stops sign extension. Every code is below 64, so
			// yushu is always 0 to 3.
			yushu=((bcgqbht[qw] &0xff)>>4)&0xf;			
			//判断yushu,即数据的值(高4bit)。
			switch(yushu)
			{
			 case 0:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf)+64);break;//'@'~'O'
			 case 1:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf) + 80);break;//'P'~'_'
			 case 2:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf) + 32);break;//' '~'/'
			 case 3:
				 ccgqbht[qw]=(char) ((bcgqbht[qw] & 0xf) + 48);;break;//'0'~'?'
			 default://其他值填'0'
				 ccgqbht[qw]='0';
			}				 
		}
		String cgqbh=String.valueOf(ccgqbht);				//char[]转String型
		// The text is kept only when isNumber accepts all six characters; otherwise the empty
		// string is returned.
		if(!isNumber(cgqbh)){
			cgqbh="";
		}
		return cgqbh;
	}
	
	 
	/**
	 * 将秒数换算成天、时、分、秒，最多取两个非零单位
	 * @param TimeMi
	 * @return
	 */
	public static String LongToTime1(long TimeMi) {
		long d;
		long h;
		long m;
		long s;
		String sd;
		String sh;
		String sm;
		String ss;
		
		// Example: 3661 seconds gives 0 days, 1 hour, 1 minute and 1 second.
		d=TimeMi/(24*60*60);
		h=(TimeMi/(60*60))-(24*d);
		m=(TimeMi/60)-(24*d*60 + 60*h);
		s=TimeMi-(24*d*60*60+ 60*h*60+ 60*m);
		
		if(d>0){
			sd=String.format("%d天", d);
		}else{
			sd="";
		}
		if(h>0){
			sh=String.format("%d时", h);
			
		}else{
			sh="";
		}
		if(m>0){
			sm=String.format("%d分", m);
			
		}else{
			sm="";
		}
		if(s>0){
			ss=String.format("%d秒", s);
			
		}else{
			ss="";
		}
		
		int num=0;
		String restr="";
		String[] stime=new String[]{sd,sh,sm,ss};
		// Only the first two non-zero units are joined; the rest are dropped, not rounded. 3661
		// gives "1时1分" and 90061 gives "1天1时". Zero or negative input gives an empty string.
		for(int i=0;i<stime.length;i++){
			if (!stime[i].equals("")){
				  num=num+1;
				  restr=restr+stime[i];
     		}

			 if(num>=2){
				 break;				//最多取两个非零单位
			 }
		 }
		
		 // A single non-second unit gets "0秒" appended: 3600 gives "1时0秒".
		 if (num==1&&stime[3].equals("")){
			 restr=restr+"0秒";							//只有一个非秒单位时补0秒
		 }
			 
		 return restr;
	}
	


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
                Mglistinfo mglistinfo = ctu.getLst_mg().get(i);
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

	 //从数据库中查找文件序号，并生成待发文件数据
	public static void ToDfsj(ConstantUtils ctu)
	{
		if(ctu.isProbeginer()&&ctu.getScsjkg()!=0) {//scsjkg为0时不生成待发数据
			// The 45-byte format produces nothing once the test has ended (ceshiover 1 or 2).
			if(ctu.getYcinfo().getScsj().equals("45")&&(ctu.getCeshiover()==1||ctu.getCeshiover()==2))
				return;
					
			SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
										
			//获得时间 时:分
			String strTime=formatter.format(ctu.getCurTime());			
			// "HH:mm:ss" is the last 8 characters, and its first 5 are "HH:mm". For example,
			// "13:07:42" becomes "13:07".
			strTime=strTime.substring(strTime.length()-8).substring(0,5);		
			
			String strTimeDate=formatter.format(ctu.getCurTime());
			strTimeDate=strTimeDate.substring(0,10);	

			WenJianEntity wj= ctu.getMysqldfwj().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
			
			// The counters are incremented only when both parse as integers. Otherwise a fresh
			// record starting at 1 is added, and that count becomes the sequence number below.
			if(isInteger(wj.getSum())&&isInteger(wj.getNotsum()))
			{

				wj.setLasttime(strTimeDate);
				wj.setSum(String.valueOf(Integer.parseInt(wj.getSum())+1));  //序号
				wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum())+1)); 
				wj.setSylx(String.valueOf(ctu.getpStyle()));
				wj.setType("dfc");
				ctu.getMysqldfwj().updateIndexes(wj);			
			}
			else
			{
				wj=new WenJianEntity();
				wj.setLsh(ctu.getCurlsh());
				wj.setZh(ctu.getCurzh());	
				wj.setStarttime(strTimeDate);
				wj.setLasttime(strTimeDate);						
				wj.setSum("1");
				wj.setNotsum("1");
				wj.setSylx(String.valueOf(ctu.getpStyle()));
				wj.setType("dfc");
				wj.setWjname(ctu.getProFileName1());
				ctu.getMysqldfwj().addIndexes(wj);			
			}
			
			
					
			//存入数据中
			StringBuilder rdfsj=new StringBuilder("");		
			
			if(ctu.getYcinfo().getScsj().equals("45"))
			{
				//45字节二进制输出格式
				byte[] dat=new byte[45];
				byte[] b=new byte[3];
				
				// Every byte starts as 0xff, so fields that are skipped stay 0xff. For example,
				// bytes 14-16 stay 0xff when the station number is not six digits, and bytes 40-41
				// when the hole number is not four digits.
				for(int i=0;i<45;i++)
					dat[i]=(byte)0xff;
				dat[0]=(byte)0xaa;
				dat[1]=0x04;
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				if(ctu.getCgqlx()!=3){
					if(ctu.isSsbol()){
						b=FFF(ctu.getTempYY());					
					}
					else{
						b=FFF(ctu.getGPRSYy());					
					}
					
					dat[2]=b[0];
					dat[3]=b[1];
					dat[4]=b[2];
				}
				else{
					dat[2]=(byte)0xff;
					dat[3]=(byte)0xff;
					dat[4]=(byte)0xff;
				}
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				b=FFF(ctu.getIniMaxHz());
				dat[5]=b[0];
				dat[6]=b[1];
				dat[7]=b[2];
				
				SimpleDateFormat sdf = new SimpleDateFormat("yy", Locale.CHINESE);	
									
				// The two-digit year comes from the system clock, while the hour and minute come
				// from ctu.getCurTime().
				int yearis=Integer.parseInt(sdf.format(new Date()));
				dat[8]=(byte)yearis;
				
				// Byte 12 is overwritten by the checksum below, so it must be written after all
				// other bytes.
				dat[9] = (byte)48;
				dat[10] = (byte)48;
				dat[11] = (byte)48;
				dat[12] = (byte)48;
				// This byte is 255 when sending to the phone, 2 for real-time data, and 0
				// otherwise.
				if(ctu.isSendfj()){
					dat[13] = (byte)255;
				}
				else{
					if(ctu.isSsbol())dat[13] = 0x02;
					else dat[13] = 0x00;
				}					
				
				
				
				//测站编号 6
				String ssTemp=ctu.getCurlsh();
				if(ssTemp.length()==6 && isNumber(ssTemp))
				{
					// Each decimal digit goes into one nibble, so "123456" becomes 0x12, 0x34,
					// 0x56.
					dat[14]=(byte) ((Integer.parseInt(ssTemp.substring(0,1))*16)+Integer.parseInt(ssTemp.substring(1,2)));
					dat[15]=(byte) ((Integer.parseInt(ssTemp.substring(2,3))*16)+Integer.parseInt(ssTemp.substring(3,4)));
					dat[16]=(byte) ((Integer.parseInt(ssTemp.substring(4,5))*16)+Integer.parseInt(ssTemp.substring(5,6)));
				}
			
				ssTemp=strTime;
				// strTime is "HH:mm", so indexes 2 is the colon and is skipped. "13:07" becomes
				// 0x13, 0x07.
				dat[17]=(byte) ((Integer.parseInt(ssTemp.substring(0,1))*16)+Integer.parseInt(ssTemp.substring(1,2)));
				dat[18]=(byte) ((Integer.parseInt(ssTemp.substring(3,4))*16)+Integer.parseInt(ssTemp.substring(4,5))); //小时 分钟 时间转化为16进制数。
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				b=FFF(ctu.getIniHz());
				dat[22]=b[0];
				dat[23]=b[1];
				dat[24]=b[2];
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				if(ctu.isSsbol())b=FFF(ctu.getTempHZ());
				else b=FFF(ctu.getGPRSHz());
				dat[19]=b[0];
				dat[20]=b[1];
				dat[21]=b[2];
				
				//4个压电值
				for(int i=0;i<4;i++)
				{
					b[0]=0x00;
					b[1]=0x00;
					b[2]=0x00;
					if(ctu.isSsbol())b=FFF(ctu.getTempWY()[i]);
					else b=FFF(ctu.getGPRSWY()[i]);
					dat[25+i*3]=b[0];
					dat[26+i*3]=b[1];
					dat[27+i*3]=b[2];
				}
				
				b[0]=0x00;
				b[1]=0x00;
				b[2]=0x00;
				b=FFF(ctu.getCgqXs());
				dat[37]=b[0];
				dat[38]=b[1];
				dat[39]=b[2];
				
				
				//钻孔号 4
				ssTemp=ctu.getCurzh();
				if(ssTemp.length()==4 && isNumber(ssTemp))
				{
					dat[40]=(byte) ((Integer.parseInt(ssTemp.substring(0,1))*16)+Integer.parseInt(ssTemp.substring(1,2)));
					dat[41]=(byte) ((Integer.parseInt(ssTemp.substring(2,3))*16)+Integer.parseInt(ssTemp.substring(3,4)));
				}
				
				if(isInteger(ctu.getGfinfo().getGfh())){
					// The value is cast to byte, so anything above 255 keeps only its low 8 bits.
					// When the value is not an integer, 5 is used.
					dat[42]=(byte)Integer.parseInt(ctu.getGfinfo().getGfh());
				}
				else{
					dat[42]=(byte)5;
				}
				
				dat[43]=0x00;
				
				// Bit i is set when channel i of the first four is on. Channels 0 and 2 on gives
				// 0x05.
				byte btp=0x00;
				if(ctu.getWy()[0]==1)
				{
					btp+=0x01;
				}
				if(ctu.getWy()[1]==1)
				{
					btp+=0x02;					
				}
				if(ctu.getWy()[2]==1)
				{
					btp+=0x04;					
				}
				if(ctu.getWy()[3]==1)
				{
					btp+=0x08;					
				}
				dat[44]=btp;		
				
				//求出校验和
				int xiaoyan=0;
				
				// The sum covers bytes 0 to 11 and 13 to 44, skipping byte 12, which receives the
				// result. Java bytes are signed, so each 0xff adds -1. The byte cast keeps the low
				// 8 bits, so the stored value equals the unsigned byte sum mod 256 even when the
				// sum is negative.
				for(int i=0;i<=11;i++)
					xiaoyan+=dat[i];
				
				for(int i=13;i<=44;i++)
					xiaoyan+=dat[i];
					
				if(xiaoyan>=256)
				{
					xiaoyan = xiaoyan%256;
				}
				dat[12]=(byte)xiaoyan;
				
				// ISO-8859-1 maps each byte to one char in 0-255, so the binary frame survives as
				// text.
				rdfsj.append(new String(dat,StandardCharsets.ISO_8859_1));
			}
			else
			{
			
				String xginfo="表";
				String[] wys=new String[12];
				wys[0]="";
				wys[1]="";
				wys[2]="";
				wys[3]="";
				wys[4]="";
				wys[5]="";
				wys[6]="";
				wys[7]="";	
				wys[8]="";
				wys[9]="";
				wys[10]="";
				wys[11]="";	
				String[] hzs=new String[8];
				hzs[0]="";
				hzs[1]="";
				hzs[2]="";
				hzs[3]="";
				hzs[4]="";
				hzs[5]="";
				hzs[6]="";
				hzs[7]="";	
				String hzSum="";			
				int WyType=ctu.getWyType();
				String Biaoshi="";
				
				if(ctu.isSendfj())
					Biaoshi="102";  //发送至手机标识
				else if(ctu.isSsbol())
					Biaoshi="101";//实时标识
				else if(ctu.getCeshiover()==1||ctu.getCeshiover()==2)
					Biaoshi="103";
				else Biaoshi="100";
				float hzlist[]=new float[8]; 
				hzlist[0]=0;
				hzlist[1]=0;
				hzlist[2]=0;
				hzlist[3]=0;
				hzlist[4]=0;
				hzlist[5]=0;
				hzlist[6]=0;
				hzlist[7]=0;
				
				float[] fwys=new float[8];
				fwys[0]=0;
				fwys[1]=0;
				fwys[2]=0;
				fwys[3]=0;
				fwys[4]=0;
				fwys[5]=0;
				fwys[6]=0;
				fwys[7]=0;
				float fyy = 0;
				float flxwys=0;
				if(ctu.isSsbol())
				{
					// Precision drops as the value grows: 12345.6 gives "12346", 1234.56 gives
					// "1234.6", and 123.456 gives "123.46".
					if(ctu.getTempHZ()>=10000)hzSum =String.format("%.0f",ctu.getTempHZ());
					else if(ctu.getTempHZ()>=1000)hzSum =String.format("%.1f",ctu.getTempHZ());
					else hzSum =String.format("%.2f",ctu.getTempHZ());
					fyy=ctu.getTempYY();
					for(int i=0;i<8;i++)
					{
						fwys[i]=ctu.getTempWY()[i];
						hzlist[i]=ctu.getHz8XXtempHz()[i];  //实时单通道值
					}
					flxwys =ctu.getTempLxwy();
				}
				else{
					if(ctu.getGPRSHz()>=10000)hzSum =String.format("%.0f",ctu.getGPRSHz());
					else if(ctu.getGPRSHz()>=1000)hzSum =String.format("%.1f",ctu.getGPRSHz());
					else hzSum =String.format("%.2f",ctu.getGPRSHz());
					fyy=ctu.getGPRSYy();
					for(int i=0;i<8;i++)
					{
							fwys[i]=ctu.getGPRSWY()[i];
					}	
					for(int i=0;i<8;i++)
					{
						hzlist[i]=ctu.getHz8XXGPRSHZ()[i];  //单通道值
					}
					flxwys =ctu.getGprsLxwy();
				}
				wys[8]="";
				wys[9]="";
				wys[10]="";
				wys[11]="";		

				String yy="";
				if(fyy>=1000)yy=new DecimalFormat("#,##0").format(fyy);
				else if(fyy>=100)yy=new DecimalFormat("#,##0.0").format(fyy);
				else if(fyy>-99)yy=new DecimalFormat("#,##0.00").format(fyy);
				
				String wydfsjformat="#,##0.00";
				if(WyType==4||WyType==5)wydfsjformat="#,##0.000";
	
				
				for(int i=0;i<8;i++)
				{
					if(ctu.getWy()[i]==1){//通道开启时才输出压电
						wys[i]=new DecimalFormat(wydfsjformat).format(fwys[i]);
					}
					else{
						wys[i]="";	
					}
					
					if(ctu.getHz8XXkg()[i]==1)//通道开启时才输出频率
					{
						 if(hzlist[i]>=10000)hzs[i]=String.format("%.0f",hzlist[i]);
						 else if(hzlist[i]>=1000)hzs[i] =String.format("%.1f",hzlist[i]);
						 else hzs[i] =String.format("%.2f",hzlist[i]);
					}
					else
					{
						hzs[i]="";
					}					
				}
				
				String lxwys="";			
				// This field is filled only when the channel is on, ckqbb is at least 41, and
				// WyType is 3 or 5.
				if(ctu.getLxwytd()==1&&(ctu.getCkqbb()>=41))//是否打开连续压电通道
				{ 
					if(ctu.getWyType()==3||ctu.getWyType()==5)
						lxwys =String.format("%.1f",flxwys);

					else 
						lxwys ="";								
				}
			
			
				byte[] xginfob=new byte[15];
			
				xginfob[0]=ctu.getXgbzbite();
				xginfob[5]=ctu.getXgbzbite2();
				
				// Only the high four bits are kept here, so flags 1-4 are dropped and xginfo loses
				// its "表" prefix below.
				if(ctu.getYcinfo().getYqms().equals("jssz"))
					xginfob[0]=(byte) (ctu.getXgbzbite()&0xf0);//只保留高4位标志
			
			
				if(xginfob.length<15)
				{
				  xginfo="";
				}
				else
				{
					
					if((xginfob[0] & 0x01)>0)
					{
						xginfo+="1 ";
					}
					if((xginfob[0] & 0x02)>0)
					{
						xginfo+="2 ";
					}
					if((xginfob[0] & 0x04)>0)
					{
						xginfo+="3 ";
					}
					if((xginfob[0] & 0x08)>0)
					{
						xginfo+="4 ";
					}
					// "表" is kept only when at least one of the low four flags is set, giving for
					// example "表1 3 ".
					if(xginfo.equals("表"))
					{
						xginfo = "";
					}
					if((xginfob[0] & 0x10)>0)
					{
						xginfo+="时间 ";
					}
					if((xginfob[0] & 0x20)>0)
					{
						xginfo+="中断 ";
					}
					if((xginfob[0] & 0x40)>0)
					{
						xginfo+="手动";
					}
					if((xginfob[5] & 0x01)>0)
					{
						xginfo+="欠压";
					}				
				}
			
				
				NumberFormat nf=NumberFormat.getInstance();
				nf.setGroupingUsed(false);

				// This overwrites wys[7], which the channel loop above may already have set, so it
				// must come after that loop.
				if(ctu.getpStyle()==3||ctu.getpStyle()==4||ctu.getpStyle()==20)
				{
					wys[7]=nf.format(ctu.getXunHuanCiShu());  //循环次数
				}

				
				String bdxs=new DecimalFormat("#,##0.000").format(ctu.getCgqXs());
				String[] bdxslist={"","","","","","","",""};
				for(int i=0;i<8;i++)
				{
					if(ctu.getHz8XXkg()[i]==1)
					{
						bdxslist[i]=new DecimalFormat("#,##0.000").format(ctu.getHz8XXcgqXs()[i]);				
					}
					else
					{
						bdxslist[i]="";
					}
				}
				String hzfx="1";  //频率方向
				if(ctu.getsTatus()>0&&ctu.getsTatus()<5)
					hzfx="1";
				else if(ctu.getsTatus()>=5)
					hzfx="0";

				float jd;
				float wd;
				// The zj value is used only when the primary value is 0. If both are 0, the result
				// is 0.
				if(ctu.getM_gpsjd() != 0)
					jd = ctu.getM_gpsjd();
				else
				{
					if(ctu.getM_gpszjjd()!=0)
						jd = ctu.getM_gpszjjd();
					else
						jd = ctu.getM_gpsjd();
				}
				if(ctu.getM_gpswd() != 0)
					wd = ctu.getM_gpswd();
				else
				{
					if(ctu.getM_gpszjwd()!=0)
						wd = ctu.getM_gpszjwd();
					else
						wd = ctu.getM_gpswd();
				}
				// Every field, including the last, is followed by "|". Reordering lines here
				// changes the field positions in the record.
				if(ctu.getYcinfo().getScsj().equals("n"))
				{
					String json="";
					if(!ctu.isSsbol()) {
							// JSON is added only for non-real-time data with fewer than 4 points
							// or when the test has finished.
							if(ctu.getNumCount()<4||ctu.getCeshiover()==1|| ctu.getCeshiover()==2) {
								json=ToDfsjJson(ctu);				
							}					
					}
					rdfsj.append(wj.getSum() +"|"); //序号
					rdfsj.append(ctu.getQdBH() +"|");	//气代编码		
					rdfsj.append(ctu.getCurlsh() +"|"); //测站编号
					rdfsj.append(ctu.getCurzh() +"|"); //钻孔编号
					rdfsj.append(strTime +"|");//时间	
					rdfsj.append(hzSum +"|");//频率
					rdfsj.append(Biaoshi +"|");//标识
					for(int i=0;i<wys.length;i++)
					{
						rdfsj.append(wys[i] +"|");
					}
					rdfsj.append(bdxs +"|"); //频率比定系数
					rdfsj.append(ctu.getGfinfo().getGfh() +"|"); //钢复号
					rdfsj.append(xginfo+"|");//修改标志	
					rdfsj.append(nf.format(ctu.getIniBjHz()) +"|");//表计频率	
					rdfsj.append(yy+"|"); //压电值	
					rdfsj.append(hzfx+"|"); //频率方向
					rdfsj.append(ctu.getJiaHeDengJi() +"|"); //加荷等级
					rdfsj.append(ctu.getCaiYangCiShu() +"|"); //采样次数
					rdfsj.append(ctu.getBenjilishi() +"|"); //历史
					rdfsj.append(ctu.getNumCount() +"|"); //测点个数
					rdfsj.append(jd +"|");//经度
					rdfsj.append(wd +"|");//纬度
					rdfsj.append(strTimeDate +"|");//日期	
					rdfsj.append(ctu.getpStyle()+"|");//使用类型
					for(int i=0;i<hzs.length;i++)
					{
						rdfsj.append(hzs[i] +"|");//频率1-8
					}
					
					for(int i=0;i<bdxslist.length;i++)
					{
						rdfsj.append(bdxslist[i] +"|");//比定系数	
					}
					rdfsj.append(ctu.getfAria() +"|");
					rdfsj.append(ctu.getIniMaxHz() +"|");//初频
					rdfsj.append(ctu.getIniDjHz() +"|");//点击频率
					rdfsj.append(ctu.getStrversion() +"|");//软件版本号
					rdfsj.append(json +"|");//Json
					rdfsj.append(lxwys +"|");//连续压电
					if(ctu.getYcinfo().getYqms().equals("jswx"))
					{
						rdfsj.append(ctu.getCgq_780_id() + "|");
						// The CRC covers everything appended so far, including the sensor id,
						// encoded with the default charset. If encryption throws, an empty field
						// is appended.
						CRC32 crc32 = new CRC32();
						crc32.update(rdfsj.toString().getBytes());
						long checksum = crc32.getValue();
						
						//  加密Key	
					 	String key = "PLACEHOLDER_AES_KEY_32_BYTES_LEN";
						String aes_encrypt = "";
						try {
							aes_encrypt = encrypt(String.valueOf(checksum), key);
						} catch (Exception e) {
							e.printStackTrace();
						}
						rdfsj.append(aes_encrypt+"|");//防篡改			
					}
				}
				else
				{
					// This format has no sequence number, ends after fAria, and is framed by the
					// start and end markers.
					rdfsj.append("Start_$$@@");					
					rdfsj.append(ctu.getQdBH() +"|");	//气代编码		
					rdfsj.append(ctu.getCurlsh() +"|"); //测站编号
					rdfsj.append(ctu.getCurzh() +"|"); //钻孔编号
					rdfsj.append(strTime +"|");//时间	
					rdfsj.append(hzSum +"|");//频率
					rdfsj.append(Biaoshi +"|");//标识
					for(int i=0;i<wys.length;i++)
					{
						rdfsj.append(wys[i] +"|");
					}
					rdfsj.append(bdxs +"|"); //频率比定系数
					rdfsj.append(ctu.getGfinfo().getGfh() +"|"); //钢复号
					rdfsj.append(xginfo+"|");//修改标志	
					rdfsj.append(nf.format(ctu.getIniBjHz()) +"|");//表计频率	
					rdfsj.append(yy+"|"); //压电值	
					rdfsj.append(hzfx+"|"); //频率方向
					rdfsj.append(ctu.getJiaHeDengJi() +"|"); //加荷等级
					rdfsj.append(ctu.getCaiYangCiShu() +"|"); //采样次数
					rdfsj.append(ctu.getBenjilishi() +"|"); //历史
					rdfsj.append(ctu.getNumCount() +"|"); //测点个数
					rdfsj.append(jd +"|");//经度
					rdfsj.append(wd +"|");//纬度
					rdfsj.append(strTimeDate +"|");//日期	
					rdfsj.append(ctu.getpStyle()+"|");//使用类型
					for(int i=0;i<hzs.length;i++)
					{
						rdfsj.append(hzs[i] +"|");//频率1-8
					}
					
					for(int i=0;i<bdxslist.length;i++)
					{
						rdfsj.append(bdxslist[i] +"|");//比定系数	
					}
					rdfsj.append(ctu.getfAria() +"|");
					rdfsj.append("@@End_$$");	
				}
			}
			
			DaifashujuData dfsjD=new DaifashujuData();
			
			dfsjD.setLsh(ctu.getCurlsh());
			dfsjD.setZh(ctu.getCurzh());	
			
			if(isInteger(wj.getSum()))
			{
				dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
			}
			else
			{
				// When the count cannot be parsed, the sequence number falls back to 1.
				dfsjD.setXuhao(1);
			}
			dfsjD.setText(rdfsj.toString());
			dfsjD.setSend(false);
			//写入数据
			ctu.getMysqldfwj().addShuju(dfsjD);	
			// The record is always stored unsent. When scsjkg is 2, it is also queued for GPRS.
			if(ctu.getScsjkg()==2)
			{
				//发送至远程服务器 增加队列
				ctu.getLst_GPRS().add(dfsjD);
			}
		}				  
	}

	
	/**
	 * Writes one status record, builds the host and front state texts, and routes the record by
	 * getYcinfo().getScsj().
	 */
	public static void ToRz(ConstantUtils ctu,int cunchu,String json) {
		if (!ctu.isProbeginer())
			return;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = formatter.format(ctu.getCurTime());
		String strTimeTime = strTime.substring(strTime.length() - 8).substring(0, 5);
		String strTimeDate = formatter.format(ctu.getCurTime());
		// The first 10 characters are the yyyy-MM-dd part.
		strTimeDate = strTimeDate.substring(0, 10);
		WenJianEntity wj = ctu.getMysqlrz().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
		// The index row is advanced only when both counters parse. Otherwise a new row starting at
		// "1" is added. Example: a stored sum "7" becomes "8", and the record below gets xuhao 8.
		if (isInteger(wj.getSum()) && isInteger(wj.getNotsum())) {
			wj.setLasttime(strTimeDate);
			wj.setSum(String.valueOf(Integer.parseInt(wj.getSum()) + 1));
			wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) + 1));
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			ctu.getMysqlrz().updateIndexes(wj);
		} else {
			wj = new WenJianEntity();
			wj.setLsh(ctu.getCurlsh());
			wj.setZh(ctu.getCurzh());
			wj.setStarttime(strTimeDate);
			wj.setLasttime(strTimeDate);
			wj.setSum("1");
			wj.setNotsum("1");
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			wj.setWjname(ctu.getProFileName1());
			ctu.getMysqlrz().addIndexes(wj);
		}
		String zjstate="";
		String qdstate="";
		String zjsydl="";
		String qdsydl="";
		String zjsfcd="";
		String qdsfcd="";
		String zjbh=ctu.getZjbh();
		String qdbh=ctu.getQdBH();
		// Precedence: manual pause, then automatic pause, then getiBuZai() below 5, then the
		// status code.
		if (ctu.isZanTing()){
			zjstate="手动暂停";
		}
		else if (ctu.isZanTingzd()){
			// A nonempty getGzinfo() text replaces the generic automatic-pause state.
			if (!ctu.getGzinfo().equals("")){
				zjstate=ctu.getGzinfo();
			}
			else{
				zjstate="自动暂停";
			}
		}
		else if (ctu.getiBuZai()<5){
			zjstate="通讯故障";
			// With getCkqbb() at least 13 and getQdjd() equal to 1, the more specific text is
			// used.
			if (ctu.getCkqbb() >= 13 && ctu.getQdjd() == 1) {
				zjstate="测控器断电，通讯故障";
			}
		}
		else{
			switch (ctu.getsTatus()) {
			case 0:
				zjstate="等待";
				break;
			case 1:
				zjstate="加载中";
				break;

			// Tensioning On
			case 2:
				if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					if ((ctu.getDqdjzt() & 0xff) == 0){
						zjstate="维荷";
						break;
					}
					else{
						zjstate="补载中";
					}
				}
				else{
					zjstate="维荷";
					break;
				}
			// When the low byte is nonzero, case 2 has no break and runs into this case, which
			// sets the same "补载中" text.
			case 3:
				zjstate="补载中";
				break;
			case 4:
				zjstate="稳定";
				break;

			// Off Load
			case 5:
				zjstate="卸载中";
				break;
			case 6:
				zjstate="卸载中";
				break;
			case 7:
				zjstate="卸载中";
				break;
			case 8:
				zjstate="卸载中";
				break;
			}
			if (ctu.isWyGZtingzhi()){
				String sswywain = "";
				for (int i = 0; i < 4; i++) {
					// A slot is listed only when all three conditions hold. Numbers are 1-based,
					// so slots 0 and 2 give "1 3 ".
					if((ctu.getWyState()[i] == 1) && (1 == ctu.getWy()[i])&& ctu.getWygzbj()[i]>15)
					{
						sswywain = sswywain + String.format("%d ", i + 1);
					}
				}
				sswywain = sswywain.trim();
				if (!sswywain.equals("")){
					zjstate="位移" + sswywain+"未连接";
				}
			}
		}
		// The end states are checked last so they override every state chosen above.
		if (ctu.getCeshiover()==1){
			zjstate="结束";
		}
		else if (ctu.getCeshiover()==2){
			zjstate="手动结束";
		}
		String riqitime=formatter.format(ctu.getCurTime());
		// When Par[0].getBjctr1() is 1, the host battery and charge fields stay empty.
		if (Par[0].getBjctr1() == 1){
		}
		else{
			if (ctu.getZjdlbfb() < 0) {
				zjsydl="未获取";
			} else {
				zjsydl=String.valueOf(ctu.getZjdlbfb());
			}

			if (ctu.getZjspq() == -1) {
				zjsfcd="未获取";
			} else if (ctu.getZjspq() == 1) {
				zjsfcd="外部电源连接中";
			} else {
				zjsfcd="外部电源未连接";
			}
		}
		if (ctu.getQdcd()==0){
			qdsydl="无";
			qdsfcd="无";
		}
		else{
			// The stored value is scaled by 10, so a reading of 7 gives "70".
			qdsydl=String.valueOf(ctu.getQddl() * 10);
			if (ctu.getQdjd()==0){
				qdsfcd="是";
			}
			else if (ctu.getQdjd()==1){
				qdsfcd="否";
			}
		}		
		StringBuilder rdfsj = new StringBuilder("");
		rdfsj.append(String.valueOf(wj.getSum()) + "|");//序号
		rdfsj.append(String.valueOf(String.valueOf(cunchu)) + "|");//存储类型
		rdfsj.append(String.valueOf(ctu.getQdBH()) + "|");//前端编号
		rdfsj.append(String.valueOf(ctu.getCurlsh()) + "|");//流水号
		rdfsj.append(String.valueOf(ctu.getCurzh()) + "|");//帐号
		rdfsj.append(String.valueOf(zjbh)+"|");//主机编号
		rdfsj.append(String.valueOf(riqitime)+"|");//日期时间
		rdfsj.append(String.valueOf(zjstate)+"|");//主机状态
		rdfsj.append(String.valueOf(qdstate)+"|");//前端状态
		rdfsj.append(String.valueOf(zjsydl)+"|");//主机剩余电量
		rdfsj.append(String.valueOf(qdsydl)+"|");//前端剩余电量
		rdfsj.append(String.valueOf(zjsfcd) + "|");//主机是否充电
		rdfsj.append(String.valueOf(qdsfcd) + "|");//前端是否充电
		String jsonold="{"
			+"\"主机编号\":"+"\""+zjbh+"\""+","
			+"\"前端编号\":"+"\""+qdbh+"\""+","
			+"\"更新日期时间\":"+"\""+riqitime+"\""+","
			+"\"主机状态\":"+"\""+zjstate+"\""+","
			+"\"前端状态\":"+"\""+qdstate+"\""+","
			+"\"主机剩余电量\":"+"\""+zjsydl+"\""+","
			+"\"前端剩余电量\":"+"\""+qdsydl+"\""+","
			+"\"主机是否充电\":"+"\""+zjsfcd+"\""+","
			+"\"前端是否充电\":"+"\""+qdsfcd+"\""
			+"}";
		
		// The pause reason and phone are attached only while getSendSMSCount1() is 0. Setting it
		// to 1 below stops them repeating until something resets it.
		if (ctu.getBjdxts()==1 && !ctu.getShouji().equals("") && !ctu.getGzinfo().equals("") && ctu.isZanTingzd() && ctu.getSendSMSCount1()==0) {
			jsonold="{"
				+"\"主机编号\":"+"\""+zjbh+"\""+","
				+"\"前端编号\":"+"\""+qdbh+"\""+","
				+"\"更新日期时间\":"+"\""+riqitime+"\""+","
				+"\"主机状态\":"+"\""+zjstate+"\""+","
				+"\"前端状态\":"+"\""+qdstate+"\""+","
				+"\"主机剩余电量\":"+"\""+zjsydl+"\""+","
				+"\"前端剩余电量\":"+"\""+qdsydl+"\""+","
				+"\"主机是否充电\":"+"\""+zjsfcd+"\""+","
				+"\"前端是否充电\":"+"\""+qdsfcd+"\""+","
				+"\"暂停原因\":"+"\""+ctu.getGzinfo()+"\""+","
				+"\"手机\":"+"\""+ctu.getShouji()+"\""
				+"}";
			rdfsj.append(String.valueOf(ctu.getGzinfo())+"|");//暂停原因
			rdfsj.append(String.valueOf(ctu.getShouji())+"|");//手机
			ctu.setSendSMSCount1(1);
		}
		else{
			// Two empty fields keep the pipe-separated record the same width as the branch above.
			rdfsj.append("|");//暂停原因
			rdfsj.append("|");//手机
		}
		rdfsj.append("{"+"\"message\":{\"message\":\""+json+"\"}"+"}");
		DaifashujuData dfsjD = new DaifashujuData();
		dfsjD.setLsh(ctu.getCurlsh());
		dfsjD.setZh(ctu.getCurzh());
		// xuhao mirrors the sum just written to the index, or 1 if it does not parse.
		if (isInteger(wj.getSum())) {
			dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
		} else {
			dfsjD.setXuhao(1);
		}
		dfsjD.setText(rdfsj.toString());
		dfsjD.setSend(false);
		// With "n" the record is stored, and also queued for GPRS when getScsjkg() is 2. With "45"
		// it is only stored. Any other value replaces the text before storing.
		if(ctu.getYcinfo().getScsj().equals("n"))
		{
			ctu.getMysqlrz().addShuju(dfsjD);
			if(ctu.getScsjkg()==2){
				ctu.getLst_GPRS_rz().add(dfsjD);
			}
		}
		else{
			if(ctu.getYcinfo().getScsj().equals("45"))
			{
				ctu.getMysqlrz().addShuju(dfsjD);
			}
			else{
				String msgText;
				// The first record sends the device-info text. Later ones send the framed jsonold
				// message.
				if(ctu.getSbinfocount()==0){
					msgText = GetSbinfoState(ctu);
					ctu.setSbinfocount(1);
				}
				else{
					msgText= "Stsj__$$@@0001|" + qdbh + "|" +ctu.getCurlsh()+"|" +ctu.getCurzh()+"|"+ jsonold+"@@End_$$";
				}
				dfsjD.setText(msgText);
				ctu.getMysqlrz().addShuju(dfsjD);
				if(ctu.getScsjkg()==2){
					ctu.getLst_GPRS_rz().add(dfsjD);
				}
			}
		}
	}
	//存储flbj_rz数据表
	public static void ToFlbj_Rz(ConstantUtils ctu,int cunchu,String json) {
		// Like ToRz, this records nothing unless isProbeginer() is true, and it keeps its counters
		// in its own table.
		if (!ctu.isProbeginer())
			return;
		Log.i("flbj",json);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = formatter.format(ctu.getCurTime());
		String strTimeTime = strTime.substring(strTime.length() - 8).substring(0, 5);
		String strTimeDate = formatter.format(ctu.getCurTime());
		strTimeDate = strTimeDate.substring(0, 10);
		WenJianEntity wj = ctu.getMysqlflbj_rz().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
		if (isInteger(wj.getSum()) && isInteger(wj.getNotsum())) {
			wj.setLasttime(strTimeDate);
			wj.setSum(String.valueOf(Integer.parseInt(wj.getSum()) + 1));
			wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) + 1));
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			ctu.getMysqlflbj_rz().updateIndexes(wj);
		} else {
			wj = new WenJianEntity();
			wj.setLsh(ctu.getCurlsh());
			wj.setZh(ctu.getCurzh());
			wj.setStarttime(strTimeDate);
			wj.setLasttime(strTimeDate);
			wj.setSum("1");
			wj.setNotsum("1");
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			wj.setWjname(ctu.getProFileName1());
			ctu.getMysqlflbj_rz().addIndexes(wj);
		}	
		StringBuilder rdfsj = new StringBuilder("");
		// The record is the formatted time, a pipe, then json as given.
		rdfsj.append(String.valueOf(formatter.format(ctu.getCurTime()))+"|");
		rdfsj.append(json);
		DaifashujuData dfsjD = new DaifashujuData();
		dfsjD.setLsh(ctu.getCurlsh());
		dfsjD.setZh(ctu.getCurzh());
		if (isInteger(wj.getSum())) {
			dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
		} else {
			dfsjD.setXuhao(1);
		}
		dfsjD.setText(rdfsj.toString());
		dfsjD.setSend(false);
		ctu.getMysqlflbj_rz().addShuju(dfsjD);

	}
	//存储bj_zj_rz数据表
	public static void Tobj_zj_Rz(ConstantUtils ctu,int cunchu,String json) {
		// Same counter and record scheme as ToFlbj_Rz, applied to the getMysqlbj_zj_rz() table.
		if (!ctu.isProbeginer())
			return;
		Log.i("bj_zj",json);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strTime = formatter.format(ctu.getCurTime());
		String strTimeTime = strTime.substring(strTime.length() - 8).substring(0, 5);
		String strTimeDate = formatter.format(ctu.getCurTime());
		strTimeDate = strTimeDate.substring(0, 10);
		WenJianEntity wj = ctu.getMysqlbj_zj_rz().selectIndexesValue(ctu.getCurlsh(),ctu.getCurzh());
		if (isInteger(wj.getSum()) && isInteger(wj.getNotsum())) {
			wj.setLasttime(strTimeDate);
			wj.setSum(String.valueOf(Integer.parseInt(wj.getSum()) + 1));
			wj.setNotsum(String.valueOf(Integer.parseInt(wj.getNotsum()) + 1));
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			ctu.getMysqlbj_zj_rz().updateIndexes(wj);
		} else {
			wj = new WenJianEntity();
			wj.setLsh(ctu.getCurlsh());
			wj.setZh(ctu.getCurzh());
			wj.setStarttime(strTimeDate);
			wj.setLasttime(strTimeDate);
			wj.setSum("1");
			wj.setNotsum("1");
			wj.setSylx(String.valueOf(ctu.getpStyle()));
			wj.setType("dfc");
			wj.setWjname(ctu.getProFileName1());
			ctu.getMysqlbj_zj_rz().addIndexes(wj);
		}	
		StringBuilder rdfsj = new StringBuilder("");
		rdfsj.append(String.valueOf(formatter.format(ctu.getCurTime()))+"|");
		rdfsj.append(json);
		DaifashujuData dfsjD = new DaifashujuData();
		dfsjD.setLsh(ctu.getCurlsh());
		dfsjD.setZh(ctu.getCurzh());
		if (isInteger(wj.getSum())) {
			dfsjD.setXuhao(Integer.parseInt(wj.getSum()));
		} else {
			dfsjD.setXuhao(1);
		}
		dfsjD.setText(rdfsj.toString());
		dfsjD.setSend(false);
		ctu.getMysqlbj_zj_rz().addShuju(dfsjD);

	}


	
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




	

	// 字符串转Mglist队列
	public static ArrayList<Mglistinfo> strtomglist(String mg_lst) {
		ArrayList<Mglistinfo> lst_mg = new ArrayList<Mglistinfo>();
		if (mg_lst != null && !mg_lst.equals("")) {
			
			// Records are separated by '@'. Empty trailing records are dropped by this split.
			String[] strh = mg_lst.split("@");
			for (int j = 0; j < strh.length; j++) {
				Mglistinfo mginfo = new Mglistinfo();
				// The -1 limit keeps trailing empty fields, so field indexes stay aligned. Each
				// record needs at least 26 fields or the indexing below throws.
				String[] str = strh[j].split("\\|", -1);
				// A field that is not numeric is skipped and leaves the Mglistinfo default.
				if(isNumber(str[0])){mginfo.setKzhz(Float.parseFloat(str[0]));}	// 扩展荷载
				if(isInteger(str[1])){mginfo.setGradeTime(Integer.parseInt(str[1]));}		// 施加级荷时间(S)
				if(isInteger(str[2])){mginfo.setJugeTime(Integer.parseInt(str[2]));}		// 稳定测试时间(S)
				if(isInteger(str[3])){mginfo.setJugeNum(Integer.parseInt(str[3]));}			// 稳定测试次数
				if(isNumber(str[4])){mginfo.setStanDec(Float.parseFloat(str[4]));}			// 判稳测试准则
				if(isInteger(str[5])){mginfo.setStanDecStyle(Integer.parseInt(str[5]));}	// 判稳测试方式
				if(isInteger(str[6])){mginfo.setIniJcpw(Integer.parseInt(str[6]));}			// 初始记测判稳
				if(isInteger(str[7])){mginfo.setPanwentztime(Integer.parseInt(str[7]));}	// 判稳自停时间（S）
				// 第二段
				if(isInteger(str[8])){mginfo.setGradeTime2(Integer.parseInt(str[8]));}		// 施加级荷时间(S)
				if(isInteger(str[9])){mginfo.setJugeTime2(Integer.parseInt(str[9]));}		// 稳定测试时间(S)
				if(isInteger(str[10])){mginfo.setJugeNum2(Integer.parseInt(str[10]));}			// 稳定测试次数
				if(isNumber(str[11])){mginfo.setStanDec2(Float.parseFloat(str[11]));}			// 判稳测试准则
				if(isInteger(str[12])){mginfo.setStanDecStyle2(Integer.parseInt(str[12]));}	// 判稳测试方式
				if(isInteger(str[13])){mginfo.setIniJcpw2(Integer.parseInt(str[13]));}			// 初始记测判稳
				if(isInteger(str[14])){mginfo.setPanwentztime2(Integer.parseInt(str[14]));}	// 判稳自停时间（S）
				// 第三段
				if(isInteger(str[15])){mginfo.setGradeTime3(Integer.parseInt(str[15]));}		// 施加级荷时间(S)
				if(isInteger(str[16])){mginfo.setJugeTime3(Integer.parseInt(str[16]));}		// 稳定测试时间(S)
				if(isInteger(str[17])){mginfo.setJugeNum3(Integer.parseInt(str[17]));}			// 稳定测试次数
				if(isNumber(str[18])){mginfo.setStanDec3(Float.parseFloat(str[18]));}			// 判稳测试准则
				if(isInteger(str[19])){mginfo.setStanDecStyle3(Integer.parseInt(str[19]));}	// 判稳测试方式
				if(isInteger(str[20])){mginfo.setIniJcpw3(Integer.parseInt(str[20]));}			// 初始记测判稳
				// 第四段
				if(isInteger(str[21])){mginfo.setXunhuancishu(Integer.parseInt(str[21]));}	
				if(isInteger(str[22])){mginfo.setBzdhz(Integer.parseInt(str[22]));}	
				if(isInteger(str[23])){mginfo.setTishilx(Integer.parseInt(str[23]));}	
				
				// 第25、26列为逗号分隔的时间列表
				SparseIntArray tTime = new SparseIntArray();	
				SparseIntArray dTime = new SparseIntArray();	
				String[] strjzjg = str[24].split(",", -1);
				for (int i = 0; i < strjzjg.length; i++) {
					// Keys are list positions. A non-integer entry leaves a gap in the keys
					// instead of shifting later entries.
					if(isInteger(strjzjg[i])){tTime.put(i, Integer.parseInt(strjzjg[i]));}
				}
				String[] strxzjg = str[25].split(",", -1);
				for (int i = 0; i < strxzjg.length; i++) {
					if(isInteger(strxzjg[i])){dTime.put(i, Integer.parseInt(strxzjg[i]));}
				}
				mginfo.settTime(tTime);
				mginfo.setdTime(dTime);
				
				// 备注1、备注2为可选字段
				if(str.length>27){
					mginfo.setBak1(str[26]);
					mginfo.setBak2(str[27]);
				}
				lst_mg.add(mginfo);
			}
		}
		return lst_mg;
	}
	
	
	
	// 转换为浮点型字节数组
	public static byte[] FFF(float f) {
		byte[] bat = new byte[3];
		byte[] jm = new byte[17];
		byte[] byte16 = new byte[16];
		for(int i=0;i<16;i++){byte16[i]=0;}
		bat[0]=0;bat[1]=0;bat[2]=0;
		
		// Zero has its own fixed encoding of {64,0,0} and skips the bit packing.
		if(f==0){bat[0] = 64; bat[1] = 0; bat[2] = 0;}
		else{
			int fh=0;if(f>0){fh=0;}else{fh=1;}
			int jf=0;if((double)Math.abs(f)<0.5){jf=1;}else{jf=0;}
			int zs=Math.abs((int)f);
			float xs=Math.abs(f)-zs;
			int jiema=0;
			if(zs>=1){
				do{
					// Collects the binary digits of the integer part, lowest first. For 5 the
					// digits are 1,0,1 and jiema ends at 3.
					jm[jiema]=(byte)(zs%2);jiema=jiema+1;zs=(int) (zs/2);
				}while(zs>=1);
				jm[jiema-1]=1;if(jiema>16){jiema=16;}
				// Copies the integer digits highest first into the 16-bit mantissa. The fraction
				// bits then fill the remaining positions.
				for(int i=0;i<jiema;i++){byte16[i]=jm[jiema-1-i];}
				if(xs>0){
					for(int i=jiema;i<=15;i++){
						if((float)(xs*2)>=1){xs=(float)(xs*2)-1;byte16[i]=1;}
						else{byte16[i]=0;xs=(float)(xs*2);}
					}
				}
			}else{
				do{
					jiema=jiema+1;xs=xs*2;
				}while(xs<1);
				// Counts the doublings needed to reach 1 and stores the count as 64 minus one less
				// than it. For 0.25 it takes two doublings, which gives 63.
				jiema=64-(jiema-1);
				for(int i=0;i<16;i++){
					if(xs>1){byte16[i]=1;xs=xs-1;}
					else{byte16[i]=0;}
					xs=xs*2;
				}
			}
			// The first byte packs the sign into bit 7, the flag for magnitudes under 0.5 into bit
			// 6, and the exponent count into the low bits. For 5.0 this gives 3, and for 0.25 it
			// gives 64+63=127.
			bat[0]=(byte)(fh*128+jf*64+jiema);
			for(int i=0;i<8;i++){
				// (byte)Math.pow(2,7) is -128, but the sum wraps to the same bit pattern. For 5.0,
				// bits 1,0,1 give -128+32=-96, which is 0xA0.
				bat[1]=(byte)((byte)(((byte16[i])*((byte)(Math.pow(2, 7-i)))))+bat[1]);
				bat[2]=(byte)((byte)(((byte16[i+8])*((byte)(Math.pow(2, 7-i)))))+bat[2]);
			}
		}
		return bat;
	}
	// 字符串转成字节组
	public static byte[] strtobytegroup(String str, int len){
		byte[] br = new byte[len];
		try {
			// The result is always exactly len bytes, encoded in GB2312 and zero-padded.
			// Truncation works on bytes, so a two-byte character can be cut in half.
			byte[] bs = str.getBytes("gb2312");
			System.arraycopy(bs, 0, br, 0, Math.min(bs.length, len));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return br;
	}
	// 字节组转成字符串
	public static String bytegrouptostr(byte[] obj){
		String re="";
		try {
			re = new String(obj, "gb2312");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return re;
	}
	
	/**
	 * @param gf 规范对象
	 * @return String 规范对象转成字符串
	 */
	public static String guifantostr(Guifan gf){
		String ss="";
		if(gf != null){
			// Each of the 52 values is followed by '|'. A null getter result is written as the
			// text "null". A null gf yields "", which strtoguifan turns back into the default.
			ss = 
			gf.getGfmc()+"|"+
			gf.getDqmc()+"|"+
			gf.getDqdm()+"|"+
			gf.getGflx()+"|"+
			gf.getGfh()+"|"+
			gf.getYxj()+"|"+
			gf.getChecked()+"|"+
			gf.getZztj()+"|"+
			gf.getBak1()+"|"+
			gf.getBak2()+"|"+
			
			gf.getJ_sjjg()+"|"+
			gf.getJ_whsj()+"|"+
			gf.getJ_pwsj()+"|"+
			gf.getJ_pwlx()+"|"+
			gf.getJ_wdwy()+"|"+
			gf.getJ_pwcs()+"|"+
			gf.getJ_pwjc()+"|"+
			gf.getJ_sjtzz()+"|"+
			gf.getJ_sjtzz_pwxx()+"|"+
			gf.getJ_bak1()+"|"+
			gf.getJ_bak2()+"|"+
			
			gf.getJ_tzz_sjjg()+"|"+
			gf.getJ_tzz_pwxx()+"|"+
			gf.getJ_tzz_sjtzz()+"|"+
			gf.getJ_tzz_sjtzz_pwxx()+"|"+
			gf.getJ_tzz_bak1()+"|"+
			gf.getJ_tzz_bak2()+"|"+

			gf.getJ_zd_sjjg()+"|"+
			gf.getJ_zd_pwxx()+"|"+
			gf.getJ_zd_sjtzz()+"|"+
			gf.getJ_zd_sjtzz_pwxx()+"|"+
			gf.getJ_zd_bak1()+"|"+
			gf.getJ_zd_bak2()+"|"+
			
			gf.getX_fl_sjjg()+"|"+
			gf.getX_fl_pwxx()+"|"+
			gf.getX_fl_bak1()+"|"+
			gf.getX_fl_bak2()+"|"+
			
			gf.getX_hl_sjjg()+"|"+
			gf.getX_hl_pwxx()+"|"+
			gf.getX_hl_bak1()+"|"+
			gf.getX_hl_bak2()+"|"+

			gf.getK_fjs()+"|"+
			gf.getK_fjs_show()+"|"+
			gf.getK_scjzjs()+"|"+
			gf.getK_mcxzjs()+"|"+
			gf.getK_kztzzjs()+"|"+
			gf.getK_kztzz_show()+"|"+
			gf.getK_zdyjzxl()+"|"+
			gf.getK_zdyxzxl()+"|"+
			gf.getK_wylx()+"|"+
			gf.getK_bak1()+"|"+
			gf.getK_bak2()+"|";
		}
		return ss;
	}
	/**
	 * @param str 规范字符串
	 * @return Guifan 规范字符串转成规范对象，字符串为空时返回默认规范
	 */
	public static Guifan strtoguifan(String str){
		Guifan Value = new Guifan();
		if(str != null && !str.equals("")){
			String[] lie = str.split("\\|",-1);
			// When there are fewer than 52 fields, the result is a blank Guifan, not the default.
			// The trailing '|' from guifantostr makes 53 parts.
			if(lie.length >= 52){
				String Gfmc = lie[0];
				String Dqmc = lie[1];
				String Dqdm = lie[2];
				String Gflx = lie[3];
				String Gfh = lie[4];
				String Yxj = lie[5];
				String Checked = lie[6];
				String Zztj = lie[7];
				String Bak1 = lie[8];
				String Bak2 = lie[9];
	
				String J_sjjg = lie[10];	
				String J_whsj = lie[11];	
				String J_pwsj = lie[12];	
				String J_pwlx = lie[13];	
				String J_wdwy = lie[14];	
				String J_pwcs = lie[15];	
				String J_pwjc = lie[16];	
				String J_sjtzz = lie[17];	
				String J_sjtzz_pwxx = lie[18];
				String J_bak1 = lie[19];	
				String J_bak2 = lie[20];	
	
				String J_tzz_sjjg = lie[21];	
				String J_tzz_pwxx = lie[22];
				String J_tzz_sjtzz = lie[23];
				String J_tzz_sjtzz_pwxx = lie[24];
				String J_tzz_bak1 = lie[25];	
				String J_tzz_bak2 = lie[26];		
	
				String J_zd_sjjg = lie[27];	
				String J_zd_pwxx = lie[28];	
				String J_zd_sjtzz = lie[29];	
				String J_zd_sjtzz_pwxx = lie[30];
				String J_zd_bak1 = lie[31];	
				String J_zd_bak2 = lie[32];	
	
				String X_fl_sjjg = lie[33];	
				String X_fl_pwxx = lie[34];	
				String X_fl_bak1 = lie[35];	
				String X_fl_bak2 = lie[36];
	
				String X_hl_sjjg = lie[37];	
				String X_hl_pwxx = lie[38];	
				String X_hl_bak1 = lie[39];	
				String X_hl_bak2 = lie[40];
	
				String K_fjs = lie[41];	
				String K_fjs_show = lie[42];	
				String K_scjzjs = lie[43];
				String K_mcxzjs = lie[44];	
				String K_kztzzjs = lie[45];	
				String K_kztzz_show = lie[46];	
				String K_zdyjzxl = lie[47];	
				String K_zdyxzxl = lie[48];	
				String K_wylx = lie[49];	
				String K_bak1 = lie[50];	
				String K_bak2 = lie[51];	
	
				
				Value.setGfmc(Gfmc);
				Value.setDqmc(Dqmc);
				Value.setDqdm(Dqdm);
				Value.setGflx(Gflx);
				Value.setGfh(Gfh);
				Value.setYxj(Yxj);
				Value.setChecked(Checked);
				Value.setZztj(Zztj);
				Value.setBak1(Bak1);
				Value.setBak2(Bak2);
				
				Value.setJ_sjjg(J_sjjg);
				Value.setJ_whsj(J_whsj);	
				Value.setJ_pwsj(J_pwsj);
				Value.setJ_pwlx(J_pwlx);
				Value.setJ_wdwy(J_wdwy);
				Value.setJ_pwcs(J_pwcs);		
				Value.setJ_pwjc(J_pwjc);
				Value.setJ_sjtzz(J_sjtzz);
				Value.setJ_sjtzz_pwxx(J_sjtzz_pwxx);		
				Value.setJ_bak1(J_bak1);
				Value.setJ_bak2(J_bak2);
				
				Value.setJ_tzz_sjjg(J_tzz_sjjg);
				Value.setJ_tzz_pwxx(J_tzz_pwxx);		
				Value.setJ_tzz_sjtzz(J_tzz_sjtzz);
				Value.setJ_tzz_sjtzz_pwxx(J_tzz_sjtzz_pwxx);		
				Value.setJ_tzz_bak1(J_tzz_bak1);
				Value.setJ_tzz_bak2(J_tzz_bak2);		
				
				Value.setJ_zd_sjjg(J_zd_sjjg);
				Value.setJ_zd_pwxx(J_zd_pwxx);		
				Value.setJ_zd_sjtzz(J_zd_sjtzz);
				Value.setJ_zd_sjtzz_pwxx(J_zd_sjtzz_pwxx);	
				Value.setJ_zd_bak1(J_zd_bak1);
				Value.setJ_zd_bak2(J_zd_bak2);	
				
				Value.setX_fl_sjjg(X_fl_sjjg);
				Value.setX_fl_pwxx(X_fl_pwxx);		
				Value.setX_fl_bak1(X_fl_bak1);
				Value.setX_fl_bak2(X_fl_bak2);
				
				Value.setX_hl_sjjg(X_hl_sjjg);
				Value.setX_hl_pwxx(X_hl_pwxx);		
				Value.setX_hl_bak1(X_hl_bak1);
				Value.setX_hl_bak2(X_hl_bak2);
				
				Value.setK_fjs(K_fjs);
				Value.setK_fjs_show(K_fjs_show);		
				Value.setK_scjzjs(K_scjzjs);
				Value.setK_mcxzjs(K_mcxzjs);		
				Value.setK_kztzzjs(K_kztzzjs);
				Value.setK_kztzz_show(K_kztzz_show);		
				Value.setK_zdyjzxl(K_zdyjzxl);
				Value.setK_zdyxzxl(K_zdyxzxl);	
				Value.setK_wylx(K_wylx);	
				Value.setK_bak1(K_bak1);
				Value.setK_bak2(K_bak2);			
			}
		}else{
			// 默认规范
			Value.setGfmc("JGJ106-2014慢速");
			Value.setDqmc("行业规范");
			Value.setGflx("1");
			Value.setGfh("5");
			Value.setYxj("11");
			
			Value.setJ_sjjg("5,10,15,15,15,30");
			Value.setJ_whsj("120");	
			Value.setJ_pwsj("60");	
			Value.setJ_pwlx("1");
			Value.setJ_wdwy("0.1");
			Value.setJ_pwcs("2");		
			Value.setJ_pwjc("1");
			
			Value.setX_fl_sjjg("15,15,30");
			Value.setX_fl_pwxx("60,60,3,0.1,1,1");
			
			Value.setX_hl_pwxx("180,60,3,0.1,1,1");		
		}
		return Value;
	}
	
	
	/**
	 * @param obj 字符串列表
	 * @return String 逗号分隔的字符串
	 */
	public static String strlisttostr(List<String> obj){
		String re = "";
		
		if (obj == null || obj.size() == 0) {
			re = "";
		} else if (obj.size() == 1) {
			// Null elements become the text "null".
			re = String.valueOf(obj.get(0));
		}else{ 
			StringBuilder strtemp = new StringBuilder("");
			strtemp.append(String.valueOf(obj.get(0)));
			for(int i=1;i<obj.size();i++){
				strtemp.append(","+String.valueOf(obj.get(i)));
			}
			re = strtemp.toString();
		}
		return re;
	}
	
	/**
	 * @param obj 逗号分隔的字符串
	 * @return 字符串列表
	 */
	public static ArrayList<String> strtostrlist(String obj){
		ArrayList<String> re = new ArrayList<String>();
		// The input must not be null. An empty string gives a list with one empty element, so this
		// does not round-trip an empty strlisttostr result.
		String[] sp = obj.split(",", -1);	
		for(int i=0;i<sp.length;i++){
			re.add(sp[i]);		
		}
		return re;
	}	
	
	
	/**
	 * 获取指定文件夹下所有文件列表，按最后更改时间排序
	 * 
	 * @param path
	 * @return
	 */
	public static ArrayList<File> getFilelist(String path) {
		ArrayList<File> list = new ArrayList<File>();
		list = getFiles(path, list);
		if(list != null && list.size()>0){
			// Sorts oldest first. Files with equal modification times keep their listed order
			// because the sort is stable.
			Collections.sort(list, new Comparator<File>() {			// 按照最后更改时间进行排序。	
				@Override
				public int compare(File file, File newFile) {
					if (file.lastModified()<(newFile.lastModified())) {
						return -1;
					} else if (file.lastModified()==(newFile.lastModified())) {
						return 0;
					} else {
						return 1;
					}
				}
			});	
		}
		return list;
	}
	/**
	 * Appends the plain files found directly in realpath to files and returns that same list.
	 * Subfolders are not searched, and a path that is not a directory leaves the list unchanged.
	 */
	public static ArrayList<File> getFiles(String realpath, ArrayList<File> files) {
		File realFile = new File(realpath);
		if (realFile.isDirectory()) {
			File[] subfiles = realFile.listFiles();		
			for (File file : subfiles) {
				if (!file.isDirectory()) {
					// 文件
					files.add(file);
				}
			}
			return files;
		} else {
			return files;
		}
	}
	
	/**
	 * 获取指定文件大小
	 * @param file
	 * @return
	 */
	public static long getFileSize(File file){  
		long size = 0;  
		// Returns 0 when the file is missing or is a directory.
		if (file.exists() && !file.isDirectory()){  
			FileInputStream fis = null;  
			try {  
				fis = new FileInputStream(file);  
			} catch (FileNotFoundException e1) {  
				e1.printStackTrace();  
				  
				Log.e("file_size_error", e1.toString());  
				return size;
			}  
			try {  
				size = fis.available();  
			} catch (IOException e) {  
				e.printStackTrace();  
  
				Log.e("file_size_error", e.toString());  
			}  
			try {  
				fis.close();  
			} catch (IOException e) {  
				e.printStackTrace();  
				  
				Log.e("file_size_error", e.toString());  
			}  
		}else{  
			Log.e("file_size_error", "文件不存在!");  
		}  
		return size;  
	}  
	/**
	 * 获取文件列表中所有文件的大小总和
	 * @param filelist
	 * @return
	 */	
	public static long getFileSizes(ArrayList<File> filelist){
		long size = 0;
		for(int i=0;i<filelist.size();i++){
			File f= filelist.get(i);
			// Directories count as 0.
			if(!f.isDirectory()){
				size = size+getFileSize(f);
			}
		}
		return size;
	}	
	


	public static String FormatFileSize(long fileS) {// 格式化文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "0B";
        if (fileS != 0) {
        	if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "KB";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }
	public static String ycinfotostr(YuanChengEntity yc) {
		String ss = "";
		if (yc != null) {
			ss = yc.getDqmc() + "|";
			ss = ss + yc.getYcip() + "|";
			ss = ss + yc.getYcdk() + "|";
			ss = ss + yc.getYqms() + "|";
			ss = ss + yc.getScsj() + "|";
			ss = ss + yc.getByxl() + "|";
			ss = ss + yc.getBak1() + "|";
			ss = ss + yc.getBak2() + "|";
			ss = ss + yc.getYxj() + "|";
			ss = ss + yc.getLastTime() + "|";
			ss = ss + yc.getDqdm() + "|";
			ss = ss + yc.getBak3() + "|";
			ss = ss + yc.getBak4() + "|";
			ss = ss + yc.getBak5() + "|";
			ss = ss + yc.getBak6() + "|";
		}
		return ss;
	}
	
	public static YuanChengEntity strtoycinfo(String str) {
		YuanChengEntity Value = new YuanChengEntity();
		if (str != null && !str.equals("")) {
			
			String[] lie = str.split("\\|", -1);
			int nLen = lie.length;// 列的数量
			if (nLen >= 15) {
				String Dqmc = lie[0];
				String Ycip = lie[1];
				String Ycdk = lie[2];
				String Yqms = lie[3];
				String Scsj = lie[4];
				String Byxl = lie[5];
				String Bak1 = lie[6];
				String Bak2 = lie[7];
				String Yxj = lie[8];
				String LastTime = lie[9];
				String Dqdm = lie[10];
				String Bak3 = lie[11];
				String Bak4 = lie[12];
				String Bak5 = lie[13];
				String Bak6 = lie[14];

				Value.setDqmc(Dqmc);
				Value.setYcip(Ycip);
				Value.setYcdk(Ycdk);
				Value.setYqms(Yqms);
				Value.setScsj(Scsj);
				Value.setByxl(Byxl);
				Value.setBak1(Bak1);
				Value.setBak2(Bak2);
				Value.setYxj(Yxj);
				Value.setLastTime(LastTime);
				Value.setDqdm(Dqdm);
				Value.setBak3(Bak3);
				Value.setBak4(Bak4);
				Value.setBak5(Bak5);
				Value.setBak6(Bak6);
			}
		}
		return Value;
	}

	public static int sylxTopstyle(String s_pstype){
		int pstyle = 0;
		if (s_pstype.equals("压板"))
			pstyle = 0;
		else if (s_pstype.equals("单桩抗压"))
			pstyle = 1;
		else if (s_pstype.equals("自平衡"))
			pstyle = 2;
		else if (s_pstype.equals("锚杆多循环"))
			pstyle = 3;
		else if (s_pstype.equals("水平多循环"))
			pstyle = 4;
		else if (s_pstype.equals("单桩抗拔"))
			pstyle = 5;
		else if (s_pstype.equals("锚杆单循环"))
			pstyle = 6;
		else if (s_pstype.equals("水平单循环"))
			pstyle = 7;
		else if (s_pstype.equals("岩体变形试验"))
			pstyle = 20;
		else if (s_pstype.equals("岩体直剪试验"))
			pstyle = 21;
		else if (s_pstype.equals("岩体斜剪试验"))
			pstyle = 22;
		else if (s_pstype.equals("岩体与混凝土接触面直剪试验"))
			pstyle = 23;
		else if (s_pstype.equals("结构面直剪试验"))
			pstyle = 24;
		else if (s_pstype.equals("堆石料直剪试验"))
			pstyle = 25;
		else if (s_pstype.equals("碎石土直剪试验"))
			pstyle = 26;
		return pstyle;
	}
	
	public static String pstyleTosylx(int pstyle)//类型转换
	{
		String s_pStyle = "";
		if (pstyle == 0)
			s_pStyle = "压板";
		else if (pstyle == 1)
			s_pStyle = "单桩抗压";
		else if (pstyle == 2)
			s_pStyle = "自平衡";
		else if (pstyle == 3)
			s_pStyle = "锚杆多循环";
		else if (pstyle == 4)
			s_pStyle = "水平多循环";
		else if (pstyle == 5)
			s_pStyle = "单桩抗拔";
		else if (pstyle == 6)
			s_pStyle = "锚杆单循环";
		else if (pstyle == 7)
			s_pStyle = "水平单循环";
		else if (pstyle == 20)
			s_pStyle = "岩体变形试验";
		else if (pstyle == 21)
			s_pStyle = "岩体直剪试验";
		else if (pstyle == 22)
			s_pStyle = "岩体斜剪试验";
		else if (pstyle == 23)
			s_pStyle = "岩体与混凝土接触面直剪试验";
		else if (pstyle == 24)
			s_pStyle = "结构面直剪试验";
		else if (pstyle == 25)
			s_pStyle = "堆石料直剪试验";
		else if (pstyle == 26)
			s_pStyle = "碎石土直剪试验";
		return s_pStyle;
	}
	/**
     * 根据手机的分辨率将dp 转成为 px
     */
    public static int DipToPixels(Context context, int dip) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        float valueDips = dip;
        int valuePixels = (int) (valueDips * SCALE + 0.5f);
        return valuePixels;
    }
     
    /**
     * 根据手机的分辨率将 px(像素) 转成为 dp
     */
    public static float PixelsToDip(Context context, int Pixels) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        float dips = (float) Pixels / SCALE;
        return dips;
    }
    
    public static String encrypt(String plaintext, String key) throws Exception {    //加密
    	String s="";
    	byte[] c;
    	if(plaintext.length()>0){
    		SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, sks);//使用加密模式初始化 密钥
	        Base64 base64=new Base64();       
	        c = cipher.doFinal(plaintext.getBytes());//按单部分操作加密或解密数据，或者结束一个多部分操作。
	        s=base64.encode(c);
    	}
        return s;
    }
     
    public static String decrypt(String encryptedText, String key) throws Exception {//解密
    	String s="";
    	byte[] e;
        if(encryptedText.length()>0){
        	Base64 base64=new Base64();
        	e=base64.decode(encryptedText);
        	SecretKeySpec sks = new SecretKeySpec(key.getBytes(), "AES");
        	Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] d =  cipher.doFinal(e);
            s=new String(d);           
        }
        return s;
    }
	

}
