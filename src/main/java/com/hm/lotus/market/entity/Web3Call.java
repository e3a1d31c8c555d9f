package com.hm.lotus.market.entity;

import org.web3j.protocol.core.DefaultBlockParameter;

/**
 * An eth_call a page asks for: the contract, the call data, the block it runs against, and the id
 * the answer goes back to.
 */
public class Web3Call {
    public final Address to;
    public final String payload;
    public final DefaultBlockParameter blockParam;
    public final long leafPosition;

    public Web3Call(Address to, String payload, DefaultBlockParameter blockParam, long leafPosition) {
        this.to = to;
        this.payload = payload;
        this.blockParam = blockParam;
        this.leafPosition = leafPosition;
    }
}
