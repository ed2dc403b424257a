package io.gallero.sdk.util

import android.content.Context
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * Folders of the SDK's files.
 */
object FileUtils {

    /**
     * Makes the folder when it is missing. False for a null or empty path, and when the path
     * cannot be a folder.
     */
    @JvmStatic
    fun ensureDirExists(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * The folder [name] under [parent], made when missing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getFilesDirOrShowError(parent: String?, name: String): File {
        val dir = File(parent, name)
        if (!dir.isDirectory && !dir.mkdirs()) {
            val exception = IOException("Cannot create folder ${dir.path}")
            LoggerProvider.getLogger().logException(exception)
            throw exception
        }
        return dir
    }

    /**
     * The folder [name] in the app's files folder, made when missing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getAppFilesDirOrShowError(context: Context, name: String): File =
        getFilesDirOrShowError(context.filesDir.path, name)
}
