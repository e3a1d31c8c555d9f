package com.hm.lotus.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限
 */

public class NotificationUtil {

    private NotificationUtil() {

    }

    /**
     * Whether the user allows this app to post notifications, which system toasts depend on.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
