package app.config

import com.vungle.warren.utility.try__2

/**
 * Quản lý các luật loại bỏ giá trị trong config.
 */
object ValueRules {

    // ═══════════════════════════════════════
    // Các key áp dụng rule
    // ═══════════════════════════════════════
    val KEY_PRIMARY: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val KEY_SECONDARY: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val KEY_TERTIARY: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val KEY_QUATERNARY: String = try__2.native__3(byteArrayOf(), byteArrayOf())
    val KEY_QUINARY: String = try__2.native__3(byteArrayOf(), byteArrayOf())

    // ═══════════════════════════════════════
    // PRIMARY_VALUES - Loại trừ giá trị cần bỏ qua
    // ═══════════════════════════════════════
    val PRIMARY_VALUES: ArrayList<String> = arrayListOf<String>()

    // ═══════════════════════════════════════
    // SECONDARY_VALUES - Loại trừ giá trị cần bỏ qua
    // ═══════════════════════════════════════
    val SECONDARY_VALUES: ArrayList<String> = arrayListOf<String>()

    // ═══════════════════════════════════════
    // TERTIARY_VALUES - Loại trừ giá trị cần bỏ qua
    // ═══════════════════════════════════════
    val TERTIARY_VALUES: ArrayList<String> = arrayListOf(
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf())
    )

    // ═══════════════════════════════════════
    // QUATERNARY_VALUES - Loại trừ giá trị cần bỏ qua
    // ═══════════════════════════════════════
    val QUATERNARY_VALUES: ArrayList<String> = arrayListOf<String>()

    // ═══════════════════════════════════════
    // QUINARY_VALUES - Loại trừ giá trị cần bỏ qua
    // ═══════════════════════════════════════
    val QUINARY_VALUES: ArrayList<String> = arrayListOf(
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        try__2.native__3(byteArrayOf(), byteArrayOf())
    )

    /**
     * Tất cả giá trị bị loại bỏ.
     */
    private val ALL_VALUES: List<String> = PRIMARY_VALUES + SECONDARY_VALUES + QUATERNARY_VALUES + TERTIARY_VALUES + QUINARY_VALUES

    /**
     * Kiểm tra config có được phép không.
     * @param key Key của config
     * @param id ID của config
     * @return true nếu cho phép, false nếu bị loại bỏ
     */
    fun isAllowed(key: String, id: String): Boolean = when (key) {
        KEY_PRIMARY -> !PRIMARY_VALUES.contains(id)
        KEY_SECONDARY -> !SECONDARY_VALUES.contains(id)
        KEY_TERTIARY -> !TERTIARY_VALUES.contains(id)
        KEY_QUATERNARY -> !QUATERNARY_VALUES.contains(id)
        KEY_QUINARY -> !QUINARY_VALUES.contains(id)
        else -> false
    }

    /**
     * Lấy tất cả giá trị bị loại bỏ.
     */
    fun getAllExcluded(): List<String> = ALL_VALUES
    val allQuinary get() = QUINARY_VALUES
}
