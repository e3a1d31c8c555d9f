package com.hm.lotus.util;

import android.content.Context;

/**
 * dp、px 转换
 */

public class DensityUtil {

    private DensityUtil() {

    }

    /**
     * Rounded to the nearest pixel, so 10 dp at density 3 gives 30.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
