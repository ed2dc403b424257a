// Stand-in for the native ID card recognition engine, which cannot be had here.
package io.gallero.sdk.idcardscanner;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class IdCardScanner {
    public IdCardScanner(SapManager sapManager, BlobManager blobManager) {
    }

    /**
     * Scans one preview frame (NV21) for an ID card. The native engine is not available here.
     */
    public IdScanResult scanFromPreview(byte[] nv21, int width, int height, int frameOrientation) {
        throw new UnsupportedOperationException("The native ID card engine is not available");
    }
}
