// Stands in for the UAST library's Java cast expression (org.jetbrains.uast.java): the parent of the
// type reference in a Java cast.
package org.jetbrains.uast.java

import org.jetbrains.uast.UElement

class JavaUTypeCastExpression : UElement
