/*
 * Checks that a text recognition result and its word boxes survive a Parcel round trip. The
 * recognizer taken from the SDK component must keep its language and frame-count settings, and
 * store and clear the validator and cleaner callbacks. Without a licence, scanNv21 must return
 * null.
 */
package io.gallero.sdk.generictext

import android.graphics.Rect
import android.os.Parcel
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.entity.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GenericTextTest {

    @Test
    fun resultsSurviveAParcelWithTheirWordBoxes() {
        val result = GenericTextRecognitionResult("AB 12", 0.75, listOf(
                GenericTextWordBox("AB", 0.5, Rect(1, 2, 30, 40)),
                GenericTextWordBox("12", 1.0, Rect(35, 2, 60, 40))), true)
        // writeParcelable records the class name, so reading needs a class loader that can find
        // that class; the position is reset to 0 before reading.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(result, 0)
        parcel.setDataPosition(0)
        val copy = parcel.readParcelable<GenericTextRecognitionResult>(GenericTextRecognitionResult::class.java.classLoader)
        parcel.recycle()
        assertEquals(result, copy)
        // Checks that the second box kept its own rectangle after the round trip.
        assertEquals(Rect(35, 2, 60, 40), copy!!.wordBoxes[1].boundingRect)
    }

    @Test
    fun theRecognizerKeepsSettingsPassesCallbacksOnAndRefusesWithoutALicence() {
        // The cast to the implementation gives access to validationCallback and cleanerCallback.
        val recognizer = GalleroSDK(RuntimeEnvironment.getApplication()).getSdkComponent()!!
                .genericTextRecognizer() as GenericTextRecognizerImpl
        recognizer.supportedLanguages = setOf(Language.DEU)
        recognizer.minimumNumberOfRequiredFramesWithEqualRecognitionResult = 3
        assertEquals(setOf(Language.DEU) to 3,
                recognizer.supportedLanguages to recognizer.minimumNumberOfRequiredFramesWithEqualRecognitionResult)

        recognizer.setValidator("[A-Z]+", object : GenericTextRecognizer.GenericTextValidationCallback {
            override fun validate(text: String) = text == "OK"
        })
        recognizer.setCleaner(object : GenericTextRecognizer.CleanRecognitionResultCallback {
            override fun process(rawText: String) = rawText.trim()
        })
        assertTrue(recognizer.validationCallback!!.validate("OK"))
        assertFalse(recognizer.validationCallback!!.validate("NO"))
        assertEquals("AB", recognizer.cleanerCallback!!.process(" AB "))
        // Passing null for both the pattern and the callback clears the stored validator.
        recognizer.setValidator(null, null)
        assertNull(recognizer.validationCallback)

        // A 4x4 NV21 frame needs 16 luma bytes plus 8 chroma bytes, 24 in all, which is 4*4*3/2;
        // without a licence the scan returns null.
        assertNull(recognizer.scanNv21(ByteArray(4 * 4 * 3 / 2), 4, 4, 0, null))
    }
}
