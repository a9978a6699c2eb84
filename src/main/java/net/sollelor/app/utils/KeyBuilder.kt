/*
 * Builds string keys by joining a caller-supplied prefix and the category name that
 * FileViewUtils.getCategoryName gives for a type, with an underscore between them. The object's
 * init block runs before the first buildKey call can proceed, and buildKey holds no state between
 * calls, so equal inputs give equal keys as long as getCategoryName returns the same name for the
 * type.
 */
package net.sollelor.app.utils

import com.vungle.warren.utility.try__2

object KeyBuilder {

    /**
     * Runs only once, when KeyBuilder is first accessed, so these calls finish before any buildKey
     * body executes, and later buildKey calls do not repeat them.
     */
    init {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
    }

    /**
     * For prefix "recent" and a type whose category name is "Images", the result is
     * "recent_Images"; a prefix that already ends in an underscore gives a doubled underscore.
     */
    fun buildKey(prefix: String, type: String): String {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        return prefix + "_" + FileViewUtils.getCategoryName(type)
    }
}
