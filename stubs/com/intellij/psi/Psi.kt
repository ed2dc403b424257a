// Stands in for IntelliJ's PSI (com.intellij.psi), the program model under UAST. Members that may be
// absent default to absent (no children, no reference, no annotations), so a tree fills in only what
// it has.
package com.intellij.psi

import com.intellij.lang.Language

interface PsiElement {
    val lastChild: PsiElement? get() = null
    val children: Array<PsiElement> get() = emptyArray()
    val reference: PsiReference? get() = null
    val language: Language? get() = null
}

interface PsiReference

interface PsiJavaCodeReferenceElement : PsiReference {
    val qualifiedName: String?
}

interface PsiQualifiedReferenceElement : PsiElement {
    fun resolve(): PsiElement?
}

interface PsiModifierListOwner : PsiElement {
    fun hasAnnotation(fqn: String): Boolean = false
}

interface PsiClass : PsiModifierListOwner {
    val qualifiedName: String? get() = null
    val superClass: PsiClass? get() = null
    val extendsList: PsiReferenceList? get() = null
    val implementsList: PsiReferenceList? get() = null
}

interface PsiReferenceList : PsiElement

interface PsiMethod : PsiModifierListOwner {
    val containingClass: PsiClass? get() = null

    fun findSuperMethods(): Array<PsiMethod?> = emptyArray()
}

interface PsiField : PsiElement {
    val containingClass: PsiClass? get() = null
}

interface PsiVariable : PsiModifierListOwner {
    val type: PsiType
    val typeElement: PsiTypeElement? get() = null
}

interface PsiTypeElement : PsiElement

class PsiType(val canonicalText: String)

interface PsiPackage {
    val qualifiedName: String
}
