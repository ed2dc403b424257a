package io.gallero.nfcscanner.passport

/**
 * One field of a passport chip's DG2 group (the face image record), compared by content.
 */
data class PassportNfcDg2DataItem(val type: String, val value: String)
