// Stand-in for fearless_utils' EncryptionType (jp.co.soramitsu.fearless_utils.encrypt
// .EncryptionType), which no registry here serves: the signature scheme of a Substrate key pair.
package jp.co.soramitsu.fearless_utils.encrypt;

public enum EncryptionType {
    SR25519,
    ED25519
}
