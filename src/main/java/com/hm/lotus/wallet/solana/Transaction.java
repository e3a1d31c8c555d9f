package com.hm.lotus.wallet.solana;

import com.hm.lotus.wallet.solana.core.AccountKeysList;
import com.hm.lotus.wallet.solana.core.AccountMeta;
import com.hm.lotus.wallet.solana.core.TransactionInstruction;
import com.hm.lotus.wallet.util.ShortvecEncoding;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A Solana transaction: instructions, a recent block hash, and the signatures over the message
 * that holds them.
 */
public class Transaction {
    private final List<TransactionInstruction> instructions = new ArrayList<>();
    private final List<byte[]> signatures = new ArrayList<>();
    private String recentBlockhash;
    private byte[] serializedMessage;

    public Transaction addInstruction(TransactionInstruction instruction) {
        instructions.add(instruction);
        return this;
    }

    public void setRecentBlockHash(String recentBlockhash) {
        this.recentBlockhash = recentBlockhash;
    }

    /**
     * The first signer pays the fee. Each signer signs the same message, in list order.
     */
    public void sign(List<Account> signers) {
        serializedMessage = serializeMessage(signers.get(0).getPublicKey());
        signatures.clear();
        for (Account signer : signers) {
            signatures.add(signer.sign(serializedMessage));
        }
    }

    /**
     * Wire form: the signature count, the 64-byte signatures, then the message.
     */
    public byte[] serialize() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] count = ShortvecEncoding.encodeLength(signatures.size());
        out.write(count, 0, count.length);
        for (byte[] signature : signatures) {
            out.write(signature, 0, signature.length);
        }
        out.write(serializedMessage, 0, serializedMessage.length);
        return out.toByteArray();
    }

    /**
     * Message layout: header (required signatures, read-only signed, read-only unsigned), the
     * account keys, the 32-byte block hash, then each instruction as program index, account
     * indexes and data. The fee payer is always the first key, as a writable signer.
     */
    private byte[] serializeMessage(PublicKey feePayer) {
        AccountKeysList accountKeysList = new AccountKeysList();
        for (TransactionInstruction instruction : instructions) {
            accountKeysList.addAll(instruction.getKeys());
            accountKeysList.add(new AccountMeta(instruction.getProgramId(), false, false));
        }
        List<AccountMeta> keys = new ArrayList<>();
        keys.add(new AccountMeta(feePayer, true, true));
        for (AccountMeta meta : accountKeysList.getList()) {
            if (!meta.getPublicKey().equals(feePayer)) {
                keys.add(meta);
            }
        }

        int numRequiredSignatures = 0;
        int numReadonlySigned = 0;
        int numReadonlyUnsigned = 0;
        for (AccountMeta meta : keys) {
            if (meta.isSigner()) {
                numRequiredSignatures++;
                if (!meta.isWritable()) numReadonlySigned++;
            } else if (!meta.isWritable()) {
                numReadonlyUnsigned++;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(numRequiredSignatures);
        out.write(numReadonlySigned);
        out.write(numReadonlyUnsigned);
        writeWithLength(out, null, keys.size());
        for (AccountMeta meta : keys) {
            byte[] key = meta.getPublicKey().toByteArray();
            out.write(key, 0, key.length);
        }
        byte[] blockhash = new PublicKey(recentBlockhash).toByteArray();
        out.write(blockhash, 0, blockhash.length);

        writeWithLength(out, null, instructions.size());
        for (TransactionInstruction instruction : instructions) {
            out.write(indexOf(keys, instruction.getProgramId()));
            byte[] indexes = new byte[instruction.getKeys().size()];
            for (int i = 0; i < indexes.length; i++) {
                indexes[i] = (byte) indexOf(keys, instruction.getKeys().get(i).getPublicKey());
            }
            writeWithLength(out, indexes, indexes.length);
            writeWithLength(out, instruction.getData(), instruction.getData().length);
        }
        return out.toByteArray();
    }

    /**
     * Writes the compact length and then the bytes, when there are any.
     */
    private static void writeWithLength(ByteArrayOutputStream out, byte[] bytes, int length) {
        byte[] prefix = ShortvecEncoding.encodeLength(length);
        out.write(prefix, 0, prefix.length);
        if (bytes != null) {
            out.write(bytes, 0, bytes.length);
        }
    }

    private static int indexOf(List<AccountMeta> keys, PublicKey publicKey) {
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).getPublicKey().equals(publicKey)) {
                return i;
            }
        }
        throw new IllegalStateException("Account not found: " + publicKey);
    }
}
