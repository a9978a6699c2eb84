/*
 * Shows the groups found by a file scan as a list of rows, one per group. It reads state that the
 * companion object holds before launch: the scan type picks the titles, the empty-state text and
 * how rows draw, and the two collections supply the counts and rows. onCreate builds the view,
 * fills the header counts and starts the banner and interstitial loads. onResume then decides
 * whether to refresh the banner or release it, and onStop asks for a refresh only when the ad has
 * expired. A back press opens a confirmation dialog whose positive action hands a
 * ScanFileResultTask to BaseAdLoader.showAd instead of finishing.
 */
package net.sollelor.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vungle.warren.utility.try__2
import java.io.File
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.setSafeClickListener
import app.ui.binding.ListBinding
import app.ui.binding.PreviewBinding
import app.ui.binding.ThumbnailBinding
import ads.rewarded.BaseAdLoader
import ads.rewarded.NativeRefreshManager
import ads.rewarded.FootprintTracker
import config.AdConfig
import app.dialog.MessageDialog
import click.BannerRetryListener
import app.click.InterstitialLoader
import app.click.ScanResultLambda
import app.scan.FileGroup
import app.scan.FileSelection
import app.utils.GlideScrollListener
import app.utils.showView
import vault.ViewFinder

class ScanFileResultActivity : BaseActivity() {

    companion object {
        /**
         * Read in onResume: when true, the banner is released instead of refreshed, and the flag
         * is cleared. It lives in the companion object, so every instance of this activity shares
         * it.
         */
        var adShown = false
        /**
         * Being a LinkedHashMap keeps the keys in insertion order. onCreate sums the files under
         * one key and shows the key count minus one.
         */
        val scanResults = LinkedHashMap<String, MutableList<FileSelection>>()
        /**
         * Passed by reference to the adapter, so rows show whatever this list holds at bind time.
         * Changing it needs an adapter notify.
         */
        val fileList = mutableListOf<FileGroup>()
        /**
         * Matched against fixed strings to choose the toolbar title, the empty text and whether
         * rows show thumbnails or an icon.
         */
        var scanType = ""
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing
    val binding: ListBinding by lazy {
        // Inflated with no parent, so the root is attached only later, through setContentView in
        // onCreate.
        val view = layoutInflater.inflate(R.layout.activity_scan_file_result, null, false)
        // Updated before each lookup so that, on failure, the thrown message names the exact id
        // that was missing.
        var missingId = R.id.container
        val container = ViewFinder.findChild(missingId, view) as FrameLayout?
        if (container != null) {
            missingId = R.id.title_text
            val titleText = ViewFinder.findChild(missingId, view) as TextView?
            if (titleText != null) {
                missingId = R.id.subtitle_text
                val subtitleText = ViewFinder.findChild(missingId, view) as TextView?
                if (subtitleText != null) {
                    missingId = R.id.recycler
                    val recycler = ViewFinder.findChild(missingId, view) as RecyclerView?
                    if (recycler != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewFinder.findChild(missingId, view) as Toolbar?
                        if (toolbar != null) {
                            missingId = R.id.tv_empty
                            val emptyText = ViewFinder.findChild(missingId, view) as TextView?
                            if (emptyText != null) {
                                missingId = R.id.v_header
                                // v_header, v_icon and v_top must exist, but they are only checked
                                // and are not kept in the binding.
                                if (ViewFinder.findChild(missingId, view) as ImageView? != null) {
                                    missingId = R.id.v_icon
                                    if (ViewFinder.findChild(missingId, view) as TextView? != null) {
                                        missingId = R.id.v_line
                                        val line = ViewFinder.findChild(missingId, view)
                                        if (line != null) {
                                            missingId = R.id.v_top
                                            if (ViewFinder.findChild(missingId, view) as ConstraintLayout? != null) {
                                                // The inflated root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                return@lazy ListBinding(
                                                    view as ConstraintLayout, container, titleText,
                                                    subtitleText, recycler, toolbar, emptyText, line
                                                )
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
        // getResourceName turns the failing id into its package:type/entry name, which is appended
        // to the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }
    /**
     * Assigned in onCreate before anything reads it.
     */
    private lateinit var fileAdapter: ScanFileAdapter
    /**
     * Public and lateinit, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adLoader: InterstitialLoader
    /**
     * Nullable and set in onCreate, so onResume and onStop reach it through safe calls.
     */
    private var adController: NativeRefreshManager? = null
    private var bannerAd: GlobalBannerAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy binding, so a missing required view makes onCreate
        // throw here.
        setContentView(binding.root)

        // There is no else branch: a type that matches none of these cases leaves the toolbar
        // title as the layout set it.
        when (scanType) {
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.title = getString(R.string.photos)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.title = getString(R.string.videos)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.title = getString(R.string.music)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.title = getString(R.string.notifications)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.title = getString(R.string.documents)
        }

        // The else branch covers the documents type and any type that matches no case.
        val txt = when (scanType) {
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> getString(R.string.no_pictures)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> getString(R.string.no_video)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> getString(R.string.no_audio)
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> getString(R.string.no_notifications)
            else -> getString(R.string.no_documents)
        }

        binding.emptyText.text = txt


        // Toolbar navigation finishes at once, without the dialog that the back press shows.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Adds up files.size over every selection stored under one key, and a missing key gives 0.
        // For example, selections holding 2 and 5 files show "7".
        val totalFileCount = scanResults[try__2.native__3(byteArrayOf(), byteArrayOf())]?.sumOf { it.files.size } ?: 0
        binding.titleText.text = totalFileCount.toString()
        // The number of keys minus one, so a map with 4 keys shows "3".
        binding.subtitleText.text = (scanResults.size - 1).toString()

        binding.recycler.layoutManager = LinearLayoutManager(this)
        // ScanResultLambda(this) is the (FileGroup) -> Unit handler that the adapter calls when a
        // row is tapped.
        fileAdapter = ScanFileAdapter(this, fileList, ScanResultLambda(this))
        binding.recycler.adapter = fileAdapter
        binding.recycler.addOnScrollListener(GlideScrollListener(this))

        // Cleared before requesting ads, so this page starts with no ad recorded as shown.
        adShown = false
        BaseAdLoader.requestAd(applicationContext, null)

        val banner = GlobalBannerAd(this)
        bannerAd = banner
        // The controller is given the banner and the activity scope. onResume and onStop drive it
        // afterwards.
        adController = NativeRefreshManager(this, banner, scope)
        adLoader = InterstitialLoader(AdConfig.interstitialConfig)
        // The interstitial starts loading at creation, well before the exit dialog can ask for it.
        adLoader.loadAd(this)

    }

    override fun onResume() {
        super.onResume()

        // The class name is the key passed to FootprintTracker.recordPageWithAd.
        val key = javaClass.name
        // When an ad was already shown, or the tracker forbids a page ad, the banner is released
        // and the flag is reset, so a later resume can try again.
        if (adShown || !FootprintTracker.canShowPageAd()) {
            adController?.releaseAd()
            adShown = false
            return
        }

        // The first lambda loads the banner into binding.container. The second records this page
        // only if the controller reports that an ad is loaded.
        adController?.tryRefresh(
            { bannerAd?.loadBanner(AdConfig.bannerAdUnit, binding.container, listener = BannerRetryListener(this@ScanFileResultActivity)) },
            { if (adController?.isAdLoaded() == true) FootprintTracker.recordPageWithAd(key) }
        )
    }

    override fun onStop() {
        super.onStop()
        // Asks for a refresh only if the current ad has expired.
        adController?.refreshIfExpired()
    }

    /**
     * Binds one FileGroup per row. Each row shows either up to three thumbnails or a single icon,
     * depending on the companion scanType.
     */
    class ScanFileAdapter(
        val context: Context,
        val items: MutableList<FileGroup>,
        val onItemClick: (FileGroup) -> Unit
    ) : RecyclerView.Adapter<ScanFileAdapter.ScanItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanItemViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_file_category, parent, false)
            return ScanItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ScanItemViewHolder, position: Int) {
            // Indexes the shared list directly, so the list must not shrink without the adapter
            // being notified.
            val item = items[position]
            val binding = holder.rowBinding

            binding.subtitleText.run {
                // A group whose name equals this fixed string gets the tertiary colour and the
                // empty_photos label. Any other name shows only its last path segment, so
                // "/sdcard/DCIM/Camera" shows "Camera".
                if (item.name == try__2.native__3(byteArrayOf(), byteArrayOf())) {
                    setTextColor(context.getColor(R.color.main_text_color_tertiary))
                    text = context.getString(R.string.empty_photos)
                } else {
                    setTextColor(context.getColor(R.color.main_text_color))
                    text = File(item.name).name
                }
            }

            binding.titleText.apply {
                // The count appears in parentheses, for example "(12)". Its colour follows the
                // same name check as the subtitle.
                text = "(${item.count})"
                setTextColor(
                    context.getColor(
                        if (item.name == try__2.native__3(byteArrayOf(), byteArrayOf())) R.color.main_text_color_tertiary
                        else R.color.main_text_color
                    )
                )
            }

            // Only these two scan types draw thumbnails; every other type takes the icon branch.
            if (scanType == try__2.native__3(byteArrayOf(), byteArrayOf()) ||
                scanType == try__2.native__3(byteArrayOf(), byteArrayOf())
            ) {
                // Holders are recycled, so all three slots are hidden first. Otherwise a row with
                // fewer files would keep the thumbnails of an earlier row. INVISIBLE keeps the
                // space the slots take up.
                holder.thumbnailBindings.forEach { it.root.visibility = View.INVISIBLE }
                // A file's index selects its slot, and there are only three slots, so each group
                // is expected to hold at most three files.
                item.files.forEachIndexed { index, fileScanInfo ->
                    val root = holder.thumbnailBindings[index].root as ConstraintLayout
                    root.showView()
                    val filePath = fileScanInfo.filePath
                    FileViewUtils.loadThumbnail(
                        context,
                        scanType,
                        filePath,
                        holder.thumbnailBindings[index].overlay,
                        holder.thumbnailBindings[index].image,
                        holder.thumbnailBindings[index].container,
                        width = 60
                    )
                }

                // The divider row is hidden only on the last item. With 5 items, position 4 hides
                // it.
                val isLastItem = (position == items.size - 1)
                binding.viewRoot.visibility = if (isLastItem) View.GONE else View.VISIBLE
            } else {
                binding.iconView.showView()

                // In the icon branch the divider row is always gone, whatever the position.
                binding.viewRoot.visibility = View.GONE
                val resId = when (scanType) {
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> R.drawable.ic_music_file
                    try__2.native__3(byteArrayOf(), byteArrayOf()) -> R.drawable.ic_notifications_icon
                    else -> R.drawable.ic_document_file
                }
                FileViewUtils.setFileIcon(context, resId, binding.iconView)
            }

            // The lambda captures the item bound at this moment, so a tap reports the group the
            // row was showing at that time.
            holder.itemView.setSafeClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int = items.size

        /**
         * An inner class, so it holds a reference to its adapter. Both lazy bindings are built
         * once per holder, on first access in onBindViewHolder.
         */
        inner class ScanItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // Binds the row's views, failing on the first required view that is missing
            val rowBinding: PreviewBinding by lazy {
                val view = itemView
                var missingId = R.id.divider
                val divider = ViewFinder.findChild(missingId, view)
                if (divider != null) {
                    missingId = R.id.title_text
                    val titleText = ViewFinder.findChild(missingId, view) as TextView?
                    if (titleText != null) {
                        missingId = R.id.subtitle_view
                        val subtitleText = ViewFinder.findChild(missingId, view) as TextView?
                        if (subtitleText != null) {
                            missingId = R.id.action_one
                            val actionOneView = ViewFinder.findChild(missingId, view)
                            if (actionOneView != null) {
                                // Each of the three slot views is wrapped in its own
                                // ThumbnailBinding, so the slots can be driven the same way.
                                val actionOne = ThumbnailBinding.bind(actionOneView)
                                missingId = R.id.action_two
                                val actionTwoView = ViewFinder.findChild(missingId, view)
                                if (actionTwoView != null) {
                                    val actionTwo = ThumbnailBinding.bind(actionTwoView)
                                    missingId = R.id.action_three
                                    val actionThreeView = ViewFinder.findChild(missingId, view)
                                    if (actionThreeView != null) {
                                        val actionThree = ThumbnailBinding.bind(actionThreeView)
                                        missingId = R.id.icon_view
                                        val iconView = ViewFinder.findChild(missingId, view) as ImageView?
                                        if (iconView != null) {
                                            // v_header and v_icon are required to exist but are
                                            // not kept in the binding.
                                            missingId = R.id.v_header
                                            if (ViewFinder.findChild(missingId, view) as LinearLayout? != null) {
                                                missingId = R.id.v_icon
                                                if (ViewFinder.findChild(missingId, view) as ImageView? != null) {
                                                    return@lazy PreviewBinding(
                                                        divider, titleText, subtitleText,
                                                        actionOne, actionTwo, actionThree, iconView
                                                    )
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
            /**
             * The slots are kept in layout order, so index 0 to 2 lines up with a file's index in
             * onBindViewHolder.
             */
            val thumbnailBindings: Array<ThumbnailBinding> by lazy {
                arrayOf(rowBinding.actionOne, rowBinding.actionTwo, rowBinding.actionThree)
            }
        }
    }

    /**
     * Choosing the positive option passes a new ScanFileResultTask to BaseAdLoader.showAd.
     * Choosing the negative option closes the dialog and leaves the activity open.
     */
    fun showExitDialog() {
        MessageDialog(
            this,
            getString(R.string.view_results),
            getString(R.string.view_results_warning),
            positiveText = getString(R.string.sure),
            negativeText = getString(R.string.cancel),
            onPositive = {
                BaseAdLoader.showAd(this,false,ScanFileResultTask(this))
            },
            onNegative = {}
        ).show()
    }

    /**
     * super is not called here, so a back press opens the dialog and never finishes the activity
     * directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

}
