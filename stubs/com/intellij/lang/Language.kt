// Stands in for IntelliJ's com.intellij.lang.Language: one instance per language id.
package com.intellij.lang

class Language private constructor() {
    companion object {
        private val languages = HashMap<String, Language>()

        @JvmStatic
        fun findLanguageByID(id: String): Language = synchronized(languages) { languages.getOrPut(id) { Language() } }
    }
}
