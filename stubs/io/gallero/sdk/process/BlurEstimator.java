// Stand-in for the native blur estimation engine, which cannot be had here.
package io.gallero.sdk.process;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class BlurEstimator {
    public BlurEstimator(SapManager sapManager, BlobManager blobManager) {
    }
}
