/*
 * Converts between hex strings and byte arrays at two uppercase hex digits per byte, with the
 * private charToByte lookup backing the parsing direction.
 */
package com.renrera.nfc.demo

import java.util.Locale

object HexUtil {

    /**
     * 将16进制的字符串构建为byte类型的数组
     *
     * @param hexString
     * 要转换成字节数组的16进制字符串
     * @return byte[] 字节数组
     */
    fun hexStringToBytes(hexString: String?): ByteArray? {
        // Null or empty input gives null, and an odd length drops the last character since only
        // length / 2 bytes are built.
        if (hexString == null || "" == hexString) {
            return null
        }
        val str = hexString.uppercase(Locale.getDefault())
        val length = str.length / 2
        val nChars = str.toCharArray()
        val datas = ByteArray(length)
        for (i in 0 until datas.size) {
            val pos = i * 2
            val oneB = charToByte(nChars[pos]).toInt() shl 4
            val twoB = charToByte(nChars[pos + 1]).toInt()
            datas[i] = (oneB or twoB).toByte()
        }
        return datas
    }

    private fun charToByte(c: Char): Byte {
        // Characters outside 0-9 and A-F yield -1 rather than an error.
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    /**
     * 将字节转换为十六进制形式的字符串
     *
     * @param src 要转换的字节
     * @return String 16进制形式的字符串
     */
    fun bytesToHexString(src: ByteArray): String {
        val stringBuilder = StringBuilder("")
        for (b in src) {
            // Masking to 0..255 keeps negative bytes at two digits, and the padding below turns
            // 0x0A into 0A rather than A.
            val v = b.toInt() and 0xFF
            var hv = Integer.toHexString(v)
            hv = hv.uppercase(Locale.getDefault())
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }

}
