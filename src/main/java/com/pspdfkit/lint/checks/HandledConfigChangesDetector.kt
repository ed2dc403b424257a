/*
 * Warns when a manifest activity whose class is com.pspdfkit.ui.PdfActivity, or extends it,
 * declares android:configChanges containing orientation, smallestScreenSize or screenLayout. Lint
 * passes each activity element to visitElement, which first tests the attribute value with
 * hasConfigChange. It then expands android:name to a fully qualified class with getActivityName,
 * resolves it through the project's UAST evaluator and walks the superclasses in
 * isPdfActivitySubclass. The warning is placed on the configChanges attribute, and a value such as
 * keyboardHidden alone raises nothing.
 */
package com.pspdfkit.lint.checks

import com.android.tools.lint.detector.api.Category
import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Implementation
import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.Scope
import com.android.tools.lint.detector.api.Severity
import com.android.tools.lint.detector.api.XmlContext
import com.intellij.psi.PsiClass
import org.w3c.dom.Attr
import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * Detects when PdfActivity or a subclass of PdfActivity has "android:configChanges" set.
 */
class HandledConfigChangesDetector : Detector(), Detector.XmlScanner {

    companion object {
        /**
         * MANIFEST_SCOPE limits the detector to manifest files, and matches are reported as
         * warnings.
         */
        val ISSUE: Issue = Issue.create(
            "PSPDFKit-HandledConfigurationChanges-NoSupport",
            "Setting android:configChanges attribute on PdfActivities.",
            """Your AndroidManifest.xml has set android:configChanges on a PdfActivity or subclass of PdfActivity. 
It is not needed by PSPDFKit and may lead to undesired behaviour.

You can find more information in the section "Setting Up the Manifest" of our online guides: https://sdk-docs.example/guides/android/current/getting-started/using-activity/#setting-up-the-manifest""",
            Implementation(
                HandledConfigChangesDetector::class.java,
                Scope.MANIFEST_SCOPE
            ),
            "https://sdk-docs.example/guides/android/current/getting-started/using-activity/#setting-up-the-manifest",
            Category.CORRECTNESS, 5, Severity.WARNING
        )

        /**
         * Each '|'-separated token of the attribute is compared with these names, ignoring case.
         */
        private val CHANGES_TO_AVOID: List<String> = listOf(
            "orientation",
            "smallestScreenSize",
            "screenLayout"
        )

        /**
         * Compared, ignoring case, against each class name on the superclass chain.
         */
        private const val PDF_ACTIVITY_CLASS = "com.pspdfkit.ui.PdfActivity"
    }

    override fun getApplicableElements(): Collection<String>? {
        return listOf("activity")
    }

    override fun visitElement(context: XmlContext, element: Element) {
        if (element.tagName == "activity") {
            // Looked up by namespace URI, so any prefix bound to the Android namespace matches.
            // The result is null when the attribute is absent, which hasConfigChange treats as no
            // change.
            val configChangesAttr = element.getAttributeNodeNS("http://schemas.android.com/apk/res/android", "configChanges")
            if (hasConfigChange(configChangesAttr)) {
                // Get the activity name.
                val activityName = getActivityName(context, element)
                if (activityName != null) {
                    // Check that the class is PdfActivity or a subclass of it.
                    val clazz = context.client.getUastParser(context.project).evaluator.findClass(activityName)
                    // findClass returns null for a name the project's parser cannot resolve, and
                    // no report is made then.
                    if (clazz != null && isPdfActivitySubclass(clazz)) {
                        context.report(
                            ISSUE, element, context.getLocation(configChangesAttr),
                            "Setting android:configChanges on the PdfActivity or a subclass of it is not needed by PSPDFKit " +
                                "and can lead to undesired behaviour. It is recommended to remove this to ensure no unexpected issues occur."
                        )
                    }
                }
            }
        }
    }

    private fun hasConfigChange(node: Node?): Boolean {
        if (node == null) {
            return false
        }
        // For example, orientation|keyboardHidden splits into orientation and keyboardHidden, and
        // orientation matches.
        val changes = node.nodeValue.split('|')
        return changes.any { change ->
            CHANGES_TO_AVOID.any { badChange ->
                badChange.equals(change, ignoreCase = true)
            }
        }
    }

    private fun getActivityName(context: XmlContext, element: Element): String? {
        // Get the name attribute from the element.
        val nameNode = element.getAttributeNodeNS("http://schemas.android.com/apk/res/android", "name")
        // Abort if the name attribute is missing.
        if (nameNode != null) {
            var activityName = nameNode.value
            // An empty android:name gives no class to resolve, so the activity is skipped.
            if (activityName.isEmpty()) {
                return null
            }
            // With package org.sample, .ui.Viewer becomes org.sample.ui.Viewer and Viewer becomes
            // org.sample.Viewer, while a name with a dot anywhere else is kept as written.
            val packageName = context.mainProject.getPackage()
            // Prepend package name to class names.
            activityName = when {
                activityName[0] == '.' -> "$packageName$activityName"
                activityName.indexOf('.') == -1 -> "$packageName.$activityName"
                else -> activityName
            }
            return activityName
        }
        return null
    }

    private fun isPdfActivitySubclass(clazz: PsiClass?): Boolean {
        var current = clazz
        // Starts with the class itself, so PdfActivity and subclasses at any depth match; the walk
        // ends when superClass returns null.
        while (current != null) {
            // qualifiedName is null for anonymous or local classes; the nullable equals then
            // returns false and the walk moves on to the superclass.
            if (current.qualifiedName.equals(PDF_ACTIVITY_CLASS, ignoreCase = true)) {
                return true
            }
            current = current.superClass
        }
        return false
    }
}
