/*
 * Resolves where blobs live on disk: a binaries folder under the custom SDK path from preferences,
 * or under the app's gallero-sdk folder when no custom path is set. OCR blobs are kept one level
 * deeper, in tessdata.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.content.SharedPreferences

import io.gallero.sdk.blob.BlobType
import io.gallero.sdk.util.FileUtils

import java.io.File
import java.io.IOException

class BlobStoreStrategy(
        private val application: Application,
        private val preferences: SharedPreferences
) {

    // Falls back to the app's default SDK folder when no custom path is set
    @Throws(IOException::class)
    fun getBinariesDirectory(): File {
        val customDataPath = preferences.getString("CUSTOM_SDK_FILES_PATH", "")
        // A null or empty custom path both select the default folder. A non-empty path such as /x
        // yields /x/binaries.
        return if (customDataPath.isNullOrEmpty())
            FileUtils.getFilesDirOrShowError(FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path, "binaries")
        else
            FileUtils.getFilesDirOrShowError(customDataPath, "binaries")
    }

    @Throws(IOException::class)
    fun getLocalFileFor(blobType: BlobType): File =
        if (blobType.isOcrBlob())
            /**
             * OCR blobs resolve to binaries/tessdata/filename and all others to binaries/filename.
             * getFile only builds the path; the file need not exist.
             */
            org.apache.commons.io.FileUtils.getFile(getOcrDataDirectory(), blobType.filename)
        else
            org.apache.commons.io.FileUtils.getFile(getBinariesDirectory(), blobType.filename)

    @Throws(IOException::class)
    fun getOcrDataDirectory(): File = org.apache.commons.io.FileUtils.getFile(getBinariesDirectory(), "tessdata")
}
