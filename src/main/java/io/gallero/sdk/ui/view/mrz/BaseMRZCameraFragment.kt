/*
 * Base fragment for the MRZ camera screen. It only declares three field-injected dependencies, and
 * each one throws when read until an injector has filled it.
 */
package io.gallero.sdk.ui.view.mrz

import androidx.fragment.app.Fragment
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

abstract class BaseMRZCameraFragment : Fragment() {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var mrzCameraPresenter: MRZCameraPresenter

    @Inject
    lateinit var mrzScanner: MRZScanner
}
