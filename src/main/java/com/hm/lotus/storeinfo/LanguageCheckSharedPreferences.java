/*
 * Keeps one flag, whether the system language has been checked, in its own preferences file
 * through a shared instance per application context. getLanguageCheck reads false until
 * changeLanguageCheck writes true. No method here sets it back to false.
 */
package com.hm.lotus.storeinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录是否已经检查过系统语言，单独存放，Preferences.clear() 不会清除
 */

public class LanguageCheckSharedPreferences {
    private static final String FILE_NAME = "language_check";
    private static final String KEY_LANGUAGE_CHECK = "language_check";

    /**
     * Replaced whenever a caller's application context differs from the one this instance holds.
     */
    private static LanguageCheckSharedPreferences mInstance;
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    private LanguageCheckSharedPreferences(Context context) {
        // Holds the application context, not the one passed in, so the static instance does not
        // keep an activity alive.
        mContext = context.getApplicationContext();
        mSharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static LanguageCheckSharedPreferences getInstance(Context context) {
        // A new application context (a restarted process) gets a new instance.
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            synchronized (LanguageCheckSharedPreferences.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // create only one instance.
                if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
                    mInstance = new LanguageCheckSharedPreferences(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 是否已经检查过语言
     */
    public boolean getLanguageCheck() {
        return mSharedPreferences.getBoolean(KEY_LANGUAGE_CHECK, false);
    }

    /**
     * 记录已经检查过语言
     */
    public void changeLanguageCheck() {
        // apply updates the in-memory value at once and writes to disk later, so getLanguageCheck
        // returns true straight after this call.
        mSharedPreferences.edit().putBoolean(KEY_LANGUAGE_CHECK, true).apply();
    }
}
