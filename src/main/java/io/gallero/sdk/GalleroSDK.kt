package io.gallero.sdk

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor
import io.gallero.sdk.chequescanner.ChequeScanner
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.dcscanner.DCScanner
import io.gallero.sdk.di.AndroidModule
import io.gallero.sdk.di.DaggerSdkComponent
import io.gallero.sdk.di.GalleroSdkModule
import io.gallero.sdk.di.SdkComponent
import io.gallero.sdk.di.SdkStorageModule
import io.gallero.sdk.docprocessing.PageProcessor
import io.gallero.sdk.filterpredictor.FilterPredictor
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.payformscanner.PayFormScanner
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.process.BlurEstimator
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.process.PDFRenderer
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.tiffwriter.TIFFWriter

/**
 * Facade over one SdkComponent shared by every instance through the companion field. After the
 * first instance, further ones reuse that component and only call sapManager() again.
 */
class GalleroSDK {

    /**
     * The Activity, Service and Application overloads only widen to Context, so each one reaches
     * the Context constructor below.
     */
    constructor(activity: Activity) : this(activity as Context)

    constructor(service: Service) : this(service as Context)

    constructor(application: Application) : this(application as Context)

    /**
     * The component is built only by whichever instance comes first. The contexts passed to later
     * instances are not used to build anything.
     */
    constructor(context: Context) {
        if (sdkComponent == null) {
            // Taking applicationContext keeps the shared component from holding an Activity or
            // Service. The cast throws ClassCastException if applicationContext is not an
            // Application.
            val application = context.applicationContext as Application
            sdkComponent = DaggerSdkComponent.builder()
                    .androidModule(AndroidModule(application))
                    .sdkStorageModule(SdkStorageModule(application))
                    .galleroSdkModule(GalleroSdkModule())
                    .build()
        }

        // init SDK Licensing
        sdkComponent!!.sapManager()
    }

    /**
     * Returns a [GalleroBarcodeDetector], which can be used in order to detect
     * and decode barcode codes on images or bitmaps.
     */
    fun barcodeDetector(): GalleroBarcodeDetector {
        // The !! holds for any constructed instance, because the constructor leaves sdkComponent
        // set. Every other getter here relies on the same guarantee.
        return sdkComponent!!.barcodeDetector()
    }

    /**
     * Returns a [BarcodeFileStorage] which can be used to access barcode data that was previously
     * saved on the internal storage.
     */
    fun barcodeFileStorage(): BarcodeFileStorage {
        return sdkComponent!!.provideBarcodeFileStorage()
    }

    /**
     * Returns a [BlobFactory] which can be used to create persisted blob representations for
     * arbitrary data.
     */
    fun blobFactory(): BlobFactory {
        return sdkComponent!!.blobFactory()
    }

    /**
     * Returns a [BlobManager] which allows to access persisted blobs using a blob's uri.
     */
    fun blobManager(): BlobManager {
        return sdkComponent!!.blobManger()
    }

    fun blurEstimator(): BlurEstimator {
        return sdkComponent!!.blurEstimator()
    }

    /**
     * Returns a [BusinessCardsImageProcessor], which can be used to detect and crop business cards on
     * images.
     */
    fun businessCardsImageProcessor(): BusinessCardsImageProcessor {
        return sdkComponent!!.businessCardsImageProcessor()
    }

    /**
     * Returns [ChequeScanner], which can be used in order to interact with the ChequeScanner
     */
    fun chequeScanner(): ChequeScanner {
        return sdkComponent!!.chequeScanner()
    }

    /**
     * Returns a [Cleaner] which can be used to remove SDK related file data
     * from the internal storage.
     */
    fun cleaner(): Cleaner {
        return sdkComponent!!.cleaner()
    }

    /**
     * Returns a [ContourDetector], which can be used in order to detect the contour of a page on a
     * photo.
     */
    fun contourDetector(): ContourDetector {
        return sdkComponent!!.contourDetector()
    }

    /**
     * Returns a [DCScanner], which can be used in order to interact with the DCScanner
     */
    fun dcScanner(): DCScanner {
        return sdkComponent!!.dcScanner()
    }

    /**
     * Returns a [FilterPredictor] that predicts the likely filter used by a [Page].
     */
    fun filterPredictor(): FilterPredictor {
        return sdkComponent!!.filterPredictor()
    }

    /**
     * Returns a snapshot of the current SDK license information.
     */
    val licenseInfo: SdkLicenseInfo
        get() = sdkComponent!!.sapManager().licenseStatus

    /**
     * Returns a [PageFileStorage], which can be used to access page data that was previously
     * saved on the internal storage.
     */
    val pageFileStorage: PageFileStorage
        get() = sdkComponent!!.providePageFileStorage()

    /**
     * Returns a [io.gallero.sdk.di.SdkComponent] instance.
     */
    fun getSdkComponent(): SdkComponent? {
        // Declared nullable, yet never null once this instance exists.
        return sdkComponent
    }

    /**
     * Returns a [HealthInsuranceCardScanner], which can be used in order to interact with the HealthInsuranceCardScanner.
     */
    fun healthInsuranceCardScanner(): HealthInsuranceCardScanner {
        return sdkComponent!!.hicScanner()
    }

    /**
     * Returns a [ImageProcessor], which can be used to apply filters and rotations to images.
     */
    fun imageProcessor(): ImageProcessor {
        return sdkComponent!!.imageProcessor()
    }

    /**
     * Returns true, if the SDK license is active.
     */
    fun isLicenseActive(): Boolean {
        return sdkComponent!!.sapManager().isLicenseActive
    }

    /**
     * Returns the same result as [isLicenseActive].
     */
    fun isLicenseValid(): Boolean {
        return sdkComponent!!.sapManager().isLicenseActive
    }

    /**
     * Returns a [MRZScanner], which can be used in order to interact with the MRZScanner.
     */
    fun mrzScanner(): MRZScanner {
        return sdkComponent!!.mrzScanner()
    }

    /**
     * Returns a [MultipleObjectsDetector], which can be used in order to detect the contours of
     * multiple objects.
     */
    fun multipleObjectsDetector(): MultipleObjectsDetector {
        return sdkComponent!!.multipleObjectsDetector()
    }

    /**
     * Returns an [OpticalCharacterRecognizer], which can be used for text recognition from bitmap images.
     */
    fun ocrRecognizer(): OpticalCharacterRecognizer {
        return sdkComponent!!.ocrRecogniser()
    }

    /**
     * Returns a [PageFileStorage], which can be used to access page data that was previously
     * saved on the internal storage.
     */
    fun pageFileStorage(): PageFileStorage {
        // Makes the same provider call as the pageFileStorage property above.
        return sdkComponent!!.providePageFileStorage()
    }

    /**
     * Returns a [PageProcessor] object, which can be used to apply advanced processing to an array
     * of [Page]s.
     */
    fun pageProcessor(): PageProcessor {
        return sdkComponent!!.pageProcessor()
    }

    /**
     * Returns a [PayFormScanner], which can be used in order to interact with the PayFormScanner
     * and recognize the content of a pay-in form.
     */
    fun payFormScanner(): PayFormScanner {
        return sdkComponent!!.payFormScanner()
    }

    /**
     * Returns a [PDFRenderer], which can be used in order to create PDF files.
     */
    fun pdfRenderer(): PDFRenderer {
        return sdkComponent!!.pdfRenderer()
    }

    /**
     * Returns [TextOrientationScanner], which can be used in order to interact with the TextOrientationScanner
     */
    fun textOrientationScanner(): TextOrientationScanner {
        return sdkComponent!!.textOrientationScanner()
    }

    /**
     * Returns a [TIFFWriter] which can be used to write TIFF files.
     */
    fun tiffWriter(): TIFFWriter {
        return sdkComponent!!.tiffWriter()
    }



    companion object {
        /**
         * Shared across all instances. It is assigned only in the constructor and never cleared in
         * this class.
         */
        private var sdkComponent: SdkComponent? = null
    }
}
