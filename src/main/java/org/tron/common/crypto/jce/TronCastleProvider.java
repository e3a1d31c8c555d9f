package org.tron.common.crypto.jce;

import java.security.Provider;

/**
 * JCA provider "SC" with the Keccak digests Tron hashes with, under the names Hash looks up:
 * TRON-KECCAK-256 and TRON-KECCAK-512 (BouncyCastle's Keccak, not the later SHA-3 padding).
 */
public final class TronCastleProvider extends Provider {

  private static final TronCastleProvider INSTANCE = new TronCastleProvider();

  private TronCastleProvider() {
    super("SC", 1.0, "Tron Keccak digests");
    put("MessageDigest.TRON-KECCAK-256",
        "org.bouncycastle.jcajce.provider.digest.Keccak$Digest256");
    put("MessageDigest.TRON-KECCAK-512",
        "org.bouncycastle.jcajce.provider.digest.Keccak$Digest512");
  }

  public static TronCastleProvider getInstance() {
    return INSTANCE;
  }
}
