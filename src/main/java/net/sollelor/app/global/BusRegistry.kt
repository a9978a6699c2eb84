package net.sollelor.app.global

import com.blankj.utilcode.util.BusUtils

/**
 * Registers the app's @BusUtils.Bus methods, as utilcode's bus Gradle plugin would at build time,
 * so that BusUtils.post reaches them once their objects are registered.
 */
object BusRegistry {

    // tag, class name, method name, parameter type ("" for none), parameter name
    private val buses = listOf(
        arrayOf("BUS_TAG_SCAN_END", "net.sollelor.app.ui.activity.MainActivity", "onScanEnd", "java.lang.String", "key"),
        arrayOf("BUS_TAG_SCAN_END", "net.sollelor.app.ui.activity.ScanFileActivity", "onScanEnd", "java.lang.String", "tag"),
        arrayOf("BUS_TAG_GET_PHONE_TOTAL_FILE_COUNT_FINISHED", "net.sollelor.app.ui.activity.ScanFileActivity",
            "getPhoneTotalFileCountFinished", "", ""),
        arrayOf("BUS_TAG_CHECK_RATING", "net.sollelor.app.ui.activity.ScanFileListActivity", "onCheckRating", "", "")
    )

    @JvmStatic
    fun registerAll() {
        val register = BusUtils::class.java.getDeclaredMethod(
            "registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
        )
        register.isAccessible = true
        for (bus in buses) {
            register.invoke(null, bus[0], bus[1], bus[2], bus[3], bus[4], false, "MAIN", 0)
        }
    }
}
