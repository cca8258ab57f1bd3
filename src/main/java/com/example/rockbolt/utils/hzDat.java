/*
 * Holds a set load plus several changing and set-point values for load control, as plain fields
 * with accessors. The floats start at 0.0f, and the four String fields start as null because none
 * has an initializer.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;

public class hzDat extends Application implements Serializable{
	

	private static final long serialVersionUID = -7060210544600464482L;
	private float sHZ; //设置HZ
	private float bjcj; //变荷载幅值 
    private float ljcj; //变累计位移值
    /**
     * These four values are Strings, so any arithmetic on them needs parsing first. A field that
     * was never set returns null.
     */
    private String bjls; //变荷载保持累时
    private String ljsj; //变累计时间
    private String xunhuan; //变循环次数
    private String jhzl; //变拟合总量次数
    private float sbljcj; //设置初级累计位移值
    private float sbbjcj; //设置初级保荷载幅值 
    
    
	public float getsHZ() {
		return sHZ;
	}
	/**
	 * The argument named hz is stored into sHZ, which getsHZ returns.
	 */
	public void setsHZ(float hz) {
		this.sHZ = hz;
	}
	public float getBjcj() {
		return bjcj;
	}
	public void setBjcj(float bjcj) {
		this.bjcj = bjcj;
	}
	public float getLjcj() {
		return ljcj;
	}
	public void setLjcj(float ljcj) {
		this.ljcj = ljcj;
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
	public String getXunhuan() {
		return xunhuan;
	}
	public void setXunhuan(String xunhuan) {
		this.xunhuan = xunhuan;
	}
	public String getJhzl() {
		return jhzl;
	}
	public void setJhzl(String jhzl) {
		this.jhzl = jhzl;
	}
	public float getSbljcj() {
		return sbljcj;
	}
	public void setSbljcj(float sbljcj) {
		this.sbljcj = sbljcj;
	}
	public float getSbbjcj() {
		return sbbjcj;
	}
	public void setSbbjcj(float sbbjcj) {
		this.sbbjcj = sbbjcj;
	}
	
}
