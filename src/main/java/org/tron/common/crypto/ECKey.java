package org.tron.common.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/**
 * A secp256k1 key pair of a Tron account. The public key is the 65-byte uncompressed point
 * (0x04, x, y) and the address is 0x41 followed by the last 20 bytes of the Keccak-256 hash of
 * x and y.
 */
public class ECKey {

  private final BigInteger priv;
  private final byte[] pub;

  /**
   * A new random key.
   */
  public ECKey(SecureRandom secureRandom) {
    this(new org.bitcoinj.core.ECKey(secureRandom).getPrivKey());
  }

  private ECKey(BigInteger priv) {
    this.priv = priv;
    this.pub = Sign.publicPointFromPrivate(priv).getEncoded(false);
  }

  public static ECKey fromPrivate(byte[] privKeyBytes) {
    return new ECKey(new BigInteger(1, privKeyBytes));
  }

  /**
   * The private key as 32 bytes, big-endian.
   */
  public byte[] getPrivKeyBytes() {
    return Numeric.toBytesPadded(priv, 32);
  }

  public byte[] getPubKey() {
    return pub;
  }

  /**
   * The 21-byte address, starting with 0x41.
   */
  public byte[] getAddress() {
    return Hash.sha3omit12(Arrays.copyOfRange(pub, 1, pub.length));
  }

  /**
   * Signs a 32-byte hash as Tron expects: r (32), s (32), then the recovery id (0 or 1).
   */
  public byte[] sign(byte[] messageHash) {
    Sign.SignatureData signature = Sign.signMessage(messageHash, ECKeyPair.create(priv), false);
    byte[] out = new byte[65];
    System.arraycopy(signature.getR(), 0, out, 0, 32);
    System.arraycopy(signature.getS(), 0, out, 32, 32);
    out[64] = (byte) (signature.getV()[0] - 27);
    return out;
  }
}
