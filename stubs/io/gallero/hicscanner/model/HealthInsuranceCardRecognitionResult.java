// Stand-in for the health insurance card engine's recognition result.
package io.gallero.hicscanner.model;

import java.util.Map;

public class HealthInsuranceCardRecognitionResult {
    private final HealthInsuranceCardDetectionStatus status;
    private final Map<String, String> fields;

    /**
     * @param fields the recognised card's field names and values
     */
    public HealthInsuranceCardRecognitionResult(HealthInsuranceCardDetectionStatus status, Map<String, String> fields) {
        this.status = status;
        this.fields = fields;
    }

    public Map<String, String> getFields() {
        return fields;
    }

    public HealthInsuranceCardDetectionStatus getStatus() {
        return status;
    }
}
