/*
 * Holds one language choice: its locale, an index also read as titleRes, and a selection flag
 * reachable under three names. isSelected and isChecked both delegate to selected, so setting
 * either one changes the same flag.
 */
package app.click

import com.vungle.warren.utility.try__2
import java.util.Locale

class LanguageItem {

    val locale: Locale

    val index: Int

    var selected: Boolean

    // the names the language screens' callers use for the same flag and title
    @set:JvmName("setIsSelected")
    var isSelected by this::selected

    var isChecked by this::selected

    val titleRes by this::index

    constructor(locale: Locale, index: Int) {
        this.locale = locale
        this.index = index
        selected = false
    }

    /**
     * Equality includes the selection flag, so two items for the same locale and index differ once
     * one is selected.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LanguageItem) return false

        if (locale != other.locale) return false

        if (index != other.index) return false

        return selected == other.selected
    }

    /**
     * The hash includes selected, so an item used as a set element or map key is lost to lookups
     * after its flag changes.
     */
    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return try__2.native__3(byteArrayOf(), byteArrayOf()) + locale +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + index +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + selected + ")"
    }
}
