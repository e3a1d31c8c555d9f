// Stand-in for AlphaWallet's token Signable (com.alphawallet.token.entity.Signable), which no
// registry here serves: a message that a dApp asks the wallet to sign.
package com.alphawallet.token.entity;

public interface Signable {

    /** The message as the user is shown it. */
    String getMessage();

    /** The id that the dApp's request carried, for the answer. */
    long getCallbackId();

    /** The bytes that get signed. */
    byte[] getPrehash();

    SignMessageType getMessageType();
}
