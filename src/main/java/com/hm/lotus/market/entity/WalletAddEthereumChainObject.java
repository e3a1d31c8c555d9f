package com.hm.lotus.market.entity;

import org.web3j.utils.Numeric;

/**
 * The parameter of wallet_addEthereumChain (EIP-3085), of which the browser reads the chain id.
 */
public class WalletAddEthereumChainObject {
    /**
     * Hex, e.g. "0x38".
     */
    private String chainId;

    public long getChainId() {
        return Numeric.toBigInt(chainId).longValue();
    }
}
