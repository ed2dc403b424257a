// Stand-in for the native multiple objects detection engine, which cannot be had here.
package io.gallero.multipleobjectsscanner;

import android.graphics.Bitmap;

import io.gallero.sap.SapManager;

import java.util.List;

public class MultipleObjectsDetector {
    public MultipleObjectsDetector(SapManager sapManager) {
    }

    /**
     * Finds the objects on a JPEG image turned by imageOrientation degrees and returns each one
     * cropped. The native engine is not available here.
     */
    public List<Bitmap> detectAndCrop(byte[] image, int imageOrientation) {
        throw new UnsupportedOperationException("The native multiple objects engine is not available");
    }
}
