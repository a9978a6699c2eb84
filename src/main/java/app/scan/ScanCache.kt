package app.scan

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.utils.MiscUtil

object ScanCache {
    @JvmField
    val items: ArrayList<ScanFileBean> = arrayListOf()

    private var loaded = false

    /** Loads the stored scan results once and returns the cached list afterwards. */
    fun getItems(): ArrayList<ScanFileBean> {
        if (loaded) return items
        loaded = true

        val str = MiscUtil.getString(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), null)
        if (str != null) {
            val type = object : TypeToken<MutableList<ScanFileBean>>() {}.type
            val list = GsonUtils.fromJson<MutableList<ScanFileBean>>(str, type)
            items.clear()
            items.addAll(list)
        }
        return items
    }

    /** The stored names, as the search history's tags. */
    fun tagList(): List<String> = getItems().map { it.fileName }

    /** Stores the list under the key it is read from. */
    fun save() {
        MiscUtil.putString(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), GsonUtils.toJson(items))
    }
}
