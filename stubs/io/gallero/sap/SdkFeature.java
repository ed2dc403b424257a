// Stand-in for the licence manager's list of licensed features.
package io.gallero.sap;

public enum SdkFeature {
    NoSdkFeature,
    OCR,
    EHICRecognition,
    IdCardScanner,
    MultipleObjectsDetection
}
