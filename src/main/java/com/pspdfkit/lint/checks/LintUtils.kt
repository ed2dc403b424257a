package com.pspdfkit.lint.checks

import com.intellij.psi.PsiClass
import org.jetbrains.uast.UCallExpression

/**
 * Gets the target class of a [UCallExpression]: the referenced class, otherwise the containing class of the
 * called method, walking up its super methods while that class is framework-internal.
 */
fun getTargetClass(node: UCallExpression): String? {
    // Constructor calls carry a class reference. That class is returned directly, without
    // inspecting methods.
    var className = (node.classReference?.resolve() as? PsiClass)?.qualifiedName

    if (className != null) {
        return className
    }

    var methods = arrayOf(node.resolve())

    while (methods.isNotEmpty()) {
        className = methods[0]?.containingClass?.qualifiedName
        // The walk stops at the first containing class that isn't internal. If an internal method
        // has no super methods, the internal class name is returned and the call is reported.
        methods = if (!(className ?: "").isFrameworkInternalTarget()) {
            break
        } else {
            // Only the first super method is followed at each step.
            methods[0]?.findSuperMethods() ?: arrayOf()
        }
    }

    return className
}

/**
 * The instant internal package doesn't lie under com.pspdfkit.internal, so it needs its own prefix
 * test.
 */
fun String.isFrameworkInternalTarget(): Boolean = startsWith(PSPDFKIT_INTERNAL_PACKAGE) || startsWith(INSTANT_INTERNAL_PACKAGE)

private const val PSPDFKIT_INTERNAL_PACKAGE = "com.pspdfkit.internal"

private const val INSTANT_INTERNAL_PACKAGE = "com.pspdfkit.instant.internal"
