/*
 * Builds just enough of lint's evaluator, contexts and PSI for detectors to run with no project on
 * disk. evaluator answers package and class lookups from its arguments, and detectors creates each
 * detector through its no-argument constructor. lintSource and lintManifest then route nodes or
 * DOM elements to the matching visitor and return the incidents the context collected. psiClass,
 * method and call build the small stubs that the tests chain into class hierarchies and override
 * chains.
 */
package com.pspdfkit.lint.checks

import com.android.tools.lint.client.api.JavaEvaluator
import com.android.tools.lint.client.api.LintClient
import com.android.tools.lint.client.api.UastParser
import com.android.tools.lint.detector.api.Incident
import com.android.tools.lint.detector.api.JavaContext
import com.android.tools.lint.detector.api.Project
import com.android.tools.lint.detector.api.Scope
import com.android.tools.lint.detector.api.XmlContext
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiMethod
import com.intellij.psi.PsiPackage
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UClass
import org.jetbrains.uast.UDeclaration
import org.jetbrains.uast.UElement
import org.jetbrains.uast.UImportStatement
import org.jetbrains.uast.UQualifiedReferenceExpression
import org.jetbrains.uast.UTypeReferenceExpression
import javax.xml.parsers.DocumentBuilderFactory

// The lint host's part for the tests: runs every detector of the registry on the given elements or
// manifest, and returns what they reported.

fun evaluator(pkg: String?, vararg classes: PsiClass) = object : JavaEvaluator() {
    // A null pkg makes every element's package null, which is the unknown-package case tested with
    // lintSource(null, ...).
    override fun getPackage(element: UElement): PsiPackage? = pkg?.let { object : PsiPackage { override val qualifiedName = it } }
    // Lookup is by exact qualified name; the first match wins, and an unknown name gives null.
    override fun findClass(qualifiedName: String): PsiClass? = classes.find { it.qualifiedName == qualifiedName }
}

/** The detectors of the registry's issues that look at files of [scope]. */
fun detectors(scope: Scope) = PSPDFKitIssueRegistry().issues.filter { scope in it.implementation.scope }
    .map { it.implementation.detectorClass.getDeclaredConstructor().newInstance() }

/** Visits [nodes], all in a file of package [pkg] (null: unknown), as lint visits a source file. */
fun lintSource(pkg: String?, vararg nodes: UElement): List<Incident> {
    // No classes are passed here, so findClass finds nothing during source runs.
    val context = JavaContext(evaluator(pkg))
    for (detector in detectors(Scope.JAVA_FILE)) {
        // A detector with no UAST handler is skipped.
        val handler = detector.createUastHandler(context) ?: continue
        // A node is visited once for each listed type it is an instance of. Visits go in the order
        // detector, then type, then node, and that order fixes the order of incidents. A listed
        // type outside the six branches causes no visits.
        for (type in detector.getApplicableUastTypes().orEmpty()) for (node in nodes.filter(type::isInstance)) when (type) {
            UCallExpression::class.java -> handler.visitCallExpression(node as UCallExpression)
            UQualifiedReferenceExpression::class.java -> handler.visitQualifiedReferenceExpression(node as UQualifiedReferenceExpression)
            UClass::class.java -> handler.visitClass(node as UClass)
            UImportStatement::class.java -> handler.visitImportStatement(node as UImportStatement)
            UTypeReferenceExpression::class.java -> handler.visitTypeReferenceExpression(node as UTypeReferenceExpression)
            UDeclaration::class.java -> handler.visitDeclaration(node as UDeclaration)
        }
    }
    return context.incidents
}

/** Visits the elements of [manifest], a library project's manifest merged into an app of package [appPackage]. */
fun lintManifest(manifest: String, appPackage: String, vararg classes: PsiClass): List<Incident> {
    // The builder is namespace-aware so android: attributes can be read with getAttributeNS, as
    // the config-changes test does.
    val document = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        .newDocumentBuilder().parse(manifest.byteInputStream())
    // The library project is com.library, matching the manifest's package attribute, and
    // appPackage names the app project. The classes go to the evaluator so detectors can look up
    // activity classes by name.
    val context = XmlContext(LintClient(UastParser(evaluator(null, *classes))), Project("com.library"), Project(appPackage))
    for (detector in detectors(Scope.MANIFEST)) for (tag in detector.getApplicableElements().orEmpty()) {
        val elements = document.getElementsByTagName(tag)
        // getElementsByTagName returns elements in document order, so incidents follow manifest
        // order.
        for (i in 0 until elements.length) detector.visitElement(context, elements.item(i) as org.w3c.dom.Element)
    }
    return context.incidents
}

/**
 * parent forms the superclass chain. hasAnnotation is true only for the one name given, so with no
 * annotation it is always false.
 */
fun psiClass(name: String, parent: PsiClass? = null, annotation: String? = null): PsiClass = object : PsiClass {
    override val qualifiedName = name
    override val superClass = parent
    override fun hasAnnotation(fqn: String) = fqn == annotation
}

/**
 * supers becomes the super-method array; with none given, the method has no super methods and any
 * walk over them ends there.
 */
fun method(owner: PsiClass, vararg supers: PsiMethod, annotation: String? = null): PsiMethod = object : PsiMethod {
    override val containingClass = owner
    override fun findSuperMethods() = arrayOf<PsiMethod?>(*supers)
    override fun hasAnnotation(fqn: String) = fqn == annotation
}

/**
 * resolve returns target unchanged, so call(null) stands for a call that does not resolve.
 */
fun call(target: PsiMethod?): UCallExpression = object : UCallExpression {
    override fun resolve() = target
}
