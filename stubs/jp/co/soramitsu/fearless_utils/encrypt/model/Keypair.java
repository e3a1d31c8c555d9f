// Stand-in for fearless_utils' Keypair (jp.co.soramitsu.fearless_utils.encrypt.model.Keypair),
// which no registry here serves: a private and a public key.
package jp.co.soramitsu.fearless_utils.encrypt.model;

public class Keypair {

    private final byte[] privateKey;
    private final byte[] publicKey;

    public Keypair(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
