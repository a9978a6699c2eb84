package scroll

import net.sollelor.app.ui.unzip.UnZipActivity

/** Scrolls the breadcrumb row of the archive screen to its end when it is wider than the screen ([overflow] < 0). */
class ScrollFixRunnable(private val overflow: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        (target as UnZipActivity).binding.scrollView.scrollTo(-overflow, 0)
    }
}
