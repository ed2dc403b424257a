/*
 * Base for barcode camera fragments, holding the permission use case and the presenter as lateinit
 * fields; reading one before injection throws UninitializedPropertyAccessException.
 */
package io.gallero.sdk.ui.view.barcode

import androidx.fragment.app.Fragment
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

abstract class BaseBarcodeCameraFragment : Fragment() {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var barcodeCameraPresenter: BarcodeCameraPresenter
}
