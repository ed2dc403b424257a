package io.gallero.sdk.ui.view.interactor

import io.reactivex.Single
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import javax.inject.Inject

/**
 * Detects the objects on a snapped image and stores each one as a [Page].
 */
open class DetectSaveMultipleObjectsUseCase @Inject constructor(
        private val sapManager: SapManager,
        private val multipleObjectsDetector: MultipleObjectsDetector,
        private val pageFileStorage: PageFileStorage
) {

    /**
     * Runs on subscription. Without the multiple objects licence it fails with [SdkLicenseError]
     * and stores nothing.
     */
    open fun detectAndSave(image: ByteArray, imageOrientation: Int): Single<List<Page>> = Single.fromCallable {
        if (!sapManager.checkLicenseStatus(SdkFeature.MultipleObjectsDetection)) {
            throw SdkLicenseError("The licence does not allow multiple objects detection")
        }
        multipleObjectsDetector.detectAndCrop(image, imageOrientation).map { pageFileStorage.add(it) }
    }
}
