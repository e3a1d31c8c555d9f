package com.hm.lotus.wallet.solana;

import com.hm.lotus.wallet.solana.key.SolanaCurve;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.crypto.HDUtils;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

/**
 * An ed25519 key pair. The secret key is 64 bytes: the 32-byte private seed followed by the
 * 32-byte public key.
 */
public class Account {
    /**
     * Hardened steps of m/44'/501'/0'/0'.
     */
    private static final int[] BIP44_CHANGE_PATH = new int[]{44, 501, 0, 0};

    private final byte[] secretKey;
    private final Ed25519PrivateKeyParameters privateKey;

    /**
     * Only the first 32 bytes (the seed) are read; the public half is derived from them again.
     */
    public Account(byte[] secretKey) {
        privateKey = new Ed25519PrivateKeyParameters(secretKey, 0);
        byte[] publicKey = privateKey.generatePublicKey().getEncoded();
        this.secretKey = new byte[64];
        System.arraycopy(secretKey, 0, this.secretKey, 0, 32);
        System.arraycopy(publicKey, 0, this.secretKey, 32, 32);
    }

    /**
     * Derives m/44'/501'/0'/0' from the BIP39 seed of the words by SLIP-0010 for ed25519, where
     * every step is hardened.
     */
    public static Account fromBip44MnemonicWithChange(List<String> words, String passphrase) {
        byte[] seed = MnemonicCode.toSeed(words, passphrase);
        byte[] i = HDUtils.hmacSha512(new SolanaCurve().getSeed().getBytes(), seed);
        byte[] key = Arrays.copyOfRange(i, 0, 32);
        byte[] chainCode = Arrays.copyOfRange(i, 32, 64);
        for (int index : BIP44_CHANGE_PATH) {
            // 0x00 || key || ser32(index + 2^31)
            ByteBuffer data = ByteBuffer.allocate(1 + 32 + 4);
            data.put((byte) 0);
            data.put(key);
            data.putInt(index | 0x80000000);
            i = HDUtils.hmacSha512(chainCode, data.array());
            key = Arrays.copyOfRange(i, 0, 32);
            chainCode = Arrays.copyOfRange(i, 32, 64);
        }
        return new Account(key);
    }

    public PublicKey getPublicKey() {
        return new PublicKey(Arrays.copyOfRange(secretKey, 32, 64));
    }

    public byte[] getSecretKey() {
        return secretKey;
    }

    /**
     * Returns the 64-byte ed25519 signature of message.
     */
    public byte[] sign(byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, privateKey);
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }
}
