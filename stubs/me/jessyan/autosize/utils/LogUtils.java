// Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.LogUtils), which no registry here serves:
// debug logging that AutoSizeConfig.setLog turns on.
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";
    private static boolean debug;

    private LogUtils() {
    }

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void d(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
