/*
 * Holds one specification record as a mutable bean: a block of text settings with built-in
 * defaults, each read and written through a plain getter and setter that stores or returns the
 * field unchanged, with no validation, parsing or cross-field checks. Numeric and list values are
 * all kept as String, so callers must parse them and handle the empty-string defaults themselves.
 * Two primitive boolean flags sit apart from the text settings. Because the class implements
 * Serializable, the fields declared here are what Java serialization writes, so a whole record can
 * be passed or stored as one object.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;

/**
 * 规范信息
 *
 */
public class Guifan extends Application implements Serializable{

    // 版本号
    private static final long serialVersionUID = 8460753522760031338L;

    //*** 规范的基本信息 *********************************************************

    // 规范名称
    private String Gfmc = "";
    // 地区名称
    private String Dqmc = "";
    // 地区代码
    private String Dqdm = "";
    // 规范类型
    private String Gflx = "1";
    private String Gfh = "5";
    /**
     * Kept as text even though the default is numeric: Integer.parseInt("1000") gives 1000, but
     * the same call on an empty or null value throws, so callers must guard before parsing.
     */
    private String Yxj = "1000";
    /**
     * This text flag is independent of the boolean stateChecked below; no shown code links them,
     * so setting one leaves the other unchanged.
     */
    private String Checked = "0";
    private String Zztj = "";

    //备用字段
    private String Bak1 = "";
    /**
     * Defaults are empty strings rather than null, so getters return "" until a setter runs;
     * passing null to a setter replaces that with null.
     */
    private String Bak2 = "";

    //基础参数
    private String J_sjjg = "5,10,15,30";
    /**
     * A comma-separated list stored as one string; "5,10,15,30".split(",") yields four entries, 5,
     * 10, 15 and 30, which callers still have to parse one by one.
     */
    private String J_whsj = "120";
    private String J_pwsj = "60";
    private String J_pwlx = "1";
    /**
     * Unlike the neighbouring whole-number defaults this one holds a decimal: Double.parseDouble
     * gives 0.1, while Integer.parseInt would throw NumberFormatException.
     */
    private String J_wdwy = "0.1";
    private String J_pwcs = "2";
    private String J_pwjc = "1";
    /**
     * Empty by default, so splitting it with split(",") returns a one-element array holding "",
     * not an empty array.
     */
    private String J_sjtzz = "";
    private String J_sjtzz_pwxx = "";

    //备用
    private String J_bak1 = "";
    private String J_bak2 = "";

    /**
     * This group and the J_zd_ group below use the same four-part naming pattern and all start
     * empty, unlike the base J_ values, which have defaults.
     */
    private String J_tzz_sjjg = "";
    private String J_tzz_pwxx = "";
    private String J_tzz_sjtzz = "";
    private String J_tzz_sjtzz_pwxx = "";

    //备用
    private String J_tzz_bak1 = "";
    private String J_tzz_bak2 = "";

    private String J_zd_sjjg = "";
    private String J_zd_pwxx = "";
    private String J_zd_sjtzz = "";
    private String J_zd_sjtzz_pwxx = "";

    //备用
    private String J_zd_bak1 = "";
    private String J_zd_bak2 = "";

    /**
     * Three entries; the repeated 15 is kept as written, since nothing here removes duplicate
     * values.
     */
    private String X_fl_sjjg = "15,15,30";
    /**
     * Trailing empty slots matter when splitting: "60,,,,,".split(",") drops them and returns only
     * ["60"], while split(",", -1) keeps all six slots, "60" followed by five empty strings.
     */
    private String X_fl_pwxx = "60,,,,,";

    //备用
    private String X_fl_bak1 = "";
    private String X_fl_bak2 = "";

    private String X_hl_sjjg = "";
    /**
     * Same slot layout as X_fl_pwxx, but its first slot is 180 and the paired X_hl_sjjg list
     * starts empty.
     */
    private String X_hl_pwxx = "180,,,,,";

    //备用
    private String X_hl_bak1 = "";
    private String X_hl_bak2 = "";

    //分级数
    private String K_fjs = "10";
    //是否显示分级
    private String K_fjs_show = "1";

    /**
     * These three counts are also strings: "2", "2" and "0" must be parsed before any arithmetic
     * is done with them.
     */
    private String K_scjzjs = "2";
    private String K_mcxzjs = "2";
    private String K_kztzzjs = "0";
    //是否显示
    private String K_kztzz_show = "0";

    //自定义
    private String K_zdyjzxl = "";
    private String K_zdyxzxl = "";

    /**
     * The field is spelled with a lowercase k while its accessors are getK_wylx and setK_wylx, so
     * code that matches by field name and code that matches by accessor name see different
     * spellings.
     */
    private String k_wylx = "0";

    //备用字段
    private String K_bak1 = "";
    private String K_bak2 = "";

    /**
     * A primitive flag that starts false and is separate from the text field Checked.
     */
    private boolean stateChecked = false;
    /**
     * Starts true; its accessors are isEnable and setEnable rather than names built from the full
     * field name.
     */
    private boolean isEnable = true;

    //*** get & set *************************************************

    public String getGfmc() {
        return Gfmc;
    }

    /**
     * Stores the value as given, including null or untrimmed text; every setter below follows the
     * same pattern.
     */
    public void setGfmc(String gfmc) {
        Gfmc = gfmc;
    }

    public String getDqmc() {
        return Dqmc;
    }

    public void setDqmc(String dqmc) {
        Dqmc = dqmc;
    }

    public String getDqdm() {
        return Dqdm;
    }

    public void setDqdm(String dqdm) {
        Dqdm = dqdm;
    }

    public String getGflx() {
        return Gflx;
    }

    public void setGflx(String gflx) {
        Gflx = gflx;
    }

    public String getGfh() {
        return Gfh;
    }

    public void setGfh(String gfh) {
        Gfh = gfh;
    }

    public String getYxj() {
        return Yxj;
    }

    public void setYxj(String yxj) {
        Yxj = yxj;
    }

    public String getChecked() {
        return Checked;
    }

    /**
     * Accepts any string; nothing restricts it to the "0" form of the default.
     */
    public void setChecked(String checked) {
        Checked = checked;
    }
    public String getZztj() {
        return Zztj;
    }

    public void setZztj(String zztj) {
        Zztj = zztj;
    }

    public String getBak1() {
        return Bak1;
    }

    public void setBak1(String bak1) {
        Bak1 = bak1;
    }

    public String getBak2() {
        return Bak2;
    }

    public void setBak2(String bak2) {
        Bak2 = bak2;
    }

    public String getJ_sjjg() {
        return J_sjjg;
    }

    /**
     * Replaces the whole list at once; callers that later split on commas depend on the separator
     * being kept.
     */
    public void setJ_sjjg(String j_sjjg) {
        J_sjjg = j_sjjg;
    }

    public String getJ_whsj() {
        return J_whsj;
    }

    public void setJ_whsj(String j_whsj) {
        J_whsj = j_whsj;
    }

    public String getJ_pwsj() {
        return J_pwsj;
    }

    public void setJ_pwsj(String j_pwsj) {
        J_pwsj = j_pwsj;
    }

    public String getJ_wdwy() {
        return J_wdwy;
    }

    public void setJ_wdwy(String j_wdwy) {
        J_wdwy = j_wdwy;
    }

    public String getJ_pwlx() {
        return J_pwlx;
    }

    public void setJ_pwlx(String j_pwlx) {
        J_pwlx = j_pwlx;
    }

    public String getJ_pwcs() {
        return J_pwcs;
    }

    public void setJ_pwcs(String j_pwcs) {
        J_pwcs = j_pwcs;
    }

    public String getJ_pwjc() {
        return J_pwjc;
    }

    public void setJ_pwjc(String j_pwjc) {
        J_pwjc = j_pwjc;
    }

    public String getJ_sjtzz() {
        return J_sjtzz;
    }

    public void setJ_sjtzz(String j_sjtzz) {
        J_sjtzz = j_sjtzz;
    }

    public String getJ_sjtzz_pwxx() {
        return J_sjtzz_pwxx;
    }

    public void setJ_sjtzz_pwxx(String j_sjtzz_pwxx) {
        J_sjtzz_pwxx = j_sjtzz_pwxx;
    }

    public String getJ_bak1() {
        return J_bak1;
    }

    public void setJ_bak1(String j_bak1) {
        J_bak1 = j_bak1;
    }

    public String getJ_bak2() {
        return J_bak2;
    }

    public void setJ_bak2(String j_bak2) {
        J_bak2 = j_bak2;
    }

    public String getJ_tzz_sjjg() {
        return J_tzz_sjjg;
    }

    public void setJ_tzz_sjjg(String j_tzz_sjjg) {
        J_tzz_sjjg = j_tzz_sjjg;
    }

    public String getJ_tzz_pwxx() {
        return J_tzz_pwxx;
    }

    public void setJ_tzz_pwxx(String j_tzz_pwxx) {
        J_tzz_pwxx = j_tzz_pwxx;
    }

    public String getJ_tzz_sjtzz() {
        return J_tzz_sjtzz;
    }

    public void setJ_tzz_sjtzz(String j_tzz_sjtzz) {
        J_tzz_sjtzz = j_tzz_sjtzz;
    }

    public String getJ_tzz_sjtzz_pwxx() {
        return J_tzz_sjtzz_pwxx;
    }

    public void setJ_tzz_sjtzz_pwxx(String j_tzz_sjtzz_pwxx) {
        J_tzz_sjtzz_pwxx = j_tzz_sjtzz_pwxx;
    }

    public String getJ_tzz_bak1() {
        return J_tzz_bak1;
    }

    public void setJ_tzz_bak1(String j_tzz_bak1) {
        J_tzz_bak1 = j_tzz_bak1;
    }

    public String getJ_tzz_bak2() {
        return J_tzz_bak2;
    }

    public void setJ_tzz_bak2(String j_tzz_bak2) {
        J_tzz_bak2 = j_tzz_bak2;
    }

    public String getJ_zd_sjjg() {
        return J_zd_sjjg;
    }

    public void setJ_zd_sjjg(String j_zd_sjjg) {
        J_zd_sjjg = j_zd_sjjg;
    }

    public String getJ_zd_pwxx() {
        return J_zd_pwxx;
    }

    public void setJ_zd_pwxx(String j_zd_pwxx) {
        J_zd_pwxx = j_zd_pwxx;
    }

    public String getJ_zd_sjtzz() {
        return J_zd_sjtzz;
    }

    public void setJ_zd_sjtzz(String j_zd_sjtzz) {
        J_zd_sjtzz = j_zd_sjtzz;
    }

    public String getJ_zd_sjtzz_pwxx() {
        return J_zd_sjtzz_pwxx;
    }

    public void setJ_zd_sjtzz_pwxx(String j_zd_sjtzz_pwxx) {
        J_zd_sjtzz_pwxx = j_zd_sjtzz_pwxx;
    }

    public String getJ_zd_bak1() {
        return J_zd_bak1;
    }

    public void setJ_zd_bak1(String j_zd_bak1) {
        J_zd_bak1 = j_zd_bak1;
    }

    public String getJ_zd_bak2() {
        return J_zd_bak2;
    }

    public void setJ_zd_bak2(String j_zd_bak2) {
        J_zd_bak2 = j_zd_bak2;
    }

    public String getX_fl_sjjg() {
        return X_fl_sjjg;
    }

    public void setX_fl_sjjg(String x_fl_sjjg) {
        X_fl_sjjg = x_fl_sjjg;
    }

    public String getX_fl_bak1() {
        return X_fl_bak1;
    }

    public void setX_fl_bak1(String x_fl_bak1) {
        X_fl_bak1 = x_fl_bak1;
    }

    public String getX_fl_pwxx() {
        return X_fl_pwxx;
    }

    public void setX_fl_pwxx(String x_fl_pwxx) {
        // Keep the same number of comma slots as the default if readers use split(",", -1) and
        // index into the result.
        X_fl_pwxx = x_fl_pwxx;
    }

    public String getX_fl_bak2() {
        return X_fl_bak2;
    }

    public void setX_fl_bak2(String x_fl_bak2) {
        X_fl_bak2 = x_fl_bak2;
    }

    public String getX_hl_pwxx() {
        return X_hl_pwxx;
    }

    public void setX_hl_pwxx(String x_hl_pwxx) {
        X_hl_pwxx = x_hl_pwxx;
    }

    public String getX_hl_sjjg() {
        return X_hl_sjjg;
    }

    public void setX_hl_sjjg(String x_hl_sjjg) {
        X_hl_sjjg = x_hl_sjjg;
    }

    public String getX_hl_bak1() {
        return X_hl_bak1;
    }

    public void setX_hl_bak1(String x_hl_bak1) {
        X_hl_bak1 = x_hl_bak1;
    }

    public String getX_hl_bak2() {
        return X_hl_bak2;
    }

    public void setX_hl_bak2(String x_hl_bak2) {
        X_hl_bak2 = x_hl_bak2;
    }

    public String getK_fjs() {
        return K_fjs;
    }

    public void setK_fjs(String k_fjs) {
        K_fjs = k_fjs;
    }

    public String getK_fjs_show() {
        return K_fjs_show;
    }

    public void setK_fjs_show(String k_fjs_show) {
        K_fjs_show = k_fjs_show;
    }

    public String getK_scjzjs() {
        return K_scjzjs;
    }

    public void setK_scjzjs(String k_scjzjs) {
        K_scjzjs = k_scjzjs;
    }

    public String getK_kztzzjs() {
        return K_kztzzjs;
    }

    public void setK_kztzzjs(String k_kztzzjs) {
        K_kztzzjs = k_kztzzjs;
    }

    public String getK_mcxzjs() {
        return K_mcxzjs;
    }

    public void setK_mcxzjs(String k_mcxzjs) {
        K_mcxzjs = k_mcxzjs;
    }

    public String getK_kztzz_show() {
        return K_kztzz_show;
    }

    public void setK_kztzz_show(String k_kztzz_show) {
        K_kztzz_show = k_kztzz_show;
    }

    public String getK_zdyjzxl() {
        return K_zdyjzxl;
    }

    public void setK_zdyjzxl(String k_zdyjzxl) {
        K_zdyjzxl = k_zdyjzxl;
    }

    public String getK_zdyxzxl() {
        return K_zdyxzxl;
    }

    public void setK_zdyxzxl(String k_zdyxzxl) {
        K_zdyxzxl = k_zdyxzxl;
    }

    public String getK_bak1() {
        return K_bak1;
    }

    public void setK_bak1(String k_bak1) {
        K_bak1 = k_bak1;
    }

    public String getK_bak2() {
        return K_bak2;
    }

    public void setK_bak2(String k_bak2) {
        K_bak2 = k_bak2;
    }

    public String getK_wylx() {
        return k_wylx;
    }

    public void setK_wylx(String k_wylx) {
        // "this." is needed because the parameter has the same name as the field; without it the
        // assignment would only set the parameter.
        this.k_wylx = k_wylx;
    }

    public boolean isStateChecked() {
        return stateChecked;
    }

    public void setStateChecked(boolean stateChecked) {
        this.stateChecked = stateChecked;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        // Takes a primitive, so null cannot be stored here.
        isEnable = enable;
    }
}
