/*
 * Holds ten String values for one record. Each value is read and replaced by a plain getter and
 * setter, with no parsing, conversion or checks. Any number stored here stays in whatever text
 * form the caller supplied, and readers must parse it themselves.
 */
package com.example.rockbolt.utils;

import android.app.Application;

@SuppressWarnings("serial")
public class JcqHzbData extends Application {
	/**
	 * Each field starts as null until its setter runs, so a reader that parses or concatenates a
	 * value must handle an unset field.
	 */
	private String bjicj;
    private String ljicj;
    private String jhzl;
    private String sbbjicj;
    private String sbljicj;
    private String js;
    /**
     * strkzhz has no counterpart among the other fields and, like them, is never derived from
     * another value here.
     */
    private String strkzhz;
    private String xunhuan;
    private String bjitime;
    private String ljitime;
	public String getJs() {
		return js;
	}
	public void setJs(String js) {
		this.js = js;
	}
	public String getStrkzhz() {
		return strkzhz;
	}
	public void setStrkzhz(String strkzhz) {
		this.strkzhz = strkzhz;
	}
	public String getBjitime() {
		return bjitime;
	}
	public void setBjitime(String bjitime) {
		this.bjitime = bjitime;
	}
	public String getLjitime() {
		return ljitime;
	}
	public void setLjitime(String ljitime) {
		this.ljitime = ljitime;
	}
	public String getBjicj() {
		return bjicj;
	}
	public void setBjicj(String bjicj) {
		this.bjicj = bjicj;
	}
	public String getLjicj() {
		return ljicj;
	}
	public void setLjicj(String ljicj) {
		this.ljicj = ljicj;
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
	public String getSbbjicj() {
		return sbbjicj;
	}
	public void setSbbjicj(String sbbjicj) {
		this.sbbjicj = sbbjicj;
	}
	public String getSbljicj() {
		return sbljicj;
	}
	public void setSbljicj(String sbljicj) {
		this.sbljicj = sbljicj;
	}
}
