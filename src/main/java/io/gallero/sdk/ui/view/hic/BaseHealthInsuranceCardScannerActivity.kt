/*
 * The activity copies the configuration bundle from its intent into a map and adds the fragment
 * made from it on first creation. As the fragment's Navigator host, it ends with RESULT_OK and the
 * extracted fields when a card is recognised. It ends with RESULT_CANCELED on cancel and with a
 * licence-invalid code on licence failure. The settings event opens system settings and keeps the
 * activity open.
 */
package io.gallero.sdk.ui.view.hic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.ui.utils.navigator.Navigator
import java.io.Serializable

/**
 * Hosts the scanner fragment made from the intent's configuration and ends with the outcome of
 * its presenter's navigation events.
 */
abstract class BaseHealthInsuranceCardScannerActivity : AppCompatActivity(), Navigator {

    /**
     * Subclasses pick the fragment type; the map holds only non-null Serializable values.
     */
    abstract fun createFragment(scannerConfiguration: Map<String, Serializable>): BaseHealthInsuranceCardCameraFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second fragment.
        if (savedInstanceState == null) {
            val scannerConfiguration = HashMap<String, Serializable>()
            intent.getBundleExtra(BaseHealthInsuranceCardCameraFragment.CUSTOM_CONFIGURATION)?.let { bundle ->
                for (key in bundle.keySet()) {
                    // Entries whose getSerializable result is null are skipped and never reach the
                    // map.
                    bundle.getSerializable(key)?.let { scannerConfiguration[key] = it }
                }
            }
            // The fragment fills the activity's content root, so no layout file is needed.
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, createFragment(scannerConfiguration))
                    .commit()
        }
    }

    override fun navigate(event: Any) {
        // String events match the presenter's constants by equality; any other event is ignored.
        when (event) {
            is HealthInsuranceCardRecognitionResult -> {
                // The fields are copied into a HashMap, which putExtra accepts as Serializable.
                setResult(Activity.RESULT_OK, Intent().putExtra(HealthInsuranceCardScannerActivity.EXTRACTED_FIELDS_EXTRA, HashMap(event.fields)))
                finish()
            }
            HealthInsuranceCardCameraPresenter.NAVIGATE_CANCEL -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            HealthInsuranceCardCameraPresenter.NAVIGATE_LICENSE_INVALID -> {
                setResult(HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID)
                finish()
            }
            HealthInsuranceCardCameraPresenter.NAVIGATE_CAMERA_PERMISSION_SETTINGS -> {
                // Opens the system app-details screen for this package, where the user can grant
                // the camera permission.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
        }
    }
}
