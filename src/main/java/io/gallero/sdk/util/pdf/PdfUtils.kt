/*
 * Converts an image's pixel bounds into PDF page bounds for a chosen PDFPageSize.
 * calculatePageBounds first swaps width and height for a 90 or 270 degree rotation. It then keeps
 * those bounds, scales them into a paper format through fitToA4Bounds or fitToUsLetterBounds, or
 * returns a fixed page from a4PointBounds or usLetterPointBounds. All scaling goes through
 * fitToPhysicalBounds, which treats its input as 72 points per inch. The public physical-bounds
 * helpers give paper sizes in inches and choose portrait for square input.
 */
package io.gallero.sdk.util.pdf

import android.graphics.Rect
import android.graphics.RectF
import io.gallero.sdk.process.PDFPageSize
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.min

object PdfUtils {

    @JvmStatic
    fun calculatePageBounds(pageSize: PDFPageSize?, bounds: Rect, rotation: Int): RectF {
        val currentLocale = Locale.getDefault()

        val width: Int
        val height: Int
        if (rotation == 90 || rotation == 270) {
            width = bounds.height()
            height = bounds.width()
        } else {
            width = bounds.width()
            height = bounds.height()
        }

        val pageBounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

        if (pageSize == null) {
            return pageBounds
        }

        // Only the AUTO branch reads this.
        val aspectRatio = width / height.toFloat()

        return when (pageSize) {
            PDFPageSize.FROM_IMAGE -> pageBounds
            PDFPageSize.A4 -> fitToA4Bounds(pageBounds)
            PDFPageSize.FIXED_A4 -> a4PointBounds(width, height)
            PDFPageSize.US_LETTER -> fitToUsLetterBounds(pageBounds)
            PDFPageSize.FIXED_US_LETTER -> usLetterPointBounds(width, height)
            PDFPageSize.AUTO_LOCALE -> {
                // Only an exact match with Locale.US picks US Letter; any other locale, for
                // example Canadian English, gets A4.
                if (currentLocale == Locale.US)
                    fitToUsLetterBounds(pageBounds)
                else
                    fitToA4Bounds(pageBounds)
            }
            PDFPageSize.AUTO -> {
                // Pick the paper format whose aspect ratio is closest to the image's
                val a4Ratio = if (width <= height) 0.7073212f else 1.4137849f
                val usLetterRatio = if (width <= height) 0.7741349f else 1.2917646f

                // Ties go to A4, and a square image uses the portrait ratios because width <=
                // height.
                if (abs(aspectRatio - a4Ratio) <= abs(aspectRatio - usLetterRatio)) {
                    fitToA4Bounds(pageBounds)
                } else {
                    fitToUsLetterBounds(pageBounds)
                }
            }
        }
    }

    /**
     * Only the orientation of width and height matters here, so a square image gets the portrait
     * page.
     */
    private fun a4PointBounds(width: Int, height: Int): RectF {
        val w = if (width > height) 841.82404f else 595.44f
        val h = if (width > height) 595.44f else 841.82404f
        return RectF(0f, 0f, w, h)
    }

    private fun usLetterPointBounds(width: Int, height: Int): RectF {
        val w = if (width > height) 790.55994f else 612f
        val h = if (width > height) 612f else 790.55994f
        return RectF(0f, 0f, w, h)
    }

    private fun fitToA4Bounds(rotatedRect: RectF): RectF {
        // The page counts as landscape only when it is strictly wider than tall, so a square page
        // is fitted into portrait paper.
        val physicalBounds = if (rotatedRect.width() > rotatedRect.height()) {
            RectF(0f, 0f, 11.692f, 8.27f) // A4 inches, landscape
        } else {
            RectF(0f, 0f, 8.27f, 11.692f) // A4 inches, portrait
        }

        return fitToPhysicalBounds(rotatedRect, physicalBounds)
    }

    private fun fitToUsLetterBounds(rotatedRect: RectF): RectF {
        val physicalBounds = if (rotatedRect.width() > rotatedRect.height()) {
            RectF(0f, 0f, 10.98f, 8.5f) // US Letter, landscape
        } else {
            RectF(0f, 0f, 8.5f, 10.98f) // US Letter, portrait
        }

        return fitToPhysicalBounds(rotatedRect, physicalBounds)
    }

    /**
     * Scales bounds uniformly so both sides fit the paper, and the limiting side comes out as the
     * paper side times 72. Example: 1440x2160 is 20x30 inches; portrait A4 gives scales 0.4135 and
     * 0.3897, the smaller wins, and the result is about 561x842.
     */
    @JvmStatic
    fun fitToPhysicalBounds(bounds: RectF, physicalBounds: RectF): RectF {
        val pointsPerInch = 72
        val widthInches = bounds.width() * (1f / pointsPerInch)
        val heightInches = bounds.height() * (1f / pointsPerInch)

        // Taking the smaller ratio keeps the aspect ratio while making both sides fit.
        val fittingScale = min(physicalBounds.width() / widthInches, physicalBounds.height() / heightInches)

        val width = bounds.width() * fittingScale
        val height = bounds.height() * fittingScale
        return RectF(0f, 0f, width, height)
    }

    /**
     * Square bounds whose side is the long A4 side, so a page of either orientation fits.
     */
    @JvmStatic
    fun defaultPhysicalBounds() = RectF(0f, 0f, 11.692f, 11.692f) // A4 square

    /**
     * Square bounds get portrait paper, and usLetterPhysicalBounds follows the same rule.
     */
    @JvmStatic
    fun a4PhysicalBounds(bounds: RectF): RectF {
        return if (bounds.width() <= bounds.height()) {
            RectF(0f, 0f, 8.27f, 11.692f)

        } else {
            RectF(0f, 0f, 11.692f, 8.27f)
        }
    }

    @JvmStatic
    fun usLetterPhysicalBounds(bounds: RectF): RectF {
        return if (bounds.width() <= bounds.height()) {
            RectF(0f, 0f, 8.5f, 10.98f)
        } else {
            RectF(0f, 0f, 10.98f, 8.5f)
        }
    }

}
