package com.example.rockbolt.utils;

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

}
