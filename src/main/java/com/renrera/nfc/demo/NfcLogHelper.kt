/*
 * Routes log text to one registered listener through a lazily built, synchronized process-wide
 * instance; printLog drops messages when logging is disabled or no listener is set, and setting a
 * listener replaces the previous one.
 */
package com.renrera.nfc.demo

import kotlin.jvm.JvmStatic

class NfcLogHelper private constructor() {

    companion object {
        private val helper: NfcLogHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NfcLogHelper()
        }

        @JvmStatic
        fun getInstance(): NfcLogHelper = helper
    }

    private var logListener: LogListener? = null
    private var isEnable = true

    fun setLogEnable(isEnable: Boolean) {
        this.isEnable = isEnable
    }

    fun setLogListener(logListener: LogListener) {
        this.logListener = logListener
    }

    fun printLog(log: String) {
        if (isEnable) {
            logListener?.onLogPrint(log)
        }
    }

    interface LogListener {

        fun onLogPrint(log: String)

    }

}
