package io.gallero.sdk.ui.view.interactor

import io.reactivex.Single
import io.gallero.sdk.persistence.Page

/**
 * Detects the objects on a snapped image and stores each one as a [Page].
 */
interface DetectSaveMultipleObjectsUseCase {
    fun detectAndSave(image: ByteArray, imageOrientation: Int): Single<List<Page>>
}
