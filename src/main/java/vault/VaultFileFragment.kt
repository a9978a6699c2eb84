/*
 * Inflates the vault file layout, checks that each expected child view exists, and wraps those
 * views in a LoadingBinding that callers later reach through the binding property. When a
 * VaultFileBean was supplied, it fills in the path, a compact size string and a thumbnail. It also
 * gives two text views click routers that carry code 6. If a child is missing, creation stops with
 * a NullPointerException naming the first absent resource.
 */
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
import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import app.utils.formatCompactNumber

/**
 * fileBean may be null; the view is then built with its children left unfilled and with no click
 * listeners attached.
 */
class VaultFileFragment(@JvmField val fileBean: VaultFileBean? = null) : ScopedFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned only in onCreateView, after all children are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingBinding

    /**
     * Depends on onCreateView having already succeeded; INVISIBLE and GONE both count as not
     * visible.
     */
    fun isProgressVisible(): Boolean {
        return binding.contentPanel.visibility == View.VISIBLE
    }


    /**
     * Returns the binding root, which is the inflated view itself cast to RelativeLayout; that
     * cast fails if the layout's root is a different type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vault_file, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported below
        var missingId = R.id.file_name
        val pathText = ViewFinder.findChild(R.id.file_name, view) as TextView?
        if (pathText != null) {
            missingId = R.id.file_size
            val sizeText = ViewFinder.findChild(R.id.file_size, view) as TextView?
            if (sizeText != null) {
                missingId = R.id.thumb_image
                val videoIcon = ViewFinder.findChild(R.id.thumb_image, view) as ImageView?
                if (videoIcon != null) {
                    missingId = R.id.vault_anim
                    val animationView = ViewFinder.findChild(R.id.vault_anim, view) as LottieAnimationView?
                    if (animationView != null) {
                        missingId = R.id.vault_detail_text
                        val openButton = ViewFinder.findChild(R.id.vault_detail_text, view) as TextView?
                        if (openButton != null) {
                            missingId = R.id.vault_detail_box
                            val progressPanel = ViewFinder.findChild(R.id.vault_detail_box, view) as RelativeLayout?
                            if (progressPanel != null) {
                                missingId = R.id.vault_info_text
                                val restoreButton = ViewFinder.findChild(R.id.vault_info_text, view) as TextView?
                                if (restoreButton != null) {
                                    missingId = R.id.overlay_icon
                                    val thumbnail = ViewFinder.findChild(R.id.overlay_icon, view) as ImageView?
                                    if (thumbnail != null) {
                                        missingId = R.id.content_box
                                        val thumbnailFrame = ViewFinder.findChild(R.id.content_box, view) as FrameLayout?
                                        if (thumbnailFrame != null) {
                                            missingId = R.id.bottom_view
                                            // bottom_view is checked only for presence and is not
                                            // passed into LoadingBinding.
                                            if (ViewFinder.findChild(R.id.bottom_view, view) as TextView? != null) {
                                                binding = LoadingBinding(
                                                    view as RelativeLayout, pathText, sizeText, videoIcon,
                                                    animationView, openButton, progressPanel, restoreButton,
                                                    thumbnail, thumbnailFrame
                                                )

                                                // The views are filled only after binding is
                                                // assigned, because the size text, thumbnail targets
                                                // and listeners are all reached through binding.
                                                fileBean?.let { bean ->
                                                    pathText.text = bean.path
                                                    // The size is written through the binding's
                                                    // titleText property, while the path goes straight
                                                    // to the local pathText reference.
                                                    binding.titleText.text = formatCompactNumber(bean.size)

                                                    ViewFinder.loadThumbnail(requireContext(), bean.type, bean.thumbPath, binding.closeIcon, binding.iconImage)

                                                    // Both listeners receive this fragment and code 6,
                                                    // and the listener classes decide what that code
                                                    // does.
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
        // getResourceName gives the full name of the first missing id, which is appended to the
        // message prefix returned by native__3.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }
}
