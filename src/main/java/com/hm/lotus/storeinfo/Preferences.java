/*
 * Keeps the app's login data, wallet keys, security flags and cached lists in one private
 * SharedPreferences file named "user_prefs", through static methods only. initialize must run with
 * the Application before any other call, because every accessor reaches the file through mContext
 * and would otherwise throw a NullPointerException. Each typed getter and setter pair hands its
 * own key to a small set of generic helpers: saveString/getString, saveLong/getLong,
 * saveBoolean/getBoolean and putInt/getInt. LoginEntity and WalletEntity are stored as Gson JSON
 * strings. clearUserLoginData wipes the whole file but puts the saved language back.
 */
package com.hm.lotus.storeinfo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.util.StringUtil;

/**
 * 存储器
 */

public class Preferences {
    private static final String KEY_HARDWARE_ENCRYPTION = "Hardware_encryption";
    private static final String KEY_HARDWARE_DECRYPTION = "Hardware_encryption";
    /**
     * Holds the application context, so no static helper needs a Context argument; it stays null
     * until initialize is called.
     */
    private static Context mContext;
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_LANGUAGE = "user_language";
    private static final String KET_USERINFO = "user_info";

    private static final String KET_WALLETINFO = "wallet_info";


    private static final String KEY_USER_AUTHORIZATION = "user_authorization";
    private static final String KEY_USER_GESTURE_PASSWORD = "user_gesture_password";
    private static final String KEY_IS_GESTURE_PASSWPRD = "key_is_gesture_password";
    private static final String KEY_USER_HOT_COPHER_HWIDSTRING = "user_hot_hwidstring";
    private static final String KEY_USER_HOT_COPHER_PUBKEYSTRING = "user_hot_pubkeystring";
    private static final String KEY_IS_HOT_COPHER_SERIAL = "key_is_hot_copher_serial";
    private static final String KEY_IS_FINGER_PRINT = "key_is_finger_print";
    private static final String KEY_USER_PBKDF2 = "user_pbkdf2";
    private static final String KEY_USER_PBLDF2 = "user_pbkdf2";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_NAME = "user_name";

    private static final String KEY_SYSTEM_TIME = "system_time";
    private static final String KEY_SECINFO_TIME = "secInfo_time";

    private static final String KEY_VERIFICATION_TIME = "Verification_time";

    private static final String KEY_STEP_DATA = "step_data";
    private static final String KEY_STEP_VERIFITY = "step_verifity";


    private static final String KEY_CATEGORY_DATA = "category_data";
    private static final String KEY_SHOW_IMAGE = "is_show_image";

    private static final String KEY_IS_HOT_COPHER = "key_is_hot_copher";


    private static final String KEY_COIN_LISTDATA = "coin_list_data";

    private static final String KEY_MAIN_ID = "main_id";

    private static final String KEY_MAIN_PUBKEY = "main_pubkey";

    private static final String KEY_MAIN_TAGID = "main_tagid";

    private static final String KEY_SPARE_ID = "spare_id";

    private static final String KEY_SPARE_PUBKEY = "spare_pubkey";

    private static final String KEY_SPARE_TAGID = "spare_tagid";

    private static final String KEY_CIPHER_AES_KEY = "cipher_aes_key";

    private static final String KEY_IS_CLOSE_SIGN = "key_is_close_sign";


    public static void initialize(Application application) {
        mContext = application.getApplicationContext();
    }

    /**
     * Every read and write calls this instead of caching the object; Android returns the same
     * SharedPreferences instance for the same file name, so repeated calls do not reload the file.
     */
    static SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    /************************* 用户登录信息和基本信息************************************/

    /**
     * token
     *
     * @param token
     */
    public static void saveToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getToken() {
        return getString(KEY_USER_TOKEN);
    }

    /**
     * 保存walletKey，全局
     *
     * @param pbkdf2
     */
    public static void savePbkey(String pbkdf2) {
        saveString(KEY_USER_PBKDF2, pbkdf2);
    }

    public static String getPbkey() {
        return getString(KEY_USER_PBKDF2);
    }

    /**
     * 保存语言，全局
     *
     * @param language
     */
    public static void saveLanguage(String language) {
        saveString(KEY_USER_LANGUAGE, language);
    }

    public static String getLanguage() {
        return getString(KEY_USER_LANGUAGE);
    }

    public static void saveAuthorization(String authorization) {
        saveString(KEY_USER_AUTHORIZATION, authorization);
    }

    public static String getAuthorization() {
        // An absent or empty entry gives "" instead of null, so callers can compare or concatenate
        // without a null check; the entry is read once for the test and again for the result.
        if (TextUtils.isEmpty(getString(KEY_USER_AUTHORIZATION))) {
            return "";
        } else {
            return getString(KEY_USER_AUTHORIZATION);
        }
    }


    public static void saveEmail(String email) {
        saveString(KEY_USER_EMAIL, email);
    }

    public static String getEmail() {
        return getString(KEY_USER_EMAIL);
    }


    public static void savePbkdf2(String pbkdf2) {
        saveString(KEY_USER_PBLDF2, pbkdf2);
    }

    public static String getPbkdf2() {
        return getString(KEY_USER_PBLDF2);
    }


    public static void saveName(String name) {
        saveString(KEY_USER_NAME, name);
    }

    public static String getName() {
        return getString(KEY_USER_NAME);
    }

/************************* 手势设置************************************/

    /**
     * 手势设置
     *
     * @param gesturePassword
     */
    public static void saveGesturePassword(String gesturePassword) {
        saveString(KEY_USER_GESTURE_PASSWORD, gesturePassword);
    }

    public static String getGesturePassword() {
        return getString(KEY_USER_GESTURE_PASSWORD);
    }

    /************************* 离线签名************************************/

    /**
     * 保存硬件uuid
     * * @param hwIdString
     */
    public static void saveHwIdString(String hwIdString) {
        saveString(KEY_USER_HOT_COPHER_HWIDSTRING, hwIdString);
    }

    public static String getHwIdString() {
        return getString(KEY_USER_HOT_COPHER_HWIDSTRING);
    }

    /**
     * 保存硬件的公钥uuid
     *
     * @param pubKeyString
     */
    public static void savePubKeyString(String pubKeyString) {
        saveString(KEY_USER_HOT_COPHER_PUBKEYSTRING, pubKeyString);
    }

    public static String getPubKeyString() {
        return getString(KEY_USER_HOT_COPHER_PUBKEYSTRING);
    }

    public static void saveHardwareEncrypt(String encrypt) {
        saveString(KEY_HARDWARE_ENCRYPTION, encrypt);
    }

    public static String getHardwareEncrypt() {

        return getString(KEY_HARDWARE_ENCRYPTION);
    }


    public static void saveHardwareDecrypt(String decrypt) {
        saveString(KEY_HARDWARE_DECRYPTION, decrypt);
    }


    public static String getHardwareDecrypt() {
        return getString(KEY_HARDWARE_ENCRYPTION);
    }


    /**
     * 保存用户信息
     *
     * @param loginEntity
     */
    public static void setUserInfo(LoginEntity loginEntity) {
        // A null entity stores an empty string rather than removing the key; getUserInfo treats
        // that empty value as no user and returns null.
        if (loginEntity == null) {
            saveString(KET_USERINFO, "");
        } else {
            Gson gson = new Gson();
            String userInfo = gson.toJson(loginEntity);
            saveString(KET_USERINFO, userInfo);
        }
    }


    public static LoginEntity getUserInfo() {
        String userInfo = getString(KET_USERINFO);
        // Absent entries come back from getString as null, and cleared ones as "", and both are
        // expected to take the null branch through StringUtil.isEmpty.
        if (!StringUtil.isEmpty(userInfo)) {
            Gson gson = new Gson();
            // Gson throws if the stored text is not valid JSON for LoginEntity, and nothing here
            // catches it.
            LoginEntity infoEntity = gson.fromJson(userInfo, LoginEntity.class);
            return infoEntity;
        } else {
            return null;
        }
    }

    /**
     * 保存钱包信息
     *
     * @param walletEntity
     */
    public static void setWalletInfo(WalletEntity walletEntity) {
        // Same scheme as setUserInfo: null stores "", which getWalletInfo reads back as null.
        if (walletEntity == null) {
            saveString(KET_WALLETINFO, "");
        } else {
            Gson gson = new Gson();
            String userInfo = gson.toJson(walletEntity);
            saveString(KET_WALLETINFO, userInfo);
        }
    }


    public static WalletEntity getWalletInfo() {
        String userInfo = getString(KET_WALLETINFO);
        // Mirrors getUserInfo; a JSON string written by setWalletInfo is parsed back into a
        // WalletEntity.
        if (!StringUtil.isEmpty(userInfo)) {
            Gson gson = new Gson();
            WalletEntity infoEntity = gson.fromJson(userInfo, WalletEntity.class);
            return infoEntity;
        } else {
            return null;
        }
    }

    public static void setGesture(boolean isGesturePassword) {
        saveBoolean(KEY_IS_GESTURE_PASSWPRD, isGesturePassword);
    }

    public static boolean getGesture() {
        return getBoolean(KEY_IS_GESTURE_PASSWPRD);
    }


    public static void setSerial(boolean isSerial) {
        saveBoolean(KEY_IS_HOT_COPHER_SERIAL, isSerial);
    }

    public static boolean getSerial() {
        return getBoolean(KEY_IS_HOT_COPHER_SERIAL);
    }

    public static void setFingerPrint(boolean fingerPrint) {
        saveBoolean(KEY_IS_FINGER_PRINT, fingerPrint);
    }


    public static boolean getFingerPrint() {
        return getBoolean(KEY_IS_FINGER_PRINT);
    }


    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // commit writes to disk synchronously on the calling thread, and its boolean success
        // result is discarded.
        editor.commit();
    }

    public static String getString(String key) {
        // The default is null, so every String getter that delegates here, such as getToken or
        // getMainId, returns null for a key never saved.
        return getSharedPreferences().getString(key, null);
    }

    public static void setSecInfoTime(long secInfo_time) {
        saveLong(KEY_SECINFO_TIME, secInfo_time);
    }

    public static long getSecInfoTime() {
        // Like every long getter here, this returns 0 when nothing was saved, so 0 stands for "not
        // set".
        return getLong(KEY_SECINFO_TIME);
    }

    public static void setVerificationTime(long globalValue) {
        saveLong(KEY_VERIFICATION_TIME, globalValue);
    }


    public static long getVerificationTime() {
        return getLong(KEY_VERIFICATION_TIME);
    }

    public static void setTime(String time) {
        saveString(KEY_SYSTEM_TIME, time);
    }

    public static String getTime() {
        return getString(KEY_SYSTEM_TIME);
    }

    public static void setStepData(String data) {
        saveString(KEY_STEP_DATA, data);
    }


    public static String getStepData() {
        return getString(KEY_STEP_DATA);
    }

    public static void setCategoryData(String data) {
        saveString(KEY_CATEGORY_DATA, data);
    }

    public static String getCategoryData() {
        return getString(KEY_CATEGORY_DATA);
    }

    public static void setStepTime(long time) {
        saveLong(KEY_STEP_VERIFITY, time);
    }


    public static long getStepTime() {
        return getLong(KEY_STEP_VERIFITY);
    }

    //long类型数据
    public static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key) {
        // The default 0 is indistinguishable from a stored 0.
        return getSharedPreferences().getLong(key, 0);
    }

    public static void saveBoolean(String key, boolean bool_value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, bool_value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        // The default false means flags such as gesture, fingerprint or close-sign read as off
        // until they are saved.
        return getSharedPreferences().getBoolean(key, false);
    }


    public static void setShowImage(int isShowImage) {
        putInt(KEY_SHOW_IMAGE, isShowImage);
    }


    public static int getShowImage() {
        // Returns 0 until setShowImage has stored a value.
        return getInt(KEY_SHOW_IMAGE, 0);
    }

    public static void putInt(String key, int value) {
        // A null or empty key is ignored silently and nothing is written.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        if (TextUtils.isEmpty(key)) {
            // An empty key returns 0 even when defValue is different; otherwise a missing key
            // returns defValue.
            return 0;
        }
        return getSharedPreferences().getInt(key, defValue);
    }


    public static void setCoinListData(String coinListData) {
        saveString(KEY_COIN_LISTDATA, coinListData);
    }

    public static String getCoinListData() {
        return getString(KEY_COIN_LISTDATA);
    }


    public static void setMainId(String mainId) {
        saveString(KEY_MAIN_ID, mainId);
    }

    public static String getMainId() {
        return getString(KEY_MAIN_ID);
    }


    public static void setMainPubkey(String mainId) {
        saveString(KEY_MAIN_PUBKEY, mainId);
    }

    public static String getMainPubkey() {
        return getString(KEY_MAIN_PUBKEY);
    }


    public static void setMainTagid(String mainTagid) {
        saveString(KEY_MAIN_TAGID, mainTagid);
    }

    public static String getMainTagid() {
        return getString(KEY_MAIN_TAGID);
    }


    public static void setSpareId(String spareId) {
        saveString(KEY_SPARE_ID, spareId);
    }

    public static String getSpareId() {
        return getString(KEY_SPARE_ID);
    }


    public static void setSparePubkey(String sparePubkey) {
        saveString(KEY_SPARE_PUBKEY, sparePubkey);
    }

    public static String getSparePubkey() {
        return getString(KEY_SPARE_PUBKEY);
    }


    public static void setSpareTagId(String spareTagid) {
        saveString(KEY_SPARE_TAGID, spareTagid);
    }

    public static String getSpareTagId() {
        return getString(KEY_SPARE_TAGID);
    }


    public static void setCipherAESKey(String chipherAESKey) {
        saveString(KEY_CIPHER_AES_KEY, chipherAESKey);
    }

    public static String getCipherAESKey() {
        return getString(KEY_CIPHER_AES_KEY);
    }


    public static void setCloseSign(boolean isCloseSign) {
        saveBoolean(KEY_IS_CLOSE_SIGN, isCloseSign);
    }


    public static boolean getCloseSign() {
        return getBoolean(KEY_IS_CLOSE_SIGN);
    }


    /**
     * 退出登录清除的
     */
    public static void clearUserLoginData() {
        // The language is read before clear because clear removes every key, language included. If
        // it was never set, saveString(key, null) acts like a remove on Android, so the key stays
        // absent.
        String language = getLanguage();
        clear();
        saveLanguage(language);
    }

    public static void clear() {
        // Removes every entry in "user_prefs": token, keys, cached JSON and flags. Only
        // clearUserLoginData restores anything afterwards.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.commit();
    }
}
