/*
 * Stores the settings for one stage of a load-control queue: a control load, three parallel
 * parameter sets (unsuffixed, 2 and 3), a cycle count, a point type, a prompt type, two spare
 * strings and two maps of segment times. Scalars default to zero, strings default to empty, and
 * both maps start empty rather than null. clone gives a copy with its own maps, so editing segment
 * times on a copied stage leaves the original queue entry unchanged. Scalar fields are copied by
 * value, and the immutable strings are shared.
 */
package com.example.rockbolt.utils;

import android.util.SparseIntArray;

/**
 * 控载队列中的一级（ConstantUtils.lst_mg 的一项）；tTime、dTime 以级内序号为键存每段时间（分钟）
 */
public class Mglistinfo implements Cloneable {

    private float kzhz = 0.0f;  // 控制荷载
    /**
     * gradeTime through panwentztime form the first parameter set, and the fields suffixed 2 and 3
     * repeat it.
     */
    private int gradeTime = 0;
    private int jugeTime = 0;
    private int jugeNum = 0;
    private float stanDec = 0.0f;
    private int stanDecStyle = 0;
    private int iniJcpw = 0;
    private int panwentztime = 0;
    /**
     * The second set has the same seven fields as the first.
     */
    private int gradeTime2 = 0;
    private int jugeTime2 = 0;
    private int jugeNum2 = 0;
    private float stanDec2 = 0.0f;
    private int stanDecStyle2 = 0;
    private int iniJcpw2 = 0;
    private int panwentztime2 = 0;
    /**
     * The third set mirrors the first but has no panwentztime field.
     */
    private int gradeTime3 = 0;
    private int jugeTime3 = 0;
    private int jugeNum3 = 0;
    private float stanDec3 = 0.0f;
    private int stanDecStyle3 = 0;
    private int iniJcpw3 = 0;
    private int xunhuancishu = 0;  // 循环次数
    private int bzdhz = 0;  // 0 加载, 1 最大荷载点, 2 卸载, 3 首个卸载点
    private int tishilx = 0;  // 提示类型
    private String bak1 = "";
    private String bak2 = "";
    /**
     * SparseIntArray.get(key) returns 0 for an absent key, so an unset segment reads the same as a
     * zero-length one.
     */
    private SparseIntArray tTime = new SparseIntArray();  // 加载每段时间
    private SparseIntArray dTime = new SparseIntArray();  // 卸载每段时间

    public float getKzhz() {
        return kzhz;
    }

    public void setKzhz(float kzhz) {
        this.kzhz = kzhz;
    }

    public int getGradeTime() {
        return gradeTime;
    }

    public void setGradeTime(int gradeTime) {
        this.gradeTime = gradeTime;
    }

    public int getJugeTime() {
        return jugeTime;
    }

    public void setJugeTime(int jugeTime) {
        this.jugeTime = jugeTime;
    }

    public int getJugeNum() {
        return jugeNum;
    }

    public void setJugeNum(int jugeNum) {
        this.jugeNum = jugeNum;
    }

    public float getStanDec() {
        return stanDec;
    }

    public void setStanDec(float stanDec) {
        this.stanDec = stanDec;
    }

    public int getStanDecStyle() {
        return stanDecStyle;
    }

    public void setStanDecStyle(int stanDecStyle) {
        this.stanDecStyle = stanDecStyle;
    }

    public int getIniJcpw() {
        return iniJcpw;
    }

    public void setIniJcpw(int iniJcpw) {
        this.iniJcpw = iniJcpw;
    }

    public int getPanwentztime() {
        return panwentztime;
    }

    public void setPanwentztime(int panwentztime) {
        this.panwentztime = panwentztime;
    }

    public int getGradeTime2() {
        return gradeTime2;
    }

    public void setGradeTime2(int gradeTime2) {
        this.gradeTime2 = gradeTime2;
    }

    public int getJugeTime2() {
        return jugeTime2;
    }

    public void setJugeTime2(int jugeTime2) {
        this.jugeTime2 = jugeTime2;
    }

    public int getJugeNum2() {
        return jugeNum2;
    }

    public void setJugeNum2(int jugeNum2) {
        this.jugeNum2 = jugeNum2;
    }

    public float getStanDec2() {
        return stanDec2;
    }

    public void setStanDec2(float stanDec2) {
        this.stanDec2 = stanDec2;
    }

    public int getStanDecStyle2() {
        return stanDecStyle2;
    }

    public void setStanDecStyle2(int stanDecStyle2) {
        this.stanDecStyle2 = stanDecStyle2;
    }

    public int getIniJcpw2() {
        return iniJcpw2;
    }

    public void setIniJcpw2(int iniJcpw2) {
        this.iniJcpw2 = iniJcpw2;
    }

    public int getPanwentztime2() {
        return panwentztime2;
    }

    public void setPanwentztime2(int panwentztime2) {
        this.panwentztime2 = panwentztime2;
    }

    public int getGradeTime3() {
        return gradeTime3;
    }

    public void setGradeTime3(int gradeTime3) {
        this.gradeTime3 = gradeTime3;
    }

    public int getJugeTime3() {
        return jugeTime3;
    }

    public void setJugeTime3(int jugeTime3) {
        this.jugeTime3 = jugeTime3;
    }

    public int getJugeNum3() {
        return jugeNum3;
    }

    public void setJugeNum3(int jugeNum3) {
        this.jugeNum3 = jugeNum3;
    }

    public float getStanDec3() {
        return stanDec3;
    }

    public void setStanDec3(float stanDec3) {
        this.stanDec3 = stanDec3;
    }

    public int getStanDecStyle3() {
        return stanDecStyle3;
    }

    public void setStanDecStyle3(int stanDecStyle3) {
        this.stanDecStyle3 = stanDecStyle3;
    }

    public int getIniJcpw3() {
        return iniJcpw3;
    }

    public void setIniJcpw3(int iniJcpw3) {
        this.iniJcpw3 = iniJcpw3;
    }

    public int getXunhuancishu() {
        return xunhuancishu;
    }

    public void setXunhuancishu(int xunhuancishu) {
        this.xunhuancishu = xunhuancishu;
    }

    public int getBzdhz() {
        return bzdhz;
    }

    public void setBzdhz(int bzdhz) {
        this.bzdhz = bzdhz;
    }

    public int getTishilx() {
        return tishilx;
    }

    public void setTishilx(int tishilx) {
        this.tishilx = tishilx;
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

    /**
     * This returns the live map rather than a copy, so changes made through it alter this stage
     * directly.
     */
    public SparseIntArray gettTime() {
        return tTime;
    }

    /**
     * The reference passed in is stored as is; a null map here would make clone throw
     * NullPointerException.
     */
    public void settTime(SparseIntArray tTime) {
        this.tTime = tTime;
    }

    /**
     * Like gettTime, this exposes the live map.
     */
    public SparseIntArray getdTime() {
        return dTime;
    }

    public void setdTime(SparseIntArray dTime) {
        this.dTime = dTime;
    }

    @Override
    public Mglistinfo clone() {
        try {
            Mglistinfo obj = (Mglistinfo) super.clone();
            obj.tTime = tTime.clone();
            obj.dTime = dTime.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable; wrapping it keeps the
            // method free of a checked exception.
            throw new AssertionError(e);
        }
    }
}
