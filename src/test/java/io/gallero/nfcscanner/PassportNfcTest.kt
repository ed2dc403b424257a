/*
 * Checks that passport data compares by content: the order of the DG1 items, whether DG2 items are
 * present, and the image all affect equality and hashing. It also checks that ByteHexFormatter
 * prints each byte as 0x followed by two upper-case hex digits.
 */
package io.gallero.nfcscanner

import android.graphics.Bitmap
import io.gallero.nfcscanner.passport.PassportNfcData
import io.gallero.nfcscanner.passport.PassportNfcDg1DataItem
import io.gallero.nfcscanner.passport.PassportNfcDg2DataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassportNfcTest {

    /**
     * Every DG1 item shares one label, so only the names and their order differ; dg2 = false
     * passes null, not an empty array.
     */
    private fun data(vararg names: String, dg2: Boolean = true, image: Bitmap? = null) = PassportNfcData(
            names.map { PassportNfcDg1DataItem("name", it) }.toTypedArray(),
            if (dg2) arrayOf(PassportNfcDg2DataItem("image", "jpeg")) else null,
            image)

    @Test
    fun passportDataIsEqualByContent() {
        assertEquals(data("ANNA", "MARIA"), data("ANNA", "MARIA"))
        assertEquals(data("ANNA", "MARIA").hashCode(), data("ANNA", "MARIA").hashCode())
        assertNotEquals(data("ANNA", "MARIA"), data("MARIA", "ANNA"))
        // A missing DG2 array is unequal to a present one, while two missing arrays are equal.
        assertNotEquals(data("ANNA"), data("ANNA", dg2 = false))
        assertEquals(data("ANNA", dg2 = false), data("ANNA", dg2 = false))
        val image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        assertNotEquals(data("ANNA"), data("ANNA", image = image))
    }

    @Test
    fun bytesPrintAsTwoUpperCaseHexDigits() {
        // -1 prints as FF rather than a sign-extended value, and 10 is padded to 0A.
        assertEquals("0xFF 0x0A 0x00 0x7F", byteArrayOf(-1, 10, 0, 127).joinToString(" ", transform = ByteHexFormatter))
    }
}
