package io.gallero.sdk.entity

/**
 * Languages of the text recognition; [ocrBlobLanguageTag] names the language's OCR data file.
 */
enum class Language(val ocrBlobLanguageTag: String) {
    ENG("eng"),
    DEU("deu"),
    FRA("fra"),
    ITA("ita"),
    SPA("spa"),
    POR("por")
}
