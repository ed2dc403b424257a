/*
 * Raises an error wherever code whose package does not start with com.pspdfkit uses classes from
 * the com.pspdfkit.internal or com.pspdfkit.instant.internal packages. Lint walks the UAST of each
 * source file and passes every element of the listed types to one anonymous handler. The handler
 * checks method and constructor calls, field accesses through qualified references, superclasses,
 * implemented interfaces, imports, Java cast targets and variable types. Each visit combines two
 * tests: isCalledOutsideOfPspdfkit on the visited element's own package, and
 * isFrameworkInternalTarget on the qualified name of the resolved target. Every visit reports the
 * single ISSUE with one shared message, and no visit reports an element whose package cannot be
 * resolved.
 */
package com.pspdfkit.lint.checks

import com.android.tools.lint.client.api.UElementHandler
import com.android.tools.lint.detector.api.Category
import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Implementation
import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.JavaContext
import com.android.tools.lint.detector.api.Scope
import com.android.tools.lint.detector.api.Severity
import com.intellij.lang.Language
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiField
import com.intellij.psi.PsiJavaCodeReferenceElement
import com.intellij.psi.PsiQualifiedReferenceElement
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UClass
import org.jetbrains.uast.UDeclaration
import org.jetbrains.uast.UElement
import org.jetbrains.uast.UImportStatement
import org.jetbrains.uast.UQualifiedReferenceExpression
import org.jetbrains.uast.USimpleNameReferenceExpression
import org.jetbrains.uast.UTypeReferenceExpression
import org.jetbrains.uast.UVariable
import org.jetbrains.uast.java.JavaUTypeCastExpression

/**
 * Reports uses of PSPDFKit's internal packages from code that lives outside of the PSPDFKit package.
 */
class FrameworkInternalDetector : Detector(), Detector.UastScanner {

    companion object {
        /**
         * Every visitor in the handler reports this one issue, and JAVA_FILE_SCOPE runs the
         * detector over Java and Kotlin source files.
         */
        val ISSUE: Issue = Issue.create(
            "PSPDFKit-PrivateApi-NoSupport",
            "Using Private PSPDFKit APIs",
            """Your app is using private PSPDFKit APIs. Usage of private APIs will lead to breaking changes when updating PSPDFKit, and can cause unexpected runtime behavior of your app. Please note that PSPDFKit can't provide customer support when issues arise because of the use of private APIs.

Please migrate to available public APIs as soon as possible, which are documented in our online guides and API reference. If you cannot find an alternative to using a private API for a feature in your app, you should reach out to our support team with your specific use case and scenario at https://sdk-docs.example/support/request/ or via mail to support@sdk-docs.example.

For more information on private API usage, see our online guide at https://sdk-docs.example/guides/android/current/unsupported-internal-symbols.""",
            Implementation(
                FrameworkInternalDetector::class.java,
                Scope.JAVA_FILE_SCOPE
            ),
            "https://sdk-docs.example/guides/android/current/unsupported-internal-symbols",
            Category.CORRECTNESS, 6, Severity.ERROR
        )

        /**
         * Shown at each reported location instead of the longer issue description.
         */
        private const val USAGE_UNSUPPORTED_MESSAGE = "Usage of private PSPDFKit APIs is not supported " +
                "and will lead to build errors and unexpected runtime behavior."

        /**
         * The test is a startsWith prefix check, so com.pspdfkit itself and all of its subpackages
         * count as inside and are never reported.
         */
        private const val PSPDFKIT_PACKAGE = "com.pspdfkit"
    }

    /**
     * Lint calls the handler only for these element types; visitDeclaration acts only on the
     * UVariable nodes among the declarations it receives.
     */
    override fun getApplicableUastTypes() = listOf(
        UCallExpression::class.java,
        UQualifiedReferenceExpression::class.java,
        UClass::class.java,
        UImportStatement::class.java,
        UTypeReferenceExpression::class.java,
        UDeclaration::class.java,
    )

    override fun createUastHandler(context: JavaContext) = object : UElementHandler() {
        override fun visitCallExpression(node: UCallExpression) {
            // getTargetClass returns the class named by a constructor's class reference or, for a
            // method, the declaring class. While that class is internal, it climbs to the first
            // super method. For example, a method declared in com.pspdfkit.internal.Foo that
            // overrides one from com.pspdfkit.ui.Bar resolves to Bar, which is not reported. A
            // call that resolves to nothing yields null and is skipped here.
            val targetClass = getTargetClass(node) ?: return
            val isInternal = targetClass.isFrameworkInternalTarget()
            // Comparing with == true makes an unresolvable caller package (null) count as not
            // outside, so nothing is reported.
            if (node.isCalledOutsideOfPspdfkit() == true && isInternal) {
                context.report(ISSUE, node, context.getLocation(node), USAGE_UNSUPPORTED_MESSAGE)
            }
        }

        override fun visitQualifiedReferenceExpression(node: UQualifiedReferenceExpression) {
            // Only a selector that is a plain name resolving to a field is checked, such as
            // Foo.CONSTANT; a method selector is a UCallExpression and reaches visitCallExpression
            // on its own.
            when (val selector = node.selector) {
                is USimpleNameReferenceExpression -> {
                    val field = selector.resolve() as? PsiField ?: return
                    // The field's declaring class decides, not the qualifier, so an internal field
                    // reached through a public subclass is still reported.
                    val containingClassQualifiedName = field.containingClass?.qualifiedName ?: return
                    val isInternal = containingClassQualifiedName.isFrameworkInternalTarget()
                    if (node.isCalledOutsideOfPspdfkit() == true && isInternal) {
                        context.report(ISSUE, node, context.getLocation(node), USAGE_UNSUPPORTED_MESSAGE)
                    }
                }
                else -> {}
            }
        }

        override fun visitClass(node: UClass) {
            // A null package ends the visit before either the superclass or the interfaces are
            // checked.
            val isCalledOutsideOfPspdfkit = node.isCalledOutsideOfPspdfkit() ?: return

            val superClass = node.superClass ?: return
            val superClassQualifiedName = superClass.qualifiedName ?: return
            val isInternal = superClassQualifiedName.isFrameworkInternalTarget()
            if (isCalledOutsideOfPspdfkit && isInternal) {
                // The report points at the last child of the extends list, or at the whole class
                // when there is no extends list.
                context.report(ISSUE, node, context.getLocation(node.extendsList?.lastChild ?: node), USAGE_UNSUPPORTED_MESSAGE)
            }

            // Each interface is checked on its own: a child that is not a qualified reference, or
            // that does not resolve to a class, is skipped. Every internal interface gets its own
            // report at its reference.
            for (child in node.implementsList?.children ?: arrayOf()) {
                val classReference = child as? PsiQualifiedReferenceElement ?: continue
                val psiClass = classReference.resolve() as? PsiClass
                val qualifiedName = psiClass?.qualifiedName ?: continue
                if (qualifiedName.isFrameworkInternalTarget() && isCalledOutsideOfPspdfkit) {
                    context.report(ISSUE, node, context.getLocation(child), USAGE_UNSUPPORTED_MESSAGE)
                }
            }
        }

        override fun visitImportStatement(node: UImportStatement) {
            val isCalledOutsideOfPspdfkit = node.isCalledOutsideOfPspdfkit() ?: return
            // Only a PsiJavaCodeReferenceElement is checked; its qualifiedName is the full
            // imported name, so import com.pspdfkit.internal.Foo yields com.pspdfkit.internal.Foo
            // and is reported on the import.
            val codeReference = node.importReference?.javaPsi?.reference as? PsiJavaCodeReferenceElement ?: return
            val isInternal = (codeReference.qualifiedName ?: return).isFrameworkInternalTarget()
            if (isCalledOutsideOfPspdfkit && isInternal) {
                context.report(ISSUE, node, context.getLocation(node), USAGE_UNSUPPORTED_MESSAGE)
            }
        }

        override fun visitTypeReferenceExpression(node: UTypeReferenceExpression) {
            val isCalledOutsideOfPspdfkit = node.isCalledOutsideOfPspdfkit() ?: return

            // Only type references that are part of Java cast expressions are checked here.
            if (node.uastParent !is JavaUTypeCastExpression) {
                return
            }
            // canonicalText is fully qualified, so a cast written with a short imported name still
            // matches the internal prefix.
            val isInternal = node.type.canonicalText.isFrameworkInternalTarget()

            if (isCalledOutsideOfPspdfkit && isInternal) {
                context.report(ISSUE, node, context.getLocation(node), USAGE_UNSUPPORTED_MESSAGE)
            }
        }

        override fun visitDeclaration(node: UDeclaration) {
            val isCalledOutsideOfPspdfkit = node.isCalledOutsideOfPspdfkit() ?: return
            if (node !is UVariable) {
                return
            }
            // A variable of type com.pspdfkit.internal.Foo has that same canonicalText, so it
            // matches the prefix whether it is a field, a local or a parameter.
            val isInternal = node.type.canonicalText.isFrameworkInternalTarget()

            if (isCalledOutsideOfPspdfkit && isInternal) {
                // Kotlin variables are reported on the whole declaration. Java variables are
                // anchored to the type element, falling back to the variable when that is null, so
                // only the type is highlighted.
                if (node.language == Language.findLanguageByID("kotlin")) {
                    context.report(ISSUE, node, context.getLocation(node), USAGE_UNSUPPORTED_MESSAGE)
                } else {
                    val typeElement = node.typeElement
                    context.report(ISSUE, typeElement, context.getLocation(typeElement ?: node), USAGE_UNSUPPORTED_MESSAGE)
                }
            }
        }

        /** @return 'null' if the package of this element can't be evaluated or has no qualified name. */
        private fun UElement.isCalledOutsideOfPspdfkit(): Boolean? {
            // getPackage gives the package of the file holding this element, tested with the same
            // prefix rule: com.pspdfkit.ui yields false, org.sample yields true.
            val qualifiedName = context.evaluator.getPackage(this)?.qualifiedName ?: return null
            return !qualifiedName.startsWith(PSPDFKIT_PACKAGE)
        }
    }
}
