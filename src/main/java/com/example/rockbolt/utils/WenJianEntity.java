/*
 * Holds one file index record, with every value, including times and counts, kept as a string that
 * defaults to empty. Two flags sit beside the data: stateChecked starts false and isEnable starts
 * true. Unlike SheBeiEntity it does not implement Serializable, so it cannot be put into a Bundle
 * with putSerializable.
 */
package com.example.rockbolt.utils;

/**
 * 一个文件的索引记录（[Indexes]表的一行）
 */
public class WenJianEntity {

    private String lsh = "";  // 流水号
    private String zh = "";  // 测点编号
    private String starttime = "";  // 开始时间
    private String lasttime = "";  // 最后时间
    /**
     * sum and notsum are text, so callers must parse them, and an empty string is not a number.
     */
    private String sum = "";  // 总条数
    private String notsum = "";  // 未发条数
    /**
     * Nothing in this class checks that type holds one of the listed codes.
     */
    private String type = "";  // 类型 wj/wjc/wjo/wjh/hsz/df/dfc
    private String sylx = "";  // 试验类型
    private String wjname = "";  // 文件名
    private String bak1 = "";  // 批次号(UUID)
    private String bak2 = "";
    /**
     * These two flags hold state for this instance alongside the index data.
     */
    private boolean stateChecked = false;
    private boolean isEnable = true;

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getNotsum() {
        return notsum;
    }

    public void setNotsum(String notsum) {
        this.notsum = notsum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSylx() {
        return sylx;
    }

    public void setSylx(String sylx) {
        this.sylx = sylx;
    }

    public String getWjname() {
        return wjname;
    }

    public void setWjname(String wjname) {
        this.wjname = wjname;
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

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
