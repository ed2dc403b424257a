// Stand-in for the native multiple objects detection engine, which cannot be had here.
package io.gallero.multipleobjectsscanner;

import io.gallero.sap.SapManager;

public class MultipleObjectsDetector {
    public MultipleObjectsDetector(SapManager sapManager) {
    }
}
