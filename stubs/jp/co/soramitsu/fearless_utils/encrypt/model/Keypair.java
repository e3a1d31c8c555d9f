// Stand-in for fearless_utils' Keypair (jp.co.soramitsu.fearless_utils.encrypt.model.Keypair),
// which no registry here serves: the public key of a key pair (its caller keeps the seed).
package jp.co.soramitsu.fearless_utils.encrypt.model;

public class Keypair {

    private final byte[] publicKey;

    public Keypair(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
