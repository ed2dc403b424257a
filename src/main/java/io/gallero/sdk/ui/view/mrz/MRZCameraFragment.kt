/*
 * Concrete MRZ camera fragment that adds nothing to its base class.
 */
package io.gallero.sdk.ui.view.mrz

class MRZCameraFragment : BaseMRZCameraFragment()
