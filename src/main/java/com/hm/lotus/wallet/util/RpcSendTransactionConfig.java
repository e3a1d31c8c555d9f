package com.hm.lotus.wallet.util;

/**
 * The config object of Solana's sendTransaction. The signed transaction is sent Base64-encoded,
 * so the node has to be told; its default is Base58.
 */
public class RpcSendTransactionConfig {
    private String encoding = "base64";
}
