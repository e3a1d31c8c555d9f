// Stand-in for AlphaWallet's token Numeric (com.alphawallet.token.tools.Numeric), which no
// registry here serves: hands on to web3j's Numeric.
package com.alphawallet.token.tools;

public class Numeric {

    /** "0x" and two lower-case hex digits per byte. */
    public static String toHexString(byte[] input) {
        return org.web3j.utils.Numeric.toHexString(input);
    }
}
