package com.hm.lotus.market.entity;

import com.alphawallet.token.entity.Signable;

/**
 * Receives the outcome of signing a message a DApp asked for.
 */
public interface DAppFunction {

    void DAppError(Throwable error, Signable message);

    void DAppReturn(byte[] data, Signable message);
}
