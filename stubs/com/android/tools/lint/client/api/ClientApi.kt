// Stands in for the lint tool's client API (com.android.tools.lint.client.api): the registry base
// class, the UAST handler, and the client's parser and evaluator. The evaluator is the host's part
// (it knows the files' packages and the classes), so it is abstract here.
package com.android.tools.lint.client.api

import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.Project
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiPackage
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UClass
import org.jetbrains.uast.UDeclaration
import org.jetbrains.uast.UElement
import org.jetbrains.uast.UImportStatement
import org.jetbrains.uast.UQualifiedReferenceExpression
import org.jetbrains.uast.UTypeReferenceExpression

abstract class IssueRegistry {
    /** The lint API level the checks were written against; -1 when a registry does not say. */
    open val api: Int = -1

    abstract val issues: List<Issue>
}

open class UElementHandler {
    open fun visitCallExpression(node: UCallExpression) {}
    open fun visitQualifiedReferenceExpression(node: UQualifiedReferenceExpression) {}
    open fun visitClass(node: UClass) {}
    open fun visitImportStatement(node: UImportStatement) {}
    open fun visitTypeReferenceExpression(node: UTypeReferenceExpression) {}
    open fun visitDeclaration(node: UDeclaration) {}
}

class LintClient(private val uastParser: UastParser) {
    fun getUastParser(project: Project?): UastParser = uastParser
}

class UastParser(val evaluator: JavaEvaluator)

abstract class JavaEvaluator {
    /** The package of the file holding [element], or null when it is unknown. */
    abstract fun getPackage(element: UElement): PsiPackage?

    abstract fun findClass(qualifiedName: String): PsiClass?
}
