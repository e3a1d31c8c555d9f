package com.hm.lotus.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口背景透明度
 */

public class WindowUtil {

    private WindowUtil() {

    }

    /**
     * Dims the activity behind a popup. 1f restores full opacity and clears the dim flag.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }
}
