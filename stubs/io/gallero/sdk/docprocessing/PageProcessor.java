// Stand-in for the native page processing engine (cropping, filters, rotation of pages), which cannot be had here.
package io.gallero.sdk.docprocessing;

import android.content.Context;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.process.ImageProcessor;

public class PageProcessor {
    public PageProcessor(
            Context context,
            PageFileStorage pageFileStorage,
            ContourDetector contourDetector,
            ImageProcessor imageProcessor) {
    }
}
