package io.gallero.sdk.persistence

import android.app.Application
import android.graphics.Bitmap
import io.gallero.sdk.util.FileUtils
import io.gallero.sdk.util.bitmap.BitmapUtils
import java.io.File
import java.io.IOException
import java.util.UUID

class PageFileStorage(
        private val pageStorageProcessor: PageStorageProcessor,
        private val pageStorage: PageStorage,
        private val application: Application
) {

    /**
     * Stores [image] as the JPEG of a new page in the pages folder of the app's gallero-sdk folder.
     */
    @Throws(IOException::class)
    fun add(image: Bitmap): Page {
        val page = Page(UUID.randomUUID().toString())
        val pagesDir = FileUtils.getFilesDirOrShowError(FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path, "pages")
        BitmapUtils.compress(image, Bitmap.CompressFormat.JPEG, 100, File(pagesDir, "${page.pageId}.jpg"))
        return page
    }
}
