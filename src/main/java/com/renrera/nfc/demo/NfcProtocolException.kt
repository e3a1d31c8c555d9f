/*
 * Unchecked exception whose integer code is set only by the Int constructor; the other
 * constructors leave it zero.
 */
package com.renrera.nfc.demo

class NfcProtocolException : RuntimeException {

    private var code = 0

    constructor(code: Int) {
        this.code = code
    }

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

    constructor()

}
