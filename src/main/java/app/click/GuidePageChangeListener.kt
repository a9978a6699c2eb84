/*
 * Keeps the page indicator in step with the guide's ViewPager and makes the subtitle visible
 * whenever a page is selected. The scroll callbacks do nothing.
 */
package app.click

import android.view.View
import androidx.viewpager.widget.ViewPager
import net.sollelor.app.ui.activity.GuideNewActivity

class GuidePageChangeListener(
    private val activity: GuideNewActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        activity.binding.pageIndicator.setSelection(position)
        activity.binding.subtitleText.visibility = View.VISIBLE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
