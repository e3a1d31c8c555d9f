/*
 * Pairs a private key string with an address string, both set by the constructor and replaceable
 * by setters; nothing here checks that the address belongs to the key.
 */
package com.hm.lotus.data.entity;

public class WalletAddress {
    private String privateKey;
    private String filAddress;

    public WalletAddress(String privateKey, String filAddress) {
        this.privateKey = privateKey;
        this.filAddress = filAddress;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getFilAddress() {
        return filAddress;
    }

    public void setFilAddress(String filAddress) {
        this.filAddress = filAddress;
    }

}
