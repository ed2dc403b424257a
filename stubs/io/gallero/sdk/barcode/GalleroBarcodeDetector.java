// Stand-in for the native barcode detection and decoding engine, which cannot be had here.
package io.gallero.sdk.barcode;

import io.gallero.sap.SapManager;

public class GalleroBarcodeDetector {
    public GalleroBarcodeDetector(SapManager sapManager) {
    }
}
