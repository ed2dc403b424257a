// Stand-in for the factory of the native OCR text recognizers, which cannot be had here.
package io.gallero.sdk.ocr.intelligence;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.PageFileStorage;

public class TextRecognizerFactory {
    public TextRecognizerFactory(
            SapManager sapManager,
            OcrPdfRenderer ocrPdfRenderer,
            DocumentStoreStrategy documentStoreStrategy,
            SimpleComposer simpleComposer,
            BlobStoreStrategy blobStoreStrategy,
            PageFileStorage pageFileStorage,
            OcrSettings ocrSettings,
            OcrPdfRenderer.BitmapBinarizer bitmapBinarizer) {
    }
}
