package io.gallero.sdk.ui.view.idcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.gallero.sdk.idcardscanner.IdCardScanner
import io.gallero.sdk.ui.di.HasComponent
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.idcard.list.IdCardFieldListPresenter
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

/**
 * Shows an [IdCardCameraView] driven by the [IdCardCameraPresenter] and passes the presenter's
 * navigation events on to the host activity when it is a [Navigator].
 */
abstract class BaseIdCardCameraFragment : Fragment(), Navigator {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var idCardScanner: IdCardScanner

    @Inject
    lateinit var idCardCameraPresenter: IdCardCameraPresenter

    @Inject
    lateinit var idCardFieldListPresenter: IdCardFieldListPresenter

    private lateinit var idCardCameraView: IdCardCameraView

    /**
     * The component the host activity offers through [HasComponent].
     */
    fun <C> getSDKUIComponent(componentType: Class<C>): C {
        return componentType.cast((activity as HasComponent<*>).getComponent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        idCardCameraView = IdCardCameraView(inflater.context)
        idCardCameraView.setIdCardScanner(idCardScanner)
        return idCardCameraView
    }

    override fun onResume() {
        super.onResume()
        // The presenter drops the use case on pause.
        idCardCameraPresenter.checkCameraPermissionUseCase = checkCameraPermissionUseCase
        idCardCameraPresenter.resume(idCardCameraView)
    }

    override fun onPause() {
        idCardCameraPresenter.pause()
        super.onPause()
    }

    override fun navigate(event: Any) {
        (activity as? Navigator)?.navigate(event)
    }
}
