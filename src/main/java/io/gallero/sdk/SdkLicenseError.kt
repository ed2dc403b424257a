package io.gallero.sdk

/**
 * The error a frame handler reports, or a use case fails with, when the SDK licence refuses the
 * feature it needs.
 */
data class SdkLicenseError(override val message: String) : Exception(message)
