/*
 * Checks the bitmap helpers, all on ARGB_8888 bitmaps: sample-size choice, preview creation, and
 * quiet decoding that returns null instead of failing. It also covers converting drawables to
 * bitmaps, content-bounds scanning, aspect-keeping scaling, and the sizing of the LRU cache.
 * Images go through real PNG files in the cache directory and through in-memory bytes, so both the
 * path-based and byte-based helpers are exercised.
 */
package io.gallero.sdk.util.bitmap

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BitmapUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * ARGB_8888 uses 4 bytes per pixel, which the cache test's byte count relies on.
     */
    private fun bitmap(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    /**
     * Only outWidth and outHeight are set, as if bounds had already been decoded, so no image data
     * is needed.
     */
    private fun sampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int) =
            BitmapUtils.calculateInSampleSize(BitmapFactory.Options().apply { outWidth = width; outHeight = height }, reqWidth, reqHeight)

    @Test
    fun sampleSizeIsThePowerOfTwoThatKeepsBothSidesAboveTheTarget() {
        // For 4000x3000 to 800x600, a factor of 4 gives 1000x750, still at least the target on
        // both sides. Swapping width and height gives the same factor, and an image already at the
        // target size gives 1.
        assertEquals(4, sampleSize(4000, 3000, 800, 600))
        assertEquals(4, sampleSize(3000, 4000, 800, 600))
        assertEquals(1, sampleSize(800, 600, 800, 600))
    }

    @Test
    fun previewsFromBytesBitmapAndResourceAreSampledDown() {
        val source = bitmap(400, 300)
        val file = File(app.cacheDir, "image.png")
        // The image is written as lossless PNG, and reading its bounds back must give the full
        // 400x300.
        BitmapUtils.compress(source, Bitmap.CompressFormat.PNG, 100, file)
        assertEquals(Rect(0, 0, 400, 300), BitmapUtils.getBitmapBounds(file.path))

        val bytes = ByteArrayOutputStream().also { source.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // A 400x300 source asked for 100x75 comes out at 200x150, from both bytes and a bitmap.
        val fromBytes = BitmapUtils.createPreview(bytes, 100, 75)!!
        assertEquals(200 to 150, fromBytes.width to fromBytes.height)
        val fromBitmap = BitmapUtils.createPreview(source, 100, 75)!!
        assertEquals(200 to 150, fromBitmap.width to fromBitmap.height)
        // Null bytes and resource id 0 both give null rather than an exception.
        assertNull(BitmapUtils.createPreview(null as ByteArray?, 100, 75))
        assertNull(BitmapUtils.createPreview(app.resources, 0, 100, 75))

        assertEquals(400, BitmapUtils.decodeQuietly(file.path, null)!!.width)
        // A blank path, a missing file and a directory each decode to null.
        assertNull(BitmapUtils.decodeQuietly("", null))
        assertNull(BitmapUtils.decodeQuietly(File(app.cacheDir, "missing.png").path, null))
        assertNull(BitmapUtils.decodeQuietly(app.cacheDir.path, null))
    }

    @Test
    fun drawablesBecomeBitmaps() {
        val own = bitmap(6, 4)
        val copy = BitmapUtils.drawableToBitmap(BitmapDrawable(app.resources, own))!!
        // The result is a new bitmap of the same size, not the drawable's own instance.
        assertNotSame(own, copy)
        assertEquals(6 to 4, copy.width to copy.height)

        // A ColorDrawable has no intrinsic size, so it becomes a 1x1 bitmap filled with its color.
        val single = BitmapUtils.drawableToBitmap(ColorDrawable(Color.RED))!!
        assertEquals(1 to 1, single.width to single.height)
        assertEquals(Color.RED, single.getPixel(0, 0))
    }

    @Test
    fun contentBoundsCoverTheNonEmptyPixels() {
        val image = bitmap(10, 10)
        // An empty image gives the inverted rect (width, height, 0, 0). One pixel at (3,5) gives
        // (3,5,3,5), so right and bottom are inclusive, and a second pixel widens the rect to
        // cover both.
        assertEquals(Rect(10, 10, 0, 0), BitmapUtils.getContentBounds(image))
        image.setPixel(3, 5, Color.BLACK)
        assertEquals(Rect(3, 5, 3, 5), BitmapUtils.getContentBounds(image))
        image.setPixel(7, 2, Color.BLACK)
        assertEquals(Rect(3, 2, 7, 5), BitmapUtils.getContentBounds(image))
    }

    /**
     * A null bitmap throws NullPointerException rather than returning empty bounds.
     */
    @Test(expected = NullPointerException::class)
    fun contentBoundsOfNoBitmapThrow() {
        BitmapUtils.getContentBounds(null)
    }

    @Test
    fun scalingKeepsTheAspectRatioAndLeavesFittingImages() {
        // 2000x1000 into 500x500 is scaled by 0.25 to 500x250. An image that already fits is
        // returned as the same instance.
        val scaled = BitmapUtils.scaleIfNeeded(bitmap(2000, 1000), 500, 500)
        assertEquals(500 to 250, scaled.width to scaled.height)
        val fitting = bitmap(400, 300)
        assertSame(fitting, BitmapUtils.scaleIfNeeded(fitting, 500, 500))
    }

    @Test
    fun cacheHoldsAQuarterOfTheMemoryClassCountedInBytes() {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A memory class of 64 MB gives a limit of 16 MB counted in bytes. A 100x10 ARGB bitmap
        // counts 100*10*4 = 4000.
        shadowOf(activityManager).setMemoryClass(64)
        val cache = BitmapLruCache(activityManager)
        assertEquals(16 * 1024 * 1024, cache.maxSize())
        cache.put("a", bitmap(100, 10))
        assertEquals(4000, cache.size())
    }
}
