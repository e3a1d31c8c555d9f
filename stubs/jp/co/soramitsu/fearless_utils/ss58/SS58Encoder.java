// Stand-in for fearless_utils' SS58Encoder (jp.co.soramitsu.fearless_utils.ss58.SS58Encoder),
// which no registry here serves: Substrate's SS58 address of a public key, with BouncyCastle's
// Blake2b for the checksum and bitcoinj's Base58.
package jp.co.soramitsu.fearless_utils.ss58;

import org.bitcoinj.core.Base58;
import org.bouncycastle.crypto.digests.Blake2bDigest;

import java.nio.charset.StandardCharsets;

public class SS58Encoder {

    public static final SS58Encoder INSTANCE = new SS58Encoder();

    private static final byte[] PREFIX = "SS58PRE".getBytes(StandardCharsets.US_ASCII);

    /**
     * Base58 of the network byte, the key and the first two bytes of
     * Blake2b-512("SS58PRE" + network byte + key).
     */
    public String encode(byte[] publicKey, byte addressByte) {
        byte[] body = new byte[1 + publicKey.length];
        body[0] = addressByte;
        System.arraycopy(publicKey, 0, body, 1, publicKey.length);
        Blake2bDigest blake2b = new Blake2bDigest(512);
        blake2b.update(PREFIX, 0, PREFIX.length);
        blake2b.update(body, 0, body.length);
        byte[] hash = new byte[64];
        blake2b.doFinal(hash, 0);
        byte[] address = new byte[body.length + 2];
        System.arraycopy(body, 0, address, 0, body.length);
        address[body.length] = hash[0];
        address[body.length + 1] = hash[1];
        return Base58.encode(address);
    }
}
