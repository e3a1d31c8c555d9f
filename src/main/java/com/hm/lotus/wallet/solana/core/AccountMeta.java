package com.hm.lotus.wallet.solana.core;

import com.hm.lotus.wallet.solana.PublicKey;

/**
 * One account of an instruction: its key and whether it signs and whether the instruction writes
 * to it.
 */
public class AccountMeta {
    private PublicKey publicKey;
    private boolean isSigner;
    private boolean isWritable;

    public AccountMeta(PublicKey publicKey, boolean isSigner, boolean isWritable) {
        this.publicKey = publicKey;
        this.isSigner = isSigner;
        this.isWritable = isWritable;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public boolean isSigner() {
        return isSigner;
    }

    public boolean isWritable() {
        return isWritable;
    }
}
