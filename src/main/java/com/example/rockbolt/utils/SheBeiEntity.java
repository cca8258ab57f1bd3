/*
 * A Serializable record of one device from the device table, so it can travel in an Intent Bundle.
 * Every value, including the coefficient, range and regression terms a and b, is kept as a string
 * that defaults to empty. Two flags sit beside the device data: stateChecked starts false and
 * isEnable starts true. The fixed serialVersionUID keeps Java serialization accepting instances
 * written before a compatible field change, but removing or retyping a field still breaks reading.
 */
package com.example.rockbolt.utils;

import java.io.Serializable;

/**
 * 设备库中的一台设备（[sbinfo]表的一行）
 */
public class SheBeiEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String yqbh = "";  // 仪器编号
    private String yqxh = "";  // 仪器型号
    /**
     * xs, lc, a and b are text, so callers must parse them and handle empty or malformed values.
     */
    private String xs = "";  // 系数
    private String lc = "";  // 量程
    private String a = "";  // 回归方程 a
    private String b = "";  // 回归方程 b
    private String sblx = "";  // 设备类型
    private String bak1 = "";
    private String bak2 = "";
    /**
     * stateChecked and isEnable hold state for this instance alongside the device data.
     */
    private boolean stateChecked = false;
    private boolean isEnable = true;

    public String getYqbh() {
        return yqbh;
    }

    public void setYqbh(String yqbh) {
        this.yqbh = yqbh;
    }

    public String getYqxh() {
        return yqxh;
    }

    public void setYqxh(String yqxh) {
        this.yqxh = yqxh;
    }

    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getSblx() {
        return sblx;
    }

    public void setSblx(String sblx) {
        this.sblx = sblx;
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

    public boolean isStateChecked() {
        return stateChecked;
    }

    public void setStateChecked(boolean stateChecked) {
        this.stateChecked = stateChecked;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Because the setter is named setEnable, the property is enable rather than isEnable for any
     * code that matches on getter and setter names.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
