package storage

import android.content.Context
import net.sollelor.app.utils.MiscUtil

// Moves the String and Long values of the SharedPreferences file [name] into MiscUtil's key-value store.
class StoreMigrator {
    fun migrate(context: Context, name: String) {
        for ((key, value) in context.getSharedPreferences(name, Context.MODE_PRIVATE).all) {
            when (value) {
                is Long -> MiscUtil.putLong(key, value)
                is String -> MiscUtil.putString(key, value)
            }
        }
    }
}
