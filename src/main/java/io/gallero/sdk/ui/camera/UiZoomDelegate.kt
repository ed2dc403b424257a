package io.gallero.sdk.ui.camera

/**
 * A view that can be scaled to follow a zoom level, 1 meaning no scaling.
 */
interface UiZoomDelegate {
    fun setUiZoomLevel(zoomLevel: Float)
}
