package com.hm.lotus.market.listener;

import com.hm.lotus.data.entity.EthereumMessage;

/**
 * A page's eth_sign request.
 */
public interface OnSignMessageListener {

    void onSignMessage(EthereumMessage message);
}
