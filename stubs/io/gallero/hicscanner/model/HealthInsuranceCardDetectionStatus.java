// Stand-in for the health insurance card engine's detection status.
package io.gallero.hicscanner.model;

public enum HealthInsuranceCardDetectionStatus {
    SUCCESS,
    FAILED_VALIDATION,
    FAILED_DETECTION
}
