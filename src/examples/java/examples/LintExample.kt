/*
 * Loads every issue from the registry, builds a detector for each issue of a given scope, and
 * feeds it hand-built UAST nodes and parsed manifest elements. Each context collects incidents
 * that print() formats. The evaluator and the four fake classes are shared by both passes: calls
 * resolve to methods of these classes, and every element is placed in one package.
 */
package examples

import com.android.tools.lint.client.api.JavaEvaluator
import com.android.tools.lint.client.api.LintClient
import com.android.tools.lint.client.api.UastParser
import com.android.tools.lint.detector.api.Incident
import com.android.tools.lint.detector.api.JavaContext
import com.android.tools.lint.detector.api.Project
import com.android.tools.lint.detector.api.Scope
import com.android.tools.lint.detector.api.XmlContext
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiJavaCodeReferenceElement
import com.intellij.psi.PsiMethod
import com.intellij.psi.PsiPackage
import com.pspdfkit.lint.checks.PSPDFKitIssueRegistry
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UElement
import org.jetbrains.uast.UImportStatement
import org.junit.Test
import org.w3c.dom.Attr
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Does the lint host's part: loads the checks from their registry, runs them on a small source file
 * and manifest of the app com.example.app, and prints what they report.
 */
class LintExample {

    /**
     * hasAnnotation matches only the single name passed as annotation, so a class built without
     * one never matches.
     */
    private fun psiClass(name: String, parent: PsiClass? = null, annotation: String? = null) = object : PsiClass {
        override val qualifiedName = name
        override val superClass = parent
        override fun hasAnnotation(fqn: String) = fqn == annotation
    }

    /**
     * resolve() yields a method whose containing class is owner, which a detector can then
     * inspect; toString gives the source text that print() shows as the location.
     */
    private fun call(text: String, owner: PsiClass) = object : UCallExpression {
        override fun resolve() = object : PsiMethod { override val containingClass = owner }
        override fun toString() = text
    }

    private val pdfActivity = psiClass("com.pspdfkit.ui.PdfActivity")
    /**
     * Index 2 is the internal Foo and index 3 is Toolbox, the one class carrying the experimental
     * annotation; the source calls below pick them by these indices.
     */
    private val classes = listOf(
        pdfActivity,
        psiClass("com.example.app.ViewerActivity", pdfActivity),
        psiClass("com.pspdfkit.internal.Foo"),
        psiClass("com.pspdfkit.ui.Toolbox", annotation = "com.pspdfkit.annotations.Experimental")
    )

    private val evaluator = object : JavaEvaluator() {
        // Every element reports the app's package, so a detector that compares the caller's
        // package treats all of this source as app code.
        override fun getPackage(element: UElement): PsiPackage = object : PsiPackage { override val qualifiedName = "com.example.app" }
        // Returns null for any name not in classes.
        override fun findClass(qualifiedName: String) = classes.find { it.qualifiedName == qualifiedName }
    }

    // The source file com/example/app/Viewer.kt: one import and two calls.
    private val source = listOf(
        object : UImportStatement {
            // The import resolves down to the qualified name of the imported internal class.
            override val importReference = object : UElement {
                override val javaPsi = object : PsiElement {
                    override val reference = object : PsiJavaCodeReferenceElement { override val qualifiedName = "com.pspdfkit.internal.Foo" }
                }
            }
            override fun toString() = "import com.pspdfkit.internal.Foo"
        },
        call("Foo.shared()", classes[2]),
        call("Toolbox().open()", classes[3])
    )

    /**
     * The activity name is relative to the package attribute.
     */
    private val manifest = """
        <manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.example.app">
          <application>
            <activity android:name=".ViewerActivity" android:configChanges="keyboardHidden|orientation" />
          </application>
        </manifest>
    """.trimIndent()

    @Test
    fun run() {
        val registry = PSPDFKitIssueRegistry()
        println("Registry (api ${registry.api}): ${registry.issues.joinToString { it.id }}")
        // A fresh detector instance is built for each issue whose implementation scope includes
        // the given scope, using its no-argument constructor.
        fun detectors(scope: Scope) = registry.issues.filter { scope in it.implementation.scope }
            .map { it.implementation.detectorClass.getDeclaredConstructor().newInstance() }

        // Source files: each element goes to the handlers of the detectors that asked for its type.
        val javaContext = JavaContext(evaluator)
        for (detector in detectors(Scope.JAVA_FILE)) {
            // Detectors that offer no UAST handler are skipped.
            val handler = detector.createUastHandler(javaContext) ?: continue
            // A node is dispatched once per listed type it matches, so a detector listing two
            // matching types would see it twice.
            for (type in detector.getApplicableUastTypes().orEmpty()) for (node in source.filter(type::isInstance)) {
                when (node) {
                    is UImportStatement -> handler.visitImportStatement(node)
                    is UCallExpression -> handler.visitCallExpression(node)
                }
            }
        }
        print("com/example/app/Viewer.kt", javaContext.incidents)

        // The manifest: each element goes to the detectors that asked for its tag.
        val document = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(manifest.byteInputStream())
        val app = Project("com.example.app")
        val xmlContext = XmlContext(LintClient(UastParser(evaluator)), app, app)
        // getElementsByTagName searches the whole document, so every activity element is visited,
        // not only the first.
        for (detector in detectors(Scope.MANIFEST)) for (tag in detector.getApplicableElements().orEmpty()) {
            val elements = document.getElementsByTagName(tag)
            for (i in 0 until elements.length) detector.visitElement(xmlContext, elements.item(i) as Element)
        }
        print("AndroidManifest.xml", xmlContext.incidents)
    }

    private fun print(file: String, incidents: List<Incident>) {
        println("$file: ${incidents.size} report(s)")
        for (incident in incidents) {
            // Manifest reports point at an attribute, printed as name="value"; other nodes print
            // through toString, which for the fake calls is their source text.
            val at = (incident.location.node as? Attr)?.let { "${it.name}=\"${it.value}\"" } ?: incident.location.node
            println("  ${incident.issue.severity} ${incident.issue.id} at $at: ${incident.message}")
        }
    }
}
