// Stand-in for the native pay-in form recognition engine, which cannot be had here.
package io.gallero.sdk.payformscanner;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class PayFormScanner {
    public PayFormScanner(SapManager sapManager, BlobManager blobManager) {
    }
}
