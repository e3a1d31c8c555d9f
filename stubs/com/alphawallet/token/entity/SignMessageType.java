// Stand-in for AlphaWallet's token SignMessageType (com.alphawallet.token.entity.SignMessageType),
// which no registry here serves: what kind of message a dApp asks the wallet to sign.
package com.alphawallet.token.entity;

public enum SignMessageType {
    /** eth_sign */
    SIGN_MESSAGE,
    /** personal_sign */
    SIGN_PERSONAL_MESSAGE,
    /** eth_signTypedData with the old array of {type, name, value} */
    SIGN_TYPED_DATA,
    /** EIP-712 typed data (eth_signTypedData_v3 / _v4) */
    SIGN_TYPED_DATA_V4,
    /** a request that could not be read */
    SIGN_ERROR
}
