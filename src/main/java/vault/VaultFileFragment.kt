package vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.LoadingBinding
import app.click.ClickRouter
import app.click.ViewClickListener
import com.airbnb.lottie.LottieAnimationView
import com.vungle.warren.utility.try__2
import app.fragments.ScopedFragment
import net.sollelor.app.db.VaultFileBean
import app.utils.formatCompactNumber

class VaultFileFragment(@JvmField val fileBean: VaultFileBean? = null) : ScopedFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    lateinit var binding: LoadingBinding

    fun isViewVisible(): Boolean {
        return binding.contentPanel.visibility == View.VISIBLE
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492983, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported below
        var missingId = 2131296581
        val pathText = ViewFinder.findChild(2131296581, view) as TextView?
        if (pathText != null) {
            missingId = 2131296583
            val secondText = ViewFinder.findChild(2131296583, view) as TextView?
            if (secondText != null) {
                missingId = 2131296637
                val firstImage = ViewFinder.findChild(2131296637, view) as ImageView?
                if (firstImage != null) {
                    missingId = 2131296720
                    val animationView = ViewFinder.findChild(2131296720, view) as LottieAnimationView?
                    if (animationView != null) {
                        missingId = 2131296762
                        val thirdText = ViewFinder.findChild(2131296762, view) as TextView?
                        if (thirdText != null) {
                            missingId = 2131296763
                            val innerLayout = ViewFinder.findChild(2131296763, view) as RelativeLayout?
                            if (innerLayout != null) {
                                missingId = 2131296821
                                val fourthText = ViewFinder.findChild(2131296821, view) as TextView?
                                if (fourthText != null) {
                                    missingId = 2131296875
                                    val secondImage = ViewFinder.findChild(2131296875, view) as ImageView?
                                    if (secondImage != null) {
                                        missingId = 2131297114
                                        val frameLayout = ViewFinder.findChild(2131297114, view) as FrameLayout?
                                        if (frameLayout != null) {
                                            missingId = 2131297125
                                            if (ViewFinder.findChild(2131297125, view) as TextView? != null) {
                                                binding = LoadingBinding(
                                                    view as RelativeLayout, pathText, secondText, firstImage,
                                                    animationView, thirdText, innerLayout, fourthText,
                                                    secondImage, frameLayout
                                                )

                                                fileBean?.let { bean ->
                                                    pathText.text = bean.path
                                                    binding.titleText.text = formatCompactNumber(bean.size)

                                                    val context = requireContext()
                                                    val thumbPath = bean.thumbPath
                                                    ViewFinder.loadThumbnail(context, bean.type, thumbPath, binding.closeIcon, binding.iconImage)

                                                    binding.hintText.setOnClickListener(ClickRouter(this, 6))

                                                    binding.messageText.setOnClickListener(ViewClickListener(this, 6))
                                                }

                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
