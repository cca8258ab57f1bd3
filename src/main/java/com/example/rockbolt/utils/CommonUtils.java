/*
 * Detects repeated clicks with one timestamp that is shared by every caller in the process.
 */
package com.example.rockbolt.utils;

public class CommonUtils {

    private static long lastClickTime = 0;

    /** 1秒内的重复点击返回true */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 1000;
        lastClickTime = time;
        return fast;
    }
}
