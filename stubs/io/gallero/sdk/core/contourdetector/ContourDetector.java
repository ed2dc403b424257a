// Stand-in for the native page contour detection engine, which cannot be had here.
package io.gallero.sdk.core.contourdetector;

import io.gallero.sdk.blob.BlobManager;

public class ContourDetector {
    public ContourDetector(BlobManager blobManager) {
    }
}
