/*
 * Publishes this package's checks to lint by listing each detector's ISSUE; lint runs only the
 * issues returned here, and api states the lint API level it targets.
 */
package com.pspdfkit.lint.checks

import com.android.tools.lint.client.api.IssueRegistry
import com.android.tools.lint.detector.api.Issue

/**
 * Registry of all of PSPDFKit's lint checks.
 */
@Suppress("UnstableApiUsage")
class PSPDFKitIssueRegistry : IssueRegistry() {

    override val api: Int = 5

    override val issues: List<Issue> = listOf(
        ExperimentalAnnotationsDetector.ISSUE,
        FrameworkInternalDetector.ISSUE,
        HandledConfigChangesDetector.ISSUE
    )
}
