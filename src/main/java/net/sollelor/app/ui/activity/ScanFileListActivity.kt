/*
 * Shows the files found by a scan in a four-column grid where the user picks files to recover,
 * with a list of filter criteria that opens when one of two tab panels is picked. onCreate copies
 * the static initialFiles into fileList, sorts it by label in descending order, and connects the
 * grid adapter, the filter adapter and the click handlers. It also starts the ad loads.
 * selectedFiles holds the current picks, and clearSelectedFiles and updateCountText keep the
 * recover button's count and enabled state in step with it. A bus event may show a rating prompt
 * when more than 24 hours have passed since a stored time.
 */
package net.sollelor.app.ui.activity

import app.adapter.ScanFileAdapter
import ads.rewarded.BaseAdLoader
import ads.rewarded.NativeRefreshManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogHeaderBinding
import app.ui.binding.EmptyStateBinding
import app.ui.binding.RecoverBinding
import app.click.ActionClickListener
import app.click.ActionClickListener2
import app.click.InterstitialLoader
import ads.AdLoadCallback
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickRouter
import app.click.ScanFileListTimeAction
import app.click.ScanFileListLambda
import app.click.ScanFileOpenAction
import app.click.ScanFileSelectionHandler
import app.click.ViewClickListener
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2
import config.AdConfig
import app.filter.FileScanCategories
import app.filter.FilterCriteria
import app.utils.GlideScrollListener
import app.utils.showView
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.widget.FRGridLayoutManager
import net.sollelor.app.ui.widget.ReContainer
import net.sollelor.app.utils.RatePromptTask
import net.sollelor.app.utils.setSafeClickListener
import app.scan.FileSelection

class ScanFileListActivity : BaseActivity() {

    /**
     * Inflates activity_scan_result with no parent and looks up each required view by id, throwing
     * on the first missing one. Some views are only checked for presence and are not kept in the
     * binding. The root must be a ConstraintLayout or the cast fails.
     */
    val binding: RecoverBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_scan_result, null, false)
        // Fails like a generated view binding when the layout lacks a required view
        fun missingView(id: Int): Nothing = throw NullPointerException(
            try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
        val header = view.findViewById<View>(R.id.include_dialog_header)
            ?: missingView(R.id.include_dialog_header)
        val headerBinding = DialogHeaderBinding.bind(header)
        val contentPanel = view.findViewById<ConstraintLayout>(R.id.contentPanel)
            ?: missingView(R.id.contentPanel)
        val bottomPanel = view.findViewById<ConstraintLayout>(R.id.bottomPanel)
            ?: missingView(R.id.bottomPanel)
        val emptyText = view.findViewById<TextView>(R.id.emptyText)
            ?: missingView(R.id.emptyText)
        val divider = view.findViewById<View>(R.id.divider)
            ?: missingView(R.id.divider)
        val deleteBtn = view.findViewById<ConstraintLayout>(R.id.deleteBtn)
            ?: missingView(R.id.deleteBtn)
        val deleteBtnCount = view.findViewById<TextView>(R.id.delete_btn_count)
            ?: missingView(R.id.delete_btn_count)
        view.findViewById<ImageView>(R.id.empty_icon)
            ?: missingView(R.id.empty_icon)
        val recycler = view.findViewById<ReContainer>(R.id.recycler)
            ?: missingView(R.id.recycler)
        val gridRecycler = view.findViewById<RecyclerView>(R.id.gridRecycler)
            ?: missingView(R.id.gridRecycler)
        val categoryRecycler = view.findViewById<RecyclerView>(R.id.categoryRecycler)
            ?: missingView(R.id.categoryRecycler)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: missingView(R.id.toolbar)
        view.findViewById<TextView>(R.id.title_text)
            ?: missingView(R.id.title_text)
        view.findViewById<ImageView>(R.id.tab_icon_start)
            ?: missingView(R.id.tab_icon_start)
        view.findViewById<ImageView>(R.id.tab_icon_end)
            ?: missingView(R.id.tab_icon_end)
        RecoverBinding(
            view as ConstraintLayout,
            headerBinding,
            contentPanel,
            bottomPanel,
            emptyText,
            divider,
            deleteBtn,
            deleteBtnCount,
            recycler,
            gridRecycler,
            categoryRecycler,
            toolbar
        )
    }
    /**
     * The activity's own copy of the entries, passed by reference to the grid adapter, so sorting
     * it before the adapter is built sets the display order.
     */
    val fileList = ArrayList<FileSelection>()
    /**
     * The two panels that act as tabs; clearSelection treats every entry alike, so their order
     * here does not matter.
     */
    private val tabViews = ArrayList<View>()

    /*adapters*/
    var gridAdapter: ScanFileAdapter? = null
    private var listAdapter: FileAdapter? = null

    /**
     * Copy-on-write, so the loop in clearSelectedFiles walks a snapshot even if the list changes
     * meanwhile; its size is the number shown on the recover button.
     */
    val selectedFiles: CopyOnWriteArrayList<ScanFileBean> =
        CopyOnWriteArrayList<ScanFileBean>()
    var adLoader: InterstitialLoader? = null
    /**
     * Built on first use, which is in onCreate when its dateFilters seed the filter list, using
     * scanType as it is at that moment.
     */
    val scanHelper by lazy {
        FileScanCategories(this, scanType)
    }

    /**
     * Static state read in onCreate: scanType picks the empty-state text and the recover button's
     * visibility, and initialFiles supplies the entries.
     */
    companion object {
        var scanType: String = ""
        val initialFiles = ArrayList<FileSelection>()
    }

    /**
     * Stops any fling first so no item is bound while the selection is cleared, then hands control
     * to the ad loader with ScanFileListTimeAction; super is not called, so this method itself
     * does not close the activity.
     */
    override fun onBackPressed() {
        binding.recycler.stopScroll()
        clearSelectedFiles()
        BaseAdLoader.showAd(this, false, ScanFileListTimeAction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BusUtils.register(this)
        fileList.addAll(initialFiles)
        // Sorting is skipped for zero or one entry; labels "b", "a", "c" come out as "c", "b",
        // "a".
        if (fileList.size > 1) {
            fileList.sortWith(DescendingLabelComparator())
        }
        // Three ad paths: a request on the application context, a banner refreshed within this
        // activity's scope, and an interstitial built from the global config and loaded right
        // away.
        BaseAdLoader.requestAd(applicationContext, AdLoadCallback())
        val ad = GlobalBannerAd(this)
        NativeRefreshManager(this, ad, scope)
        adLoader = InterstitialLoader(AdConfig.config)
        adLoader!!.loadAd(this)

        // The recover button is hidden only when scanType equals one particular string constant.
        binding.swipeLayout.content.visibility =
            if (scanType != try__2.native__3(byteArrayOf(), byteArrayOf())) View.VISIBLE else View.GONE
        // The empty-state text depends on the scan type
        when (scanType) {
            // The first matching branch wins: three scan types share the document text and two
            // share the media text, and any other type hides the content panel instead of setting
            // text.
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                binding.emptyText.text = getString(R.string.document_not_found)
            }

            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                binding.emptyText.text = getString(R.string.media_not_found)
            }

            else -> {
                binding.contentPanel.visibility = View.INVISIBLE
            }
        }
        tabViews.add(binding.bottomPanel)
        tabViews.add(binding.contentPanel)
        // A span count of 4 gives four entries per row.
        val layoutManager =
            FRGridLayoutManager(this, 4)
        binding.recycler.layoutManager = layoutManager
        gridAdapter = ScanFileAdapter(
            this, scanType, fileList, ScanFileOpenAction(this), ScanFileSelectionHandler(
                this
            )
        )
        binding.recycler.adapter = gridAdapter
        binding.recycler.addOnScrollListener(GlideScrollListener(this))
        // A zero change duration makes selection toggles redraw at once, with no cross-fade.
        binding.recycler.itemAnimator?.changeDuration = 0
        binding.gridRecycler.layoutManager = LinearLayoutManager(this)
        // Starts with the date filters; selectItem later swaps in other criteria on the same
        // adapter.
        listAdapter = FileAdapter(
            this,
            scanHelper.dateFilters,
            ScanFileListLambda(this)
        )
        binding.gridRecycler.adapter = listAdapter
        // The click handlers are shared classes told apart by the integer code passed with the
        // activity.
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 3))
        binding.swipeLayout.content.setOnClickListener(ActionClickListener2(this, 0))
        binding.bottomPanel.setOnClickListener(ClickDispatcher2(this, 4))
        binding.contentPanel.setOnClickListener(ViewClickListener(this, 3))
        binding.divider.setOnClickListener(ClickRouter(this, 5))
        updateCountText()
    }

    /**
     * Undoes selectItem: every tab is deselected and flattened, the divider and filter list are
     * hidden, and the status bar goes back to card_color_2 from card_color.
     */
    fun clearSelection() {
        for (tab in tabViews) {
            tab.isSelected = false
            tab.elevation = 0.0f
        }
        binding.divider.visibility = View.GONE
        binding.gridRecycler.visibility = View.GONE
        ImmersionBar.with(this).statusBarColor(R.color.card_color_2).init()
    }

    /**
     * Flags are reset before the list is emptied; clearing first would leave the beans marked
     * selected while the grid redraws.
     */
    fun clearSelectedFiles() {
        for (scanFileBean in selectedFiles) {
            scanFileBean.isSelected = false
        }
        gridAdapter?.notifyDataSetChanged()
        selectedFiles.clear()
        updateCountText()
    }

    /**
     * Both branches format with Locale.ENGLISH so the digits stay ASCII. With 3 picks the text
     * carries 3, the button is enabled and the label shows. With none it carries 0, the button is
     * disabled and the label is hidden.
     */
    fun updateCountText() {
        if (!selectedFiles.isEmpty()) {
            (binding.swipeLayout.content as TextView).text =
                String.format(Locale.ENGLISH, getString(R.string.recover_s_items), selectedFiles.size)
            binding.swipeLayout.content.isEnabled = true
            binding.swipeLayout.label.visibility = View.VISIBLE
        } else {
            (binding.swipeLayout.content as TextView).text = String.format(Locale.ENGLISH, getString(R.string.recover_s_items), 0)
            binding.swipeLayout.content.isEnabled = false
            binding.swipeLayout.label.visibility = View.GONE
        }
    }

    /**
     * Null filters leave the screen unchanged. Otherwise the tab is marked selected and raised by
     * 2dp converted to pixels. The divider and filter list are then shown, and the adapter's items
     * are replaced and redrawn.
     */
    fun selectItem(item: View, filters: ArrayList<FilterCriteria>?) {
        if (filters == null) {
            return
        }
        binding.recycler.stopScroll()
        item.isSelected = true
        item.elevation = ConvertUtils.dp2px(2f).toFloat()
        showView(binding.divider)
        showView(binding.gridRecycler)
        listAdapter?.let {
            it.items = filters
        }
        listAdapter?.notifyDataSetChanged()
        ImmersionBar.with(this).statusBarColor(R.color.card_color).init()
    }

    /**
     * Lists FilterCriteria rows. An enabled row is drawn selected and shows its icon, and a
     * disabled row keeps the icon INVISIBLE so the layout does not shift. Row clicks go through
     * ActionClickListener with code 2 rather than through listener.
     */
    class FileAdapter(
        val context: Context,
        var items: List<FilterCriteria>,
        val listener: (FilterCriteria) -> Unit
    ) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * Looked up on the first bind and reused for every later bind of the same holder.
             */
            val binding: EmptyStateBinding by lazy {
                // Fails like a generated view binding when the layout lacks a required view
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
                )
                val titleText = view.findViewById<TextView>(R.id.title_txt)
                    ?: missingView(R.id.title_txt)
                val iconView = view.findViewById<ImageView>(R.id.select_icon)
                    ?: missingView(R.id.select_icon)
                EmptyStateBinding(
                    view as ConstraintLayout,
                    titleText,
                    iconView
                )
            }

            companion object {
                const val viewType = 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(
                    context
                ).inflate(R.layout.item_filter_suggestion, parent, false)
            )
        }

        /**
         * A row with skipHidden shows the hidden-folder string instead of nameFilter. The click
         * listener is set on every bind so a recycled holder acts on its current item.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            binding.root.isSelected = item.enabled
            binding.titleText.text = if (item.skipHidden) {
                context.getString(R.string.hidden_folder)
            } else {
                item.nameFilter
            }
            binding.titleText.isSelected = item.enabled
            binding.iconView.visibility = if (item.enabled) View.VISIBLE else View.INVISIBLE
            holder.itemView.setSafeClickListener {
                ActionClickListener(2, item, this).onClick(it)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Swapping the arguments to compareValues reverses the natural order of label; null labels,
     * which compareValues puts first, end up last.
     */
    class DescendingLabelComparator : Comparator<FileSelection> {
        override fun compare(o1: FileSelection, o2: FileSelection): Int = compareValues(o2.label, o1.label)
    }

    /**
     * Runs on the main thread when this tag is posted, only while the activity is registered
     * between onCreate and onDestroy.
     */
    @BusUtils.Bus(tag = "BUS_TAG_CHECK_RATING", threadMode = BusUtils.ThreadMode.MAIN)
    fun onCheckRating() {
        scope.launch {
            delay(500L)
            if (SPUtils.getInstance().getBoolean(try__2.native__3(byteArrayOf(), byteArrayOf()), false).not()) {
                // SharedPreference获取不到已评价时，则检查上一次提示时间
                val lastSessionTime = SPUtils.getInstance().getLong(try__2.native__3(byteArrayOf(), byteArrayOf()), 0L)
                val currentTime = System.currentTimeMillis()
                // With no stored time the default 0 makes the gap far larger than 24 hours, so the
                // prompt runs; a time stored 23 hours earlier does not pass.
                if (currentTime - lastSessionTime > TimeUnit.HOURS.toMillis(24L)) {
                    try {
                        ThreadUtils.runOnUiThread(RatePromptTask())
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate so bus events stop reaching a destroyed activity.
        BusUtils.unregister(this)
    }
}
