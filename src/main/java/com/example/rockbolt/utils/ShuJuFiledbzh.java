/*
 * Holds the working state of a load-step cycle as primitive fields: the current and control loads,
 * hold and accumulated times, and several displacements. Most displacements are paired with an
 * sb-prefixed set-point counterpart, and there are counters for cycles, frames and the stability
 * check. Besides the accessors, the only behaviour is clone, which returns a field-by-field copy.
 * Because every field is a primitive, the copy shares no state with the original.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;

public class ShuJuFiledbzh extends Application implements Cloneable, Serializable {
    private static final long serialVersionUID = 7529607889710510539L;
    private float hz = 0.0f;  // 荷重
    private int minute = 0;
    private float kzhz = 0.0f;  // 控制荷重
    /**
     * This scaled integer is stored separately from kzhz, and setKzhz does not update it. A caller
     * changing the control load must set this field too; per its label, 12.34 would be stored as
     * 1234.
     */
    private int kzhz_100 = 0;  // 控制荷重扩大100倍
    private int bjls = 0;    // 保持累时
    private int ljsj = 0;    // 累计时间
    private float ljwy = 0.0f;  // 累计位移
    private float sbljwy = 0.0f;  // 设定累计位移
    private float bcwy = 0.0f;  // 步长位移
    private float sbbcwy = 0.0f; // 设定步长位移
    private float bjwy = 0.0f;  // 保持位移
    private float sbbjwy = 0.0f; // 设定保持位移
    private int xunhuan = 0; // 循环次数
    private int cjbcolor = 0; // 采集帧次
    /**
     * The int flag ipwbz and the float amplitude pwbz are separate fields, and neither setter
     * touches the other.
     */
    private int ipwbz = 0;    // 判稳标志
    private float pwbz = 0.0f; // 判稳幅值
    private float jhzl = 0.0f; // 拟合总和
    /**
     * js, minute and jzxz start at 0 like the other numeric fields. No method in this class
     * increments or resets them.
     */
    private int js = 0; // 计数
    private int jzxz = 0; // 加载形状
    /**
     * Uses Object.clone for a shallow copy, which is complete here because every field is a
     * primitive. If CloneNotSupportedException is thrown, its message goes to standard output and
     * the method returns null, so the caller gets null rather than an exception.
     */
    @Override

    public ShuJuFiledbzh clone() {
        ShuJuFiledbzh obj = null;
        try {
            obj = (ShuJuFiledbzh) super.clone(); } catch (CloneNotSupportedException e) {
            System.out.println(e.toString()); }
        return obj;
    }


    public float getHz() {
        return hz;
    }

    public void setHz(float hz) {
        this.hz = hz;
    }

    public float getKzhz() {
        return kzhz;
    }

    public void setKzhz(float kzhz) {
        this.kzhz = kzhz;
    }

    public int getKzhz_100() {
        return kzhz_100;
    }

    public void setKzhz_100(int kzhz_100) {
        this.kzhz_100 = kzhz_100;
    }

    public int getBjls() {
        return bjls;
    }

    public void setBjls(int bjls) {
        this.bjls = bjls;
    }

    public int getLjsj() {
        return ljsj;
    }

    public void setLjsj(int ljsj) {
        this.ljsj = ljsj;
    }

    public float getLjwy() {
        return ljwy;
    }

    public void setLjwy(float ljwy) {
        this.ljwy = ljwy;
    }

    public float getSbljwy() {
        return sbljwy;
    }

    public void setSbljwy(float sbljwy) {
        this.sbljwy = sbljwy;
    }

    public float getBcwy() {
        return bcwy;
    }

    public void setBcwy(float bcwy) {
        this.bcwy = bcwy;
    }

    public float getSbbcwy() {
        return sbbcwy;
    }

    public void setSbbcwy(float sbbcwy) {
        this.sbbcwy = sbbcwy;
    }

    public float getBjwy() {
        return bjwy;
    }

    public void setBjwy(float bjwy) {
        this.bjwy = bjwy;
    }

    public float getSbbjwy() {
        return sbbjwy;
    }

    public void setSbbjwy(float sbbjwy) {
        this.sbbjwy = sbbjwy;
    }

    public int getXunhuan() {
        return xunhuan;
    }

    public void setXunhuan(int xunhuan) {
        this.xunhuan = xunhuan;
    }

    public int getCjbcolor() {
        return cjbcolor;
    }

    public void setCjbcolor(int cjbcolor) {
        this.cjbcolor = cjbcolor;
    }

    public float getPwbz() {
        return pwbz;
    }

    public void setPwbz(float pwbz) {
        this.pwbz = pwbz;
    }

    public float getJhzl() {
        return jhzl;
    }

    public void setJhzl(float jhzl) {
        this.jhzl = jhzl;
    }

    public int getJs() {
        return js;
    }

    public void setJs(int js) {
        this.js = js;
    }

    public int getIpwbz() {
        return ipwbz;
    }

    public void setIpwbz(int ipwbz) {
        this.ipwbz = ipwbz;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getJzxz() {
        return jzxz;
    }

    public void setJzxz(int jzxz) {
        this.jzxz = jzxz;
    }
}
