/*
 * Adapts a CleanRecognitionResultCallback to NativeGenericTextCleanerCallback by forwarding each
 * string to its process method and returning that result unchanged.
 */
package io.gallero.sdk.generictext

import io.gallero.generictext.NativeGenericTextCleanerCallback

internal class CleanerCallbackWrapper(
        private val cleanCallback: GenericTextRecognizer.CleanRecognitionResultCallback
) : NativeGenericTextCleanerCallback {

    override fun process(string: String): String {
        return cleanCallback.process(string)
    }
}
