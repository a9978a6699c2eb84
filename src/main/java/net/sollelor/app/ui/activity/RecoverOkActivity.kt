/*
 * Shows the screen after a recovery. onCreate inflates the layout, checks that each child it needs
 * exists, wraps them in a binding, reads two intent extras and launches a start action in the
 * activity scope. A progress animation plays straight away, and its listener leads to the
 * companion function, which swaps the section for a second animation with its own listener. The
 * screen is left through finishWithResult, which the button calls and which back presses call once
 * constraintOne is visible.
 */
package net.sollelor.app.ui.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.OnboardingBinding
import app.click.ActionClickListener
import app.click.ClickDispatcher
import app.click.ClickRouter
import app.click.RecoverOkAnimatorListener
import app.click.RecoverProgressAnimatorListener
import app.click.StartRecoverAction
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BusUtils
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2
import config.AdConfig
import app.utils.applyPushRightTransition
import app.utils.logError
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.AnalyticsLogger
import app.scan2.ScanResultHolder
import vault.ViewFinder

class RecoverOkActivity : BaseActivity() {
    lateinit var binding: OnboardingBinding
    var filePath: String = ""
    var hideAction: Boolean = false
    var isSaved: Boolean = false
    var hasResult = false
    /**
     * Holds the same list object as ScanResultHolder.scanResults, so changes made elsewhere show
     * up here; CopyOnWriteArrayList lets it be read while another thread writes to it.
     */
    val scannedFiles: CopyOnWriteArrayList<ScanFileBean> = ScanResultHolder.scanResults
    var bannerAd: GlobalBannerAd? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the 2000/2001 pair reloads the banner into frameTwo, and nothing happens while
        // bannerAd is null.
        if (requestCode == 2000 && resultCode == 2001) {
            bannerAd?.loadBanner(AdConfig.bannerUnitId, binding.frameTwo)
        }
    }

    /**
     * super is never called, so back presses do nothing until constraintOne becomes visible; after
     * that they leave the same way as the button.
     */
    override fun onBackPressed() {
        if (binding.constraintOne.visibility == View.VISIBLE) {
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set up with dark icons before the content is set.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(2131100324).init()
        // Inflated with no parent; the root is attached later by setContentView.
        val view = layoutInflater.inflate(2131492903, null, false)

        // Every child is required; a missing one fails with its resource name
        fun requireView(id: Int): View =
            ViewFinder.findById(id, view)
                ?: throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id))

        val frameLayout = requireView(2131296336) as FrameLayout
        val imageView = requireView(2131296485) as ImageView
        val button = requireView(2131296619) as AppCompatButton
        val lottieView = requireView(2131296715) as LottieAnimationView
        val lottieView2 = requireView(2131296716) as LottieAnimationView
        val relativeLayout = requireView(2131296717) as RelativeLayout
        val frameLayout2 = requireView(2131296718) as FrameLayout
        val constraintLayout = requireView(2131296818) as ConstraintLayout
        val constraintLayout2 = requireView(2131296860) as ConstraintLayout
        val textView = requireView(2131296870) as TextView
        // This line and the two lookups below only check that the views exist; the views are not
        // kept in the binding.
        requireView(2131297114) as ImageView
        requireView(2131297125) as TextView
        val imageView2 = requireView(2131297136) as ImageView
        requireView(2131297147) as TextView
        val imageView3 = requireView(2131297158) as ImageView
        val textView2 = requireView(2131297174) as TextView
        val textView3 = requireView(2131297175) as TextView
        val imageView4 = requireView(2131297176) as ImageView
        val root = view as FrameLayout
        // binding is assigned here, before any listener or the companion function reads it; as a
        // lateinit property, reading it earlier throws.
        binding = OnboardingBinding(
            root, frameLayout, imageView, button, lottieView, lottieView2, relativeLayout,
            frameLayout2, constraintLayout, constraintLayout2, textView, imageView2,
            imageView3, textView2, textView3, imageView4
        )
        setContentView(root)
        // A null intent or a missing extra leaves filePath as "" here and hideAction as false
        // below.
        filePath = intent?.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf())) ?: ""

        hideAction = intent?.getBooleanExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), false) ?: false

        // If starting the action fails, the error is logged and the screen still opens.
        try {
            try__2.launch(scope, StartRecoverAction(this, null))
        } catch (e: Exception) {
            e.logError()
        }

        binding.imageOne.setOnClickListener(ClickRouter(this, 3))

        binding.button.setOnClickListener {
            AnalyticsLogger.logPairEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
            finishWithResult()
        }
        binding.textOne.setOnClickListener(ClickDispatcher(this, 2))

        // The three values are spread evenly over each 1500 ms cycle: 0 at the start, 1 at 750 ms
        // and 0.05 at the end, after which the cycle restarts from 0.
        val t1 = PropertyValuesHolder.ofFloat(try__2.native__3(byteArrayOf(), byteArrayOf()), 0f, 1f, 0.05f)
        val t2 = PropertyValuesHolder.ofFloat(try__2.native__3(byteArrayOf(), byteArrayOf()), 0f, 700f)
        // The animator is not started here; it is handed to the click listener on constraintTwo.
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.imageFour, t1, t2).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        binding.constraintTwo.setOnClickListener(ActionClickListener(1, this, animator))
        // When hideAction is true, constraintTwo is GONE, so the animator can't be reached through
        // its click.
        binding.constraintTwo.isVisible = !hideAction
        // The listener is attached before playAnimation so that no event from the first run is
        // missed.
        binding.animationTwo.addAnimatorListener(RecoverProgressAnimatorListener(this))
        binding.animationTwo.playAnimation()
    }

    companion object {
        // Hides the first section and plays the second animation in its place
        @JvmStatic
        fun startLottieAnimation(activity: RecoverOkActivity) {
            val binding = activity.binding
            // Needs binding to be set, so this can only run after onCreate; the progress animation
            // stops before animationOne is shown.
            binding.animationTwo.cancelAnimation()
            AnalyticsLogger.logPairEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
            binding.rootLayout.isVisible = false
            binding.animationOne.isVisible = true
            binding.animationOne.addAnimatorListener(RecoverOkAnimatorListener(activity))
            binding.animationOne.playAnimation()
        }
    }

    /**
     * Sets no result code: it finishes, applies the transition, then posts a bus event while the
     * activity is still finishing.
     */
    fun finishWithResult() {
        finish()
        applyPushRightTransition()
        BusUtils.post(try__2.native__3(byteArrayOf(), byteArrayOf()))
    }
}
