package listeners

import com.blankj.utilcode.util.LogUtils

// Log formatter MainApp adds to utilcode's LogUtils: an object is logged as its text.
class LogFormatter : LogUtils.IFormatter<Any>() {
    override fun format(t: Any): String = t.toString()
}
