/*
 * Holds one record of readings and descriptive text as plain fields, with one getter and one
 * setter per field and no calculation or validation of its own. The fields form three groups. The
 * unprefixed group holds a time, a load, a stress, twelve displacements and two internal forces.
 * The s-prefixed group describes the fixed anchor end, and the h-prefixed group repeats the
 * unprefixed readings for the live anchor end. Each setter overwrites its field and each getter
 * returns it as stored, so the record is only as consistent as whoever fills it.
 */
package com.example.rockbolt.utils;

import android.app.Application;

import java.io.Serializable;

public class ShuJuFile extends Application implements Serializable {


    /**
     * This is the fixed version number for Java serialization. If it is changed, previously
     * serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 5085197134874071305L;
    /**
     * String fields start as empty strings and float fields as 0.0f. A new record therefore reads
     * as blank and zero, not null, until setters run.
     */
    private String time = "";//时间
    private float hz = 0.0f; // 荷重
    private float yy = 0.0f; // 压应力
    /**
     * The twelve displacement slots are independent fields, and nothing in this class sums,
     * averages or orders them.
     */
    private float wy1 = 0.0f; // 位移1
    private float wy2 = 0.0f; // 位移2
    private float wy3 = 0.0f; // 位移3
    private float wy4 = 0.0f; // 位移4
    private float wy5 = 0.0f; // 位移5
    private float wy6 = 0.0f; // 位移6
    private float wy7 = 0.0f; // 位移7
    private float wy8 = 0.0f; // 位移8
    private float wy9 = 0.0f; // 位移9
    private float wy10 = 0.0f; // 位移10
    private float wy11 = 0.0f; // 位移11
    private float wy12 = 0.0f; // 位移12
    private float tp1 = 0.0f; // 初拉内力
    private float tp2 = 0.0f; // 预拉内力
    /**
     * Of the fixed-end fields, only the displacement and the load are numeric. Its date and its
     * four info entries are kept as text.
     */
    private float swy = 0.0f; // 受锚端位移
    private float shz = 0.0f; // 受锚端荷重
    private String stime = ""; // 受锚端日期
    private String sinfo1 = ""; // 受锚端工号
    private String sinfo2 = ""; // 受锚端工程名称
    private String sinfo3 = ""; // 受锚端锚固构件名称
    private String sinfo4 = ""; // 受锚端锚栓直径
    /**
     * The live-end group holds its own date, load, stress, twelve displacements and both internal
     * forces, stored apart from the unprefixed readings. Writing one group never changes the
     * other.
     */
    private String htime = ""; // 活锚端日期
    private float hhz = 0.0f; // 活锚端荷重
    private float hyy = 0.0f; // 活锚端压应力
    private float hwy1 = 0.0f; // 活锚端位移1
    private float hwy2 = 0.0f; // 活锚端位移2
    private float hwy3 = 0.0f; // 活锚端位移3
    private float hwy4 = 0.0f; // 活锚端位移4
    private float hwy5 = 0.0f; // 活锚端位移5
    private float hwy6 = 0.0f; // 活锚端位移6
    private float hwy7 = 0.0f; // 活锚端位移7
    private float hwy8 = 0.0f; // 活锚端位移8
    private float hwy9 = 0.0f; // 活锚端位移9
    private float hwy10 = 0.0f; // 活锚端位移10
    private float hwy11 = 0.0f; // 活锚端位移11
    private float hwy12 = 0.0f; // 活锚端位移12
    private float htp1 = 0.0f; // 活锚端初拉内力
    private float htp2 = 0.0f; // 活锚端预拉内力
    private String hsinfo1 = ""; // 活锚端工号
    /**
     * The live end's diameter is a byte array, unlike sinfo4, which is a String. It starts as 20
     * zero bytes, and this class enforces no encoding or length on it.
     */
    private byte[] hsinfo4 = new byte[20]; // 活锚端锚栓直径

    public String getTime() {
        return time;
    }

    /**
     * String setters accept null, and nothing here restores the empty-string default. A field that
     * was set can therefore be read back as null.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public float getHz() {
        return hz;
    }

    public void setHz(float hz) {
        this.hz = hz;
    }

    public float getYy() {
        return yy;
    }

    public void setYy(float yy) {
        this.yy = yy;
    }

    public float getWy1() {
        return wy1;
    }

    public void setWy1(float wy1) {
        this.wy1 = wy1;
    }

    public float getWy2() {
        return wy2;
    }

    public void setWy2(float wy2) {
        this.wy2 = wy2;
    }

    public float getWy3() {
        return wy3;
    }

    public void setWy3(float wy3) {
        this.wy3 = wy3;
    }

    public float getWy4() {
        return wy4;
    }

    public void setWy4(float wy4) {
        this.wy4 = wy4;
    }

    public float getWy5() {
        return wy5;
    }

    public void setWy5(float wy5) {
        this.wy5 = wy5;
    }

    public float getWy6() {
        return wy6;
    }

    public void setWy6(float wy6) {
        this.wy6 = wy6;
    }

    public float getWy7() {
        return wy7;
    }

    public void setWy7(float wy7) {
        this.wy7 = wy7;
    }

    public float getWy8() {
        return wy8;
    }

    public void setWy8(float wy8) {
        this.wy8 = wy8;
    }

    public float getWy9() {
        return wy9;
    }

    public void setWy9(float wy9) {
        this.wy9 = wy9;
    }

    public float getWy10() {
        return wy10;
    }

    public void setWy10(float wy10) {
        this.wy10 = wy10;
    }

    public float getWy11() {
        return wy11;
    }

    public void setWy11(float wy11) {
        this.wy11 = wy11;
    }

    public float getWy12() {
        return wy12;
    }

    public void setWy12(float wy12) {
        this.wy12 = wy12;
    }

    public float getTp1() {
        return tp1;
    }

    public void setTp1(float tp1) {
        this.tp1 = tp1;
    }

    public float getTp2() {
        return tp2;
    }

    public void setTp2(float tp2) {
        this.tp2 = tp2;
    }

    public float getSwy() {
        return swy;
    }

    public void setSwy(float swy) {
        this.swy = swy;
    }

    public float getShz() {
        return shz;
    }

    public void setShz(float shz) {
        this.shz = shz;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getSinfo1() {
        return sinfo1;
    }

    public void setSinfo1(String sinfo1) {
        this.sinfo1 = sinfo1;
    }

    public String getSinfo2() {
        return sinfo2;
    }

    public void setSinfo2(String sinfo2) {
        this.sinfo2 = sinfo2;
    }

    public String getSinfo3() {
        return sinfo3;
    }

    public void setSinfo3(String sinfo3) {
        this.sinfo3 = sinfo3;
    }

    public String getSinfo4() {
        return sinfo4;
    }

    public void setSinfo4(String sinfo4) {
        this.sinfo4 = sinfo4;
    }

    public String getHtime() {
        return htime;
    }

    public void setHtime(String htime) {
        this.htime = htime;
    }

    public float getHhz() {
        return hhz;
    }

    public void setHhz(float hhz) {
        this.hhz = hhz;
    }

    public float getHyy() {
        return hyy;
    }

    public void setHyy(float hyy) {
        this.hyy = hyy;
    }

    public float getHwy1() {
        return hwy1;
    }

    public void setHwy1(float hwy1) {
        this.hwy1 = hwy1;
    }

    public float getHwy2() {
        return hwy2;
    }

    public void setHwy2(float hwy2) {
        this.hwy2 = hwy2;
    }

    public float getHwy3() {
        return hwy3;
    }

    public void setHwy3(float hwy3) {
        this.hwy3 = hwy3;
    }

    public float getHwy4() {
        return hwy4;
    }

    public void setHwy4(float hwy4) {
        this.hwy4 = hwy4;
    }

    public float getHwy5() {
        return hwy5;
    }

    public void setHwy5(float hwy5) {
        this.hwy5 = hwy5;
    }

    public float getHwy6() {
        return hwy6;
    }

    public void setHwy6(float hwy6) {
        this.hwy6 = hwy6;
    }

    public float getHwy7() {
        return hwy7;
    }

    public void setHwy7(float hwy7) {
        this.hwy7 = hwy7;
    }

    public float getHwy8() {
        return hwy8;
    }

    public void setHwy8(float hwy8) {
        this.hwy8 = hwy8;
    }

    public float getHwy9() {
        return hwy9;
    }

    public void setHwy9(float hwy9) {
        this.hwy9 = hwy9;
    }

    public float getHwy10() {
        return hwy10;
    }

    public void setHwy10(float hwy10) {
        this.hwy10 = hwy10;
    }

    /**
     * The hwy12 accessors come before those for hwy11, which has no effect on behaviour.
     */
    public float getHwy12() {
        return hwy12;
    }

    public void setHwy12(float hwy12) {
        this.hwy12 = hwy12;
    }

    public float getHwy11() {
        return hwy11;
    }

    public void setHwy11(float hwy11) {
        this.hwy11 = hwy11;
    }

    public float getHtp1() {
        return htp1;
    }

    public void setHtp1(float htp1) {
        this.htp1 = htp1;
    }

    public float getHtp2() {
        return htp2;
    }

    public void setHtp2(float htp2) {
        this.htp2 = htp2;
    }

    public String getHsinfo1() {
        return hsinfo1;
    }

    public void setHsinfo1(String hsinfo1) {
        this.hsinfo1 = hsinfo1;
    }

    /**
     * Returns the stored array itself, not a copy. Writing into the result changes this record's
     * bytes.
     */
    public byte[] getHsinfo4() {
        return hsinfo4;
    }

    /**
     * Keeps the caller's array by reference, with no copy and no size check. Later edits to that
     * array show through getHsinfo4, and passing null replaces the 20-byte default with null.
     */
    public void setHsinfo4(byte[] hsinfo4) {
        this.hsinfo4 = hsinfo4;
    }


}
