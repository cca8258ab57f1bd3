/*
 * Holds three float values and one int for one record, each set and read directly. Every field
 * starts at zero until a setter runs.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;

public class SPdat extends Application implements Serializable {
	/**
	 * Fixed so that serialized instances keep matching this class; changing it makes earlier
	 * serialized data fail to load.
	 */
	private static final long serialVersionUID = -7060210544600464482L;
	private float sHZ;
	private float XBPJUP;
	private float XBPJ;
	private int xunhuan;
	public float getsHZ() {
		return sHZ;
	}
	public void setsHZ(float sHZ) {
		this.sHZ = sHZ;
	}
	public float getXBPJUP() {
		return XBPJUP;
	}
	public void setXBPJUP(float xBPJUP) {
		XBPJUP = xBPJUP;
	}
	public float getXBPJ() {
		return XBPJ;
	}
	public void setXBPJ(float xBPJ) {
		XBPJ = xBPJ;
	}
	public int getXunhuan() {
		return xunhuan;
	}
	public void setXunhuan(int xunhuan) {
		this.xunhuan = xunhuan;
	}

}
