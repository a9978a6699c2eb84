package app.click

import java.util.Locale
import net.sollelor.app.R

// The languages the app offers: each a locale and the string naming it.
object LanguageList {
    @JvmField
    val languages = listOf(
        LocaleCacheKey(Locale.ENGLISH, R.string.language_english),
        LocaleCacheKey(Locale("es"), R.string.language_spanish),
        LocaleCacheKey(Locale("pt"), R.string.language_portuguese),
        LocaleCacheKey(Locale.FRENCH, R.string.language_french),
        LocaleCacheKey(Locale.GERMAN, R.string.language_german),
        LocaleCacheKey(Locale("ru"), R.string.language_russian),
        LocaleCacheKey(Locale.JAPANESE, R.string.language_japanese),
    )

    val items get() = languages
}
