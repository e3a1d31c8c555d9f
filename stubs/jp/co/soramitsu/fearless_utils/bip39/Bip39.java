// Stand-in for fearless_utils' Bip39 (jp.co.soramitsu.fearless_utils.bip39.Bip39), which no
// registry here serves: BIP-39 words through bitcoinj's MnemonicCode, and Substrate's seed from
// the words' entropy (PBKDF2-HMAC-SHA512 over the entropy, salt "mnemonic" + passphrase, 2048
// rounds; the first 32 bytes are the seed) through BouncyCastle.
package jp.co.soramitsu.fearless_utils.bip39;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

public class Bip39 {

    /** New random words of the given length, separated by single spaces. */
    public String generateMnemonic(MnemonicLength length) {
        byte[] entropy = new byte[length.entropyBits / 8];
        new SecureRandom().nextBytes(entropy);
        try {
            return String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The entropy that the words stand for; throws when a word or the checksum is wrong. */
    public byte[] generateEntropy(String phrase) {
        try {
            return MnemonicCode.INSTANCE.toEntropy(Arrays.asList(phrase.trim().split("\\s+")));
        } catch (MnemonicException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The 32-byte seed (Substrate's mini secret) of the entropy and passphrase. */
    public byte[] generateSeed(byte[] entropy, String passphrase) {
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA512Digest());
        generator.init(entropy, ("mnemonic" + passphrase).getBytes(StandardCharsets.UTF_8), 2048);
        byte[] seed = ((KeyParameter) generator.generateDerivedParameters(512)).getKey();
        return Arrays.copyOf(seed, 32);
    }
}
