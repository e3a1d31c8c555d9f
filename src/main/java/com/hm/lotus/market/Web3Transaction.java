package com.hm.lotus.market;

import com.hm.lotus.market.entity.Address;

import java.math.BigInteger;

/**
 * A transaction a page asks the wallet to send: recipient, value in wei, gas limit, call data, and
 * the id the answer goes back to.
 */
public class Web3Transaction {
    public final Address recipient;
    public final BigInteger value;
    public final BigInteger gasLimit;
    public final String payload;
    public final long leafPosition;

    public Web3Transaction(Address recipient, BigInteger value, BigInteger gasLimit, String payload, long leafPosition) {
        this.recipient = recipient;
        this.value = value;
        this.gasLimit = gasLimit;
        this.payload = payload;
        this.leafPosition = leafPosition;
    }
}
