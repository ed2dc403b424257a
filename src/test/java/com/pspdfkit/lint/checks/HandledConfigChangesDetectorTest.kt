/*
 * Lints a library manifest that is merged into the app com.example.app, with a small class
 * hierarchy for activity lookups. It checks that configChanges is reported only on activities that
 * are PdfActivity or inherit from it, directly or through Base. Each incident's node is the
 * attribute, and the test reads the owning element's android:name.
 */
package com.pspdfkit.lint.checks

import org.junit.Assert.assertEquals
import org.junit.Test
import org.w3c.dom.Attr

class HandledConfigChangesDetectorTest {

    @Test
    fun reportsConfigChangesOnPdfActivitiesOnly() {
        val pdfActivity = psiClass("com.pspdfkit.ui.PdfActivity")
        // Viewer reaches PdfActivity through Base, Reader extends it directly, and Other has no
        // superclass.
        val classes = arrayOf(
            pdfActivity,
            psiClass("com.example.app.ui.Viewer", psiClass("com.example.app.ui.Base", pdfActivity)),
            psiClass("com.example.app.Reader", pdfActivity),
            psiClass("com.example.app.Other")
        )
        // Names are resolved against the app package, not the manifest's com.library. Only three
        // incidents are expected, in manifest order, so the repeated .ui.Viewer entry at the end
        // adds none. Other is skipped because it is not a PdfActivity.
        val manifest = """
            <manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.library">
              <application>
                <activity android:name=".ui.Viewer" android:configChanges="keyboard|ORIENTATION" />
                <activity android:name="Reader" android:configChanges="smallestScreenSize" />
                <activity android:name="com.pspdfkit.ui.PdfActivity" android:configChanges="keyboardHidden|screenLayout|uiMode" />
                <activity android:name="com.example.app.Other" android:configChanges="orientation" />
                <activity android:name=".ui.Viewer" android:configChanges="keyboard|uiMode" />
              </application>
            </manifest>
        """.trimIndent()

        val incidents = lintManifest(manifest, "com.example.app", *classes)
        // The incident node is the configChanges attribute; its ownerElement is the activity tag,
        // whose android:name identifies the entry.
        assertEquals(
            listOf(".ui.Viewer", "Reader", "com.pspdfkit.ui.PdfActivity"),
            incidents.map { (it.location.node as Attr).ownerElement.getAttributeNS("http://schemas.android.com/apk/res/android", "name") }
        )
        assertEquals(setOf(HandledConfigChangesDetector.ISSUE), incidents.map { it.issue }.toSet())
    }
}
