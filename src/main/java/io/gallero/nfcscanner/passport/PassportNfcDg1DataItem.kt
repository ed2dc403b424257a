package io.gallero.nfcscanner.passport

/**
 * One field of a passport chip's DG1 group (the machine readable zone), compared by content.
 */
data class PassportNfcDg1DataItem(val type: String, val value: String)
