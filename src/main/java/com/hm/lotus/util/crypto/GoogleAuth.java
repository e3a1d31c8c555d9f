package com.hm.lotus.util.crypto;

import com.google.common.io.BaseEncoding;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 两步验证码：HOTP (RFC 4226) 与 TOTP (RFC 6238)，HmacSHA1，6 位，30 秒一个周期
 */

public class GoogleAuth {
    /**
     * Length of one TOTP period in milliseconds.
     */
    private static final long TIME_STEP = 30 * 1000L;
    private static final int DIGITS = 6;
    private static final int DIGITS_POWER = 1000000;

    private GoogleAuth() {

    }

    /**
     * The HOTP code of counter for a Base32 secret, zero padded to 6 digits. Throws
     * IllegalArgumentException when the secret is not Base32.
     */
    public static String generateHOTP(long counter, String secret) {
        return generateCode(decodeSecret(secret), counter);
    }

    /**
     * The TOTP code at timeMillis for a Base32 secret: the HOTP of the number of 30-second periods
     * since the epoch. Throws IllegalArgumentException when the secret is not Base32.
     */
    public static String generateTOTP(String secret, long timeMillis) {
        return generateCode(decodeSecret(secret), timeMillis / TIME_STEP);
    }

    /**
     * Milliseconds left in the current 30-second period.
     */
    public static long getSecond() {
        return TIME_STEP - System.currentTimeMillis() % TIME_STEP;
    }

    /**
     * Spaces, '=' padding and case are ignored, as authenticator keys are often shown grouped and
     * in lower case.
     */
    private static byte[] decodeSecret(String secret) {
        if (secret == null) {
            throw new IllegalArgumentException("secret is null");
        }
        String clean = secret.replace(" ", "").replace("=", "").toUpperCase(Locale.ROOT);
        if (clean.isEmpty()) {
            throw new IllegalArgumentException("secret is empty");
        }
        return BaseEncoding.base32().omitPadding().decode(clean);
    }

    /**
     * RFC 4226 section 5.3: HMAC-SHA1 over the 8-byte big-endian counter, dynamic truncation, then
     * the last 6 decimal digits.
     */
    private static String generateCode(byte[] key, long counter) {
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        String code = Integer.toString(binary % DIGITS_POWER);
        StringBuilder builder = new StringBuilder();
        for (int i = code.length(); i < DIGITS; i++) {
            builder.append('0');
        }
        return builder.append(code).toString();
    }
}
