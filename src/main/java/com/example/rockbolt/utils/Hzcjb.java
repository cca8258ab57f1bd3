/*
 * Holds five String values for one record, each read and replaced by a plain getter and setter,
 * with no parsing, so any text or null is kept as given.
 */
package com.example.rockbolt.utils;

import android.app.Application;

/**
 * Only silences the compiler's serial warning and changes nothing at run time.
 */
@SuppressWarnings("serial")
public class Hzcjb extends Application {
private String hz;
private String sTime;
private String wy;
private String bcwy;
private String bjwy;
public String getHz() {
	return hz;
}
public void setHz(String hz) {
	this.hz = hz;
}
public String getsTime() {
	return sTime;
}
public void setsTime(String sTime) {
	this.sTime = sTime;
}
public String getWy() {
	return wy;
}
public void setWy(String wy) {
	this.wy = wy;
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


}
