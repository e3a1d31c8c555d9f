package com.hm.lotus.wallet.filcoin;

import org.bouncycastle.util.encoders.Hex;

/**
 * Hex helpers for the Filecoin signing code.
 */
public class NumericUtil {

    /**
     * Lowercase hex with no prefix, two digits per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        return Hex.toHexString(bytes);
    }
}
