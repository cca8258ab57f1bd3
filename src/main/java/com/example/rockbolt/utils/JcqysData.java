/*
 * Holds thirteen String values for one record. Each value is read and replaced by a plain getter
 * and setter with no parsing or checks. A value that other code treats as a number stays in
 * whatever text form its caller supplied.
 */
package com.example.rockbolt.utils;

import android.app.Application;

@SuppressWarnings("serial")
public class JcqysData extends Application {
	/**
	 * wy1 to wy4 are four separate fields rather than an array, so code that handles all of them
	 * must call each getter by name, and each one reads null until set.
	 */
	private String wy1;
	private String wy2;
	private String wy3;
	private String wy4;
	private String time;
	private String xginfo;
	private String hz;
	private String jstime;
	private String oil;
	private String xs;
	/**
	 * wypj and sbwypj are stored independently; nothing here derives either one from wy1 to wy4.
	 */
	private String wypj;
	private String xunhuan;
	private String sbwypj;
	public String getHz() {
		return hz;
	}
	public void setHz(String hz) {
		this.hz = hz;
	}
	public String getOil() {
		return oil;
	}
	public void setOil(String oil) {
		this.oil = oil;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getWy1() {
		return wy1;
	}
	public void setWy1(String wy1) {
		this.wy1 = wy1;
	}
	public String getWy2() {
		return wy2;
	}
	public void setWy2(String wy2) {
		this.wy2 = wy2;
	}
	public String getWy3() {
		return wy3;
	}
	public void setWy3(String wy3) {
		this.wy3 = wy3;
	}
	public String getWy4() {
		return wy4;
	}
	public void setWy4(String wy4) {
		this.wy4 = wy4;
	}
	public String getWypj() {
		return wypj;
	}
	public void setWypj(String wypj) {
		this.wypj = wypj;
	}
	public String getJstime() {
		return jstime;
	}
	public void setJstime(String jstime) {
		this.jstime = jstime;
	}
	public String getXs() {
		return xs;
	}
	public void setXs(String xs) {
		this.xs = xs;
	}
	public String getXginfo() {
		return xginfo;
	}
	public void setXginfo(String xginfo) {
		this.xginfo = xginfo;
	}
	public String getXunhuan() {
		return xunhuan;
	}
	public void setXunhuan(String xunhuan) {
		this.xunhuan = xunhuan;
	}
	public String getSbwypj() {
		return sbwypj;
	}
	public void setSbwypj(String sbwypj) {
		this.sbwypj = sbwypj;
	}
	
}
