package io.gallero.sdk.generictext

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Result of a generic text recognition.
 */
@Parcelize
data class GenericTextRecognitionResult(
        val rawText: String,
        val confidenceValue: Double,
        val wordBoxes: List<GenericTextWordBox>,
        val validationSuccessful: Boolean
) : Parcelable
