/*
 * Web3View calls it on the main thread; answers go back by leafPosition.
 */
package com.hm.lotus.market.listener;

import com.hm.lotus.market.entity.Web3Call;

/**
 * A page's eth_call.
 */
public interface OnEthCallListener {

    void onEthCall(Web3Call call);
}
