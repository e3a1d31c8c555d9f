// Stand-in for the Hex codec (com.google.commons.codec.binary.Hex), which no registry here serves
// under this package: hands on to BouncyCastle's Hex.
package com.google.commons.codec.binary;

public class Hex {

    /** Lower-case hexadecimal, two digits per byte. */
    public static String encodeHexString(byte[] data) {
        return org.bouncycastle.util.encoders.Hex.toHexString(data);
    }
}
