/*
 * Reports whether the app holds the camera permission. fromCallable reads it afresh on each
 * subscription, so a permission granted later shows up the next time the Flowable is subscribed
 * to.
 */
package io.gallero.sdk.ui.view.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import io.reactivex.Flowable
import javax.inject.Inject

class CheckCameraPermissionUseCase @Inject constructor(private val context: Context) {

    /**
     * Emits once, on subscription, whether the app holds the camera permission.
     */
    fun checkCameraPermission(): Flowable<Boolean> = Flowable.fromCallable {
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
}
