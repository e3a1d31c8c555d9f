package com.hm.lotus.wallet.solana;

import java.util.Arrays;

import org.bitcoinj.core.Base58;

/**
 * A 32-byte Solana public key (account address, program id or block hash), written as Base58.
 */
public class PublicKey {
    public static final int PUBLIC_KEY_LENGTH = 32;

    private final byte[] pubkey;

    /**
     * The Base58 text is read as a big-endian 32-byte number, so a shorter decoding is padded with
     * leading zero bytes, the same bytes Base58's leading '1' characters stand for.
     */
    public PublicKey(String pubkey) {
        byte[] decoded = Base58.decode(pubkey);
        if (decoded.length > PUBLIC_KEY_LENGTH) {
            throw new IllegalArgumentException("Invalid public key input");
        }
        this.pubkey = new byte[PUBLIC_KEY_LENGTH];
        System.arraycopy(decoded, 0, this.pubkey, PUBLIC_KEY_LENGTH - decoded.length, decoded.length);
    }

    public PublicKey(byte[] pubkey) {
        if (pubkey.length != PUBLIC_KEY_LENGTH) {
            throw new IllegalArgumentException("Invalid public key input");
        }
        this.pubkey = pubkey.clone();
    }

    public byte[] toByteArray() {
        return pubkey;
    }

    public String toBase58() {
        return Base58.encode(pubkey);
    }

    @Override
    public String toString() {
        return toBase58();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PublicKey && Arrays.equals(pubkey, ((PublicKey) o).pubkey);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(pubkey);
    }
}
