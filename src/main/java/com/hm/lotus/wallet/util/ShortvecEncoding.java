/*
 * Encodes a non-negative length as 7-bit groups, low group first, with the high bit set on every
 * byte but the last; 300 gives 0xac 0x02 and 0 gives 0x00.
 */
package com.hm.lotus.wallet.util;

import org.bitcoinj.core.Utils;

public class ShortvecEncoding {
    public static byte[] encodeLength(int length) {
        int remLen = length;
        byte[] bytes = new byte[10];
        int i = 0;
        do {
            int elem = remLen & 0x7f;
            remLen >>= 7;
            if (remLen == 0) {
                Utils.uint16ToByteArrayLE(elem, bytes, i);
                break;
            } else {
                elem |= 0x80;
                Utils.uint16ToByteArrayLE(elem, bytes, i);
            }
            i += 1;
        } while (true);

        byte[] out = new byte[i+1];
        System.arraycopy(bytes, 0, out, 0, i+1);
        return out;
    }
}
