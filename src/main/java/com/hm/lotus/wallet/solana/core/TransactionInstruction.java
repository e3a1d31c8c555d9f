package com.hm.lotus.wallet.solana.core;

import com.hm.lotus.wallet.solana.PublicKey;

import java.util.List;

/**
 * A call of one program: the program id, the accounts in the order the program expects them, and
 * the raw instruction data.
 */
public class TransactionInstruction {
    private PublicKey programId;
    private List<AccountMeta> keys;
    private byte[] data;

    public TransactionInstruction(PublicKey programId, List<AccountMeta> keys, byte[] data) {
        this.programId = programId;
        this.keys = keys;
        this.data = data;
    }

    public PublicKey getProgramId() {
        return programId;
    }

    public List<AccountMeta> getKeys() {
        return keys;
    }

    public byte[] getData() {
        return data;
    }
}
