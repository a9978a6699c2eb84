package app.click

import java.util.Locale
import net.sollelor.app.R

// The languages the app offers: each a locale and the string naming it.
object LanguageList {
    @JvmField
    val languages = listOf(
        LanguageItem(Locale.ENGLISH, R.string.language_english),
        LanguageItem(Locale("es"), R.string.language_spanish),
        LanguageItem(Locale("pt"), R.string.language_portuguese),
        LanguageItem(Locale.FRENCH, R.string.language_french),
        LanguageItem(Locale.GERMAN, R.string.language_german),
        LanguageItem(Locale("ru"), R.string.language_russian),
        LanguageItem(Locale.JAPANESE, R.string.language_japanese),
    )

    val items get() = languages
}
