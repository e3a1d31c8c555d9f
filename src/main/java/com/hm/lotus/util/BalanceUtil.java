package com.hm.lotus.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * 链上最小单位与显示数值之间的换算
 */

public class BalanceUtil {
    /**
     * Fraction digits kept by getScaledValueWithLimit.
     */
    private static final int LIMIT_SCALE = 4;

    private BalanceUtil() {

    }

    /**
     * wei to gwei without rounding, for example 5000000000 wei gives 5.
     */
    public static BigDecimal weiToGweiBI(BigInteger wei) {
        return new BigDecimal(wei).movePointLeft(9);
    }

    /**
     * Moves the point left by decimals without trailing zeros, so 2500000 with 6 decimals gives
     * 2.5 and 10000000 gives 10.
     */
    public static BigDecimal subunitToBase(Number subunit, int decimals) {
        BigDecimal base = new BigDecimal(subunit.toString()).movePointLeft(decimals).stripTrailingZeros();
        return base.scale() < 0 ? base.setScale(0) : base;
    }

    /**
     * Scaled down by decimals and rounded half up to at most four fraction digits, without
     * trailing zeros or grouping, so the result always parses as a number.
     */
    public static String getScaledValueWithLimit(BigDecimal value, long decimals) {
        BigDecimal scaled = value.movePointLeft((int) decimals).setScale(LIMIT_SCALE, RoundingMode.HALF_UP);
        return scaled.stripTrailingZeros().toPlainString();
    }

    /**
     * Scaled down by decimals with exactly precision fraction digits, rounded half up.
     */
    public static String getScaledValueFixed(BigDecimal value, long decimals, int precision) {
        return value.movePointLeft((int) decimals).setScale(precision, RoundingMode.HALF_UP).toPlainString();
    }
}
