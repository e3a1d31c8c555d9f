package com.hm.lotus.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */

public class CloseUtil {

    private CloseUtil() {

    }

    /**
     * Null entries are skipped and a failing close does not stop the ones after it.
     */
    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
