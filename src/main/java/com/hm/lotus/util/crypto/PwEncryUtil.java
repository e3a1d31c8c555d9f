package com.hm.lotus.util.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.hm.lotus.storeinfo.Preferences;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地敏感数据（钱包密码、私钥、助记词、安全信息、云备份）的加解密，以及登录密码的处理
 * <p>
 * The key is the walletKey that login stores (Preferences.getPbkey(), PBKDF2 of the login
 * password). Encryption is AES-256/CBC/PKCS5 with an IV derived from the key, so the same text
 * always gives the same cipher text: stored wallet passwords are checked by comparing
 * encrypt(input) with the stored value. Cipher text is Base64 without line breaks.
 */

public class PwEncryUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA256";
    private static final byte[] PBKDF2_SALT = "lotus-wallet-key".getBytes(StandardCharsets.UTF_8);
    private static final int PBKDF2_ITERATIONS = 10000;
    private static final int PBKDF2_KEY_BITS = 256;

    private PwEncryUtil() {

    }

    /**
     * The login credential sent to the server instead of the password: its SHA-1 as hex, the same
     * form that the password reset (NewPasswordActivity) sends, so a reset password logs in. The
     * e-mail names the account and is not part of the hash.
     */
    public static String Startencrypt(String email, String password) {
        return Hash.shaEncrypt(password, "SHA-1");
    }

    /**
     * PBKDF2 (HmacSHA256, 10000 rounds) of the login password as hex. Login stores it as the
     * walletKey that encrypt and decrypt use.
     */
    public static String getPbdf2Key(String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), PBKDF2_SALT, PBKDF2_ITERATIONS, PBKDF2_KEY_BITS);
            byte[] key = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM).generateSecret(spec).getEncoded();
            spec.clearPassword();
            return Hash.toHex(key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * null and "" are returned unchanged.
     */
    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return plain;
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * null and "" are returned unchanged. Text that is not cipher text of the current key gives
     * null.
     */
    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return encrypted;
        }
        try {
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * AES key: SHA-256 of the stored walletKey (also when none is stored yet). IV: the first 16
     * bytes of SHA-256 over the key.
     */
    private static Cipher cipher(int mode) throws GeneralSecurityException {
        String walletKey = Preferences.getPbkey();
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] key = sha256.digest((walletKey == null ? "" : walletKey).getBytes(StandardCharsets.UTF_8));
        byte[] iv = Arrays.copyOf(sha256.digest(key), 16);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
