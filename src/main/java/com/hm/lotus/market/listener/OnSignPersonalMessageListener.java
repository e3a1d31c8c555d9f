/*
 * Web3View calls it on the main thread; the answer returns by the message's callback id.
 */
package com.hm.lotus.market.listener;

import com.hm.lotus.data.entity.EthereumMessage;

/**
 * A page's personal_sign request.
 */
public interface OnSignPersonalMessageListener {

    void onSignPersonalMessage(EthereumMessage message);
}
