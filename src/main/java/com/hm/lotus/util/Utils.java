package com.hm.lotus.util;

import java.security.SecureRandom;

/**
 * 钱包用到的通用工具
 */

public class Utils {

    private Utils() {

    }

    /**
     * A fresh SecureRandom for key and mnemonic generation.
     */
    public static SecureRandom getRandom() {
        return new SecureRandom();
    }
}
