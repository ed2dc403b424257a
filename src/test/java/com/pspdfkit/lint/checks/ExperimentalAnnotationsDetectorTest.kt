/*
 * Sends three calls through the lint host: one to a method marked Experimental, one to a method of
 * a marked class, and one with no mark. From an outside app package only the first two are
 * reported, in visit order and all under the detector's issue.
 */
package com.pspdfkit.lint.checks

import org.junit.Assert.assertEquals
import org.junit.Test

class ExperimentalAnnotationsDetectorTest {

    @Test
    fun reportsExperimentalApisUsedFromOutside() {
        val experimental = "com.pspdfkit.annotations.Experimental"
        val markedMethod = call(method(psiClass("com.pspdfkit.ui.PdfFragment"), annotation = experimental))
        val methodOfMarkedClass = call(method(psiClass("com.pspdfkit.ui.Viewer", annotation = experimental)))
        val unmarked = call(method(psiClass("com.pspdfkit.ui.PdfFragment")))

        val incidents = lintSource("com.example.app", markedMethod, methodOfMarkedClass, unmarked)
        assertEquals(listOf(markedMethod, methodOfMarkedClass), incidents.map { it.location.node })
        assertEquals(setOf(ExperimentalAnnotationsDetector.ISSUE), incidents.map { it.issue }.toSet())

        // The same marked calls made from the marked classes' own package are not reported.
        assertEquals(emptyList<Any>(), lintSource("com.pspdfkit.ui", markedMethod, methodOfMarkedClass))
    }
}
