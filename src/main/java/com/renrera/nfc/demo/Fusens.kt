/*
 * Sends a byte payload to an NfcA tag and reads back the tag's reply, or returns a one-byte
 * failure array. Outgoing data goes out in 100-byte packets plus one remainder packet, each behind
 * a three-byte header. The method then polls until the tag announces a reply length, pulls that
 * many bytes in 100-byte packets, and finally asks for the tail. The shared TIMEOUT must be set
 * through setTimeout before fustxNfc runs for it to apply.
 */
package com.renrera.nfc.demo

import android.nfc.Tag
import android.nfc.tech.NfcA
import android.os.SystemClock
import android.util.Log
import java.io.IOException

object Fusens {

    /**
     * NfcA timeout in milliseconds; it lives in the singleton, so a change affects every later
     * call from any caller.
     */
    private var TIMEOUT: Int = 8 * 1000

    fun formatBindId(code: String): String {
        // Only a 32-character string of uppercase letters and digits is masked, keeping the first
        // 8 and last 8 around four asterisks, so 20 chars result; other lengths or lowercase input
        // come back unchanged.
        if (code.length != 32) {
            return code
        }

        return code.replace(Regex("([A-Z0-9]{8})[A-Z0-9]{16}([A-Z0-9]{8})"), "$1****$2")
    }

    /**
     * 通信超时时间(ms, 默认8秒)
     */
    fun setTimeout(timeout: Int) {
        TIMEOUT = timeout
    }

    fun fustxNfc(detectedTag: Tag, data: ByteArray): ByteArray {
        // Every failure path returns this same one-byte array.
        val arrfail = ByteArray(0x1)
        arrfail[0] = 0x20
        val techList = detectedTag.getTechList()
        // Only the first entry of the tech list is checked, and any other tag is rejected without
        // connecting.
        if (techList[0] == "android.nfc.tech.NfcA") {
            val nfca = NfcA.get(detectedTag)
            nfca.setTimeout(TIMEOUT)

            try {
                nfca.connect()

                //计算数据按100字节分为多少包
                val Packet512Cnt = data.size / 100
                //余数
                val YuPackeCnt = data.size % 100

                //初始化100字节分包传输集合
                val PacketCmd = ByteArray(103)
                //初始化不足一包的剩余数据传输集合
                val YuPacketCmd = ByteArray(YuPackeCnt + 3)
                //发送固定域前两个字节
                val Head_Start = ByteArray(2)

                Head_Start[0] = 0x51
                Head_Start[1] = 0x4C

                val NewPacketCmd = ByteArray(3)
                NewPacketCmd[0] = 0x51
                NewPacketCmd[1] = 0x43
                NewPacketCmd[2] = 0x64

                var TimeCnt = 0
                var lastPacketSent = false

                // For 250 bytes this gives 2 full 103-byte packets and a 53-byte remainder packet;
                // for 200 bytes the remainder packet carries only its header with a zero count.
                if (Packet512Cnt > 0) {
                    // Each packet follows a 400 ms pause; a reply without the expected prefix ends
                    // the loop with lastPacketSent false, failing the call, while the last
                    // packet's reply ends it whatever it holds.
                    do {

                        SystemClock.sleep(400)

                        val cmdPacketCode = byteArrayOf('T'.code.toByte(), 'C'.code.toByte(), 0x64)

                        System.arraycopy(cmdPacketCode, 0, PacketCmd, 0, cmdPacketCode.size)

                        System.arraycopy(data, TimeCnt * 100, PacketCmd, cmdPacketCode.size, 100)


                        val arrResponse = nfca.transceive(PacketCmd)
                        TimeCnt += 1
                        TimeCnt.let {
                            if (it == Packet512Cnt) {
                                lastPacketSent = true
                            }
                        }

                        SystemClock.sleep(10)

                    } while (arrResponse.size >= 2 && arrResponse[0].toInt() == 84 && arrResponse[1].toInt() == 67 && !lastPacketSent)

                    if (!lastPacketSent) {
                        return arrfail
                    }
                }

                // The third header byte is the remainder length, always below 100 so it fits a
                // byte; the reply must carry its own prefix or the call fails.
                val cmdPacketCode = byteArrayOf('T'.code.toByte(), 'E'.code.toByte(), YuPackeCnt.toByte())

                System.arraycopy(cmdPacketCode, 0, YuPacketCmd, 0, cmdPacketCode.size)

                System.arraycopy(data, TimeCnt * 100, YuPacketCmd, cmdPacketCode.size, YuPackeCnt)

                val arrResponse1 = nfca.transceive(YuPacketCmd)

                SystemClock.sleep(10)
                //检测返回值,是否传输成功
                if (arrResponse1.size < 2 || arrResponse1[0].toInt() != 84 || arrResponse1[1].toInt() != 69) {
                    return arrfail
                }

                val takeData = BooleanArray(1)
                var hasLQDateLength = BooleanArray(1)
                val DateLength = intArrayOf(1)
                var Date512Cnt = intArrayOf(1)
                var DateYuCnt = intArrayOf(1)

                //轮询等待返回数据长度
                while (!takeData[0]) {
                    // Polls with no count limit: one prefix means not ready and waits 50 ms,
                    // another carries the length, and any other reply of two or more bytes polls
                    // again.
                    val ListenCmd2 = nfca.transceive(Head_Start)
                    SystemClock.sleep(10)
                    if (ListenCmd2.size < 2) {
                        return arrfail
                    }
                    if (ListenCmd2[0].toInt() == 81 && ListenCmd2[1].toInt() == 78) {

                        SystemClock.sleep(50)

                    } else if (ListenCmd2[0].toInt() == 81 && ListenCmd2[1].toInt() == 76) {
                        if (ListenCmd2.size < 4) {
                            return arrfail
                        }
                        hasLQDateLength = booleanArrayOf(true)

                        // Big-endian 16-bit length: bytes 0x01 0x2C give 300, that is 3 full
                        // packets and no tail.
                        DateLength[0] = ((ListenCmd2[2].toInt() and 255) shl 8) or (ListenCmd2[3].toInt() and 255)
                        Date512Cnt = intArrayOf(DateLength[0] / 100)
                        DateYuCnt = intArrayOf(DateLength[0] % 100)
                    }

                    if (hasLQDateLength[0]) {
                        takeData[0] = true
                    }
                }

                val takeDataTmp = ByteArray(DateLength[0])
                var takeDateCnt = 0

                if (Date512Cnt[0] > 0) {
                    takeData[0] = false

                    do {

                        // Replies without the expected prefix are skipped and the request
                        // repeated; a matching reply must hold 103 bytes, whose bytes 3 to 102
                        // land at offset takeDateCnt * 100.
                        val ListenCmd1 = nfca.transceive(NewPacketCmd)

                        SystemClock.sleep(10)

                        if (ListenCmd1.size >= 2 && ListenCmd1[0].toInt() == 81 && ListenCmd1[1].toInt() == 67) {
                            if (ListenCmd1.size < 103) {
                                return arrfail
                            }
                            System.arraycopy(ListenCmd1, 3, takeDataTmp, takeDateCnt * 100, 100)
                            takeDateCnt += 1

                            takeDateCnt.let {
                                if (it == Date512Cnt[0]) {
                                    takeData[0] = true
                                }
                            }

                        }
                    } while (!takeData[0])
                }

                val getCmd = byteArrayOf('Q'.code.toByte(), 'E'.code.toByte(), DateYuCnt[0].toByte())
                val getEndPackage = nfca.transceive(getCmd)


                SystemClock.sleep(10)

                if (getEndPackage.size >= 3 && getEndPackage[0].toInt() == 81 && getEndPackage[1].toInt() == 69) {
                    val endLength = getEndPackage[2].toInt()
                    // The length byte is read signed, so values above 127 are rejected, as is any
                    // count beyond the reply or the space left; a shorter tail leaves the final
                    // buffer bytes zero.
                    if (endLength < 0 || endLength > getEndPackage.size - 3 || endLength > takeDataTmp.size - takeDateCnt * 100) {
                        return arrfail
                    }
                    System.arraycopy(getEndPackage, 3, takeDataTmp, takeDateCnt * 100, endLength)
                } else {
                    return arrfail
                }

                return takeDataTmp
            } catch (e: IOException) {
                e.printStackTrace()
                Log.v("Tag", "failure")

                return arrfail
            } finally {
                try {
                    nfca.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        } else {
            return arrfail
        }
    }


    /**
     * Reads the first four bytes big-endian, so at least four are required and extras are ignored;
     * [0x00, 0x00, 0x01, 0x2C] gives 300.
     */
    fun byteArrayToInt(bytes: ByteArray): Int {
        var value = 0
        for (i in 0..3) {
            val shift = (4 - 1 - i) * 8
            value += (bytes[i].toInt() and 0x000000FF shl shift)
        }
        return value
    }

    /**
     * Inverse of byteArrayToInt: 300 becomes [0x00, 0x00, 0x01, 0x2C].
     */
    fun intToByteArray(number: Int): ByteArray {
        val bytes = ByteArray(4)
        bytes[3] = number.toByte()
        bytes[2] = (number shr 8 and 0xff).toByte()
        bytes[1] = (number shr 16 and 0xff).toByte()
        bytes[0] = (number shr 24 and 0xff).toByte()
        return bytes
    }

}
