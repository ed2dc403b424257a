package io.gallero.sdk.util.bitmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import kotlin.jvm.JvmStatic
import kotlin.math.min
import kotlin.math.roundToInt
import org.apache.commons.io.IOUtils
import org.apache.commons.lang.StringUtils

/**
 * Useful utils to manage the Bitmaps
 */
object BitmapUtils {

	// Swaps the image sides when their orientation matches the requested one, then halves
	// the sample size step by step while the halved sides stay above the requested bounds.
	private fun computeSampleSize(reqWidth: Int, reqHeight: Int, width: Int, height: Int): Int {
		var w = width
		var h = height
		if ((width > height) == (reqWidth > reqHeight)) {
			w = height
			h = width
		}
		var sampleSize = 1
		if (w > reqHeight || h > reqWidth) {
			val halfWidth = w / 2
			val halfHeight = h / 2
			// Both halved sides must stay above the bounds, so the result is a power of two, at
			// least 1. Example: 4000x3000 for 800x600 swaps to 3000x4000, halves are 1500 and
			// 2000, result is 4.
			while (halfWidth / sampleSize > reqHeight && halfHeight / sampleSize > reqWidth) {
				sampleSize *= 2
			}
		}
		return sampleSize
	}

	/**
	 * Calculate the rate which image for showing should be resized
	 *
	 * @param options   the Bitmap options of original image
	 * @param reqWidth  the target width of image
	 * @param reqHeight the target height of image
	 * @return the rate which image for showing should be resized
	 */
	@JvmStatic
	fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
		return computeSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight)
	}

	/**
	 * Save the source  bitmap to the resulting file using compression
	 *
	 * @param bitmap  the source bitmap to save
	 * @param format  the format which will be used for saving
	 * @param quality the quality of saved bitmap
	 * @param file    the resulting file which will contain bitmap
	 */
	@JvmStatic
	@Throws(IOException::class)
	fun compress(bitmap: Bitmap, format: Bitmap.CompressFormat?, quality: Int, file: File?) {
		var out: FileOutputStream? = null
		try {
			out = FileOutputStream(file)
			bitmap.compress(format!!, quality, out)
		} finally {
			// The stream is closed even when compress throws, and errors from close are swallowed.
			IOUtils.closeQuietly(out)
		}
	}

	/**
	 * Creates the preview image which will have resolution of target width/height
	 *
	 * @param res          the Android Resources object
	 * @param imageRes     the resource identifier
	 * @param targetWidth  the width of preview
	 * @param targetHeight the height of preview
	 * @return the preview [Bitmap] object
	 */
	@JvmStatic
	fun createPreview(res: Resources?, imageRes: Int, targetWidth: Int, targetHeight: Int): Bitmap? {
		// Resource ids of zero or below return null without decoding.
		if (imageRes <= 0) return null
		val options = BitmapFactory.Options()
		// The first pass fills only outWidth/outHeight and allocates no pixels.
		options.inJustDecodeBounds = true
		BitmapFactory.decodeResource(res, imageRes, options)
		options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)
		// This must be reset, or the second decode would return no bitmap.
		options.inJustDecodeBounds = false
		return BitmapFactory.decodeResource(res, imageRes, options)
	}

	/**
	 * Tries to decode a [Bitmap] from the specified absolute file path.
	 *
	 * @param path    the absolute path to the image
	 * @param options an optional, set of properties to use during decoding of the image
	 * @return a Bitmap if decoding succeeded, null otherwise
	 */
	@JvmStatic
	fun decodeQuietly(path: String?, options: BitmapFactory.Options?): Bitmap? {
		// A null or empty path returns null.
		if (StringUtils.isEmpty(path)) return null
		val file = File(path)
		// Missing paths and directories give null instead of a decode attempt.
		return if (file.exists() && file.isFile) {
			BitmapFactory.decodeFile(path, options)
		} else {
			null
		}
	}

	/**
	 * Converts the [Drawable] to the [Bitmap]
	 *
	 * @param drawable a drawable to be converted
	 * @return the converted bitmap
	 */
	@JvmStatic
	fun drawableToBitmap(drawable: Drawable): Bitmap? {
		if (drawable is BitmapDrawable) {
			if (drawable.bitmap != null) {
				// A mutable ARGB_8888 copy is returned, so the drawable's own bitmap is not handed
				// out.
				return drawable.bitmap.copy(Bitmap.Config.ARGB_8888, true)
			}
		}
 		// Drawables with no intrinsic size are drawn into a 1x1 bitmap.
 		val bitmap: Bitmap =
			if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
				Bitmap.createBitmap(
					drawable.intrinsicWidth, drawable.intrinsicHeight,
					Bitmap.Config.ARGB_8888
				)
			} else {
				Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
			}
		val canvas = Canvas(bitmap)
		// This changes the drawable's own bounds to fill the canvas.
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)
		return bitmap
	}

	/**
	 * Gets the size of bitmap
	 *
	 * @param path the path to the image file
	 * @return the [Rect] object contains width and height of bitmap
	 */
	@JvmStatic
	fun getBitmapBounds(path: String?): Rect {
		val rect = Rect()
		val options = BitmapFactory.Options()
		options.inJustDecodeBounds = true
		BitmapFactory.decodeFile(path, options)
		// Sets the Rect to (0, 0, outWidth, outHeight).
		rect.set(0, 0, options.outWidth, options.outHeight)
		return rect
	}

	/**
	 * Returns the box that contains all of the non-transparent pixels of bitmap
	 * area of bitmap
	 *
	 * @param bitmap the source of bitmap
	 * @return the [Rect] contains area of bitmap
	 */
	@JvmStatic
	@Throws(NullPointerException::class)
	fun getContentBounds(bitmap: Bitmap?): Rect {
		Objects.requireNonNull(bitmap, "Bitmap is null")
		// Left and top start at the maximum so the first content pixel lowers them.
		var left = bitmap!!.width
		var top = bitmap.height
		var right = 0
		var bottom = 0
		for (y in 0 until bitmap.height) {
			for (x in 0 until bitmap.width) {
				val pixel: Int = bitmap.getPixel(x, y)
				// Only pixels whose whole ARGB value is zero count as empty.
				if (pixel != 0) {
					if (x < left) {
						left = x
					}
					if (y < top) {
						top = y
					}
					if (x > right) {
						right = x
					}
					if (y > bottom) {
						bottom = y
					}
				}
			}
		}
		// Right and bottom are inclusive indices: a single pixel at (3,5) gives Rect(3,5,3,5).
		// With no content the result is (width, height, 0, 0).
		return Rect(left, top, right, bottom)
	}

	/**
	 * Checks that bitmap is initialized and not recycled
	 *
	 * @param bitmap the bitmap to be checked
	 * @return the result of checking
	 */
	@JvmStatic
	fun isBitmapValid(bitmap: Bitmap?): Boolean {
		return bitmap != null && !bitmap.isRecycled
	}

	@JvmStatic
	fun scaleIfNeeded(image: Bitmap, maxHeight: Int, maxWidth: Int): Bitmap {
		var scaledImage = image
		if (maxHeight < image.height || maxWidth < image.width) {
			// The smaller ratio keeps the aspect ratio and fits both limits: 2000x1000 with limits
			// 500x500 gives 500x250.
			val scale = min(maxWidth.toFloat() / image.width, maxHeight.toFloat() / image.height)
			scaledImage = Bitmap.createScaledBitmap(
				image,
				(image.width * scale).roundToInt(), (scale * image.height).roundToInt(), false
			)
		}
		// An image that already fits is returned as the same instance.
		return scaledImage
	}

	/**
	 * Creates the preview Bitmap from Byte array
	 *
	 * @param image        the source image
	 * @param targetWidth  the width of preview
	 * @param targetHeight the height of preview
	 * @return the preview bitmap
	 */
	@JvmStatic
	fun createPreview(image: ByteArray?, targetWidth: Int, targetHeight: Int): Bitmap? {
		if (image == null) return null
		//Decode image size
		val options = BitmapFactory.Options()
		options.inJustDecodeBounds = true
		BitmapFactory.decodeByteArray(image, 0, image.size, options)
		//instantiate preview bitmap
		options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)
		options.inJustDecodeBounds = false
		return BitmapFactory.decodeByteArray(image, 0, image.size, options)
	}

	/**
	 * Creates the preview [Bitmap] from source bitmap
	 *
	 * @param image        the source bitmap
	 * @param targetWidth  the width of preview
	 * @param targetHeight the height of preview
	 * @return the preview [Bitmap] object
	 */
	@JvmStatic
	fun createPreview(image: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
		if (image == null) return null
		// Integer division by the sample size: 4000x3000 for 800x600 becomes 1000x750.
		val sampleSize = computeSampleSize(targetWidth, targetHeight, image.width, image.height)
		return Bitmap.createScaledBitmap(
			image,
			image.width / sampleSize, image.height / sampleSize, false
		)
	}
}
