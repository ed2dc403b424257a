// Stand-in for the native health insurance card recognition engine, which cannot be had here.
package io.gallero.sdk.hicscanner;

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult;
import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class HealthInsuranceCardScanner {
    public HealthInsuranceCardScanner(SapManager sapManager, BlobManager blobManager) {
    }

    /**
     * Recognises a card on one preview frame (NV21). The native engine is not available here.
     */
    public HealthInsuranceCardRecognitionResult recognizeFromPreview(byte[] nv21, int width, int height, int frameOrientation) {
        throw new UnsupportedOperationException("The native health insurance card engine is not available");
    }
}
