package io.gallero.sdk.persistance

import android.app.Application
import android.preference.PreferenceManager

import io.gallero.sdk.util.log.LoggerProvider

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

class IdCardFileStorage(
        private val application: Application
) {

    fun cleanupIdCardImagesDirectory() {
        try {
            // Deletes the directory's contents but keeps the directory. Failures, including a null
            // listFiles result, are logged, not thrown.
            getIdCardImagesDirectory().listFiles().forEach { FileUtils.deleteQuietly(it) }
        } catch(exception: Exception) {
            LoggerProvider.getLogger().logException(exception)
        }
    }

    // Uses the custom SDK path if it exists, otherwise the app's default SDK folder
    @Throws(IOException::class)
    fun getIdCardImagesDirectory(): File {
        val customDataPath = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", "")
        // When ensureDirExists fails for the custom path, results go to id_scan_results under the
        // app's gallero-sdk folder.
        return if (io.gallero.sdk.util.FileUtils.ensureDirExists(customDataPath))
            io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(customDataPath, "id_scan_results")
        else
            io.gallero.sdk.util.FileUtils.getFilesDirOrShowError(
                    io.gallero.sdk.util.FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path,
                    "id_scan_results")
    }
}
