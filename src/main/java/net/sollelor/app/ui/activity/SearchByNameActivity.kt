/*
 * The screen has two states. In ESearchInput it shows the history tags from ScanCache. In
 * ESearchDone it shows a result list filled from a ScanStorageTask running on its own thread,
 * whose reports reach the main thread as SearchResultUpdater runnables. Each search gets a fresh
 * cancel flag; resetSearch and onDestroy set the flag of the current walk. Back goes from the
 * results to the keyword box before it leaves the screen. onCreate loads a banner and an
 * interstitial.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ads.rewarded.NativeRefreshManager
import app.adapter.FileListAdapter
import app.click.FileActionHandler
import app.click.InterstitialLoader
import app.click.SearchByNameAdListener
import app.click.SearchByNameClickListener
import app.click.SearchByNameResetListener
import app.click.SearchClearClickListener
import app.click.SearchClickListener
import app.click.SearchFocusListener
import app.click.SearchResultUpdater
import app.click.openRecover
import app.scan.FileItem
import app.scan.ScanCache
import app.ui.binding.SearchByNameBinding
import com.blankj.utilcode.util.KeyboardUtils
import config.AdConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.widget.TagGroup
import net.sollelor.app.utils.ScanStorageTask

/** Finds the files whose names hold a keyword; past keywords are shown as tags. */
class SearchByNameActivity : BaseActivity() {

    /**
     * ESearchDone is set as soon as a search starts, not when the walk ends. onViewClick uses it
     * to choose between clearing the search and finishing.
     */
    enum class ESearchState { ESearchInput, ESearchDone }

    lateinit var binding: SearchByNameBinding
    lateinit var refreshManager: NativeRefreshManager
    var searchState = ESearchState.ESearchInput
    val fileItems = ArrayList<FileItem>()
    var resultAdapter: FileListAdapter? = null
    var matchCount = 0
    var totalCount = 0
    val interstitialLoader = InterstitialLoader(AdConfig.adUnitId)
    /**
     * A var because onSearchClicked swaps in a new flag object for each search instead of
     * resetting this one.
     */
    private var cancelled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchByNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(SearchByNameClickListener(this, 0))
        binding.searchInput.onFocusChangeListener = SearchFocusListener(this)
        binding.inputClear.setOnClickListener(SearchClearClickListener(this, 0))
        binding.searchButton.setOnClickListener(SearchClickListener(this, 0))
        binding.countView.setOnClickListener(SearchClickListener(this, 1))
        binding.clearButton.setOnClickListener(SearchByNameResetListener(this, 2))
        // A tapped history tag fills the box and runs the same path as the search button, so it is
        // trimmed, stored and searched like typed text.
        binding.tagLayout.setOnTagClickListener(object : TagGroup.TagListener {
            override fun onTagClick(tag: String) {
                binding.searchInput.setText(tag)
                onSearchClicked(binding.searchButton)
            }
        })
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val bannerAd = GlobalBannerAd(this)
        refreshManager = NativeRefreshManager(this, bannerAd, scope)
        bannerAd.loadBanner(AdConfig.bannerUnitId, binding.adContainer, listener = SearchByNameAdListener(this))
        interstitialLoader.loadAd(applicationContext)
        // The screen opens in the history view. The flag is set here before any walk has started.
        resetSearch()
    }

    /** Stores the keyword in the history and walks the storage for names that hold it. */
    fun onSearchClicked(v: View) {
        val keyword = binding.searchInput.text.toString().trim()
        // Blank or whitespace-only input does nothing: it adds no history entry and starts no
        // walk.
        if (keyword.isEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        // A keyword is stored only when no tag equals it. It then goes to the front of
        // ScanCache.items and is saved. For example, searching for "img" twice keeps a single
        // entry.
        if (ScanCache.tagList().none { it == keyword }) {
            ScanCache.items.add(0, ScanFileBean(fileName = keyword))
            ScanCache.save()
        }
        // The earlier walk's flag is set to true before the new walk gets a fresh false flag.
        // Setting the same object back to false would let the earlier walk carry on.
        cancelled.set(true)
        cancelled = AtomicBoolean(false)
        searchState = ESearchState.ESearchDone
        fileItems.clear()
        matchCount = 0
        totalCount = 0
        // A new adapter is built for each search, over fileItems, which was cleared just above.
        resultAdapter = FileListAdapter(this, fileItems, FileActionHandler(this)).apply { suffixes.add(keyword) }
        binding.recycler.adapter = resultAdapter
        showSearchResults()
        // The walk runs on a plain thread with the application context and only this keyword. Each
        // report is posted to the main thread, using the file's own name when no name is given.
        // The completion callback does nothing.
        Thread(ScanStorageTask(cancelled, Ref.ObjectRef<Any>(), applicationContext, listOf(keyword),
            { file, name, matched -> runOnUiThread(SearchResultUpdater(matched, this, file, name ?: file.name)) },
            {})).start()
    }

    /**
     * Hides the history and its clear button and shows the results; resetSearch does the reverse.
     */
    fun showSearchResults() {
        binding.tagLayout.visibility = View.GONE
        binding.clearButton.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
    }

    /** Stops a running search and shows the history again. */
    fun resetSearch() {
        // Sets the current walk's flag but does not replace it. onSearchClicked makes the new flag
        // when the next search starts.
        cancelled.set(true)
        fileItems.clear()
        // The adapter is null before the first search. After that, this empties the list on
        // screen.
        resultAdapter?.notifyDataSetChanged()
        matchCount = 0
        totalCount = 0
        binding.countView.text = ""
        binding.recycler.visibility = View.GONE
        binding.tagLayout.visibility = View.VISIBLE
        binding.tagLayout.setTags(ScanCache.tagList())
        // The clear button appears only when some history is stored.
        binding.clearButton.visibility = if (ScanCache.items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Used by back from the results: it also empties the keyword box and goes back to input mode.
     */
    fun clearSearch() {
        binding.searchInput.text.clear()
        searchState = ESearchState.ESearchInput
        resetSearch()
    }

    /** Back: from the results to the keyword box, else leaves the screen. */
    fun onViewClick(v: View) {
        if (searchState == ESearchState.ESearchDone) clearSearch() else finish()
    }

    suspend fun openFile(bean: ScanFileBean) = openRecover(bean)

    override fun onDestroy() {
        // Stops the walk before the base class dismisses the progress dialog and cancels the
        // coroutine scope.
        cancelled.set(true)
        super.onDestroy()
    }
}
