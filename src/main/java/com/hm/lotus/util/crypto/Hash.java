package com.hm.lotus.util.crypto;

import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要
 */

public class Hash {

    private Hash() {

    }

    /**
     * Digest of the UTF-8 bytes of text with the named algorithm ("SHA-1", "SHA-256", ...), as
     * lower-case hex. null text gives null.
     */
    public static String shaEncrypt(String text, String algorithm) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    static String toHex(byte[] bytes) {
        return Hex.toHexString(bytes);
    }
}
