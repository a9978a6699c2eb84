/*
 * Builds a language picker screen from a layout that must contain an ad container, seven language
 * rows, a close image and a label. After checking each view in order, it fills a binding and loads
 * the language list. It marks the item whose language matches the device locale, or falls back to
 * a fixed language, then sorts the items onto the seven rows. Each row's click listener and the
 * close image's listener share one mutable locale reference. A banner ad is then loaded into the
 * container. If any view is missing, a `NullPointerException` naming the first missing resource is
 * thrown instead.
 */
package app.fragment

import app.adapter.ChoiceClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import binding.LanguagePickBinding

import app.click.LanguageList
import app.click.LanguageItem
import app.click.MultiClickListener

import com.google.android.play.core.appupdate.UiHelper

import config.AdConfig

import app.fragments.ScopedFragment

import java.util.Locale

import kotlin.jvm.internal.Ref

import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.ViewClickUtil

import vault.ViewFinder

class LanguageFragment : ScopedFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned only once every view lookup succeeds; reading it before `onCreateView` has done so
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: LanguagePickBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Logged before inflation, so the event is recorded even when a view lookup below throws.
        AnalyticsLogger.logDualEvent(
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), ""
        )

        // `attachToRoot` is false because the fragment framework adds the returned view to
        // `container` itself.
        val view = layoutInflater.inflate(2131492955, container, false)
        // Every view of the layout must be present; the first missing one is reported below
        var id = 2131296336
        // Each found view is kept in a local variable because all of them are passed to the
        // binding constructor.
        val adContainer = ViewFinder.findChildViewById(2131296336, view) as FrameLayout?
        if (adContainer != null) {
            id = 2131296689
            val language0 = ViewFinder.findChildViewById(2131296689, view) as TextView?
            if (language0 != null) {
                id = 2131296690
                val language1 = ViewFinder.findChildViewById(2131296690, view) as TextView?
                if (language1 != null) {
                    id = 2131296691
                    val language2 = ViewFinder.findChildViewById(2131296691, view) as TextView?
                    if (language2 != null) {
                        id = 2131296692
                        val language3 = ViewFinder.findChildViewById(2131296692, view) as TextView?
                        if (language3 != null) {
                            id = 2131296693
                            val language4 = ViewFinder.findChildViewById(2131296693, view) as TextView?
                            if (language4 != null) {
                                id = 2131296694
                                val language5 = ViewFinder.findChildViewById(2131296694, view) as TextView?
                                if (language5 != null) {
                                    id = 2131296695
                                    val language6 = ViewFinder.findChildViewById(2131296695, view) as TextView?
                                    if (language6 != null) {
                                        id = 2131296817
                                        val closeImage = ViewFinder.findChildViewById(2131296817, view) as ImageView?
                                        if (closeImage != null) {
                                            id = 2131297114
                                            val textLabel = ViewFinder.findChildViewById(2131297114, view) as TextView?
                                            if (textLabel != null) {
                                                // The root cast requires the layout's top element to
                                                // be a `ConstraintLayout`.
                                                val root = view as ConstraintLayout
                                                binding = LanguagePickBinding(
                                                    root, adContainer, language0, language1, language2, language3,
                                                    language4, language5, language6, closeImage, textLabel, 2
                                                )

                                                // `addAll` copies references, so setting `selected`
                                                // on these items changes the same objects held in
                                                // `LanguageList.languages`.
                                                val mCacheLanguageList = mutableListOf<LanguageItem>()
                                                // Shared with the click listeners, which may replace the chosen locale
                                                val mCacheLocale = Ref.ObjectRef<Locale>()
                                                // The starting locale is the configuration's primary
                                                // locale; the loop below may replace it with an
                                                // offered item's locale.
                                                mCacheLocale.element = resources.configuration.locale
                                                mCacheLanguageList.addAll(LanguageList.languages)



                                                // Matching compares only the language code. For
                                                // example, a device locale of en_GB matches an item
                                                // whose locale is en_US, and the shared reference
                                                // then holds en_US. If several items match, all are
                                                // marked and the last one's locale is kept.
                                                mCacheLanguageList.forEach { cacheItem ->
                                                    if (cacheItem.locale.language == mCacheLocale.element.language) {
                                                        cacheItem.selected = true
                                                        mCacheLocale.element = cacheItem.locale
                                                    }
                                                }

                                                // Fall back to a fixed language when the device language is not offered
                                                val selected = mCacheLanguageList.firstOrNull { it.selected }
                                                if (selected == null) {
                                                    // `find` takes the first item with the fallback
                                                    // language; if none exists, nothing is marked and
                                                    // the device locale stays in the reference.
                                                    val first = mCacheLanguageList.find {
                                                        it.locale.language == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
                                                    }
                                                    if (first != null) {
                                                        first.selected = true
                                                        mCacheLocale.element = first.locale
                                                    }
                                                }

                                                // The display order comes from `LanguageComparator`;
                                                // the cached list keeps its original order.
                                                val list = mutableListOf<LanguageItem>()
                                                list.addAll(
                                                    mCacheLanguageList.sortedWith(
                                                        LanguageComparator()
                                                    )
                                                )

                                                val languageListBinding = binding
                                                // Rows are filled by position, so the language list
                                                // may hold at most seven items. An eighth would
                                                // index past this array, and with fewer items the
                                                // remaining rows keep their layout text.
                                                val listTextView = arrayOf<TextView>(
                                                    languageListBinding.language0,
                                                    languageListBinding.language1,
                                                    languageListBinding.language2,
                                                    languageListBinding.language3,
                                                    languageListBinding.language4,
                                                    languageListBinding.language5,
                                                    languageListBinding.language6
                                                )
                                                list.forEachIndexed { index, localeCacheKey ->

                                                    listTextView[index].text = getString(localeCacheKey.index)
                                                    // The selected state lets the row's state-based
                                                    // drawables highlight the chosen language.
                                                    listTextView[index].isSelected = localeCacheKey.selected
                                                    // Every listener gets the same locale reference and
                                                    // the same array of all seven rows, along with its
                                                    // own item.
                                                    listTextView[index].setOnClickListener(ChoiceClickListener(mCacheLocale, localeCacheKey, listTextView, 1))
                                                }

                                                // The close image's listener receives the shared
                                                // locale reference and this fragment, so it sees
                                                // whichever locale the rows last stored.
                                                ViewClickUtil.setSafeClickListener(binding.closeImage, MultiClickListener(3, mCacheLocale, this))



                                                // The cast requires the fragment to be hosted by
                                                // `GuideNewActivity`; any other host, or none, makes
                                                // it throw.
                                                val mAdBanner = GlobalBannerAd(activity as GuideNewActivity)
                                                // The banner is placed inside the checked ad
                                                // container, using the configured ad unit ID and a
                                                // `UiHelper` as its listener.
                                                mAdBanner.loadBanner(
                                                    AdConfig.bannerAdUnitId,
                                                    binding.adContainer,
                                                    listener = UiHelper()
                                                )

                                                // `binding.root` is the same view that was inflated
                                                // above.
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
        // `id` holds the resource of the first lookup that failed, because it is reassigned just
        // before each check.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

}
