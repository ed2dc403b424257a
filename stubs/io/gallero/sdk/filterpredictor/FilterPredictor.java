// Stand-in for the native image filter prediction engine, which cannot be had here.
package io.gallero.sdk.filterpredictor;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;

public class FilterPredictor {
    public FilterPredictor(SapManager sapManager, BlobManager blobManager) {
    }
}
