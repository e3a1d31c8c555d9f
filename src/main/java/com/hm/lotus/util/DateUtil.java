package com.hm.lotus.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */

public class DateUtil {
    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_SHORT = "yyyy-MM-dd HH:mm";

    private DateUtil() {

    }

    /**
     * A timestamp in milliseconds, given as text, formatted as yyyy-MM-dd HH:mm:ss.
     */
    public static String stampToDate(String millis) {
        return new SimpleDateFormat(PATTERN_FULL).format(new Date(Long.parseLong(millis)));
    }

    /**
     * A timestamp in seconds, as the server sends it, formatted as yyyy-MM-dd HH:mm:ss.
     */
    public static String stampToDate(int seconds) {
        return StringUtil.stampToDate(seconds);
    }

    /**
     * yyyy-MM-dd HH:mm:ss, or "" for null.
     */
    public static String getStringDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN_FULL).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm, or "" for null.
     */
    public static String getTimeShort(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN_SHORT).format(date);
    }

    /**
     * Both dates in yyyy-MM-dd HH:mm:ss. True when the first is earlier than the second.
     */
    public static boolean compare(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_FULL);
        return format.parse(first).before(format.parse(second));
    }
}
