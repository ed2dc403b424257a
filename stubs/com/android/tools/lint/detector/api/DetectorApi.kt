// Stands in for the lint tool's detector API (com.android.tools.lint.detector.api), the host that
// loads the checks: the members the checks call, and the incidents their reports leave on the
// context for the host to read.
package com.android.tools.lint.detector.api

import com.android.tools.lint.client.api.JavaEvaluator
import com.android.tools.lint.client.api.LintClient
import com.android.tools.lint.client.api.UElementHandler
import com.intellij.psi.PsiElement
import org.jetbrains.uast.UDeclaration
import org.jetbrains.uast.UElement
import org.w3c.dom.Element
import org.w3c.dom.Node
import java.util.EnumSet

open class Detector {
    interface UastScanner
    interface XmlScanner

    open fun getApplicableUastTypes(): List<Class<out UElement>>? = null

    open fun createUastHandler(context: JavaContext): UElementHandler? = null

    open fun getApplicableElements(): Collection<String>? = null

    open fun visitElement(context: XmlContext, element: Element) {}
}

/** An issue a check reports; the host reads its id, how to run its detector, and its severity. */
class Issue private constructor(val id: String, val implementation: Implementation, val severity: Severity) {
    companion object {
        @JvmStatic
        fun create(
            id: String, briefDescription: String, explanation: String, implementation: Implementation,
            moreInfo: String?, category: Category, priority: Int, severity: Severity
        ): Issue = Issue(id, implementation, severity)
    }
}

class Implementation(val detectorClass: Class<out Detector>, val scope: EnumSet<Scope>)

enum class Scope {
    JAVA_FILE, MANIFEST;

    companion object {
        @JvmField val JAVA_FILE_SCOPE: EnumSet<Scope> = EnumSet.of(JAVA_FILE)
        @JvmField val MANIFEST_SCOPE: EnumSet<Scope> = EnumSet.of(MANIFEST)
    }
}

enum class Category { CORRECTNESS }

enum class Severity { ERROR, WARNING }

/** Points at the UAST element, PSI element or XML node it was made for. */
class Location(val node: Any)

/** One report of a check. */
class Incident(val issue: Issue, val location: Location, val message: String)

open class Context {
    /** The reports made in this context, in order. */
    val incidents = mutableListOf<Incident>()
}

class JavaContext(val evaluator: JavaEvaluator) : Context() {
    fun getLocation(element: UElement) = Location(element)
    fun getLocation(element: PsiElement) = Location(element)
    fun getLocation(element: UDeclaration) = Location(element)

    fun report(issue: Issue, scope: UElement?, location: Location, message: String) {
        incidents += Incident(issue, location, message)
    }

    fun report(issue: Issue, scope: PsiElement?, location: Location, message: String) {
        incidents += Incident(issue, location, message)
    }

    fun report(issue: Issue, scope: UDeclaration?, location: Location, message: String) {
        incidents += Incident(issue, location, message)
    }
}

class XmlContext(val client: LintClient, val project: Project, val mainProject: Project) : Context() {
    fun getLocation(node: Node) = Location(node)

    fun report(issue: Issue, scope: Node?, location: Location, message: String) {
        incidents += Incident(issue, location, message)
    }
}

/** A project; its package is the one its manifest declares. */
class Project(private val packageName: String?) {
    fun getPackage(): String? = packageName
}
