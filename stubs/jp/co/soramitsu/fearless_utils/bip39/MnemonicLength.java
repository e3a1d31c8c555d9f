// Stand-in for fearless_utils' MnemonicLength (jp.co.soramitsu.fearless_utils.bip39
// .MnemonicLength), which no registry here serves: how many words a new mnemonic has.
package jp.co.soramitsu.fearless_utils.bip39;

public enum MnemonicLength {
    TWELVE(128);

    /** Bits of entropy behind the words. */
    final int entropyBits;

    MnemonicLength(int entropyBits) {
        this.entropyBits = entropyBits;
    }
}
