/*
 * Copies settings from a string-keyed map onto a barcode camera screen. setConfiguration stores
 * the map, and each applyConfigurationValue call looks up one parameter's key and sends the cast
 * value to one of several places: the view, its child widgets found by id, the presenter, or the
 * hosting window. Most parameters go through checkIfValuePresented, so an absent key leaves the
 * target untouched. The two top-bar button colors instead fall back to resource defaults. The
 * stored map is state shared across calls, so it must be set before values are applied, and
 * isPlaySuccessBeep is the one setting kept here for callers to read.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.barcode.BarcodeCameraPresenter
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

/**
 * Helper for configuring [BarcodeCameraView].
 */
class BarcodeCameraConfigurationHelper {

    /**
     * Held by reference exactly as passed in, not copied. It starts empty, so an apply before
     * setConfiguration finds no keys.
     */
    private var barcodeCameraConfiguration: Map<String, Any> = HashMap()
    /**
     * Starts true and changes only when SUCCESS_BEEP_ENABLED is applied. Callers can read it, but
     * only this class sets it.
     */
    var isPlaySuccessBeep = true
        private set

    /**
     * Replaces the whole map; keys are not merged with the earlier one. Widgets already changed
     * keep their values until a parameter is applied again.
     */
    fun setConfiguration(map: Map<String, Any>) {
        barcodeCameraConfiguration = map
    }

    /**
     * Returns the same map instance that was last set.
     */
    fun getConfiguration(): Map<String, Any> {
        return barcodeCameraConfiguration
    }

    /**
     * Applies exactly one parameter per call, so a caller wanting several settings calls it once
     * per parameter. Each value is cast to the type its target setter takes, and a value of
     * another type makes the cast throw ClassCastException. For example, 500 boxed as an Int under
     * DELAY_AFTER_FOCUS_COMPLETE_MS fails the Long cast, so it must be stored as 500L.
     */
    fun applyConfigurationValue(value: BarcodeScannerConfigurationParams,
                                barcodeCameraPresenter: BarcodeCameraPresenter,
                                barcodeCameraView: BarcodeCameraView,
                                context: Context
    ) {
        when (value) {
            BarcodeScannerConfigurationParams.BARCODE_FORMATS_FILTER -> {
                checkIfValuePresented(value) {
                    // The list cast checks only that the value is an ArrayList; the element types
                    // are not verified here.
                    barcodeCameraView.setBarcodeFormatsFilter(
                            barcodeCameraConfiguration[value.key] as ArrayList<BarcodeFormat>)
                }
            }
            BarcodeScannerConfigurationParams.BARCODE_IMAGE_GENERATION_TYPE -> {
                checkIfValuePresented(value) {
                    // The same value goes to both the view and the presenter, so the two use one
                    // generation type.
                    val barcodeImageGenerationType = barcodeCameraConfiguration[value.key] as BarcodeImageGenerationType
                    barcodeCameraView.setBarcodeImageGenerationType(barcodeImageGenerationType)
                    barcodeCameraPresenter.setBarcodeImageGenerationType(barcodeImageGenerationType)
                }
            }
            BarcodeScannerConfigurationParams.DELAY_AFTER_FOCUS_COMPLETE_MS -> {
                checkIfValuePresented(value) {
                    // The value goes to the inner GalleroCameraView found by id, not to
                    // barcodeCameraView itself.
                    barcodeCameraView.findViewById<GalleroCameraView>(R.id.galleroCameraView)
                            .delayAfterFocusCompleteMs = barcodeCameraConfiguration[value.key] as Long
                }
            }
            BarcodeScannerConfigurationParams.FLASH_ENABLED -> {
                checkIfValuePresented(value) {
                    // The flash flag is handed to the presenter rather than to any view.
                    barcodeCameraPresenter.setFlashEnabled(barcodeCameraConfiguration[value.key] as Boolean)
                }
            }
            BarcodeScannerConfigurationParams.SUCCESS_BEEP_ENABLED -> {
                checkIfValuePresented(value) {
                    // The only branch that keeps its result in this helper instead of passing it
                    // on.
                    isPlaySuccessBeep = barcodeCameraConfiguration[value.key] as Boolean
                }
            }
            BarcodeScannerConfigurationParams.ORIENTATION_LOCK_MODE -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.setCameraOrientationMode(
                            barcodeCameraConfiguration[value.key] as CameraOrientationMode)
                }
            }
            BarcodeScannerConfigurationParams.TOP_BAR_BACKGROUND_COLOR -> {
                checkIfValuePresented(value) {
                    // The status bar color is set on the Activity's window, so the context must be
                    // an Activity; any other context makes the cast below throw.
                    val backColor = barcodeCameraConfiguration[value.key] as Int
                    // Set the status bar color as well
                    val activity = context as Activity
                    val window: Window? = activity.window

                    // let the window draw the system bar backgrounds
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // The system-bar flag is added first because the window paints the status bar
                    // background only with it set. Colors with luminance over 0.5 count as light:
                    // white (1.0) gets dark icons, while black (0.0) leaves the icon style
                    // unchanged.
                    window?.statusBarColor = backColor
                    // for Android Marshmallow (23) or later and if background color is light
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ColorUtils.calculateLuminance(backColor) > 0.5) {
                        // use dark status bar icons
                        window?.decorView?.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    // The toolbar and the camera permission panel both get the same background
                    // color as the status bar.
                    barcodeCameraView.findViewById<Toolbar>(R.id.cameraTopToolbar).setBackgroundColor(backColor)
                    barcodeCameraView.findViewById<LinearLayout>(R.id.cameraPermissionView).setBackgroundColor(backColor)
                }
            }
            // Both parameters share this branch and skip checkIfValuePresented. Whichever one is
            // applied, both colors are resolved again, each from the map if present or else from
            // its resource default. So applying either one with an empty map still recolors the
            // buttons.
            BarcodeScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR,
            BarcodeScannerConfigurationParams.TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                val colorNormal = if (barcodeCameraConfiguration.containsKey(BarcodeScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR.key))
                    barcodeCameraConfiguration[BarcodeScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR.key] as Int
                else ContextCompat.getColor(context, R.color.gallero_sdk_colorAccent)

                val colorInactive = if (barcodeCameraConfiguration.containsKey(BarcodeScannerConfigurationParams.TOP_BAR_BUTTONS_INACTIVE_COLOR.key))
                    barcodeCameraConfiguration[BarcodeScannerConfigurationParams.TOP_BAR_BUTTONS_INACTIVE_COLOR.key] as Int
                else ContextCompat.getColor(context, R.color.gallero_sdk_camera_tool_button_color_inactive)

                // Order matters, since a ColorStateList uses the first state that matches. A
                // pressed, unchecked flash button matches the first row and shows colorNormal,
                // while an idle unchecked one falls through to the third row and shows
                // colorInactive.
                val states = arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                )

                // Colors pair with the states above by index, so both arrays must keep the same
                // length and order.
                val colors = intArrayOf(
                        colorNormal,
                        colorNormal,
                        colorInactive
                )

                val colorStateList = ColorStateList(states, colors)

                // Only the flash button gets the state list. The other widgets take colorNormal
                // directly, so they never show the inactive color.
                barcodeCameraView.findViewById<CheckableImageButton>(R.id.flash_icon).setColorFilter(colorStateList)
                barcodeCameraView.findViewById<TextView>(R.id.cancelBtn).setTextColor(colorNormal)
                barcodeCameraView.findViewById<TextView>(R.id.camera_permission_description).setTextColor(colorNormal)
                barcodeCameraView.findViewById<Button>(R.id.enableCameraBtn).setTextColor(colorNormal)
                barcodeCameraView.findViewById<ImageView>(R.id.camera_permission_icon).setColorFilter(colorNormal)
            }
            BarcodeScannerConfigurationParams.CAMERA_OVERLAY_COLOR -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                            .setOverlayColor(barcodeCameraConfiguration[value.key] as Int)
                }
            }
            BarcodeScannerConfigurationParams.FINDER_LINE_COLOR -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                            .setStrokeColor(barcodeCameraConfiguration[value.key] as Int)
                }
            }
            BarcodeScannerConfigurationParams.FINDER_TEXT_HINT_COLOR -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.finder_description)
                            .setTextColor(barcodeCameraConfiguration[value.key] as Int)
                }
            }
            BarcodeScannerConfigurationParams.FINDER_ASPECT_RATIO -> {
                checkIfValuePresented(value) {
                    // Both fixed finder dimensions are set to 0 before the required ratio is
                    // applied. The ratio is passed as a one-element list.
                    barcodeCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                            .fixedFinderHeight = 0
                    barcodeCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                            .fixedFinderWidth = 0
                    barcodeCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                            .setRequiredAspectRatios(listOf(
                                    barcodeCameraConfiguration[value.key] as FinderAspectRatio))
                }
            }
            BarcodeScannerConfigurationParams.FINDER_LINE_WIDTH -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                            .setStrokeWidth(barcodeCameraConfiguration[value.key] as Int)
                }
            }
            // The value must be a String exactly; any other CharSequence fails the cast.
            BarcodeScannerConfigurationParams.CANCEL_BUTTON_TITLE -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.cancelBtn)
                            .text = barcodeCameraConfiguration[value.key] as String
                }
            }
            BarcodeScannerConfigurationParams.FINDER_TEXT_HINT -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.finder_description)
                            .text = barcodeCameraConfiguration[value.key] as String
                }
            }
            BarcodeScannerConfigurationParams.ENABLE_CAMERA_EXPLANATION_TEXT -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<TextView>(R.id.camera_permission_description)
                            .text = barcodeCameraConfiguration[value.key] as String
                }

            }
            BarcodeScannerConfigurationParams.ENABLE_CAMERA_BUTTON_TITLE -> {
                checkIfValuePresented(value) {
                    barcodeCameraView.findViewById<Button>(R.id.enableCameraBtn)
                            .text = barcodeCameraConfiguration[value.key] as String
                }
            }
            BarcodeScannerConfigurationParams.USE_BUTTONS_ALL_CAPS -> {
                checkIfValuePresented(value) {
                    // One flag is applied to both the cancel button and the enable-camera button.
                    val isAllCaps = barcodeCameraConfiguration[value.key] as Boolean
                    barcodeCameraView.findViewById<TextView>(R.id.cancelBtn).isAllCaps = isAllCaps
                    barcodeCameraView.findViewById<Button>(R.id.enableCameraBtn).isAllCaps = isAllCaps
                }
            }
            BarcodeScannerConfigurationParams.AUTO_CANCEL_TIMEOUT -> {
                checkIfValuePresented(value) {
                    // Stored as an Int and passed unchanged to the presenter.
                    val timeout = barcodeCameraConfiguration[value.key] as Int
                    barcodeCameraPresenter.setAutoCancelTimeout(timeout)
                }
            }
        }
    }

    /**
     * Runs the block only when the key exists; its receiver is the Boolean true, which the blocks
     * ignore. Returns true after running the block and null when the key is absent, a result
     * applyConfigurationValue discards. Presence is tested by key, not by value.
     */
    private fun checkIfValuePresented(value: BarcodeScannerConfigurationParams, block: Any.() -> Unit): Boolean? {
        return barcodeCameraConfiguration.containsKey(value.key).takeIf { it }
                ?.also { block(it) }
    }
}
