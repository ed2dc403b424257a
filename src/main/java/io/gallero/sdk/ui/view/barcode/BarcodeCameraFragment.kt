/*
 * A concrete barcode camera fragment that adds nothing to its base.
 */
package io.gallero.sdk.ui.view.barcode

class BarcodeCameraFragment : BaseBarcodeCameraFragment()
