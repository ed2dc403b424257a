/*
 * Checks DocumentStoreStrategy's folder layout, unique file naming, renaming, migration to another
 * folder and erasing, and checks where BlobStoreStrategy puts blobs. Both stores read their root
 * from the CUSTOM_SDK_FILES_PATH preference on each call and fall back to filesDir/gallero-sdk.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.blob.BlobType
import io.gallero.sdk.entity.Document
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreStrategyTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val sdkDir = File(app.filesDir, "gallero-sdk")

    private fun documents() = DocumentStoreStrategy(app, prefs)

    private fun customPath(): File {
        val custom = File(app.cacheDir, "custom")
        prefs.edit().putString("CUSTOM_SDK_FILES_PATH", custom.path).commit()
        return custom
    }

    /**
     * Writes the file's own name as its content, so later readText calls show which source a moved
     * file came from. The write needs no mkdirs, so getDocumentFile must supply the document
     * folder.
     */
    private fun DocumentStoreStrategy.write(id: String, name: String): File =
        getDocumentFile(id, name).apply { writeText(name) }

    @Test
    fun documentsLiveInTheSdkFolderOrTheCustomPath() {
        val store = documents()
        assertEquals(File(sdkDir, "snapping_documents"), store.documentsDir)
        val pdf = store.write("d1", "scan.pdf")
        store.write("d1", "page.jpg")
        store.write("d1", "notes.txt")
        File(store.getDocumentDir("d1"), "deeper").mkdir()
        store.write("d1", "deeper/inner.pdf")
        assertEquals(File(sdkDir, "snapping_documents/d1/scan.pdf"), pdf)
        // Of the five files written, only scan.pdf and page.jpg are listed; notes.txt and the
        // nested deeper/inner.pdf are not.
        assertEquals(setOf("scan.pdf", "page.jpg"), store.documentsFiles.map { it.name }.toSet())
        // A page image takes the document name without its extension plus the page number in
        // brackets, so page 2 of scan.pdf is scan(2).jpg.
        assertEquals(File(sdkDir, "snapping_documents/d1/scan(2).jpg").path,
                store.getPageImagePath(2, Document("d1", "scan.pdf")))

        val custom = customPath()
        // The store was built before the preference changed, so the root is read again on this
        // call and the new folder is created.
        assertEquals(File(custom, "snapping_documents"), store.documentsDir)
        assertTrue(store.documentsDir.isDirectory)
    }

    @Test
    fun uniqueNamesCountUpAndRenameUsesThem() {
        val store = documents()
        assertEquals("scan.pdf", store.getUniqueName("scan.pdf"))
        store.write("d1", "scan.pdf")
        // Clashes are checked across documents: scan.pdf exists only under d1, yet the free name
        // gains a counter, and with scan (1).pdf taken under d2 the next name is scan (2).pdf.
        assertEquals("scan (1).pdf", store.getUniqueName("scan.pdf"))
        store.write("d2", "scan (1).pdf")
        assertEquals("scan (2).pdf", store.getUniqueName("scan.pdf"))
        store.write("d4", "page(2).jpg")
        // A trailing (2) without a space is read as a counter on the base name page, so with
        // page(2).jpg existing the answer is page (3).jpg.
        assertEquals("page (3).jpg", store.getUniqueName("page(2).jpg"))
        assertEquals("(1).pdf", store.getUniqueName("(1).pdf"))

        store.write("d3", "old.pdf")
        // scan.pdf and scan (1).pdf are taken, so the rename lands on scan (2).pdf, moves the
        // content and removes old.pdf.
        assertTrue(store.renameDocument("d3", "old.pdf", "scan.pdf"))
        assertEquals("old.pdf", store.getDocumentFile("d3", "scan (2).pdf").readText())
        assertFalse(store.getDocumentFile("d3", "old.pdf").exists())
    }

    @Test
    fun migrationMovesIntoTheCustomPathAndRenamesOnAClash() {
        val store = documents()
        store.write("d1", "a.pdf")
        store.write("d2", "b.pdf")
        val target = File(app.cacheDir, "target").apply { mkdirs() }
        File(target, "b.pdf").writeText("already there")
        store.write("d3", "c.pdf")
        // c (1).pdf exists only in the store and c.pdf only in the target, so the migrated c.pdf
        // must avoid both names and becomes c (2).pdf.
        store.write("d4", "c (1).pdf")
        File(target, "c.pdf").writeText("already there")

        store.migrateDocuments(target.path, listOf(Document("d1", "a.pdf"), Document("d2", "b.pdf"), Document("d3", "c.pdf")))

        assertEquals("a.pdf", File(target, "a.pdf").readText())
        assertEquals("already there", File(target, "b.pdf").readText())
        assertEquals("b.pdf", File(target, "b (1).pdf").readText())
        assertEquals("c.pdf", File(target, "c (2).pdf").readText())
        assertFalse(store.getDocumentFile("d1", "a.pdf").exists())
    }

    @Test
    fun erasingRemovesTheDocumentAndItsThumbnail() {
        val store = documents()
        store.write("d1", "scan.pdf")
        val thumbnail = store.getThumbnailFile("d1").apply { parentFile!!.mkdirs(); writeText("t") }

        // Erasing the thumbnail must leave the document file in place; eraseDocument then removes
        // the whole d1 folder.
        store.eraseDocumentThumbnail("d1")
        assertFalse(thumbnail.exists())
        assertTrue(store.getDocumentFile("d1", "scan.pdf").exists())

        store.eraseDocument("d1", "scan.pdf")
        assertFalse(File(sdkDir, "snapping_documents/d1").exists())
    }

    @Test
    fun ocrBlobsGoToTessdataAndOthersToBinaries() {
        val store = BlobStoreStrategy(app, prefs)
        val ocr = BlobType("deu.traineddata", true)
        val other = BlobType("model.bin", false)
        // A BlobType flagged true goes under binaries/tessdata, and one flagged false goes
        // straight under binaries.
        assertEquals(File(sdkDir, "binaries/tessdata/deu.traineddata"), store.getLocalFileFor(ocr))
        assertEquals(File(sdkDir, "binaries/model.bin"), store.getLocalFileFor(other))

        val custom = customPath()
        assertEquals(File(custom, "binaries/model.bin"), store.getLocalFileFor(other))
        assertEquals(File(custom, "binaries/tessdata/deu.traineddata"), store.getLocalFileFor(ocr))
    }
}
