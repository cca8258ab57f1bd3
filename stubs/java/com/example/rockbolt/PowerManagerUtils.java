/*
 * Stand-in for the vendor ROM's power rails (line 2 and line 12, the radio module), which only
 * that ROM's PowerManager offers. It logs each switch and does nothing else.
 */
package com.example.rockbolt;

import android.os.PowerManager;
import android.util.Log;

public class PowerManagerUtils {

    public static void open(PowerManager pm, int line) {
        Log.i("PowerManagerUtils", "open " + line);
    }

    public static void close(PowerManager pm, int line) {
        Log.i("PowerManagerUtils", "close " + line);
    }
}
