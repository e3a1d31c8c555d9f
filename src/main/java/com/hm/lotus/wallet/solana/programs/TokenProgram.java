package com.hm.lotus.wallet.solana.programs;

import com.hm.lotus.wallet.solana.PublicKey;
import com.hm.lotus.wallet.solana.core.AccountMeta;
import com.hm.lotus.wallet.solana.core.TransactionInstruction;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.Utils;

/**
 * SPL token program helpers.
 */
public class TokenProgram extends Program {
    public final static int PROGRAM_INDEX_TRANSFER = 3;

    /**
     * Accounts are ordered source, destination, owner. Source and destination are writable; the
     * owner signs and is read-only.
     */
    public static TransactionInstruction transfer(PublicKey source, PublicKey destination, long amount, PublicKey owner, PublicKey programId) {
        List<AccountMeta> keys = new ArrayList<AccountMeta>();
        keys.add(new AccountMeta(source, false, true));
        keys.add(new AccountMeta(destination, false, true));
        keys.add(new AccountMeta(owner, true, false));

        // Layout is the 1-byte instruction index (3) followed by the 8-byte little-endian amount in
        // the token's smallest unit, 9 bytes in all.
        byte[] data = new byte[1 + 8];
        data[0] = (byte) PROGRAM_INDEX_TRANSFER;
        Utils.int64ToByteArrayLE(amount, data, 1);
        return Program.createTransactionInstruction(programId, keys, data);
    }
}
