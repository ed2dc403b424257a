/*
 * A camera fragment holding an injected permission use case and CameraPresenter as lateinit
 * fields.
 */
package io.gallero.sdk.ui.view.camera

import androidx.fragment.app.Fragment
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

class CameraFragment : Fragment() {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var cameraPresenter: CameraPresenter
}
