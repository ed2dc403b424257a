/*
 * Adapts a GenericTextValidationCallback to NativeGenericTextValidationCallback, passing each
 * string straight to validate and returning its Boolean verdict unchanged.
 */
package io.gallero.sdk.generictext

import io.gallero.generictext.NativeGenericTextValidationCallback

internal class ValidationCallbackWrapper(
        private val validationCallback: GenericTextRecognizer.GenericTextValidationCallback
) : NativeGenericTextValidationCallback {

    override fun validate(string: String): Boolean {
        return validationCallback.validate(string)
    }
}
