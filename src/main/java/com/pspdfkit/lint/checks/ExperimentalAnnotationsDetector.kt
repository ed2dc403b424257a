package com.pspdfkit.lint.checks

import com.android.tools.lint.client.api.UElementHandler
import com.android.tools.lint.detector.api.Category
import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Implementation
import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.JavaContext
import com.android.tools.lint.detector.api.Scope
import com.android.tools.lint.detector.api.Severity
import org.jetbrains.uast.UCallExpression

/**
 * Reports uses of the library's experimental APIs from code that lives outside of the library's package.
 */
class ExperimentalAnnotationsDetector : Detector(), Detector.UastScanner {

    /**
     * Reported as a warning with priority 5.
     */
    companion object {
        val ISSUE: Issue = Issue.create(
            "PSPDFKit-ExperimentalApi",
            "Using experimental PDF library APIs",
            """Your app is using an API that the PDF library marks as experimental. Experimental APIs may change or be removed in any release without a deprecation period.

Avoid relying on them in production code, or be prepared to update your app when updating the library.""",
            Implementation(
                ExperimentalAnnotationsDetector::class.java,
                Scope.JAVA_FILE_SCOPE
            ),
            "https://sdk-docs.example/guides/android/current/experimental-apis",
            Category.CORRECTNESS, 5, Severity.WARNING
        )

        private const val USAGE_EXPERIMENTAL_MESSAGE = "This API is experimental and may change or be removed " +
                "in any release."

        private const val EXPERIMENTAL_ANNOTATION = "com.pspdfkit.annotations.Experimental"

        private const val PSPDFKIT_PACKAGE = "com.pspdfkit"
    }

    override fun getApplicableUastTypes() = listOf(UCallExpression::class.java)

    override fun createUastHandler(context: JavaContext) = object : UElementHandler() {
        override fun visitCallExpression(node: UCallExpression) {
            // A call that can't be resolved is skipped. The method counts as experimental when it or
            // its class carries the annotation.
            val method = node.resolve() ?: return
            val isExperimental = method.hasAnnotation(EXPERIMENTAL_ANNOTATION) ||
                method.containingClass?.hasAnnotation(EXPERIMENTAL_ANNOTATION) == true
            // Nothing is reported when the caller's package is unknown.
            val packageName = context.evaluator.getPackage(node)?.qualifiedName ?: return
            if (isExperimental && !packageName.startsWith(PSPDFKIT_PACKAGE)) {
                context.report(ISSUE, node, context.getLocation(node), USAGE_EXPERIMENTAL_MESSAGE)
            }
        }
    }
}
