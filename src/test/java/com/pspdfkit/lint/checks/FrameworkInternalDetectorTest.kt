/*
 * Drives the internal-API detector through the lint host with stub PSI and UAST nodes for each way
 * of reaching an internal class: calls, constructor calls, field access, extends and implements
 * lists, imports, casts and variable types. The tests check the node each incident points at, that
 * every incident carries the detector's issue, and that nothing is reported from a library package
 * or an unknown (null) package. They also check how getTargetClass walks super methods.
 */
package com.pspdfkit.lint.checks

import com.intellij.lang.Language
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiField
import com.intellij.psi.PsiJavaCodeReferenceElement
import com.intellij.psi.PsiQualifiedReferenceElement
import com.intellij.psi.PsiReferenceList
import com.intellij.psi.PsiType
import com.intellij.psi.PsiTypeElement
import org.jetbrains.uast.UCallExpression
import org.jetbrains.uast.UClass
import org.jetbrains.uast.UElement
import org.jetbrains.uast.UImportStatement
import org.jetbrains.uast.UQualifiedReferenceExpression
import org.jetbrains.uast.USimpleNameReferenceExpression
import org.jetbrains.uast.UTypeReferenceExpression
import org.jetbrains.uast.UVariable
import org.jetbrains.uast.java.JavaUTypeCastExpression
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FrameworkInternalDetectorTest {

    /**
     * Both names have an internal package segment, at different depths, and the first test expects
     * calls into either one to be reported.
     */
    private val internal = psiClass("com.pspdfkit.internal.Foo")
    private val instant = psiClass("com.pspdfkit.instant.internal.Bar")

    /**
     * Both fake variables have the internal class as their type and differ only in language; the
     * Java variable is expected to be reported at element, and the Kotlin one at the variable
     * itself.
     */
    private fun variable(language: Language?, element: PsiTypeElement) = object : UVariable {
        override val type = PsiType("com.pspdfkit.internal.Foo")
        override val typeElement = element
        override val language = language
    }

    @Test
    fun reportsEachKindOfInternalUseOnlyFromOutside() {
        val call = call(method(internal))
        val instantCall = call(method(instant))
        val constructorCall = object : UCallExpression {
            override val classReference = object : USimpleNameReferenceExpression { override fun resolve() = internal }
        }
        val fieldAccess = object : UQualifiedReferenceExpression {
            override val selector = object : USimpleNameReferenceExpression {
                override fun resolve() = object : PsiField { override val containingClass = internal }
            }
        }
        // superClassReference is the extends list's last child; the expected incidents put the
        // subclass's report on this child, not on the class.
        val superClassReference = object : PsiElement {}
        // The implements list holds this reference, which resolves to the nested internal class,
        // so the report lands on the reference itself.
        val interfaceReference = object : PsiQualifiedReferenceElement { override fun resolve() = instant }
        val subclass = object : UClass {
            override val superClass = internal
            override val extendsList = object : PsiReferenceList { override val lastChild = superClassReference }
            override val implementsList = object : PsiReferenceList { override val children = arrayOf<PsiElement>(interfaceReference) }
        }
        // Without an extends list there is no child to point at, so the class node itself is the
        // expected location.
        val subclassWithoutExtendsList = object : UClass { override val superClass = internal }
        val import = object : UImportStatement {
            override val importReference = object : UElement {
                override val javaPsi = object : PsiElement {
                    override val reference = object : PsiJavaCodeReferenceElement { override val qualifiedName = "com.pspdfkit.internal.Foo" }
                }
            }
        }
        val cast = object : UTypeReferenceExpression {
            override val uastParent = JavaUTypeCastExpression()
            override val type = PsiType("com.pspdfkit.internal.Foo")
        }
        val typeElement = object : PsiTypeElement {}
        val javaVariable = variable(Language.findLanguageByID("JAVA"), typeElement)
        val kotlinVariable = variable(Language.findLanguageByID("kotlin"), typeElement)
        // The expected list below follows this order, except that subclass is replaced by its two
        // references and javaVariable by its type element.
        val nodes = arrayOf(call, instantCall, constructorCall, fieldAccess, subclass, subclassWithoutExtendsList, import, cast, javaVariable, kotlinVariable)

        val incidents = lintSource("com.example.app", *nodes)
        assertEquals(
            listOf(call, instantCall, constructorCall, fieldAccess, superClassReference, interfaceReference, subclassWithoutExtendsList, import, cast, typeElement, kotlinVariable),
            incidents.map { it.location.node }
        )
        assertEquals(setOf(FrameworkInternalDetector.ISSUE), incidents.map { it.issue }.toSet())

        // A package inside the library and an unknown (null) package both give no incidents for
        // the same nodes.
        assertEquals(emptyList<Any>(), lintSource("com.pspdfkit.ui", *nodes))
        assertEquals(emptyList<Any>(), lintSource(null, *nodes))
    }

    @Test
    fun ignoresPublicTypesAndCastsOutsideJava() {
        val publicClass = psiClass("com.pspdfkit.ui.PdfFragment")
        // No Java cast parent here, and a Java cast was the only cast reported in the first test,
        // so this one is expected to pass unreported.
        val kotlinCast = object : UTypeReferenceExpression { override val type = PsiType("com.pspdfkit.internal.Foo") }
        val publicVariable = object : UVariable { override val type = PsiType("com.pspdfkit.ui.PdfFragment") }
        assertEquals(emptyList<Any>(), lintSource("com.example.app", call(method(publicClass)), kotlinCast, publicVariable))
    }

    @Test
    fun getTargetClassWalksSuperMethodsWhileTheClassIsInternal() {
        val publicClass = psiClass("com.pspdfkit.ui.PdfFragment")
        // Chain: a method in Foo overrides one in Bar, which overrides one in PdfFragment. The
        // walk goes Foo, then Bar (both internal), and stops at the public PdfFragment; if the
        // chain ends at Bar, Bar is returned; a call that doesn't resolve gives null.
        val override = method(internal, method(instant, method(publicClass)))
        assertEquals("com.pspdfkit.ui.PdfFragment", getTargetClass(call(override)))
        assertEquals("com.pspdfkit.instant.internal.Bar", getTargetClass(call(method(internal, method(instant)))))
        assertNull(getTargetClass(call(null)))
        // Because the walk ends at a public class, the call is not reported, even though the
        // resolved method lives in an internal class.
        assertEquals(emptyList<Any>(), lintSource("com.example.app", call(override)))
    }
}
