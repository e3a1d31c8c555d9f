/*
 * Builds system-program instructions for transfers and account creation, each as an ordered
 * account list plus little-endian encoded data passed through Program's factory.
 */
package com.hm.lotus.wallet.solana.programs;

import com.hm.lotus.wallet.solana.PublicKey;
import com.hm.lotus.wallet.solana.core.AccountMeta;
import com.hm.lotus.wallet.solana.core.TransactionInstruction;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.Utils;

public class SystemProgram extends Program{
    public final static int PROGRAM_INDEX_CREATE_ACCOUNT = 0;
    public final static int PROGRAM_INDEX_TRANSFER = 2;

    public static TransactionInstruction transfer(PublicKey fromPublicKey, PublicKey toPublickKey, long lamports, PublicKey programId) {
        List<AccountMeta> keys = new ArrayList<AccountMeta>();
        // The payer goes first as signer and writable; the recipient goes second, writable but not
        // signing.
        keys.add(new AccountMeta(fromPublicKey, true, true));
        keys.add(new AccountMeta(toPublickKey, false, true));

        // Twelve bytes: a 4-byte little-endian index 2, then lamports as 8 bytes little-endian;
        // for 1000 lamports, bytes 4 to 11 are e8 03 00 00 00 00 00 00.
        byte[] data = new byte[4+8];
        Utils.uint32ToByteArrayLE(PROGRAM_INDEX_TRANSFER, data, 0);
        Utils.int64ToByteArrayLE(lamports, data, 4);
        return Program.createTransactionInstruction(programId, keys, data);
    }

    public static TransactionInstruction createAccount(PublicKey fromPublicKey, PublicKey newAccountPublicKey,
                                                       long lamports, long space, PublicKey programId) {
        List<AccountMeta> keys = new ArrayList<AccountMeta>();
        keys.add(new AccountMeta(fromPublicKey, true, true));
        // The new account is also marked signer and writable, like the payer.
        keys.add(new AccountMeta(newAccountPublicKey, true, true));

        // Layout is a 4-byte index (0), 8-byte lamports, 8-byte space and the 32-byte owner key,
        // 52 bytes in all. programId is the owner written here; the instruction goes to the system
        // program.
        byte[] data = new byte[4 + 8 + 8 + 32];
        Utils.uint32ToByteArrayLE(PROGRAM_INDEX_CREATE_ACCOUNT, data, 0);
        Utils.int64ToByteArrayLE(lamports, data, 4);
        Utils.int64ToByteArrayLE(space, data, 4+8);
        // Copies exactly 32 bytes, so a programId.toByteArray() shorter than that throws
        // IndexOutOfBoundsException.
        System.arraycopy(programId.toByteArray(), 0, data, 4+8+8, 32);
        return Program.createTransactionInstruction(new PublicKey("11111111111111111111111111111111"), keys, data);
    }

}
