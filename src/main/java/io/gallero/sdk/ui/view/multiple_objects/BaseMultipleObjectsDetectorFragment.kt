/*
 * The fragment builds its view in onCreateView. It hands the view to the presenter on each resume
 * and withdraws it on each pause, so the presenter drives the view only while the fragment is
 * resumed. Camera permission results arrive through onRequestPermissionsResult and go straight to
 * the view, which turns them into listener calls.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

/**
 * Shows a [MultipleObjectsDetectorView] driven by the [MultipleObjectsDetectorPresenter] and
 * passes the presenter's navigation events on to the host activity when it is a [Navigator].
 */
abstract class BaseMultipleObjectsDetectorFragment : Fragment(), Navigator {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var presenter: MultipleObjectsDetectorPresenter

    @Inject
    lateinit var multipleObjectsDetector: MultipleObjectsDetector

    private lateinit var multipleObjectsDetectorView: MultipleObjectsDetectorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        multipleObjectsDetectorView = MultipleObjectsDetectorView(inflater.context)
        return multipleObjectsDetectorView
    }

    override fun onResume() {
        super.onResume()
        // Relies on onCreateView having already set the lateinit view; it throws if this runs
        // first.
        presenter.resume(multipleObjectsDetectorView)
    }

    override fun onPause() {
        // The presenter is paused before the base class's pause, the reverse of resume, which runs
        // after the base class.
        presenter.pause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // indexOf gives -1 when the camera permission was not part of this request, so such
        // results are ignored. grantResults is read at the same index because it lines up with
        // permissions.
        val cameraIndex = permissions.indexOf(Manifest.permission.CAMERA)
        if (cameraIndex >= 0) {
            multipleObjectsDetectorView.onCameraPermissionResult(grantResults[cameraIndex] == PackageManager.PERMISSION_GRANTED)
        }
    }

    override fun navigate(event: Any) {
        (activity as? Navigator)?.navigate(event)
    }
}
