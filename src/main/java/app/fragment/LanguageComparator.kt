package app.fragment

import app.click.LanguageItem

// Puts the selected language first; the others keep their order.
class LanguageComparator : Comparator<LanguageItem> {
    override fun compare(a: LanguageItem, b: LanguageItem) = b.selected.compareTo(a.selected)
}
