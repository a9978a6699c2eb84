/*
 * Shows a three-page onboarding pager and a coloured, clickable terms-of-service line, then
 * overlays a LanguageFragment after a delay. onCreate inflates the binding, styles the system bars
 * and requests an ad with a GuideAdListener. It also wires the subtitle click and the page changes
 * to dispatcher objects that receive this activity. GuidePagerAdapter reads the three parallel
 * resource arrays by page position. The companion addFragment reads the activity's binding, so it
 * can only run after onCreate has assigned it.
 */
package net.sollelor.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import ads.rewarded.BaseAdLoader
import app.click.ClickDispatcher
import listener.GuideAdListener
import app.click.GuidePageChangeListener
import app.fragment.LanguageFragment
import app.ui.binding.OnboardingPagerBinding
import app.utils.showView
import net.sollelor.app.R
import net.sollelor.app.ui.BaseActivity

class GuideNewActivity : BaseActivity() {

    /**
     * getCount uses this array's size, so pageTitles and pageDescriptions need at least as many
     * entries or instantiateItem throws for the extra positions.
     */
    val pageImages = intArrayOf(
        R.drawable.ic_guild1,
        R.drawable.ic_guild4,
        R.drawable.ic_guild3
    )

    val pageTitles = intArrayOf(
        R.string.onboard_title1,
        R.string.guide_two_title,
        R.string.guide_three_title
    )

    val pageDescriptions = intArrayOf(
        R.string.guide_one,
        R.string.guide_two,
        R.string.guide_three
    )
    var isAnimating: Boolean = false
    var isPaused: Boolean = false
    /**
     * Assigned in onCreate and read by onDestroy and addFragment; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingPagerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingPagerBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.c_transparent)
            .init()
        setContentView(binding.root)
        isPaused = false
        isAnimating = false
        // The listener is built with this activity, so it can act on this screen.
        BaseAdLoader.requestAd(this, GuideAdListener(this))
        binding.subtitleText.setOnClickListener(ClickDispatcher(this, 1))
        binding.viewPager.adapter = GuidePagerAdapter()
        binding.viewPager.setOnPageChangeListener(GuidePageChangeListener(this))
        val fullString = resources.getString(R.string.layer_txt)
        val spannable = SpannableString(fullString)
        val termsOfServiceText = getString(R.string.saving_mode_term_of_service)
        // Colour the terms-of-service part and make it clickable
        val startIndex = fullString.indexOf(termsOfServiceText)
        // indexOf gives -1 when layer_txt lacks the terms text, and setSpan then throws, so every
        // translation of layer_txt must contain saving_mode_term_of_service verbatim; for example,
        // terms found at index 20 with length 16 give the span [20, 36).
        val endIndex = startIndex + termsOfServiceText.length
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_1C9)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val webLinkSpan = WebLinkSpan(this)
        spannable.setSpan(webLinkSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A fully transparent highlight keeps the tapped link from flashing a background colour.
        binding.titleText.highlightColor = Color.argb(0, 0, 0, 0)
        binding.titleText.text = spannable
        // LinkMovementMethod is what routes taps to WebLinkSpan; without it the span is coloured
        // but not clickable.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // Handler() with no Looper binds to the calling thread's looper, here the main thread, so
        // the fragment is added on the UI thread 2500 ms after onCreate.
        Handler().postDelayed({ addFragment(this@GuideNewActivity) }, 2500)
    }

    public override fun onDestroy() {
        super.onDestroy()
        val shimmerLayout = binding.shimmerLayout
        shimmerLayout.stopShimmerAnimation()
    }

    /**
     * Empty body means the system back button does nothing on this screen.
     */
    public override fun onBackPressed() {}

    companion object {
        const val DEFAULT_PAGE: Int = 0

        @JvmStatic
        fun addFragment(activity: GuideNewActivity) {
            val binding = activity.binding
            showView(binding.fragmentContainer)
            val fragmentManager = activity.getSupportFragmentManager()
            FragmentUtils.add(fragmentManager, LanguageFragment(), binding.fragmentContainer.getId(), R.anim.fragment_enter, R.anim.fragment_exit)
        }
    }

    inner class GuidePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pageImages.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Pages are keyed by their root View, because instantiateItem returns that view
            // itself.
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToRoot is false because the view is added to the container explicitly below.
            val view = LayoutInflater.from(this@GuideNewActivity).inflate(R.layout.item_onboarding_list, container, false)
            val imageView = view.findViewById<ImageView>(R.id.icon)
            val titleText = view.findViewById<TextView>(R.id.main_guide_title)
            val descriptionText = view.findViewById<TextView>(R.id.main_guide_j)
            imageView.setImageResource(pageImages[position])
            titleText.setText(pageTitles[position])
            descriptionText.setText(pageDescriptions[position])
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same view that instantiateItem added, since the key object is that view.
            container.removeView(obj as View)
        }
    }
}
