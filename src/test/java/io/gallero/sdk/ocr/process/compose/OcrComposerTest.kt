/*
 * Builds the OCR composer from GalleroSdkModule providers around a freshly created SDK component,
 * then checks that composing a one-page document leaves its OCR status and text null and writes no
 * document file.
 */
package io.gallero.sdk.ocr.process.compose

import android.preference.PreferenceManager
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.di.GalleroSdkModule
import io.gallero.sdk.docprocessing.compose.ComposerConfig
import io.gallero.sdk.entity.Document
import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer
import io.gallero.sdk.persistence.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OcrComposerTest {

    @Test
    fun withoutAnOcrLicenceTheDocumentIsLeftAlone() {
        val app = RuntimeEnvironment.getApplication()
        // The !! ends the test at once with an exception if the SDK yields no component.
        val component = GalleroSDK(app).getSdkComponent()!!
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val module = GalleroSdkModule()
        // This single DocumentStoreStrategy goes into the renderer, the simple composer and the
        // OCR composer, so the documentsFiles check at the end covers files written by any of
        // them.
        val documents = module.provideDocumentStoreStrategy(app, prefs)
        val pageFileStorage = component.providePageFileStorage()
        val renderer = module.provideOcrPdfRenderer(app, documents, module.providesBlobStoreStrategy(app, prefs), pageFileStorage,
                ImageProcessorBitmapBinarizer(component.imageProcessor()))
        val composer = module.provideOcrComposer(documents, component.blobManger(), renderer,
                module.provideSimpleComposer(documents, pageFileStorage), component.sapManager(), module.provideOcrSettings())
        val document = Document("d1", "scan.pdf")

        composer.composeDocument(document, listOf(Page("p1")), ComposerConfig())

        assertNull(document.ocrStatus)
        assertNull(document.ocrText)
        assertEquals(emptyList<Any>(), documents.documentsFiles)
    }
}
