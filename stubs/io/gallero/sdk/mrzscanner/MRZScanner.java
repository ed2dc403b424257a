// Stand-in for the native machine readable zone (MRZ) recognition engine, which cannot be had here.
package io.gallero.sdk.mrzscanner;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class MRZScanner {
    public MRZScanner(SapManager sapManager, BlobManager blobManager) {
    }
}
