/*
 * Wraps a hardware NFC command protocol in one singleton. Each public flow builds a request frame
 * with contactRequestCmd, sends it through Fusens.fustxNfc via sendCmd2Nfc, and gets an
 * NfcResponse from parseResponseCmd, which checks the header, length and checksum and turns device
 * error replies into NfcProtocolException. A frame is START_TAG, a two-byte length, a checksum, a
 * type byte and a subcommand, followed by optional data. Binding takes two round trips (request,
 * then confirm). The spare-key steps 2 and 3 are chained by the caller through returned Base64
 * strings, and encryption and decryption send 128-byte chunks one request at a time. The object
 * holds no mutable state and talks only to the tag passed into each call.
 */
package com.renrera.nfc.demo

import android.nfc.Tag
import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * @Description: 硬件的协议的简单封装
 */
object NfcProtocolImp {


    /**
     * First byte of every frame in both directions; parseResponseCmd rejects replies that do not
     * start with it.
     */
    private const val START_TAG: Byte = 0xAA.toByte()

    private const val CMD_REQUEST_HELLO: Byte = 0x00

    private const val HELLO_OK_DATA = "48454C4C4F"


    private const val CMD_REQUEST_BIND: Byte = 0x01
    private const val CMD_REQUEST_BIND_CONFIRM: Byte = 0x03
    private const val CMD_REQUEST_UNBIND: Byte = 0x02


    private const val CMD_REQUEST_IDENTITY_ID: Byte = 0x04


    private const val CMD_REQUEST_ENCRYPT: Byte = 0x07
    private const val CMD_REQUEST_DECRYPT: Byte = 0x09

    private const val CMD_REQUEST_VERSION: Byte = 0xFF.toByte()

    /**
     * Type byte at index 4 of every reply. Requests carry CMD_TYPE_REQUEST in the same position.
     */
    const val CMD_TYPE_RESPONSE: Byte = 0x03
    const val CMD_RESPONSE_ACK: Byte = 0x00

    /**
     * A reply with this subcommand is an error report whose single data byte is decoded by
     * checkError.
     */
    private const val CMD_RESPONSE_ERROR: Byte = 0x02

    private const val CMD_RESPONSE_BIND: Byte = 0x01

    private const val CMD_RESPONSE_ENCRYPT: Byte = 0x05
    private const val CMD_RESPONSE_DECRYPT: Byte = 0x06

    private const val CMD_TYPE_REQUEST: Byte = 0x01

    /**
     * Plaintext and ciphertext are cut into blocks of this many bytes, and each block goes out in
     * its own request.
     */
    private const val ENCRYPT_BLOCK_SIZE = 128

    /**
     * Used for userId, plaintext, decrypted text and the version reply, so the device must use the
     * same encoding.
     */
    private val CHAR_SET: Charset = StandardCharsets.UTF_8



    /**
     * Subcommands for the spare-key replacement steps. Response 0x03 for step 3 shares its value
     * with CMD_TYPE_RESPONSE, but it is compared against the subcommand byte, not the type byte.
     */
    private const val CMD_RESPONSE_BIND_SPARE_STEP2: Byte = 0x07

    private const val CMD_RESPONSE_BIND_SPARE_STEP3: Byte = 0x03

    private const val CMD_REQUEST_BIND_SPARE_STEP2: Byte = 0x0B

    private const val CMD_REQUEST_BIND_SPARE_STEP3: Byte = 0x0D




    /**
     * 按照协议封装发送的内容
     * @param subCmd 子命令
     * @param dataArray 子命令后续参数
     * @return 发送内容
     */
    private fun contactRequestCmd(subCmd: Byte, dataArray: ByteArray?): ByteArray {
        // Six-byte header. Data is appended only after the checksum over type, subcommand and data
        // has been written. For hello, with no data, the length value is 3 and the checksum is
        // 0x01 + 0x00 = 1.
        var result = ByteArray(6)

        result[0] = START_TAG

        // The length counts the checksum, type and subcommand bytes plus the data, but not the
        // start tag or the length field itself. Only bytes 2 and 3 of the four-byte result are
        // kept.
        val lenBytes = Fusens.intToByteArray(3 + (dataArray?.size ?: 0))
        result[1] = lenBytes[2]
        result[2] = lenBytes[3]
        //计算checkSum
        var sum: Int = CMD_TYPE_REQUEST + subCmd
        if (null != dataArray) {
            for (b in dataArray) {
                sum += b.toInt()
            }
        }
        // toByte keeps only the low 8 bits, so the checksum is the sum modulo 256. Signed and
        // unsigned byte values give the same low bits.
        result[3] = sum.toByte()
        result[4] = CMD_TYPE_REQUEST
        result[5] = subCmd

        NfcLogHelper.getInstance().printLog("CMD->请求 [" + HexUtil.bytesToHexString(result) + "] 数据长度=" + (dataArray?.size ?: 0))

        //合并成标准的数据格式
        if (null != dataArray) {
            // plus returns a new array. The length and checksum above already account for these
            // bytes.
            result = result.plus(dataArray)
        }

        return result
    }


    /**
     * 按照协议解析返回的内容
     * @param response 返回的内容
     * @return 解析的内容
     * @throws Exception 解析异常
     */
    @Throws(NfcProtocolException::class)
    private fun parseResponseCmd(response: ByteArray): NfcResponse {
        // Only the header is logged, capped at the reply size so a short reply does not throw
        // here.
        NfcLogHelper.getInstance().printLog("CMD->返回 [" + HexUtil.bytesToHexString(response.copyOfRange(0, minOf(6, response.size))) + "] 总长度=" + response.size)
        //判断长度
        if (response.size >= 6) {

            //判断startTag = AA 第5字节是响应类型 = 03
            if (response[0] == START_TAG && response[4] == CMD_TYPE_RESPONSE) {

                //根据协议计算包的长度
                val byteArray = ByteArray(4)
                byteArray[0] = 0x00
                byteArray[1] = 0x00
                byteArray[2] = response[1]
                byteArray[3] = response[2]

                // The two length bytes are placed in the low end of a four-byte array and read
                // back as an Int, the reverse of the packing in contactRequestCmd.
                val packageLength: Int = Fusens.byteArrayToInt(byteArray)

                // The reply must hold the start tag, the two length bytes and packageLength more
                // bytes. Example: a length of 5 gives sliceLength 2 and data at indexes 6..7, so
                // at least 8 bytes are required.
                if (response.size < packageLength + 3) {
                    throw NfcProtocolException("返回的实际长度小于帧长度计算所得长度")
                }
                //去除AA+检验和+长度
                val sliceLength = packageLength - 3

                // 有后续的数据位，获取后续的数据位
                val childCmdData: ByteArray? = if (sliceLength > 0) {
                    response.sliceArray(IntRange(6, sliceLength + 6 - 1))
                } else {
                    // A length of 3 or less yields no data, which later checks treat as null.
                    null
                }

                val nfcResponse = NfcResponse()
                nfcResponse.dataArray = childCmdData
                nfcResponse.checkSum = response[3]
                nfcResponse.cmdType = response[4]
                nfcResponse.subCmd = response[5]

                //校验检验和 和解析后的 是否一样
                if (nfcResponse.checkSum != 0x00.toByte()) {
                    // Verification is skipped when the checksum byte is zero. Otherwise the same
                    // modulo-256 sum as in contactRequestCmd is recomputed over type, subcommand
                    // and data.
                    var sum = nfcResponse.cmdType + nfcResponse.subCmd
                    if (null != nfcResponse.dataArray) {
                        for (nfcByte in nfcResponse.dataArray!!) {
                            sum += nfcByte
                        }
                    }

                    // The checksum is checked before checkError, so a corrupted error reply
                    // reports a checksum failure rather than its error code.
                    if (sum.toByte() != nfcResponse.checkSum) {
                        throw NfcProtocolException("解析硬件Response错误，校验和错误！")
                    }
                }
                //校验解析到的 子命令 是否为错误
                checkError(nfcResponse)

                return nfcResponse
            }
        }


        // Reached for any reply shorter than six bytes or lacking the start tag and response type.
        // A one-byte reply gets its own numeric code, 2004.
        if (response.size == 1) {
            throw NfcProtocolException(2004)
        }
        throw NfcProtocolException("硬件返回数据格式错误，请使用Acme官方的硬件！")
    }


    @Throws(NfcProtocolException::class)
    private fun checkError(nfcResponse: NfcResponse) {
        // Only subcommand 0x02 is an error report. It must carry exactly one status byte, and
        // every status value ends in an exception, so checkError returns only for non-error
        // replies.
        if (nfcResponse.subCmd == CMD_RESPONSE_ERROR) {

            val dataArray = nfcResponse.dataArray
            if (dataArray == null || dataArray.size != 1) {
                throw NfcProtocolException("Response子命令02情况下，状态数据为空，未知错误！")
            }

            // Status 0xFF maps to the numeric code 2003. The other known statuses and the fallback
            // throw with a text message.
            when (dataArray[0]) {
                //未在硬件上实现对应的错误码，所以提供自定义区间
                0xFF.toByte() -> {
                    //uniqueId不存在 给定和硬件状态自定义码相同的自定义错误码
                    throw NfcProtocolException(2003)
                }
                0x03.toByte() -> {
                    throw NfcProtocolException("设备与UserID绑定不匹配")
                }
                0x04.toByte() -> {
                    throw NfcProtocolException("拒绝绑定")
                }
                0x05.toByte() -> {
                    throw NfcProtocolException("公钥解析错误")
                }
                0x06.toByte() -> {
                    throw NfcProtocolException("AESKey禁止替换或发现错误")
                }
                else -> {
                    throw NfcProtocolException("未知错误")
                }
            }
        }
    }

    /**
     * 底层调用入口类
     */
    fun sendCmd2Nfc(detectedTag: Tag, cmd: ByteArray): NfcResponse {
        // Every flow except version goes through here, so each reply it sees has already passed
        // the header, length, checksum and error-status checks.
        val response = Fusens.fustxNfc(detectedTag, cmd)
        return parseResponseCmd(response)
    }

    //**********************************************//
    //******************业务流程入口类**************//
    //**********************************************//

    @Throws(NfcProtocolException::class)
    fun hello(tag: Tag): String {
        // Hello expects subcommand 0x08 with data. The data comes back as a hex string; only a
        // match with HELLO_OK_DATA adds a log line, and any other value is still returned.
        val cmd = sendCmd2Nfc(tag, contactRequestCmd(CMD_REQUEST_HELLO, null))
        if (cmd.subCmd != 0x08.toByte()) {
            throw NfcProtocolException("HelloFlow->返回 子命令错误!=0x08")
        }
        val data = cmd.dataArray ?: throw NfcProtocolException("HelloFlow->返回 data = NULL")

        val dataString = HexUtil.bytesToHexString(data)
        if (HELLO_OK_DATA == dataString) {
            NfcLogHelper.getInstance().printLog("未绑定状态，硬件通信验证正常")
        }
        return dataString
    }


    @Throws(NfcProtocolException::class)
    fun uniqueId(tag: Tag): String {
        NfcLogHelper.getInstance().printLog("uniqueIdFlow->Start")
        val cmd = sendCmd2Nfc(tag, contactRequestCmd(CMD_REQUEST_IDENTITY_ID, null))

        // The reply must satisfy isACK and carry data. The data bytes are returned as a hex
        // string.
        if (!cmd.isACK()) {
            throw NfcProtocolException("uniqueIdFlow->返回子命令不是ACK，不符合协议！")
        }

        val dataArray = cmd.dataArray
                ?: throw NfcProtocolException("uniqueIdFlow->返回 data = NULL，不符合协议！")
        val string = HexUtil.bytesToHexString(dataArray)
        NfcLogHelper.getInstance().printLog("uniqueId->$string")
        return string
    }

    @Throws(NfcProtocolException::class)
    fun version(tag: Tag): String {
        val sendCmd = contactRequestCmd(CMD_REQUEST_VERSION, null)

        // Bypasses parseResponseCmd, so the whole raw reply, header bytes included, is decoded as
        // UTF-8, and an error reply is not detected.
        val responseStr = Fusens.fustxNfc(tag, sendCmd)
        //仅仅记录一个log，不做过多处理
        val string = String(responseStr, CHAR_SET)
        NfcLogHelper.getInstance().printLog("VersionFlow->返回 [$string]")
        return string
    }

    /**
     * 绑定流程
     * @return  空 绑定失败 需要重新绑定
     */
    @Throws(NfcProtocolException::class)
    fun bindFlow(tag: Tag, userId: String): NfcEntity? {

        NfcLogHelper.getInstance().printLog("BindFlow->请求 userId=[$userId]")

        // The UTF-8 bytes of userId form the whole data part of the bind request.
        val sendCmd = contactRequestCmd(CMD_REQUEST_BIND, userId.toByteArray(CHAR_SET))
        val response = sendCmd2Nfc(tag, sendCmd)

        var nfcEntity: NfcEntity? = null

        if (response.subCmd != CMD_RESPONSE_BIND) {
            throw NfcProtocolException("BindFlowMain->返回 绑定失败，移开重试")
        }

        //流程相关判断 // {硬件唯一id  16(uniqueId)  公钥 65}
        val dataArray =
                response.dataArray ?: throw NfcProtocolException("BindFlowMain->返回 data = null")
        // Bind reply data must be exactly 81 bytes: 16 for the hardware id (indexes 0..15) and 65
        // for the public key (indexes 16..80).
        if (dataArray.size != 81) {
            throw NfcProtocolException("BindFlowMain->返回 dataLength=" + dataArray.size + "!=81")
        }


        val hwIdBytes = dataArray.sliceArray(0..15)
        val pubKeyBytes = dataArray.sliceArray(16..80)

        //硬件唯一ID的16进制字符串
        val hwIdString = HexUtil.bytesToHexString(hwIdBytes)
        // 公钥 Base64
        val pubKeyString = Base64.encodeToString(pubKeyBytes, Base64.NO_WRAP)

        NfcLogHelper.getInstance().printLog("BindFlowMain->返回 hwIdString=[$hwIdString], pubKeyString=[$pubKeyString]")
        nfcEntity = NfcEntity(hwIdString, pubKeyString)


        //发送确认绑定
        val checkBindResponse = sendCmd2Nfc(tag, contactRequestCmd(CMD_REQUEST_BIND_CONFIRM, userId.toByteArray(CHAR_SET)))
        // The confirm request repeats the same userId. A parsed non-ACK reply returns null instead
        // of throwing, while an error subcommand still throws inside sendCmd2Nfc.
        if (checkBindResponse.isACK()) {
            NfcLogHelper.getInstance().printLog("BindFlowMain->确认绑定成功！请持久化返回数据")
        } else {
            nfcEntity = null
            NfcLogHelper.getInstance().printLog("BindFlowMain->确认绑定失败！返回NULL,请重试")
        }
        return nfcEntity
    }


    /**
     * 解绑流程
     * @return true 解绑成功  false 解绑失败
     */
    fun unBindFlow(tag: Tag, userId: String): Boolean {

        // Kotlin has no checked exceptions, so parse failures and device error replies still
        // propagate. False is returned only for a parsed reply that fails isACK.
        val req = sendCmd2Nfc(tag, contactRequestCmd(CMD_REQUEST_UNBIND, userId.toByteArray(CHAR_SET)))
        if (req.isACK()) {
            NfcLogHelper.getInstance().printLog("UnBindFlowMain->返回 ACK")
            return true
        } else {
            NfcLogHelper.getInstance().printLog("UnBindFlowMain->返回 解绑失败")
            return false
        }
    }


    //加密
    @Throws(NfcProtocolException::class)
    fun encryptFlow(detectedTag: Tag, userId: String, plaintText: String): String {

        NfcLogHelper.getInstance().printLog("EncryptFlow->请求 明文长度=[${plaintText.length}]")

        val userArr = userId.toByteArray(CHAR_SET)
        val resArr = plaintText.toByteArray(CHAR_SET)

        // Example: 300 UTF-8 bytes become blocks of 128, 128 and 44 bytes. Each block is prefixed
        // with the userId bytes and sent as its own request.
        val res: List<List<Byte>> = resArr.toList().chunked(ENCRYPT_BLOCK_SIZE)

        var cipherText = byteArrayOf()

        // Blocks are sent in order and each reply's data is appended, so ciphertext order follows
        // plaintext order. An exception on any block discards the partial result. Empty plaintext
        // gives no blocks and sends no request.
        for (subRes in res) {
            cipherText = cipherText.plus(
                encryptInternal(
                    detectedTag,
                    contactRequestCmd(CMD_REQUEST_ENCRYPT, userArr + subRes)
                )
            )
        }

        val result = Base64.encodeToString(cipherText, Base64.NO_WRAP)

        NfcLogHelper.getInstance().printLog("EncryptFlow->返回 密文=[$result]")

        return result

    }


    @Throws(NfcProtocolException::class)
    private fun encryptInternal(
        detectedTag: Tag,
        cmdEncryptRequest: ByteArray
    ): ByteArray {
        val response = sendCmd2Nfc(detectedTag, cmdEncryptRequest)
        // Each encrypt reply must use subcommand 0x05 and carry data, which is returned untrimmed.
        if (response.subCmd != CMD_RESPONSE_ENCRYPT) {
            NfcLogHelper.getInstance().printLog("EncryptFlow->返回 子命令错误!=05")
            throw NfcProtocolException("EncryptFlow->返回 子命令错误!=05")
        }
        return response.dataArray ?: run {
            NfcLogHelper.getInstance().printLog("EncryptFlow->返回 加密结果为空")
            throw NfcProtocolException("EncryptFlow->返回 加密结果为空")
        }
    }


    /**
     * 解密
     */
    @Throws(NfcProtocolException::class)
    fun decryptFlow(detectedTag: Tag, userId: String, cipherText: String): String {

        NfcLogHelper.getInstance().printLog("DecryptFlow->请求 密文=[$cipherText]")

        val userArr = userId.toByteArray(CHAR_SET)

        //密文 Base64->数组
        val cipherArr = Base64.decode(cipherText, Base64.NO_WRAP)
        // Decoded ciphertext is cut into 128-byte blocks, each prefixed with userId, as in
        // encryptFlow. The plaintext for each block is trimmed by mapDecryptResult before it is
        // appended.
        val res = cipherArr.toList().chunked(ENCRYPT_BLOCK_SIZE)

        var resultBytes = byteArrayOf()
        for (subRes in res) {
            resultBytes = resultBytes.plus(
                decryptInternal(
                    detectedTag,
                    contactRequestCmd(CMD_REQUEST_DECRYPT, userArr + subRes)
                )
            )
        }
        //解密结果 数组->Utf-8
        val str = String(resultBytes, CHAR_SET)
        NfcLogHelper.getInstance().printLog("DecryptFlow->返回 明文长度=[${str.length}]")
        return str
    }

    /**
     * 解密中间流程
     */
    @Throws(NfcProtocolException::class)
    private fun decryptInternal(detectedTag: Tag, cmdEncryptRequest: ByteArray): ByteArray {
        val response = sendCmd2Nfc(detectedTag, cmdEncryptRequest)

        // Each decrypt reply must use subcommand 0x06 and carry data before trimming.
        if (response.subCmd != CMD_RESPONSE_DECRYPT) {
            NfcLogHelper.getInstance().printLog("DecryptFlow->返回 子命令错误!=06")
            throw NfcProtocolException("DecryptFlow->返回 子命令错误!=06")
        }
        //处理返回的结果 去除\r\n之后的数组
        val resultBytes = response.dataArray ?: run {
            NfcLogHelper.getInstance().printLog("DecryptFlow->返回 解密结果为空")
            throw NfcProtocolException("DecryptFlow->返回 解密结果为空")
        }

        return mapDecryptResult(resultBytes)
    }



    /**
     * 分包加密 / 解密之后结果会有0A/0D/00的填充，所以去除特征之后的数据
     *
     * @return mapResultBytes
     *          AESKey, IV取前面
     *          data需要去除尾部的\r\n(0x0D 0x0A / 0x00 0x00)
     */
    private fun mapDecryptResult(resultBytes: ByteArray): ByteArray {
        val arrLen = resultBytes.size
        // Stops at the first 0D 0A or 00 00 pair in the fill (0D, 0A, 00) after the last data
        // byte, and drops it with the fill. A line break inside the data stays. Arrays shorter
        // than 2 bytes are returned unchanged.
        val fillFrom = resultBytes.indexOfLast { it != 0x0D.toByte() && it != 0x0A.toByte() && it != 0x00.toByte() } + 1
        // Example: 41 42 0D 0A 00 00 gives fillFrom 2 and returns 41 42. 41 0D 0A 42 00 00 gives
        // fillFrom 4, matches 00 00 there and returns 41 0D 0A 42. An all-fill array such as 0D 0A
        // gives fillFrom 0 and returns an empty array. A single trailing fill byte, as in 41 00,
        // leaves the loop empty and the array unchanged.
        for (ii in fillFrom until arrLen - 1) {
            if (resultBytes[ii] == 0x0D.toByte() && resultBytes[ii + 1] == 0x0A.toByte()) {
                NfcLogHelper.getInstance().printLog("DecryptFlow->返回 截取成功")
                return resultBytes.sliceArray(IntRange(0, ii - 1))
            }
            //兼容以0x00 0x00结尾的返回
            if (resultBytes[ii] == 0x00.toByte() && resultBytes[ii + 1] == 0x00.toByte()) {
                NfcLogHelper.getInstance().printLog("DecryptFlow->返回 截取成功")
                return resultBytes.sliceArray(IntRange(0, ii - 1))
            }
        }
        // 未进行截取的数据包 比如 IV AESKey
        NfcLogHelper.getInstance().printLog("DecryptFlow->返回 没有截取")
        return resultBytes
    }



    /**
     * 备份硬件密钥替换流程 第二步
     */
    @Throws(NfcProtocolException::class)
    fun bindFlowSpareStep2(detectedTag: Tag, userId: String, pubKey: String): String {

        NfcLogHelper.getInstance().printLog("bindFlowSpareStep2->请求 userId=[$userId]")
        NfcLogHelper.getInstance().printLog("bindFlowSpareStep2->请求 pubKey=[$pubKey]")

        val userArr = userId.toByteArray(CHAR_SET)
        // The public key arrives as Base64 without line wrapping, matching the encoding bindFlow
        // uses for its pubKeyString.
        val pubKeyArr = Base64.decode(pubKey, Base64.NO_WRAP)

        val response = sendCmd2Nfc(
            detectedTag,
            contactRequestCmd(CMD_REQUEST_BIND_SPARE_STEP2, userArr + pubKeyArr)
        )
        // Step 2 expects subcommand 0x07 with data, which is taken as the encrypted AES key.
        if (response.subCmd != CMD_RESPONSE_BIND_SPARE_STEP2) {
            NfcLogHelper.getInstance().printLog("bindFlowSpareStep2->返回 子命令错误!=07")
            throw NfcProtocolException("bindFlowSpareStep2->返回 子命令错误!=07")
        }
        val cipherAESKeyArr = response.dataArray ?: run {
            NfcLogHelper.getInstance().printLog("bindFlowSpareStep2->返回 cipherAESKey为空")
            throw NfcProtocolException("bindFlowSpareStep2->返回 cipherAESKey为空")
        }
        // Encoded with the same Base64 flags that bindFlowSpareStep3 decodes with, so this string
        // can be passed to step 3 unchanged.
        val cipherAESKeyString = Base64.encodeToString(cipherAESKeyArr, Base64.NO_WRAP)

        NfcLogHelper.getInstance().printLog("bindFlowSpareStep2->返回 cipherAESKey长度=[${cipherAESKeyArr.size}]")

        return cipherAESKeyString
    }


    /**
     * 备份硬件密钥替换流程 第三步
     */
    @Throws(NfcProtocolException::class)
    fun bindFlowSpareStep3(detectedTag: Tag, userId: String, cipherAESKey: String): Boolean {

        NfcLogHelper.getInstance().printLog("bindFlowSpareStep3->请求 cipherAESKey长度=[${cipherAESKey.length}]")

        val userArr = userId.toByteArray(CHAR_SET)
        val cipherAESKeyArr = Base64.decode(cipherAESKey, Base64.NO_WRAP)

        val response = sendCmd2Nfc(
            detectedTag,
            contactRequestCmd(CMD_REQUEST_BIND_SPARE_STEP3, userArr + cipherAESKeyArr)
        )
        //{状态码 1字节}
        if (response.subCmd != CMD_RESPONSE_BIND_SPARE_STEP3) {
            NfcLogHelper.getInstance().printLog("bindFlowSpareStep3->返回 子命令错误!=03")
            throw NfcProtocolException("bindFlowSpareStep3->返回 子命令错误!=03")
        }
        //状态除验证
        val dataArray = response.dataArray
        if (dataArray == null || dataArray.size != 1) {
            NfcLogHelper.getInstance().printLog("bindFlowSpareStep3->返回 状态数据为空！不符合协议！")
            throw NfcProtocolException("bindFlowSpareStep3->返回 状态数据为空！不符合协议！")
        }
        // Only status 0x00 returns true. Any other status returns false rather than throwing,
        // unlike the statuses handled in checkError.
        return when {
            // 0x00 返回成功 绑定证书替换完成
            dataArray[0] == 0x00.toByte() -> {
                NfcLogHelper.getInstance().printLog("bindFlowSpareStep3->返回 备份硬件完成密钥替换")
                true
            }
            else -> {
                NfcLogHelper.getInstance().printLog("bindFlowSpareStep3->返回 操作失败！未知错误")
                false
            }
        }

    }



}
