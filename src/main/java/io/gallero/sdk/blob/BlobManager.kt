package io.gallero.sdk.blob

import android.content.res.AssetManager
import io.gallero.sdk.entity.Language
import io.gallero.sdk.persistence.BlobStoreStrategy
import java.io.IOException

/**
 * Finds the data files the engines need in the blob storage.
 */
class BlobManager(
        private val blobStoreStrategy: BlobStoreStrategy,
        assetManager: AssetManager,
        blobFactory: BlobFactory
) {

    /**
     * The languages whose OCR data file "<tag>.traineddata" is in the blob storage.
     */
    val allLanguagesWithAvailableOcrBlobs: Set<Language>
        @Throws(IOException::class)
        get() = Language.values().filter {
            blobStoreStrategy.getLocalFileFor(BlobType("${it.ocrBlobLanguageTag}.traineddata", true)).exists()
        }.toSet()
}
