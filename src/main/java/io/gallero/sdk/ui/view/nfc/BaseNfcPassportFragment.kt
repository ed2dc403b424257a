/*
 * Base fragment for the NFC passport screen. It declares four field-injected dependencies, and
 * each one throws when read until an injector has filled it.
 */
package io.gallero.sdk.ui.view.nfc

import androidx.fragment.app.Fragment
import io.gallero.sdk.mrzscanner.MRZScanner
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.mrz.MRZCameraPresenter
import javax.inject.Inject

abstract class BaseNfcPassportFragment : Fragment() {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var mrzCameraPresenter: MRZCameraPresenter

    @Inject
    lateinit var nfcPassportPresenter: NfcPassportPresenter

    @Inject
    lateinit var mrzScanner: MRZScanner
}
