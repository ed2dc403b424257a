package io.gallero.sdk

/**
 * The error a frame handler reports when the SDK licence refuses the feature it needs.
 */
data class SdkLicenseError(val message: String)
