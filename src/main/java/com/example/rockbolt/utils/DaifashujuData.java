/*
 * Holds one pending upload record; its strings start empty and its number starts at zero, so
 * getters return no null unless a setter stores one.
 */
package com.example.rockbolt.utils;

/**
 * 一条待发（待上传）数据
 */
public class DaifashujuData {

    private String lsh = "";  // 流水号
    private String zh = "";  // 测点编号
    private int xuhao = 0;  // 序号
    private String text = "";  // 数据内容
    /**
     * The flag starts false, so a new record counts as not yet sent until setSend(true) is called.
     */
    private boolean send = false;  // 是否已发送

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

    public int getXuhao() {
        return xuhao;
    }

    public void setXuhao(int xuhao) {
        this.xuhao = xuhao;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }
}
