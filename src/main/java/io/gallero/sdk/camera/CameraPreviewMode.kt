package io.gallero.sdk.camera

/**
 * How the preview surface is sized within the camera view.
 */
enum class CameraPreviewMode {
    /** The whole preview is shown inside the view; bars may remain on two sides. */
    FIT_IN,
    /** The preview covers the whole view; its edges may be cropped. */
    FILL_IN
}
