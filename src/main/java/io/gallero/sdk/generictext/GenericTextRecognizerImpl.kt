package io.gallero.sdk.generictext

import android.graphics.Rect
import io.gallero.generictext.NativeGenericTextCleanerCallback
import io.gallero.generictext.NativeGenericTextValidationCallback
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.entity.Language

/**
 * Keeps the recognition settings and the callbacks, wrapped for the native engine, and scans
 * frames only with an OCR licence.
 */
class GenericTextRecognizerImpl(
        private val sapManager: SapManager,
        blobManager: BlobManager
) : GenericTextRecognizer {

    override var supportedLanguages: Set<Language> = emptySet()

    override var allowedSymbols: Set<Char> = emptySet()

    override var matchSubstringForPattern: Boolean = false

    // One frame alone is enough, and the frame size is not limited, until set otherwise.
    override var maximumNumberOfAccumulatedFrames: Int = 1

    override var minimumNumberOfRequiredFramesWithEqualRecognitionResult: Int = 1

    override var ocrResolutionLimit: Int = 0

    private var validationPattern: String? = null

    internal var validationCallback: NativeGenericTextValidationCallback? = null
        private set

    internal var cleanerCallback: NativeGenericTextCleanerCallback? = null
        private set

    override fun scanNv21(nv21: ByteArray,
                          width: Int,
                          height: Int,
                          orientation: Int,
                          finderRect: Rect?): GenericTextRecognitionResult? {
        // Without an OCR licence the frame is refused. The recognition engine is native and not
        // part of this build, so a licensed scan finds no text either.
        if (!sapManager.checkLicenseStatus(SdkFeature.OCR)) return null
        return null
    }

    override fun setValidator(pattern: String?, callback: GenericTextRecognizer.GenericTextValidationCallback?) {
        validationPattern = pattern
        validationCallback = callback?.let { ValidationCallbackWrapper(it) }
    }

    override fun setCleaner(callback: GenericTextRecognizer.CleanRecognitionResultCallback?) {
        cleanerCallback = callback?.let { CleanerCallbackWrapper(it) }
    }

    override fun cleanRecognitionQueue() {
        // No frames are accumulated while the engine is absent, so there is nothing to clear.
    }
}
