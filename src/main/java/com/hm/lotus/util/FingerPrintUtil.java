package com.hm.lotus.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.hm.lotus.app.application.HMApplication;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * 指纹识别是否可用
 */

public class FingerPrintUtil {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private FingerPrintUtil() {

    }

    /**
     * True when the device has a fingerprint sensor, a secure lock screen, at least one enrolled
     * fingerprint and an Android KeyStore that makes AES keys, as the fingerprint screens keep
     * their key there. The reason for false is logged under tag.
     */
    public static boolean supportFingerprint(String tag) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.d(tag, "fingerprint needs Android 6.0 or later");
            return false;
        }
        Context context = HMApplication.getContext();
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            Log.d(tag, "no fingerprint sensor");
            return false;
        }
        if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
            Log.d(tag, "no secure lock screen");
            return false;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            Log.d(tag, "no fingerprint enrolled");
            return false;
        }
        try {
            KeyStore.getInstance(ANDROID_KEY_STORE).load(null);
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        } catch (Exception e) {
            Log.d(tag, "no Android KeyStore: " + e);
            return false;
        }
        return true;
    }
}
