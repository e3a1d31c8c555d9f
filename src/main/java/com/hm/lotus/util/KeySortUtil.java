package com.hm.lotus.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 参数按 key 排序拼接，用于请求签名
 */

public class KeySortUtil {

    private KeySortUtil() {

    }

    /**
     * Joins the entries in key order as key=value pairs separated by '&', for example
     * {b=2, a=1} gives "a=1&b=2". An empty map gives "".
     */
    public static String key_sort(TreeMap<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
