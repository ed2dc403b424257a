/*
 * Bundles passport chip results (two optional item arrays and an optional bitmap) and gives them
 * equality and hashing by array content, where the generated data-class versions would compare the
 * arrays by reference.
 */
package io.gallero.nfcscanner.passport

import android.graphics.Bitmap

data class PassportNfcData(
        val dg1Data: Array<PassportNfcDg1DataItem>?,
        val dg2Data: Array<PassportNfcDg2DataItem>?,
        val dg2Image: Bitmap?
) {

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PassportNfcData

        // Two null arrays match, but a null array never matches a non-null one, whichever side is
        // null.
        if (dg1Data != null) {
            if (other.dg1Data == null) return false
            if (!dg1Data.contentEquals(other.dg1Data)) return false
        } else if (other.dg1Data != null) return false
        if (dg2Data != null) {
            if (other.dg2Data == null) return false
            if (!dg2Data.contentEquals(other.dg2Data)) return false
        } else if (other.dg2Data != null) return false
        if (dg2Image != other.dg2Image) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and each step multiplies by 31 before adding the next field.
        var result = dg1Data?.contentHashCode() ?: 0
        result = 31 * result + (dg2Data?.contentHashCode() ?: 0)
        result = 31 * result + (dg2Image?.hashCode() ?: 0)
        return result
    }
}
