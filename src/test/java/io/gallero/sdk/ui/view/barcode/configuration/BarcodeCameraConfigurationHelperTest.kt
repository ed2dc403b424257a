/*
 * Checks BarcodeCameraConfigurationHelper against an inflated BarcodeCameraView. A map of settings
 * is stored with setConfiguration, then every BarcodeScannerConfigurationParams value is applied
 * in turn to the presenter, the view and the activity. The first test sets all keys and reads back
 * camera settings, colours, texts, caps and the finder's drawing. The second passes an empty map
 * and finds the defaults kept, except the button colours, which become the accent.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.barcode.BarcodeCameraPresenter
import io.gallero.sdk.ui.view.barcode.BarcodeCameraView
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType.NONE
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType.VIDEO_FRAME
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationParams.*
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class BarcodeCameraConfigurationHelperTest {
    // JUnit creates a new test instance per test, so each test starts from a freshly inflated view
    // and a new helper and presenter.
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = LayoutInflater.from(activity).inflate(R.layout.gallero_sdk_barcode_camera_view, null) as BarcodeCameraView
    private val presenter = BarcodeCameraPresenter()
    private val helper = BarcodeCameraConfigurationHelper()
    private val finder = view.findViewById<FinderOverlayView>(R.id.finder_overlay)!!
    private val flash = view.findViewById<CheckableImageButton>(R.id.flash_icon)!!
    // The order matters below: cancel button, finder hint, permission explanation, then the
    // enable-camera button.
    private val texts = listOf(R.id.cancelBtn, R.id.finder_description, R.id.camera_permission_description, R.id.enableCameraBtn)
        .map { view.findViewById<TextView>(it)!! }

    private fun applyAll(map: Map<String, Any>) {
        helper.setConfiguration(map)
        // Every parameter is applied, including those absent from the map, so the handling of
        // absent keys runs too.
        BarcodeScannerConfigurationParams.values().forEach { helper.applyConfigurationValue(it, presenter, view, activity) }
    }

    // Reads the flash icon's tint unchecked, then checked, which gives the inactive colour first
    // and the active one second.
    private fun flashColors() = listOf(false, true).map { flash.isChecked = it; (flash.colorFilter as PorterDuffColorFilter).color }

    // Camera settings in a fixed order, compared as one list; the image generation type is read
    // from both the view and the presenter.
    private fun settings() = listOf(view.barcodeFormatsFilter, view.barcodeImageGenerationType, presenter.barcodeImageGenerationType,
        view.findViewById<GalleroCameraView>(R.id.galleroCameraView)!!.delayAfterFocusCompleteMs, presenter.isFlashEnabled,
        helper.isPlaySuccessBeep, presenter.autoCancelTimeout, activity.requestedOrientation)

    @Test
    fun appliesEveryParameterPresent() {
        // A fixed 50×50 finder is set first, so the 2:1 rectangle drawn later shows that the
        // aspect ratio takes over from it.
        finder.fixedFinderWidth = 50
        finder.fixedFinderHeight = 50
        applyAll(mapOf(
            BARCODE_FORMATS_FILTER.key to arrayListOf(BarcodeFormat.QR_CODE),
            BARCODE_IMAGE_GENERATION_TYPE.key to VIDEO_FRAME,
            DELAY_AFTER_FOCUS_COMPLETE_MS.key to 300L,
            FLASH_ENABLED.key to true,
            SUCCESS_BEEP_ENABLED.key to false,
            ORIENTATION_LOCK_MODE.key to CameraOrientationMode.LANDSCAPE,
            TOP_BAR_BACKGROUND_COLOR.key to Color.WHITE,
            TOP_BAR_BUTTONS_COLOR.key to Color.RED,
            TOP_BAR_BUTTONS_INACTIVE_COLOR.key to Color.GRAY,
            CAMERA_OVERLAY_COLOR.key to Color.BLUE,
            FINDER_LINE_COLOR.key to Color.GREEN,
            FINDER_TEXT_HINT_COLOR.key to Color.CYAN,
            FINDER_ASPECT_RATIO.key to FinderAspectRatio(2.0, 1.0),
            FINDER_LINE_WIDTH.key to 6,
            CANCEL_BUTTON_TITLE.key to "Close",
            FINDER_TEXT_HINT.key to "Hint",
            ENABLE_CAMERA_EXPLANATION_TEXT.key to "Explain",
            ENABLE_CAMERA_BUTTON_TITLE.key to "Enable",
            USE_BUTTONS_ALL_CAPS.key to true,
            AUTO_CANCEL_TIMEOUT.key to 10))

        assertEquals(listOf(listOf(BarcodeFormat.QR_CODE), VIDEO_FRAME, VIDEO_FRAME, 300L, true, false, 10, SCREEN_ORIENTATION_LANDSCAPE), settings())
        // A light top bar colour also colours the status bar and darkens its icons.
        assertEquals(listOf(Color.WHITE, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, Color.WHITE, Color.WHITE),
            listOf(activity.window.statusBarColor, activity.window.decorView.systemUiVisibility) +
                listOf(R.id.cameraTopToolbar, R.id.cameraPermissionView).map { (view.findViewById<View>(it)!!.background as ColorDrawable).color })
        assertEquals(listOf(Color.GRAY, Color.RED), flashColors())
        // TOP_BAR_BUTTONS_COLOR colours the two buttons and also the permission text; only the
        // finder hint takes FINDER_TEXT_HINT_COLOR.
        assertEquals(listOf(Color.RED, Color.CYAN, Color.RED, Color.RED), texts.map { it.currentTextColor })
        assertEquals(listOf("Close", "Hint", "Explain", "Enable"), texts.map { it.text.toString() })
        // USE_BUTTONS_ALL_CAPS turns on caps only for the two buttons, and both description texts
        // stay mixed case.
        assertEquals(listOf(true, false, false, true), texts.map { it.isAllCaps })

        // The finder: overlay and line colours, line width, and a 2:1 rectangle instead of the fixed size.
        finder.layout(0, 0, 300, 300)
        val canvas = Canvas()
        finder.draw(canvas)
        assertEquals(Color.BLUE, shadowOf(canvas).getDrawnPathPaint(0).color)
        val rect = shadowOf(canvas).getDrawnRect(0)
        // At 300×300 the finder rectangle is 240 wide and 120 high, which keeps the 2:1 ratio.
        assertEquals(listOf(Color.GREEN, 6f, 240f, 120f), listOf(rect.paint.color, rect.paint.strokeWidth, rect.right - rect.left, rect.bottom - rect.top))
    }

    @Test
    fun absentKeysChangeNothingButTheButtonColours() {
        val before = texts.map { it.text.toString() to it.currentTextColor }
        // before is captured first, so turning the cancel button black shows whether the helper
        // recolours it or leaves it alone.
        texts[0].setTextColor(Color.BLACK)
        applyAll(emptyMap())

        val accent = ContextCompat.getColor(activity, R.color.gallero_sdk_colorAccent)
        assertEquals(listOf(ContextCompat.getColor(activity, R.color.gallero_sdk_camera_tool_button_color_inactive), accent), flashColors())
        assertEquals(accent, texts[0].currentTextColor)
        // The cancel button ends in the accent colour yet matches its inflated state, so its
        // layout colour was already the accent.
        assertEquals(before, texts.map { it.text.toString() to it.currentTextColor })
        // With no keys the defaults hold: no format filter, image generation NONE, a 20 ms focus
        // delay, flash off, beep on, a timeout of 0 and an unspecified orientation.
        assertEquals(listOf(emptyList<BarcodeFormat>(), NONE, NONE, 20L, false, true, 0, SCREEN_ORIENTATION_UNSPECIFIED), settings())
    }
}
