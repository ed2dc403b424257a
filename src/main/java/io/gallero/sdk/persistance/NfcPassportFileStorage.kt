package io.gallero.sdk.persistance

import android.app.Application
import android.preference.PreferenceManager

import io.gallero.sdk.util.log.LoggerProvider

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

class NfcPassportFileStorage(
        private val application: Application
) {

    fun cleanupNfcPassportImagesDirectory() {
        try {
            // Empties the directory but keeps it. Any failure, including a null listFiles result,
            // is only logged, so callers never see an exception.
            getNfcPassportImagesDirectory().listFiles().forEach { FileUtils.deleteQuietly(it) }
        } catch(exception: Exception) {
            LoggerProvider.getLogger().logException(exception)
        }
    }

    // Uses the custom SDK path if it exists, otherwise the app's default SDK folder
    @Throws(IOException::class)
    fun getNfcPassportImagesDirectory(): File {
        val customDataPath = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", "")
        // When ensureDirExists fails for the custom path, results go to nfc_passport_scan_results
        // under the app's gallero-sdk folder.
        return if (io.gallero.sdk.util.FileUtils.ensureDirExists(customDataPath))
            io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(customDataPath, "nfc_passport_scan_results")
        else
            io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(
                    io.gallero.sdk.util.FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path,
                    "nfc_passport_scan_results")
    }
}
