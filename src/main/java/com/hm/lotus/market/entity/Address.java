package com.hm.lotus.market.entity;

/**
 * An Ethereum address as the DApp browser passes it around, e.g. 0x...; toString gives it back.
 */
public class Address {
    private final String value;

    public Address(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
