// Stand-in for the native OCR text recognition engine, which cannot be had here.
package io.gallero.sdk.ocr.process;

import dagger.Lazy;
import io.gallero.sap.SapManager;
import io.gallero.sdk.ocr.intelligence.TextRecognizerFactory;

public class TextRecognition {
    public TextRecognition(
            SapManager sapManager,
            Lazy<TextRecognizerFactory> textRecognizerFactory) {
    }
}
