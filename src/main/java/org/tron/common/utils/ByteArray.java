package org.tron.common.utils;

import org.bouncycastle.util.encoders.Hex;

public class ByteArray {

  /**
   * Lowercase hex, no prefix; null gives an empty string.
   */
  public static String toHexString(byte[] data) {
    return data == null ? "" : Hex.toHexString(data);
  }

  /**
   * Reads hex with or without a 0x prefix; an odd count of digits gets a leading 0.
   */
  public static byte[] fromHexString(String data) {
    if (data == null) {
      return new byte[0];
    }
    if (data.startsWith("0x") || data.startsWith("0X")) {
      data = data.substring(2);
    }
    if (data.length() % 2 != 0) {
      data = "0" + data;
    }
    return Hex.decode(data);
  }
}
