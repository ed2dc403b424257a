package io.gallero.sdk.generictext

import android.graphics.Rect
import io.gallero.sdk.entity.Language

/**
 * Recognizes text in NV21 camera frames, with optional validation and cleaning hooks set through
 * setValidator and setCleaner.
 */
interface GenericTextRecognizer {

    /**
     * Scans a NV21 frame for text.
     *
     * @param nv21 The NV21 binary data as byte array.
     * @param width The input image's width in px.
     * @param height The input image's height in px.
     * @param orientation The orientation of the input image in degree.
     * @param finderRect The crop area with a rectangle on the input image.
     * Can be null to scan the whole image.
     *
     * @return GenericTextRecognitionResult object holding detected String data, if any.
     */
    fun scanNv21(nv21: ByteArray,
                 width: Int,
                 height: Int,
                 orientation: Int,
                 finderRect: Rect?): GenericTextRecognitionResult?

    var supportedLanguages: Set<Language>

    var allowedSymbols: Set<Char>

    /**
     * A plain interface, so ValidationCallbackWrapper can bridge it to native code. Returning true
     * accepts the recognized text.
     */
    interface GenericTextValidationCallback {
        fun validate(text: String): Boolean
    }

    /**
     * Sets a custom validation callback to execute complex validation of recognized text.
     * @param pattern Pass in a regular expression string that the code is validated against.
     * @param callback Pass in your validation callback implementation wrapped in GenericTextValidationCallback object.
     */
    fun setValidator(pattern: String?,
                     callback: GenericTextValidationCallback?)

    /**
     * Sets a custom text cleaner for the raw text recognition result.
     * @param callback Pass in your cleaner callback implementation via a CleanRecognitionResultCallback object.
     *                   The result of your clean callback implementation must be a String object.
     */
    fun setCleaner(callback: CleanRecognitionResultCallback?)

    /**
     * CleanerCallbackWrapper bridges this to native code and forwards the returned string as is,
     * which the type keeps non-null.
     */
    interface CleanRecognitionResultCallback {
        fun process(rawText: String): String
    }

    /** Regex pattern used to also match for sub-words. Used in combination with [setValidator].
     */
    var matchSubstringForPattern: Boolean
    /**
     * Controls the number of frames being accumulated internally for collecting the same recognition result.
     */
    var maximumNumberOfAccumulatedFrames: Int
    /**
     * Specifies how many times the same text must be found inside the accumulated frames
     * to consider it a successful match.
     */
    var minimumNumberOfRequiredFramesWithEqualRecognitionResult: Int
    /**
     * Defines a maximum image width for the algorithm input image in pixels.
     */
    var ocrResolutionLimit: Int
    /**
     * Clears the internally cached recognition results and restarts this process.
     */
    fun cleanRecognitionQueue()
}
