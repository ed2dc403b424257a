package io.gallero.sdk.entity

/**
 * A document kept in the documents folder: its folder is named by [id], its file by [name].
 */
class Document(
        @JvmField var id: String,
        @JvmField var name: String
) {
    var ocrStatus: OcrStatus? = null

    var ocrText: String? = null

    var language: Language? = null
}
