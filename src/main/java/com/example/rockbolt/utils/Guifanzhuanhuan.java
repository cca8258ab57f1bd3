/*
 * Holds a flat set of mutable settings in eight groups marked by the Chinese section comments.
 * Each group has the same six suffixes: whsj, pwsj, pwlx, pwcs and pwjc as ints, and wdwy as a
 * float. Five groups also carry a SparseIntArray. Nothing is computed here: every method is a
 * plain getter or setter that reads or overwrites one field, with no check on range or null.
 * Values pass unchanged from whichever caller sets them to whichever caller reads them. Only the
 * first group and the two X groups set explicit scalar defaults, and every other int or float
 * starts at Java's zero value.
 */
package com.example.rockbolt.utils;

import android.app.Application;
import android.util.SparseIntArray;

import java.io.Serializable;

public class Guifanzhuanhuan extends Application implements Serializable{
	
	/**
	 * Fixed so that serialized instances keep matching this class; changing the number makes
	 * previously serialized data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -4936831823951514863L;
	//锚杆
	private SparseIntArray J_sjjg = new SparseIntArray();
	/**
	 * Defaults for this group are 120, 60, 1, 0.1, 2 and 1 in declaration order, with J_sjtzz set
	 * to 0 explicitly, so a fresh instance returns these values before any setter is called.
	 */
	private int J_whsj = 120;
	private int J_pwsj = 60;
	private int J_pwlx = 1;
	/**
	 * Casting the double literal narrows it to the nearest float, the same value as 0.1f and
	 * slightly above one tenth, so comparing this field with the double 0.1 using == gives false.
	 */
	private float J_wdwy = (float) 0.1;
	private int J_pwcs = 2;
	private int J_pwjc = 1;
	private int J_sjtzz = 0;
	//锚杆设计预紧力
	private int J_sjtzz_whsj;
	/**
	 * This group and the J_tzz and J_zd scalar groups below have no initializers, so each int
	 * reads 0 and each float 0.0f until its setter runs, and a reader cannot tell an unset value
	 * from a deliberate zero.
	 */
	private int J_sjtzz_pwsj;
	private int J_sjtzz_pwlx;
	private float J_sjtzz_wdwy;
	private int J_sjtzz_pwcs;
	private int J_sjtzz_pwjc;
    //锚杆压力间隔分布
	private SparseIntArray J_tzz_sjjg = new SparseIntArray();
	/**
	 * Unlike the scalars around it, J_tzz_sjjg above starts as an empty SparseIntArray, so its
	 * getter returns a usable array until a null is passed to its setter.
	 */
	private int J_tzz_whsj;
	private int J_tzz_pwsj;
	private int J_tzz_pwlx;
	private float J_tzz_wdwy;
	private int J_tzz_pwcs;
	private int J_tzz_pwjc;
	//锚杆设计预紧力间隔分布
	private int J_tzz_sjtzz;
	private int J_tzz_sjtzz_whsj;
	private int J_tzz_sjtzz_pwsj;
	private int J_tzz_sjtzz_pwlx;
	private float J_tzz_sjtzz_wdwy;
	private int J_tzz_sjtzz_pwcs;
	private int J_tzz_sjtzz_pwjc;
	//钻孔
	private SparseIntArray J_zd_sjjg = new SparseIntArray();
	private int J_zd_whsj;
	private int J_zd_pwsj;
	private int J_zd_pwlx;
	private float J_zd_wdwy;
	private int J_zd_pwcs;
	private int J_zd_pwjc;
	//钻孔设计预紧力
	private int J_zd_sjtzz;
	private int J_zd_sjtzz_whsj;
	private int J_zd_sjtzz_pwsj;
	private int J_zd_sjtzz_pwlx;
	private float J_zd_sjtzz_wdwy;
	private int J_zd_sjtzz_pwcs;
	private int J_zd_sjtzz_pwjc;
	//锚索
	private SparseIntArray X_fl_sjjg = new SparseIntArray();
	/**
	 * Defaults for this group are 60, 60, 3, 0.1, 2 and 1, and unlike the J groups it has no sjtzz
	 * fields.
	 */
	private int X_fl_whsj = 60;
	private int X_fl_pwsj = 60;
	private int X_fl_pwlx = 3;
	private float X_fl_wdwy = (float) 0.1;
	private int X_fl_pwcs = 2;
	private int X_fl_pwjc = 1;
	
	//锚索压力
	private SparseIntArray X_hl_sjjg = new SparseIntArray();
	/**
	 * Same shape as the group above; only the whsj default differs, 180 instead of 60.
	 */
	private int X_hl_whsj = 180;
	private int X_hl_pwsj = 60;
	private int X_hl_pwlx = 3;
	private float X_hl_wdwy = (float) 0.1;
	private int X_hl_pwcs = 2;
	private int X_hl_pwjc = 1;
	
	
	
	/**
	 * Returns the stored array itself, so a put or delete on the result changes this holder's
	 * state and is seen by every later caller of this getter.
	 */
	public SparseIntArray getJ_sjjg() {
		return J_sjjg;
	}
	/**
	 * Stores the given reference without copying, so the caller's array becomes shared with this
	 * holder, and passing null makes the getter return null.
	 */
	public void setJ_sjjg(SparseIntArray j_sjjg) {
		J_sjjg = j_sjjg;
	}
	public int getJ_whsj() {
		return J_whsj;
	}
	/**
	 * Like every scalar setter in this class, stores the argument with no range check, so zero or
	 * negative values are kept as given.
	 */
	public void setJ_whsj(int j_whsj) {
		J_whsj = j_whsj;
	}
	public int getJ_pwsj() {
		return J_pwsj;
	}
	public void setJ_pwsj(int j_pwsj) {
		J_pwsj = j_pwsj;
	}
	public int getJ_pwlx() {
		return J_pwlx;
	}
	public void setJ_pwlx(int j_pwlx) {
		J_pwlx = j_pwlx;
	}
	public float getJ_wdwy() {
		return J_wdwy;
	}
	public void setJ_wdwy(float j_wdwy) {
		J_wdwy = j_wdwy;
	}
	public int getJ_pwcs() {
		return J_pwcs;
	}
	public void setJ_pwcs(int j_pwcs) {
		J_pwcs = j_pwcs;
	}
	public int getJ_pwjc() {
		return J_pwjc;
	}
	public void setJ_pwjc(int j_pwjc) {
		J_pwjc = j_pwjc;
	}
	/**
	 * Returns 0 on a fresh instance through the explicit initializer, the same result that
	 * J_tzz_sjtzz and J_zd_sjtzz give through Java's default.
	 */
	public int getJ_sjtzz() {
		return J_sjtzz;
	}
	public void setJ_sjtzz(int j_sjtzz) {
		J_sjtzz = j_sjtzz;
	}
	public int getJ_sjtzz_whsj() {
		return J_sjtzz_whsj;
	}
	public void setJ_sjtzz_whsj(int j_sjtzz_whsj) {
		J_sjtzz_whsj = j_sjtzz_whsj;
	}
	public int getJ_sjtzz_pwsj() {
		return J_sjtzz_pwsj;
	}
	public void setJ_sjtzz_pwsj(int j_sjtzz_pwsj) {
		J_sjtzz_pwsj = j_sjtzz_pwsj;
	}
	public int getJ_sjtzz_pwlx() {
		return J_sjtzz_pwlx;
	}
	public void setJ_sjtzz_pwlx(int j_sjtzz_pwlx) {
		J_sjtzz_pwlx = j_sjtzz_pwlx;
	}
	public float getJ_sjtzz_wdwy() {
		return J_sjtzz_wdwy;
	}
	public void setJ_sjtzz_wdwy(float j_sjtzz_wdwy) {
		J_sjtzz_wdwy = j_sjtzz_wdwy;
	}
	public int getJ_sjtzz_pwcs() {
		return J_sjtzz_pwcs;
	}
	public void setJ_sjtzz_pwcs(int j_sjtzz_pwcs) {
		J_sjtzz_pwcs = j_sjtzz_pwcs;
	}
	public int getJ_sjtzz_pwjc() {
		return J_sjtzz_pwjc;
	}
	public void setJ_sjtzz_pwjc(int j_sjtzz_pwjc) {
		J_sjtzz_pwjc = j_sjtzz_pwjc;
	}
	/**
	 * Returns the live J_tzz_sjjg array, so it follows the same sharing rule as getJ_sjjg.
	 */
	public SparseIntArray getJ_tzz_sjjg() {
		return J_tzz_sjjg;
	}
	public void setJ_tzz_sjjg(SparseIntArray j_tzz_sjjg) {
		J_tzz_sjjg = j_tzz_sjjg;
	}
	public int getJ_tzz_whsj() {
		return J_tzz_whsj;
	}
	public void setJ_tzz_whsj(int j_tzz_whsj) {
		J_tzz_whsj = j_tzz_whsj;
	}
	public int getJ_tzz_pwsj() {
		return J_tzz_pwsj;
	}
	public void setJ_tzz_pwsj(int j_tzz_pwsj) {
		J_tzz_pwsj = j_tzz_pwsj;
	}
	public int getJ_tzz_pwlx() {
		return J_tzz_pwlx;
	}
	public void setJ_tzz_pwlx(int j_tzz_pwlx) {
		J_tzz_pwlx = j_tzz_pwlx;
	}
	public float getJ_tzz_wdwy() {
		return J_tzz_wdwy;
	}
	public void setJ_tzz_wdwy(float j_tzz_wdwy) {
		J_tzz_wdwy = j_tzz_wdwy;
	}
	public int getJ_tzz_pwcs() {
		return J_tzz_pwcs;
	}
	public void setJ_tzz_pwcs(int j_tzz_pwcs) {
		J_tzz_pwcs = j_tzz_pwcs;
	}
	public int getJ_tzz_pwjc() {
		return J_tzz_pwjc;
	}
	public void setJ_tzz_pwjc(int j_tzz_pwjc) {
		J_tzz_pwjc = j_tzz_pwjc;
	}
	public int getJ_tzz_sjtzz() {
		return J_tzz_sjtzz;
	}
	public void setJ_tzz_sjtzz(int j_tzz_sjtzz) {
		J_tzz_sjtzz = j_tzz_sjtzz;
	}
	public int getJ_tzz_sjtzz_whsj() {
		return J_tzz_sjtzz_whsj;
	}
	public void setJ_tzz_sjtzz_whsj(int j_tzz_sjtzz_whsj) {
		J_tzz_sjtzz_whsj = j_tzz_sjtzz_whsj;
	}
	public int getJ_tzz_sjtzz_pwsj() {
		return J_tzz_sjtzz_pwsj;
	}
	public void setJ_tzz_sjtzz_pwsj(int j_tzz_sjtzz_pwsj) {
		J_tzz_sjtzz_pwsj = j_tzz_sjtzz_pwsj;
	}
	public int getJ_tzz_sjtzz_pwlx() {
		return J_tzz_sjtzz_pwlx;
	}
	public void setJ_tzz_sjtzz_pwlx(int j_tzz_sjtzz_pwlx) {
		J_tzz_sjtzz_pwlx = j_tzz_sjtzz_pwlx;
	}
	public float getJ_tzz_sjtzz_wdwy() {
		return J_tzz_sjtzz_wdwy;
	}
	public void setJ_tzz_sjtzz_wdwy(float j_tzz_sjtzz_wdwy) {
		J_tzz_sjtzz_wdwy = j_tzz_sjtzz_wdwy;
	}
	public int getJ_tzz_sjtzz_pwcs() {
		return J_tzz_sjtzz_pwcs;
	}
	public void setJ_tzz_sjtzz_pwcs(int j_tzz_sjtzz_pwcs) {
		J_tzz_sjtzz_pwcs = j_tzz_sjtzz_pwcs;
	}
	public int getJ_tzz_sjtzz_pwjc() {
		return J_tzz_sjtzz_pwjc;
	}
	public void setJ_tzz_sjtzz_pwjc(int j_tzz_sjtzz_pwjc) {
		J_tzz_sjtzz_pwjc = j_tzz_sjtzz_pwjc;
	}
	/**
	 * Returns the live J_zd_sjjg array, so edits to the result are edits to this holder.
	 */
	public SparseIntArray getJ_zd_sjjg() {
		return J_zd_sjjg;
	}
	public void setJ_zd_sjjg(SparseIntArray j_zd_sjjg) {
		J_zd_sjjg = j_zd_sjjg;
	}
	public int getJ_zd_whsj() {
		return J_zd_whsj;
	}
	public void setJ_zd_whsj(int j_zd_whsj) {
		J_zd_whsj = j_zd_whsj;
	}
	public int getJ_zd_pwsj() {
		return J_zd_pwsj;
	}
	public void setJ_zd_pwsj(int j_zd_pwsj) {
		J_zd_pwsj = j_zd_pwsj;
	}
	public int getJ_zd_pwlx() {
		return J_zd_pwlx;
	}
	public void setJ_zd_pwlx(int j_zd_pwlx) {
		J_zd_pwlx = j_zd_pwlx;
	}
	public float getJ_zd_wdwy() {
		return J_zd_wdwy;
	}
	public void setJ_zd_wdwy(float j_zd_wdwy) {
		J_zd_wdwy = j_zd_wdwy;
	}
	public int getJ_zd_pwcs() {
		return J_zd_pwcs;
	}
	public void setJ_zd_pwcs(int j_zd_pwcs) {
		J_zd_pwcs = j_zd_pwcs;
	}
	public int getJ_zd_pwjc() {
		return J_zd_pwjc;
	}
	public void setJ_zd_pwjc(int j_zd_pwjc) {
		J_zd_pwjc = j_zd_pwjc;
	}
	public int getJ_zd_sjtzz() {
		return J_zd_sjtzz;
	}
	public void setJ_zd_sjtzz(int j_zd_sjtzz) {
		J_zd_sjtzz = j_zd_sjtzz;
	}
	public int getJ_zd_sjtzz_whsj() {
		return J_zd_sjtzz_whsj;
	}
	public void setJ_zd_sjtzz_whsj(int j_zd_sjtzz_whsj) {
		J_zd_sjtzz_whsj = j_zd_sjtzz_whsj;
	}
	public int getJ_zd_sjtzz_pwsj() {
		return J_zd_sjtzz_pwsj;
	}
	public void setJ_zd_sjtzz_pwsj(int j_zd_sjtzz_pwsj) {
		J_zd_sjtzz_pwsj = j_zd_sjtzz_pwsj;
	}
	public int getJ_zd_sjtzz_pwlx() {
		return J_zd_sjtzz_pwlx;
	}
	public void setJ_zd_sjtzz_pwlx(int j_zd_sjtzz_pwlx) {
		J_zd_sjtzz_pwlx = j_zd_sjtzz_pwlx;
	}
	public float getJ_zd_sjtzz_wdwy() {
		return J_zd_sjtzz_wdwy;
	}
	public void setJ_zd_sjtzz_wdwy(float j_zd_sjtzz_wdwy) {
		J_zd_sjtzz_wdwy = j_zd_sjtzz_wdwy;
	}
	public int getJ_zd_sjtzz_pwcs() {
		return J_zd_sjtzz_pwcs;
	}
	public void setJ_zd_sjtzz_pwcs(int j_zd_sjtzz_pwcs) {
		J_zd_sjtzz_pwcs = j_zd_sjtzz_pwcs;
	}
	public int getJ_zd_sjtzz_pwjc() {
		return J_zd_sjtzz_pwjc;
	}
	public void setJ_zd_sjtzz_pwjc(int j_zd_sjtzz_pwjc) {
		J_zd_sjtzz_pwjc = j_zd_sjtzz_pwjc;
	}
	/**
	 * Returns the live X_fl_sjjg array, and the setter below replaces it by reference.
	 */
	public SparseIntArray getX_fl_sjjg() {
		return X_fl_sjjg;
	}
	public void setX_fl_sjjg(SparseIntArray x_fl_sjjg) {
		X_fl_sjjg = x_fl_sjjg;
	}
	public int getX_fl_whsj() {
		return X_fl_whsj;
	}
	public void setX_fl_whsj(int x_fl_whsj) {
		X_fl_whsj = x_fl_whsj;
	}
	public int getX_fl_pwsj() {
		return X_fl_pwsj;
	}
	public void setX_fl_pwsj(int x_fl_pwsj) {
		X_fl_pwsj = x_fl_pwsj;
	}
	public int getX_fl_pwlx() {
		return X_fl_pwlx;
	}
	public void setX_fl_pwlx(int x_fl_pwlx) {
		X_fl_pwlx = x_fl_pwlx;
	}
	public float getX_fl_wdwy() {
		return X_fl_wdwy;
	}
	public void setX_fl_wdwy(float x_fl_wdwy) {
		X_fl_wdwy = x_fl_wdwy;
	}
	public int getX_fl_pwcs() {
		return X_fl_pwcs;
	}
	public void setX_fl_pwcs(int x_fl_pwcs) {
		X_fl_pwcs = x_fl_pwcs;
	}
	public int getX_fl_pwjc() {
		return X_fl_pwjc;
	}
	public void setX_fl_pwjc(int x_fl_pwjc) {
		X_fl_pwjc = x_fl_pwjc;
	}
	/**
	 * Returns the live X_hl_sjjg array, so it follows the same sharing rule as the other array
	 * getters.
	 */
	public SparseIntArray getX_hl_sjjg() {
		return X_hl_sjjg;
	}
	public void setX_hl_sjjg(SparseIntArray x_hl_sjjg) {
		X_hl_sjjg = x_hl_sjjg;
	}
	public int getX_hl_whsj() {
		return X_hl_whsj;
	}
	public void setX_hl_whsj(int x_hl_whsj) {
		X_hl_whsj = x_hl_whsj;
	}
	public int getX_hl_pwsj() {
		return X_hl_pwsj;
	}
	public void setX_hl_pwsj(int x_hl_pwsj) {
		X_hl_pwsj = x_hl_pwsj;
	}
	public int getX_hl_pwlx() {
		return X_hl_pwlx;
	}
	public void setX_hl_pwlx(int x_hl_pwlx) {
		X_hl_pwlx = x_hl_pwlx;
	}
	/**
	 * In this group the pwcs accessors come before the wdwy accessors, the reverse of the other
	 * groups; the order has no effect on behavior.
	 */
	public int getX_hl_pwcs() {
		return X_hl_pwcs;
	}
	public void setX_hl_pwcs(int x_hl_pwcs) {
		X_hl_pwcs = x_hl_pwcs;
	}
	public float getX_hl_wdwy() {
		return X_hl_wdwy;
	}
	public void setX_hl_wdwy(float x_hl_wdwy) {
		X_hl_wdwy = x_hl_wdwy;
	}
	public int getX_hl_pwjc() {
		return X_hl_pwjc;
	}
	public void setX_hl_pwjc(int x_hl_pwjc) {
		X_hl_pwjc = x_hl_pwjc;
	}

}
