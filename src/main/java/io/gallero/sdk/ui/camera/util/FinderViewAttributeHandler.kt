package io.gallero.sdk.ui.camera.util

/**
 * A view that names, through an XML attribute, the finder view laid over its preview.
 */
interface FinderViewAttributeHandler {
    /**
     * Id of the finder view, or View.NO_ID when none is set.
     */
    val finderViewId: Int
}
