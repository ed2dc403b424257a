package io.gallero.sdk.ui.view.multiple_objects

import androidx.fragment.app.Fragment
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

abstract class BaseMultipleObjectsDetectorFragment : Fragment() {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var presenter: MultipleObjectsDetectorPresenter

    @Inject
    lateinit var multipleObjectsDetector: MultipleObjectsDetector
}
