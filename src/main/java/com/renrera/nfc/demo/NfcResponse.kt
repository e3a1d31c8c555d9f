/*
 * Holds a parsed reply whose three byte fields throw IllegalStateException if read before
 * assignment, including through isResponse and isACK.
 */
package com.renrera.nfc.demo

import kotlin.properties.Delegates

class NfcResponse {
    var cmdType: Byte by Delegates.notNull()
    var subCmd: Byte by Delegates.notNull()
    var checkSum: Byte by Delegates.notNull()
    var dataArray: ByteArray? = null

    fun isResponse(): Boolean {
        return cmdType == 0x03.toByte()
    }

    fun isACK(): Boolean {
        return subCmd == 0x00.toByte()
    }
}
