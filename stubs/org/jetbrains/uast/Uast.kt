// Stands in for the UAST library (org.jetbrains.uast) that the lint host hands to the checks. Members
// that may be absent default to absent (no parent, nothing resolved), so a tree fills in only what
// it has.
package org.jetbrains.uast

import com.intellij.psi.PsiClass
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiMethod
import com.intellij.psi.PsiModifierListOwner
import com.intellij.psi.PsiType
import com.intellij.psi.PsiVariable

interface UElement {
    val uastParent: UElement? get() = null
    val javaPsi: PsiElement? get() = null
}

interface UReferenceExpression : UElement {
    fun resolve(): PsiElement? = null
}

interface USimpleNameReferenceExpression : UReferenceExpression

interface UCallExpression : UElement {
    /** The class named by a constructor call. */
    val classReference: UReferenceExpression? get() = null

    fun resolve(): PsiMethod? = null
}

interface UQualifiedReferenceExpression : UElement {
    val selector: UElement
}

interface UTypeReferenceExpression : UElement {
    val type: PsiType
}

interface UImportStatement : UElement {
    val importReference: UElement? get() = null
}

interface UDeclaration : UElement, PsiModifierListOwner

interface UClass : UDeclaration, PsiClass

interface UVariable : UDeclaration, PsiVariable
