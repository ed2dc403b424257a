/*
 * Only a lowercase .jpg suffix gives image/jpeg; any other name yields application/pdf.
 */
package io.gallero.sdk.util.thread

import kotlin.jvm.JvmStatic

object MimeUtils {

    @JvmStatic
    fun getMimeByName(name: String) = if (name.endsWith(".jpg")) "image/jpeg" else "application/pdf"
}
