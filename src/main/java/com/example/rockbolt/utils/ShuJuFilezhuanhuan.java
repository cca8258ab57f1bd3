/*
 * Holds a record of readings entirely as text: frame number, load, stress, times, displacements
 * with their set points, counters and moduli. Two lists hold eight string entries each. The class
 * does no parsing or formatting, so numeric values must be turned into strings before they are set
 * and parsed after they are read. Most String fields default to empty strings, but sbljwy, sbbjwy
 * and js have no initializer and start as null.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class ShuJuFilezhuanhuan extends Application implements Serializable {


    private static final long serialVersionUID = -3196973528651946127L;
    private String num = ""; // 帧次
    private String hz = "";  // 荷重
    private String yy = "";  // 压应力
    private String time = "";
    private String timejg = "";
    /**
     * Both lists are pre-filled with eight empty strings, so indexes 0 to 7 can be read or
     * replaced with set straight away. get or set at index 8 throws IndexOutOfBoundsException
     * until more entries are added. Copying Arrays.asList into a new ArrayList makes the list
     * resizable, so add and remove also work.
     */
    private ArrayList<String> wylist = new ArrayList<String>(Arrays.asList("", "", "", "", "", ""
            , "", ""));
    private ArrayList<String> hz8xxlist = new ArrayList<String>(Arrays.asList("", "", "", "", "",
            "", "", ""));
    private String pjwy = "";   // 平均位移
    private String sbpjwy = "";   // 设定平均位移
    private String xunhuan = ""; // 循环次数
    /**
     * lxwy and ljwy are independent fields with their own accessors, and setting one leaves the
     * other unchanged.
     */
    private String lxwy = "";    // 累计位移
    private String ljwy = "";  // 累计位移
    /**
     * Without an initializer this field stays null until setSbljwy is called. The same holds for
     * sbbjwy and js, while the neighbouring fields default to empty strings.
     */
    private String sbljwy; // 设定累计位移
    private String bcwy = "";  // 步长位移
    private String sbbcwy = ""; // 设定步长位移
    private String bjwy = "";  // 保持位移
    private String sbbjwy; // 设定保持位移
    private String bjls = ""; // 保持累时
    private String ljsj = ""; // 累计时间
    private String bxml = ""; // 保卸荷模量
    private String txml = ""; // 套芯模量
    private String kzhz = ""; // 控制荷重
    private String cjbcolor = ""; // 采集帧次
    private String pwbz = ""; // 判稳幅值
    private String jhzl = ""; // 拟合总量
    private String js; // 计数


    public String getHz() {
        return hz;
    }

    public void setHz(String hz) {
        this.hz = hz;
    }

    public String getYy() {
        return yy;
    }

    public void setYy(String yy) {
        this.yy = yy;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimejg() {
        return timejg;
    }

    public void setTimejg(String timejg) {
        this.timejg = timejg;
    }

    /**
     * Returns the live list, not a copy, so edits made through the result change this record. The
     * same holds for getHz8xxlist.
     */
    public ArrayList<String> getWylist() {
        return wylist;
    }

    /**
     * Stores the given list by reference without checking its size. After this call the
     * eight-entry default no longer applies, and the new list's length decides which indexes are
     * valid. A null argument is stored as given. setHz8xxlist behaves the same way.
     */
    public void setWylist(ArrayList<String> wylist) {
        this.wylist = wylist;
    }

    public ArrayList<String> getHz8xxlist() {
        return hz8xxlist;
    }

    public void setHz8xxlist(ArrayList<String> hz8xxlist) {
        this.hz8xxlist = hz8xxlist;
    }

    public String getPjwy() {
        return pjwy;
    }

    public void setPjwy(String pjwy) {
        this.pjwy = pjwy;
    }

    public String getSbpjwy() {
        return sbpjwy;
    }

    public void setSbpjwy(String sbpjwy) {
        this.sbpjwy = sbpjwy;
    }

    public String getXunhuan() {
        return xunhuan;
    }

    public void setXunhuan(String xunhuan) {
        this.xunhuan = xunhuan;
    }

    public String getLxwy() {
        return lxwy;
    }

    public void setLxwy(String lxwy) {
        this.lxwy = lxwy;
    }

    public String getLjwy() {
        return ljwy;
    }

    public void setLjwy(String ljwy) {
        this.ljwy = ljwy;
    }

    public String getBcwy() {
        return bcwy;
    }

    public void setBcwy(String bcwy) {
        this.bcwy = bcwy;
    }

    public String getBjwy() {
        return bjwy;
    }

    public void setBjwy(String bjwy) {
        this.bjwy = bjwy;
    }

    public String getBjls() {
        return bjls;
    }

    public void setBjls(String bjls) {
        this.bjls = bjls;
    }

    public String getLjsj() {
        return ljsj;
    }

    public void setLjsj(String ljsj) {
        this.ljsj = ljsj;
    }

    public String getJhzl() {
        return jhzl;
    }

    public void setJhzl(String jhzl) {
        this.jhzl = jhzl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBxml() {
        return bxml;
    }

    public void setBxml(String bxml) {
        this.bxml = bxml;
    }

    public String getTxml() {
        return txml;
    }

    public void setTxml(String txml) {
        this.txml = txml;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getCjbcolor() {
        return cjbcolor;
    }

    public void setCjbcolor(String cjbcolor) {
        this.cjbcolor = cjbcolor;
    }

    public String getPwbz() {
        return pwbz;
    }

    public void setPwbz(String pwbz) {
        this.pwbz = pwbz;
    }

    public String getSbbjwy() {
        return sbbjwy;
    }

    public void setSbbjwy(String sbbjwy) {
        this.sbbjwy = sbbjwy;
    }

    public String getSbljwy() {
        return sbljwy;
    }

    public void setSbljwy(String sbljwy) {
        this.sbljwy = sbljwy;
    }

    public String getSbbcwy() {
        return sbbcwy;
    }

    public void setSbbcwy(String sbbcwy) {
        this.sbbcwy = sbbcwy;
    }

    public String getKzhz() {
        return kzhz;
    }

    public void setKzhz(String kzhz) {
        this.kzhz = kzhz;
    }
}
