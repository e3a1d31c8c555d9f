/*
 * Web3View calls it on the main thread with the chain parsed from the page's parameter object; no
 * call id comes with it.
 */
package com.hm.lotus.market.listener;

import com.hm.lotus.market.entity.WalletAddEthereumChainObject;

/**
 * A page's wallet_addEthereumChain request.
 */
public interface OnWalletAddEthereumChainObjectListener {

    void onWalletAddEthereumChainObject(WalletAddEthereumChainObject chainObj);
}
