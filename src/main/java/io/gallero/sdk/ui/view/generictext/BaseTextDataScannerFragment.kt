/*
 * Base for text data scanner fragments: it holds the permission use case, the recognizer and the
 * presenter as injected lateinit fields.
 */
package io.gallero.sdk.ui.view.generictext

import androidx.fragment.app.Fragment
import io.gallero.sdk.generictext.GenericTextRecognizer
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

abstract class BaseTextDataScannerFragment : Fragment() {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var genericTextRecognizer: GenericTextRecognizer

    @Inject
    lateinit var textDataScannerPresenter: TextDataScannerPresenter
}
