/*
 * Web3View calls it on the main thread with the typed data as a JSON string.
 */
package com.hm.lotus.market.listener;

import com.alphawallet.token.entity.EthereumTypedMessage;

/**
 * A page's eth_signTypedData request.
 */
public interface OnSignTypedMessageListener {

    void onSignTypedMessage(EthereumTypedMessage message);
}
