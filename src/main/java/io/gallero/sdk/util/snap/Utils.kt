/*
 * Chooses settings on a legacy android.hardware.Camera.Parameters object: focus modes, picture
 * sizes and flash support. The focus helpers change only the passed Parameters, only when a mode
 * is listed as supported, and do nothing on null. The size helpers search supportedPictureSizes or
 * a given list and use SizeAreaComparator to prefer larger areas.
 */
package io.gallero.sdk.util.snap

import android.hardware.Camera
import java.util.Collections
import java.util.Comparator
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object Utils {

    private fun getFocusModesOrEmpty(parameters: Camera.Parameters?): List<String> {
        if (parameters == null) return emptyList()

        // A null list becomes an empty one, so the contains() checks simply fail.
        return parameters.supportedFocusModes ?: emptyList()
    }

    @JvmStatic
    fun enableAutoFocus(parameters: Camera.Parameters?) {
        if (parameters == null) return

        val focusModes = getFocusModesOrEmpty(parameters)

        // focusMode stays unchanged when auto is unsupported or already set.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO) && parameters.focusMode != Camera.Parameters.FOCUS_MODE_AUTO) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    @JvmStatic
    fun enableContinuousFocus(parameters: Camera.Parameters?) {
        if (parameters == null) return

        val focusModes = getFocusModesOrEmpty(parameters)

        // The preference order is continuous picture, then continuous video, then auto; when none
        // is supported the mode stays as it was.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    /**
     * Needs an exact match and returns the first such size, or null.
     */
    @JvmStatic
    fun findByWidthAndHeight(parameters: Camera.Parameters, width: Int, height: Int): Camera.Size? {
        return parameters.supportedPictureSizes
            .firstOrNull { it.width == width && it.height == height }
    }

    @JvmStatic
    fun getBestAspectPictureSize(displayOrientation: Int, width: Int, height: Int, parameters: Camera.Parameters, closeEnough: Double): Camera.Size? {
        var bestSize: Camera.Size? = null
        // The target is compared as width/height and inverted when the display is rotated 90 or
        // 270 degrees.
        var ratio = width.toDouble() / height
        if (displayOrientation == 90 || displayOrientation == 270) {
            ratio = height.toDouble() / width
        }
        var minDiff = Double.MAX_VALUE

        val pictureSizes = parameters.supportedPictureSizes

        // Sorts the list from supportedPictureSizes in place, largest area first, so the strict <
        // below keeps the larger of two equally close sizes.
        Collections.sort(pictureSizes, Collections.reverseOrder(SizeAreaComparator()))

        for (size in pictureSizes) {
            val aspectRatio = size.width.toDouble() / size.height
            val aspectDiff = aspectRatio - ratio
            if (abs(aspectDiff) < minDiff) {
                bestSize = size
                minDiff = abs(aspectDiff)
            }
            // The first size whose difference falls under closeEnough is the largest such size,
            // because the running minimum was at least closeEnough before it. Example: for target
            // 1.333 and closeEnough 0.05, a first size of 4000x3000 ends the loop at once. An
            // empty list returns null.
            if (minDiff < closeEnough) {
                break
            }
        }

        return bestSize
    }

    /**
     * The strict < keeps the first of several equal-area sizes; an empty list makes !! throw
     * NullPointerException.
     */
    @JvmStatic
    fun getLargestPictureSize(parameters: Camera.Parameters): Camera.Size {
        return parameters.supportedPictureSizes
            .fold(null as Camera.Size?) { largest, size -> if (largest == null || largest.width * largest.height < size.width * size.height) size else largest }!!
    }

    @JvmStatic
    fun getLargestSizeWithAspectRatioMatch(sizes: List<Camera.Size>, targetAspect: Double): Camera.Size {
        val sizeAreaComparator = SizeAreaComparator()

        // The tolerance is an absolute 0.1 on width/height: for a target of 1.78, 1920x1080 stays
        // and 1600x1200 (1.33) drops out. Collections.max throws NoSuchElementException when
        // nothing stays.
        val closeMatches = sizes.filter {
            val ratio = it.width.toDouble() / it.height
            abs(targetAspect - ratio) < 0.1
        }

        return Collections.max(closeMatches, sizeAreaComparator)
    }

    class SizeAreaComparator : Comparator<Camera.Size> {
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            // Only the sign matters: the result is positive when lhs has the larger pixel area.
            return lhs.width * lhs.height - rhs.width * rhs.height
        }
    }

    @JvmStatic
    fun isFlashSupported(parameters: Camera.Parameters?): Boolean {
        if (parameters == null) {
            return false
        }
        val modes = parameters.supportedFlashModes
        // Reports flash support only when some mode other than off is listed.
        return !(modes == null || modes.isEmpty() ||
                modes.size == 1 && modes[0] == Camera.Parameters.FLASH_MODE_OFF)
    }

}
