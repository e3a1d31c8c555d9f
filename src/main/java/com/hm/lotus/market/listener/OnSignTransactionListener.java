package com.hm.lotus.market.listener;

import com.hm.lotus.market.Web3Transaction;

/**
 * A page's eth_sendTransaction, with the URL of the page that asks.
 */
public interface OnSignTransactionListener {

    void onSignTransaction(Web3Transaction transaction, String url);
}
