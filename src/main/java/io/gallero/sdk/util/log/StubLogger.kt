package io.gallero.sdk.util.log

import android.util.Log

/**
 * Default logger: writes to the Android log, under the "GalleroSDK" tag unless a tag is given.
 */
class StubLogger : Logger {

    override fun logMethod() {
        // [0] is this method, [1] the caller.
        val caller = Throwable().stackTrace[1]
        Log.v(TAG, "${caller.className}.${caller.methodName}")
    }

    override fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    override fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private const val TAG = "GalleroSDK"
    }
}
