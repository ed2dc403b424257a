/*
 * Each constant carries the string key used in a barcode configuration map, so callers look
 * entries up by key rather than by constant name. A key is the constant name in camel case; for
 * example, FLASH_ENABLED is "flashEnabled". Renaming a key string breaks any stored map that uses
 * the old one.
 */
package io.gallero.sdk.ui.view.barcode.configuration

/**
 * Keys of a barcode camera configuration map.
 */
enum class BarcodeScannerConfigurationParams(val key: String) {
    BARCODE_FORMATS_FILTER("barcodeFormatsFilter"),
    BARCODE_IMAGE_GENERATION_TYPE("barcodeImageGenerationType"),
    /**
     * The key's own name says its value is in milliseconds.
     */
    DELAY_AFTER_FOCUS_COMPLETE_MS("delayAfterFocusCompleteMs"),
    FLASH_ENABLED("flashEnabled"),
    SUCCESS_BEEP_ENABLED("successBeepEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),
    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),
    FINDER_LINE_COLOR("finderLineColor"),
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),
    FINDER_ASPECT_RATIO("finderAspectRatio"),
    FINDER_LINE_WIDTH("finderLineWidth"),
    CANCEL_BUTTON_TITLE("cancelButtonTitle"),
    FINDER_TEXT_HINT("finderTextHint"),
    ENABLE_CAMERA_EXPLANATION_TEXT("enableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("enableCameraButtonTitle"),
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps"),
    AUTO_CANCEL_TIMEOUT("autoCancelTimeout")
}
