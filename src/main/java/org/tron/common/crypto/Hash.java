package org.tron.common.crypto;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;

import org.tron.common.crypto.jce.TronCastleProvider;

public class Hash {
  private static final Provider CRYPTO_PROVIDER;

  private static final String HASH_256_ALGORITHM_NAME;
  private static final String HASH_512_ALGORITHM_NAME;
  private static final String TAG = "Hash";
  private static final MessageDigest sha256digest;

  static {
    // The provider must be registered before the lookup below; getProvider returns null when no
    // provider is named SC.
    Security.addProvider(TronCastleProvider.getInstance());
    CRYPTO_PROVIDER = Security.getProvider("SC");
    HASH_256_ALGORITHM_NAME = "TRON-KECCAK-256";
    HASH_512_ALGORITHM_NAME = "TRON-KECCAK-512";

    try {
      sha256digest = MessageDigest.getInstance("SHA-256");
    } catch (NoSuchAlgorithmException exn) {
      Log.d(TAG, exn.getMessage());
      // Rethrowing from the static block fails class initialization, so every later use of Hash
      // throws.
      throw new RuntimeException(exn);
    }
  }

  /**
   * Type: <code> byte[] </code> <br> 参数为<code> byte[] </code>类型时,返回其SHA-256 Hash值.
   * <br>
   *
   * @param pData: byte数组.
   * @return: byte数组的Hash值.
   * <br>
   */
  public static byte[] sha256(byte[] pData) {
    // digest completes and resets the shared instance, so consecutive calls do not carry state
    // over.
    synchronized (sha256digest) {
      return sha256digest.digest(pData);
    }
  }

  /**
   * Type: <code> byte[] </code> <br> 参数为<code> byte[] </code>类型时,返回其Hash值.
   * <br>
   *
   * @param pData: byte数组.
   * @return: byte数组的Hash值.
   * <br>
   */
  public static byte[] sha3(byte[] pData) {
    try {
      // A new digest per call, so no state is shared between calls.
      MessageDigest pMessageDigest =
          MessageDigest.getInstance(HASH_256_ALGORITHM_NAME, CRYPTO_PROVIDER);
      pMessageDigest.update(pData);
      return pMessageDigest.digest();
    } catch (NoSuchAlgorithmException pException) {
      Log.d(TAG, pException.getMessage());
      throw new RuntimeException(pException);
    }
  }

  /**
   * Type: <code> byte[], byte[] </code> <br> 输入两个byte数组拼接在一起的Hash值. <br>
   *
   * @param pDataA: byte数组.
   * @param pDataB: byte数组.
   * @return: byte数组数组的Hash值.
   * <br>
   */
  public static byte[] sha3(byte[] pDataA, byte[] pDataB) {
    try {
      MessageDigest pMessageDigest =
          MessageDigest.getInstance(HASH_256_ALGORITHM_NAME, CRYPTO_PROVIDER);
      // Hashes pDataA followed by pDataB, the same as hashing their concatenation; a null array
      // throws.
      pMessageDigest.update(pDataA, 0, pDataA.length);
      pMessageDigest.update(pDataB, 0, pDataB.length);
      return pMessageDigest.digest();

    } catch (NoSuchAlgorithmException pException) {
      Log.d(TAG, pException.getMessage());
      throw new RuntimeException(pException);
    }
  }

  /**
   * Type: <code> byte[], int, int </code> <br> 输入byte数组,对这个byte数组的输入区间最hash. <br>
   *
   * @param input: 输入的byte数组.
   * @param offset: 偏移量.
   * @param length: 参与Hash的长度.
   * @return: Hash结果.
   * <br>
   */
  public static byte[] sha3(byte[] input, int offset, int length) {
    try {
      MessageDigest pMessageDigest =
          MessageDigest.getInstance(HASH_256_ALGORITHM_NAME, CRYPTO_PROVIDER);
      // update throws IllegalArgumentException when offset and length fall outside input.
      pMessageDigest.update(input, offset, length);
      return pMessageDigest.digest();

    } catch (NoSuchAlgorithmException pException) {
      Log.d(TAG, pException.getMessage());
      throw new RuntimeException(pException);
    }
  }

  /**
   * Type: <code> byte[] </code> <br> 输入byte数组,返回其Keccak-512 Hash值. <br>
   *
   * @param pInputData: 输入的byte数组.
   * @return: Hash结果.
   * <br>
   */
  public static byte[] sha512(byte[] pInputData) {
    try {
      MessageDigest pMessageDigest =
          MessageDigest.getInstance(HASH_512_ALGORITHM_NAME, CRYPTO_PROVIDER);
      pMessageDigest.update(pInputData);
      return pMessageDigest.digest();

    } catch (NoSuchAlgorithmException pException) {
      Log.d(TAG, pException.getMessage());
      throw new RuntimeException(pException);
    }
  }

  // Keeps the last 20 bytes of the hash behind a 0x41 prefix byte (21 bytes in total).
  public static byte[] sha3omit12(byte[] input) {
    byte[] hash = sha3(input);
    // From index 11 a 32-byte digest leaves 21 bytes; slot 0 then takes the prefix.
    byte[] address = Arrays.copyOfRange(hash, 11, hash.length);
    address[0] = 65;
    return address;
  }
}
