/*
 * Checks how PdfUtils.calculatePageBounds turns an image size, a rotation and a PDFPageSize into
 * page dimensions in PDF points. Image-sized pages take the image's size and swap sides for 90 and
 * 270 degrees. Paper sizes either fit the long side or give the fixed sheet, and the automatic
 * sizes choose the paper by the default locale or by the image's shape. Locale changes are undone
 * after each test.
 */
package io.gallero.sdk.util.pdf

import android.graphics.Rect
import io.gallero.sdk.process.PDFPageSize
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfUtilsTest {

    /**
     * The default locale is captured at construction, so restoreLocale can undo changes made by
     * the locale test.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * The image rect starts at the origin, so its size is simply width by height. Rotation
     * defaults to 0.
     */
    private fun bounds(pageSize: PDFPageSize?, width: Int, height: Int, rotation: Int = 0): Pair<Float, Float> =
            PdfUtils.calculatePageBounds(pageSize, Rect(0, 0, width, height), rotation).let { it.width() to it.height() }

    private fun assertSize(expected: Pair<Float, Float>, actual: Pair<Float, Float>) {
        assertEquals(expected.first, actual.first, 0.01f)
        assertEquals(expected.second, actual.second, 0.01f)
    }

    @Test
    fun imageSizedPagesFollowTheRotation() {
        // A null size acts like FROM_IMAGE. A rotation of 180 keeps the sides, while 90 and 270
        // swap them.
        assertSize(1440f to 720f, bounds(null, 1440, 720))
        assertSize(1440f to 720f, bounds(PDFPageSize.FROM_IMAGE, 1440, 720, 180))
        assertSize(720f to 1440f, bounds(PDFPageSize.FROM_IMAGE, 1440, 720, 90))
        assertSize(720f to 1440f, bounds(PDFPageSize.FROM_IMAGE, 1440, 720, 270))
    }

    @Test
    fun paperSizesFitOrFixThePage() {
        // A4 scales the long side to 841.82, so a 2:1 image gives 420.91. FIXED_A4 keeps the full
        // sheet, landscape for a wide image and portrait for a square one. US_LETTER's long side
        // is 790.56, and FIXED_US_LETTER is 612x790.56 for a tall image.
        assertSize(841.82f to 420.91f, bounds(PDFPageSize.A4, 1440, 720))
        assertSize(420.91f to 841.82f, bounds(PDFPageSize.A4, 1440, 720, 90))
        assertSize(841.82f to 595.44f, bounds(PDFPageSize.FIXED_A4, 1440, 720))
        assertSize(595.44f to 841.82f, bounds(PDFPageSize.FIXED_A4, 500, 500))
        assertSize(790.56f to 395.28f, bounds(PDFPageSize.US_LETTER, 1440, 720))
        assertSize(612f to 790.56f, bounds(PDFPageSize.FIXED_US_LETTER, 100, 200))
    }

    @Test
    fun automaticSizesPickThePaperByLocaleOrAspect() {
        // Both ways of building a US locale choose Letter, and Germany chooses A4.
        Locale.setDefault(Locale.US)
        assertSize(790.56f to 395.28f, bounds(PDFPageSize.AUTO_LOCALE, 1440, 720))
        Locale.setDefault(Locale("en", "US"))
        assertSize(790.56f to 395.28f, bounds(PDFPageSize.AUTO_LOCALE, 1440, 720))
        Locale.setDefault(Locale.GERMANY)
        assertSize(841.82f to 420.91f, bounds(PDFPageSize.AUTO_LOCALE, 1440, 720))

        // 1000x1414 is A4's shape, 1000x1292 US Letter's.
        assertSize(595.35f to 841.82f, bounds(PDFPageSize.AUTO, 1000, 1414))
        // Fitting the long side gives 841.82*1000/1414 = 595.35 for A4 and 790.56*1000/1292 =
        // 611.89 for Letter.
        assertSize(611.89f to 790.56f, bounds(PDFPageSize.AUTO, 1000, 1292))
    }
}
