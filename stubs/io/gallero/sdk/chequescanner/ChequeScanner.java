// Stand-in for the native cheque recognition engine, which cannot be had here.
package io.gallero.sdk.chequescanner;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class ChequeScanner {
    public ChequeScanner(SapManager sapManager, BlobManager blobManager) {
    }
}
