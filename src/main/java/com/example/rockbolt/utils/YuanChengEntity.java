/*
 * Holds one row of remote upload settings as a serializable bean with a getter and setter per
 * field, every field a String that starts as the empty string, so a newly built row returns ""
 * rather than null from any getter until a setter stores something else.
 */
package com.example.rockbolt.utils;

import java.io.Serializable;

/**
 * 远程上传地址（[ycinfo]表的一行）
 */
public class YuanChengEntity implements Serializable {

    /**
     * Pinned so Java serialization checks this number instead of one computed from the class
     * shape; rows written before a compatible field change still load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Port, priority and the other numeric-looking settings are all kept as text, so any caller
     * that needs a number parses it and must cope with the empty default.
     */
    private String dqmc = "";  // 地区名称
    private String ycip = "";  // 服务器地址
    private String ycdk = "";  // 端口
    /**
     * The comment lists the values this field is compared against; an empty value selects the
     * first case named there.
     */
    private String yqms = "";  // 传输方式 空=TCP, jswx, jstx, jstxb, fj
    private String scsj = "";  // 数据格式 n, 45, 其他
    private String byxl = "";
    private String bak1 = "";
    private String bak2 = "";
    private String yxj = "";  // 优先级
    private String lastTime = "";
    private String dqdm = "";  // 地区代码
    private String bak3 = "";
    private String bak4 = "";
    private String bak5 = "";
    private String bak6 = "";

    public String getDqmc() {
        return dqmc;
    }

    /**
     * Setters store the argument unchanged, null included, and that replaces the empty-string
     * default, so after a null set the getter returns null.
     */
    public void setDqmc(String dqmc) {
        this.dqmc = dqmc;
    }

    public String getYcip() {
        return ycip;
    }

    public void setYcip(String ycip) {
        this.ycip = ycip;
    }

    public String getYcdk() {
        return ycdk;
    }

    public void setYcdk(String ycdk) {
        this.ycdk = ycdk;
    }

    public String getYqms() {
        return yqms;
    }

    public void setYqms(String yqms) {
        this.yqms = yqms;
    }

    public String getScsj() {
        return scsj;
    }

    public void setScsj(String scsj) {
        this.scsj = scsj;
    }

    public String getByxl() {
        return byxl;
    }

    public void setByxl(String byxl) {
        this.byxl = byxl;
    }

    public String getBak1() {
        return bak1;
    }

    public void setBak1(String bak1) {
        this.bak1 = bak1;
    }

    public String getBak2() {
        return bak2;
    }

    public void setBak2(String bak2) {
        this.bak2 = bak2;
    }

    public String getYxj() {
        return yxj;
    }

    public void setYxj(String yxj) {
        this.yxj = yxj;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getDqdm() {
        return dqdm;
    }

    public void setDqdm(String dqdm) {
        this.dqdm = dqdm;
    }

    public String getBak3() {
        return bak3;
    }

    public void setBak3(String bak3) {
        this.bak3 = bak3;
    }

    public String getBak4() {
        return bak4;
    }

    public void setBak4(String bak4) {
        this.bak4 = bak4;
    }

    public String getBak5() {
        return bak5;
    }

    public void setBak5(String bak5) {
        this.bak5 = bak5;
    }

    public String getBak6() {
        return bak6;
    }

    public void setBak6(String bak6) {
        this.bak6 = bak6;
    }
}
