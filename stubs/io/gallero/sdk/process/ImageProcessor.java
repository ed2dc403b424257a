// Stand-in for the native image processing engine (filters, rotation), which cannot be had here.
package io.gallero.sdk.process;

import io.gallero.sdk.blob.BlobManager;

public class ImageProcessor {
    public ImageProcessor(BlobManager blobManager) {
    }
}
