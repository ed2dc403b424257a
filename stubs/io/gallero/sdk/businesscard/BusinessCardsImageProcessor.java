// Stand-in for the native business card detection and cropping engine, which cannot be had here.
package io.gallero.sdk.businesscard;

import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.textorientation.TextOrientationScanner;

public class BusinessCardsImageProcessor {
    public BusinessCardsImageProcessor(
            OpticalCharacterRecognizer opticalCharacterRecognizer,
            PageFileStorage pageFileStorage,
            PageProcessor pageProcessor,
            TextOrientationScanner textOrientationScanner) {
    }
}
