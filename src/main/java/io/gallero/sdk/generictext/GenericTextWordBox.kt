package io.gallero.sdk.generictext

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A single recognized word with its confidence value and bounding rectangle,
 * as contained in the word boxes of a GenericTextRecognitionResult.
 */
@Parcelize
data class GenericTextWordBox(
        val word: String,
        val confidenceValue: Double,
        val boundingRect: Rect
) : Parcelable
