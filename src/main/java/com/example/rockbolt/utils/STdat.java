/*
 * Holds one record of three float values, one int and two Strings, each set and read directly with
 * no conversion between them.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;

public class STdat extends Application implements Serializable{
	private static final long serialVersionUID = -7060210544600464482L;
	private float sHZ;
	private float sWY;
	/**
	 * sTIME and time below are two separate fields; setting one never changes the other.
	 */
	private String sTIME;
	private int jb;
	private String time;
	/**
	 * Like sHZ and sWY, this float starts at 0.0f, so an unset value cannot be told apart from a
	 * real zero.
	 */
	private float sbsWY;
	
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public float getsHZ() {
		return sHZ;
	}
	public void setsHZ(float sHZ) {
		this.sHZ = sHZ;
	}
	public float getsWY() {
		return sWY;
	}
	public void setsWY(float sWY) {
		this.sWY = sWY;
	}
	public String getsTIME() {
		return sTIME;
	}
	public void setsTIME(String sTIME) {
		this.sTIME = sTIME;
	}
	public int getJb() {
		return jb;
	}
	public void setJb(int jb) {
		this.jb = jb;
	}
	public float getSbsWY() {
		return sbsWY;
	}
	public void setSbsWY(float sbsWY) {
		this.sbsWY = sbsWY;
	}
	
}
