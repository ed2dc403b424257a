/*
 * Checks where IdCardFileStorage and NfcPassportFileStorage keep scan images: under the
 * CUSTOM_SDK_FILES_PATH preference when it names a usable folder, otherwise under
 * filesDir/gallero-sdk. It also checks that cleanup empties the folder and, when the folder cannot
 * exist, logs an IOException instead of throwing.
 */
package io.gallero.sdk.persistance

import android.app.Application
import android.preference.PreferenceManager
import android.util.Log
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScanResultFileStorageTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Holds a storage's expected folder name together with its directory getter and cleanup, so
     * both loops treat the two storages alike.
     */
    private class Storage(val folder: String, val dir: () -> File, val cleanup: () -> Unit)

    private fun storages() = listOf(
            IdCardFileStorage(app).let { Storage("id_scan_results", it::getIdCardImagesDirectory, it::cleanupIdCardImagesDirectory) },
            NfcPassportFileStorage(app).let { Storage("nfc_passport_scan_results", it::getNfcPassportImagesDirectory, it::cleanupNfcPassportImagesDirectory) })

    private fun setCustomPath(path: String) =
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CUSTOM_SDK_FILES_PATH", path).commit()

    @Test
    fun resultsGoUnderAUsableCustomPathElseTheSdkFolder() {
        val custom = File(app.cacheDir, "custom")
        setCustomPath(custom.path)
        for (storage in storages()) {
            assertEquals(File(custom, storage.folder), storage.dir())
            // Writing into dir() needs the folder to exist, and nothing else creates it, so dir()
            // must create the custom subfolder.
            File(storage.dir(), "face.jpg").writeText("x")
            File(storage.dir(), "sub").mkdir()
            // Cleanup must remove both the file and the subfolder yet keep the directory itself,
            // now empty.
            storage.cleanup()
            assertTrue(storage.dir().isDirectory)
            assertEquals(0, storage.dir().list()!!.size)
        }

        // A path that names an ordinary file cannot serve as a folder, so both storages fall back
        // to filesDir/gallero-sdk.
        val notAFolder = File(app.cacheDir, "file").apply { writeText("x") }
        setCustomPath(notAFolder.path)
        for (storage in storages()) {
            assertEquals(File(app.filesDir, "gallero-sdk/" + storage.folder), storage.dir())
        }
    }

    @Test
    fun aFailingCleanupIsLoggedNotThrown() {
        // A plain file named gallero-sdk stands where the SDK folder belongs, so neither storage
        // can create its directory.
        File(app.filesDir, "gallero-sdk").writeText("blocks the folder")
        for (storage in storages()) {
            ShadowLog.clear()
            storage.cleanup()
            val errors = ShadowLog.getLogs().filter { it.type == Log.ERROR }
            assertTrue(errors.isNotEmpty() && errors.all { it.throwable is IOException })
        }
    }
}
