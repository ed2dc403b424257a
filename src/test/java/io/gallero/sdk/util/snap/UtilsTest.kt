/*
 * Checks the camera helpers in Utils against Camera.Parameters built from raw key/value strings.
 * It covers focus-mode selection from the supported list, and picture-size choice by aspect ratio,
 * by size or by exact dimensions. It also covers flash support detection, including a null or
 * empty parameter set.
 */
package io.gallero.sdk.util.snap

import android.hardware.Camera
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /**
     * Camera.Parameters has no public constructor, so it is built by reflection with a null
     * Camera. The entries are then set as the raw strings that the getters parse.
     */
    private fun parameters(vararg entries: Pair<String, String>): Camera.Parameters =
        ReflectionHelpers.callConstructor(Camera.Parameters::class.java, ClassParameter.from(Camera::class.java, null))
            .apply { entries.forEach { (key, value) -> set(key, value) } }

    /**
     * Formats a size as "WxH", or gives null for a null size, so assertions can compare strings.
     */
    private fun Camera.Size?.text() = this?.let { "${it.width}x${it.height}" }

    @Test
    fun focusModesFollowTheSupportedList() {
        // Auto focus selects "auto" when it is listed. Continuous focus prefers
        // "continuous-picture".
        val auto = parameters("focus-mode-values" to "auto,continuous-picture", "focus-mode" to "continuous-picture")
        Utils.enableAutoFocus(auto)
        assertEquals("auto", auto.focusMode)
        Utils.enableContinuousFocus(auto)
        assertEquals("continuous-picture", auto.focusMode)

        val video = parameters("focus-mode-values" to "continuous-video,auto", "focus-mode" to "fixed")
        // Without "continuous-picture", continuous focus falls back to "continuous-video".
        Utils.enableContinuousFocus(video)
        assertEquals("continuous-video", video.focusMode)

        val fixed = parameters("focus-mode-values" to "fixed", "focus-mode" to "fixed")
        // When only "fixed" is supported, neither call changes the mode.
        Utils.enableAutoFocus(fixed)
        Utils.enableContinuousFocus(fixed)
        assertEquals("fixed", fixed.focusMode)
    }

    @Test
    fun pictureSizesAndFlash() {
        val parameters = parameters("picture-size-values" to "320x240,1280x720,640x480,800x600")
        // 1920x1080 is 16:9 and matches only 1280x720. At 90 degrees the swapped 1080x1920 matches
        // the same size, and a 4:3 target picks 800x600, the largest of the 4:3 sizes.
        assertEquals("1280x720", Utils.getBestAspectPictureSize(0, 1920, 1080, parameters, 0.01).text())
        assertEquals("1280x720", Utils.getBestAspectPictureSize(90, 1080, 1920, parameters, 0.01).text())
        assertEquals("800x600", Utils.getBestAspectPictureSize(0, 4, 3, parameters, 0.01).text())
        // Largest compares area, so 1280x720 at 921600 pixels beats 800x600 at 480000.
        assertEquals("1280x720", Utils.getLargestPictureSize(parameters).text())
        assertEquals("640x480", Utils.findByWidthAndHeight(parameters, 640, 480).text())
        assertNull(Utils.findByWidthAndHeight(parameters, 640, 360))
        assertEquals("800x600", Utils.getLargestSizeWithAspectRatioMatch(parameters.supportedPictureSizes, 4.0 / 3).text())
        // No 1:1 size exists, so getLargestSizeWithAspectRatioMatch throws NoSuchElementException
        // instead of returning null.
        assertTrue(runCatching { Utils.getLargestSizeWithAspectRatioMatch(parameters.supportedPictureSizes, 1.0) }.exceptionOrNull() is NoSuchElementException)

        // Null parameters, no flash list, or a list with only "off" all mean no flash support. Any
        // other mode such as "torch" means flash is supported.
        assertFalse(Utils.isFlashSupported(null))
        assertFalse(Utils.isFlashSupported(parameters()))
        assertFalse(Utils.isFlashSupported(parameters("flash-mode-values" to "off")))
        assertTrue(Utils.isFlashSupported(parameters("flash-mode-values" to "off,torch")))
    }
}
