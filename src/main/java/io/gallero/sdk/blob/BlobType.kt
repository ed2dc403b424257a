package io.gallero.sdk.blob

/**
 * A data file the engines load; OCR data files go to their own folder.
 */
class BlobType(val filename: String, private val ocrBlob: Boolean) {

    fun isOcrBlob(): Boolean = ocrBlob
}
