/*
 * Holds a bind id and public key as a mutable string pair.
 */
package com.renrera.nfc.demo

data class NfcEntity(
    var bindId: String,
    var pubKey: String
)
