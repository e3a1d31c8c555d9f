/*
 * Shared base for program helpers: its static factory packs a program id, an ordered account list
 * and encoded instruction data into one TransactionInstruction, which subclasses return.
 */
package com.hm.lotus.wallet.solana.programs;

import com.hm.lotus.wallet.solana.PublicKey;
import com.hm.lotus.wallet.solana.core.AccountMeta;
import com.hm.lotus.wallet.solana.core.TransactionInstruction;

import java.util.List;

public abstract class Program {
    public static TransactionInstruction createTransactionInstruction(PublicKey programId,
                                                                      List<AccountMeta> keys,
                                                                      byte[] data) {
        return new TransactionInstruction(programId, keys, data);
    }
}
