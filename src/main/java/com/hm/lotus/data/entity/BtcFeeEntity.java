package com.hm.lotus.data.entity;

/**
 * Recommended Bitcoin fee rates, in satoshis per byte.
 */
public class BtcFeeEntity {
    /**
     * fastestFee : 40
     * halfHourFee : 40
     * hourFee : 30
     */

    private Integer fastestFee;

    public Integer getFastestFee() {
        return fastestFee;
    }
}
