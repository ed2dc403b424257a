// Stand-in for the native text orientation recognition engine, which cannot be had here.
package io.gallero.sdk.textorientation;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class TextOrientationScanner {
    public TextOrientationScanner(SapManager sapManager, BlobManager blobManager) {
    }
}
