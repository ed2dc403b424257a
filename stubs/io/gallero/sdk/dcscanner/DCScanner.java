// Stand-in for the native disability certificate recognition engine, which cannot be had here.
package io.gallero.sdk.dcscanner;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class DCScanner {
    public DCScanner(SapManager sapManager, BlobManager blobManager) {
    }
}
