package io.gallero.sdk.util.log

/**
 * Logging used across the SDK.
 */
interface Logger {

    fun logMethod()

    fun logException(throwable: Throwable)

    fun d(tag: String, message: String)
}
