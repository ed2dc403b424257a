/*
 * Pins the issue registry to API 5 and to the three detectors' issues in a fixed order, each issue
 * implemented by its own detector class. The lint host creates detectors in this order.
 */
package com.pspdfkit.lint.checks

import org.junit.Assert.assertEquals
import org.junit.Test

class PSPDFKitIssueRegistryTest {

    @Test
    fun listsTheThreeIssuesWithApi5() {
        val registry = PSPDFKitIssueRegistry()
        assertEquals(5, registry.api)
        assertEquals(
            listOf(ExperimentalAnnotationsDetector.ISSUE, FrameworkInternalDetector.ISSUE, HandledConfigChangesDetector.ISSUE),
            registry.issues
        )
        assertEquals(
            listOf(ExperimentalAnnotationsDetector::class.java, FrameworkInternalDetector::class.java, HandledConfigChangesDetector::class.java),
            registry.issues.map { it.implementation.detectorClass }
        )
    }
}
