package com.hm.lotus.util;

/**
 * 防止重复点击
 */

public class ClickUtil {
    /**
     * Two clicks closer than this many milliseconds count as one.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static int lastClickId;

    private ClickUtil() {

    }

    /**
     * True when any call came less than MIN_CLICK_DELAY_TIME before this one.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        lastClickId = 0;
        return fast;
    }

    /**
     * True only for a repeat on the same view id within MIN_CLICK_DELAY_TIME. A click on another
     * id is never fast.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long time = System.currentTimeMillis();
        boolean fast = viewId == lastClickId && time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        lastClickId = viewId;
        return fast;
    }
}
