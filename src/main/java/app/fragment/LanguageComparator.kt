package app.fragment

import app.click.LocaleCacheKey

// Puts the selected language first; the others keep their order.
class LanguageComparator : Comparator<LocaleCacheKey> {
    override fun compare(a: LocaleCacheKey, b: LocaleCacheKey) = b.selected.compareTo(a.selected)
}
