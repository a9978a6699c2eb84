/*
 * An activity that shows an archive's entries as a directory tree the user can move through, lets
 * them select entries and runs extraction while showing a progress panel. onCreate builds the view
 * binding by hand and wires the listeners. It then refreshes the list and breadcrumbs once
 * parseZip returns. filesByDirectory holds each directory's entries, and currentDirectory picks
 * which list the adapter shows and which breadcrumb chain is built. updateProgress hides the
 * browsing views behind panelRight while work runs, and resetProgressUi brings them back.
 * archiveState holds the open archive and stream, which are closed in onDestroy.
 */
package net.sollelor.app.ui.unzip

import app.ui.unzip.FileListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.vungle.warren.utility.try__2
import app.utils.formatYearMonth
import app.utils.logInfo
import androidx.lifecycle.lifecycleScope
import app.ui.unzip.CheckedChangeListener
import app.ui.unzip.finishScan
import app.ui.unzip.parseZip
import app.ui.binding.ActivityUnzipBinding
import app.utils2.FileHelper
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.ArchiveEntry
import net.sollelor.app.utils.ArchiveExtractor
import net.sollelor.app.utils.ArchivePathUtils
import scroll.ScrollFixRunnable
import views.ViewLookup
import java.io.File

class UnZipActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine reads it, so every later method can
     * use it without a null check.
     */
    lateinit var binding: ActivityUnzipBinding

    // 路径与列表
    var rootPath: String? = null
    var currentTitle: String = ""
    var rootDirectory: String = ""
    /**
     * Starts at the root marker. Every root check in this class compares against the result of
     * this same call, so being at the root means holding this value, not rootDirectory.
     */
    var currentDirectory: String = try__2.native__3(byteArrayOf(), byteArrayOf())

    // 选择状态
    val selectedFiles = ArrayList<ArchiveEntry>()

    /**
     * Nullable and not assigned in this class, so refreshFileList uses safe calls; when it is
     * null, only the checkbox visibility changes.
     */
    var fileAdapter: FileListAdapter? = null

    /** 按“目录路径 -> 子项列表”缓存 */
    var filesByDirectory = HashMap<String, ArrayList<ArchiveEntry>>()

    // SevenZip 状态
    val archiveState = ArchiveExtractor()

    var progressText = ""

    /**
     * Lets the completion branch of updateProgress run at most once per activity instance, because
     * nothing here resets it.
     */
    private var scanFinished = false

    // -------------------- Activity 生命周期 --------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToRoot false; the returned root is later cast to
        // RelativeLayout and set as the content view.
        val view = layoutInflater.inflate(2131492914, null, false)

        // 查找布局中的子 View，缺失时抛出异常
        fun findRequiredView(id: Int): View = ViewLookup.findChildView(id, view)
            ?: throw NullPointerException(
                try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )

        // Each lookup goes through findRequiredView, so a missing id throws at once with the
        // resource name in the message instead of failing later at a cast.
        val relativeLayout = findRequiredView(2131296410) as RelativeLayout
        val firstText = findRequiredView(2131296423) as TextView
        val secondText = findRequiredView(2131296424) as TextView
        val firstLinearLayout = findRequiredView(2131296707) as LinearLayout
        val firstAnimation = findRequiredView(2131296713) as LottieAnimationView
        val secondAnimation = findRequiredView(2131296714) as LottieAnimationView
        val secondLinearLayout = findRequiredView(2131296836) as LinearLayout
        val progressBar = findRequiredView(2131296855) as ProgressBar
        val thirdLinearLayout = findRequiredView(2131296856) as LinearLayout
        val recyclerView = findRequiredView(2131296890) as RecyclerView
        val checkBox = findRequiredView(2131296930) as AppCompatCheckBox
        val thirdText = findRequiredView(2131296972) as TextView
        val scrollView = findRequiredView(2131296985) as HorizontalScrollView
        val toolbar = findRequiredView(2131297029) as Toolbar
        // Looked up only so a missing app bar fails early; the result is not passed to the
        // binding.
        findRequiredView(2131297114) as AppBarLayout

        val root = view as RelativeLayout
        // The arguments are positional, so their order decides which view each binding property
        // such as rootLayout or panelRight refers to.
        binding = ActivityUnzipBinding(
            root, relativeLayout, firstText, secondText, firstLinearLayout, firstAnimation, secondAnimation,
            secondLinearLayout, progressBar, thirdLinearLayout, recyclerView, checkBox, thirdText,
            scrollView, toolbar
        )
        setContentView(root)

        binding.subtitleText.text = getString(R.string.selected_items_count, 0)

        // 返回
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 全选/取消
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        // 恢复按钮
        binding.subtitleText.setOnClickListener {
            // Extracts the current selectedFiles relative to rootDirectory with the shared
            // archiveState; updateSelectionState disables this view while nothing is selected.
            try__2.launch(lifecycleScope) {
                ArchiveExtractor.doExtract(this@UnZipActivity, selectedFiles, rootDirectory, archiveState)
            }
        }
        // 返回上一级
        binding.rootLayout.setOnClickListener { onBackPressed() }

        binding.titleText.setOnClickListener {
            // Tapping the title returns to the root, because openDirectory maps rootDirectory to
            // the root marker.
            openDirectory(rootDirectory)
        }

        // 加载列表（异步）
        try__2.launch(lifecycleScope) {
            // These run one after another in a single coroutine, so the list and breadcrumbs are
            // built only after parseZip returns.
            parseZip()
            refreshFileList()
            refreshBreadcrumbs()
        }
    }

    override fun onBackPressed() {
        // While the progress panel is showing, back presses are swallowed so the progress view
        // cannot be left mid-run.
        if (binding.panelRight.visibility == View.VISIBLE) return
        if (currentDirectory != try__2.native__3(byteArrayOf(), byteArrayOf())) {
            // Moves up one level and rebuilds the list and breadcrumbs; only at the root does back
            // fall through to the default behaviour.
            currentDirectory = ArchivePathUtils.getParentPath(currentDirectory)
            refreshFileList()
            refreshBreadcrumbs()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the shared state only while an extraction is running; status 5 in updateProgress
        // clears the flag again.
        if (archiveState.extracting) {
            archiveState.clearExisting = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both closes use safe calls, so they are skipped if nothing was opened; the archive is
        // closed before its input stream.
        archiveState.archive?.close()
        archiveState.inStream?.close()
    }

    // -------------------- RecyclerView 相关 --------------------

    fun refreshFileList() {
        // If no entries are stored for the current key, the adapter keeps its old items and the
        // checkbox is left unchanged.
        val list = filesByDirectory[currentDirectory] ?: return
        fileAdapter?.items = list
        // Clears the selection on every refresh, so choices do not carry over between directories.
        fileAdapter?.selectAll(false)
        // The select-all box appears only when at least one entry is not a folder; a list of only
        // folders, or an empty list, hides it.
        binding.checkBox.visibility = if (list.any { !it.isFolder }) View.VISIBLE else View.GONE
    }

    // -------------------- 目录面包屑 --------------------
    /** 重新构建标题 */
    fun refreshBreadcrumbs() {
        // The whole breadcrumb row is rebuilt on each call rather than updated.
        binding.listContainer.removeAllViews()

        // The first crumb is always the root, labelled rootDirectory, and clicking it goes through
        // openDirectory.
        val rootView = DirectoryTitleView(this).apply {
            setTitle(true, rootDirectory) { dirPath ->
                openDirectory(dirPath)
            }
        }
        binding.listContainer.addView(rootView)

        if (currentDirectory != try__2.native__3(byteArrayOf(), byteArrayOf())) {
            // Example: "docs/img/" gives ["docs", "img"], so the crumbs hold "docs/" and
            // "docs/img/", and each opens its own prefix. Empty segments from leading, trailing or
            // doubled slashes are dropped.
            val pathParts = currentDirectory.split(*charArrayOf('/')).filter { it.isNotEmpty() }
            var buildPath = ""
            pathParts.forEachIndexed { index, part ->
                buildPath += "$part/"
                val titleView = DirectoryTitleView(this).apply {
                    setTitle(false, buildPath) { dirPath ->
                        openDirectory(dirPath)
                    }
                    // Only the last crumb gets applyColors, marking where the user is; at the root
                    // the root crumb gets it instead.
                    if (index == pathParts.size - 1) {
                        applyColors()
                    }
                }
                binding.listContainer.addView(titleView)
            }
        } else {
            rootView.applyColors()
        }
        // Negative when the crumbs are wider than the screen. For example, a screen 1080 wide and
        // a row 1300 wide gives -220, so the scroll fix is posted to run after layout.
        val overflowWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.getMeasuredWidth(binding.listContainer)
        if (overflowWidth < 0){
            binding.scrollView.post(ScrollFixRunnable(overflowWidth, 1, this))
        }
    }

    // -------------------- 点击/选择/提取 --------------------

    fun updateSelectionState() {
        // Keeps the count label and the enabled state in step with selectedFiles; an empty
        // selection disables the extract click.
        binding.subtitleText.text = getString(R.string.selected_items_count, selectedFiles.size)
        binding.subtitleText.isEnabled = selectedFiles.isNotEmpty()
    }

    fun openDirectory(dirPath: String) {
        // The root crumb and the title both pass rootDirectory, and both lead to the root marker
        // key.
        val dir = if (dirPath == rootDirectory) try__2.native__3(byteArrayOf(), byteArrayOf()) else dirPath
        // The up-one-level control is hidden at the root and shown anywhere deeper.
        binding.rootLayout.visibility =
            (if (dir == try__2.native__3(byteArrayOf(), byteArrayOf())) View.GONE else View.VISIBLE)
        // Opening the directory already shown does nothing, so the current selection and checkbox
        // state survive.
        if (currentDirectory != dir) {
            currentDirectory = dir
            refreshFileList()
            refreshBreadcrumbs()
            binding.checkBox.isChecked = false
        }
    }

    fun resetProgressUi() {
        // Does nothing unless the panel is visible, so repeated calls are harmless.
        if (binding.panelRight.visibility == View.VISIBLE) {
            binding.progressBar.progress = 0
            binding.panelRight.visibility = View.GONE
            binding.animationOne.cancelAnimation()
            val list = filesByDirectory[currentDirectory]
            // Uses the same checkbox rule as refreshFileList, and a missing list hides the box.
            binding.checkBox.visibility =
                if (list != null && list.any { !it.isFolder }) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.rootLayout.visibility =
                (if (currentDirectory == try__2.native__3(byteArrayOf(), byteArrayOf())) View.GONE else View.VISIBLE)
            binding.scrollView.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
        }
    }

    // -------------------- 进度回调 --------------------

    @SuppressLint("SetTextI18n")
    fun updateProgress(status: Int, completed: Long, total: Long) {
        // The first callback of any status switches to the progress panel and hides all browsing
        // views.
        if (binding.panelRight.visibility != View.VISIBLE) {
            binding.progressBar.progress = 0
            binding.panelRight.visibility = View.VISIBLE
            binding.animationOne.playAnimation()
            binding.recyclerView.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.checkBox.visibility = View.GONE
        }
        when (status) {
            1 -> { // 开始
                binding.progressBar.progress = 0
                binding.hintText.text =
                    getString(R.string.processing) + try__2.native__3(byteArrayOf(), byteArrayOf())
            }
            2 -> { // 有进度
                // Example: completed 250 and total 1000 gives 0.25 × 100 = 25.
                val progress = (completed.toDouble() / total * 100).toInt()
                binding.progressBar.progress = progress
                binding.hintText.text = getString(R.string.processing) + " $progress%"
            }
            3 -> { // 结束
                // Later status-3 callbacks return here, so the analytics event and the refresh
                // each happen once.
                if (scanFinished){
                    return
                }
                AnalyticsLogger.logWarningEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                scanFinished = true
                binding.progressBar.progress = 100
                binding.hintText.text =
                    getString(R.string.processing) + try__2.native__3(byteArrayOf(), byteArrayOf())
                binding.animationOne.cancelAnimation()
                binding.panelRight.visibility = View.GONE
                // Checks that the activity is still alive before starting the refresh and
                // finishScan, so nothing runs after the activity is gone.
                synchronized(this@UnZipActivity) {
                    if (ActivityUtils.isActivityAlive(this@UnZipActivity)) {
                        try__2.launch(lifecycleScope) {
                            // 刷新界面
                            refreshFileList()
                            finishScan(this@UnZipActivity)
                        }
                    }
                }
            }
            4 -> {
                ToastUtils.showShort(try__2.native__3(byteArrayOf(), byteArrayOf()))
                // Shows a toast, then returns to the browsing view through resetProgressUi.
                resetProgressUi()
            }
            5 -> {
                AnalyticsLogger.logWarningEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                ToastUtils.showShort(try__2.native__3(byteArrayOf(), byteArrayOf()))
                resetProgressUi()
                // Clears the flag set in onStop, and only while an extraction is still running.
                if (archiveState.extracting) {
                    archiveState.clearExisting = false
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // 递归收集目录下的文件
        @JvmStatic
        fun collectFiles(files: List<File>, list: ArrayList<ScanFileBean>) {
            // Walks directories depth first. A directory adds only its files, never an entry of
            // its own, so empty directories add nothing.
            files.forEach { file ->
                if (file.isDirectory) {
                    val subFiles = FileUtils.listFilesInDir(file)
                    collectFiles(subFiles, list)
                } else {
                    val fileBean = ScanFileBean()
                    // Every collected entry gets the same scan type, however deep it sits.
                    fileBean.scanType = try__2.native__3(byteArrayOf(), byteArrayOf())
                    fileBean.filePath = file.absolutePath.toString()
                    logInfo(
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + fileBean.filePath,
                        try__2.native__3(byteArrayOf(), byteArrayOf())
                    )
                    fileBean.fileName = file.name
                    // lastModifier and dateFromMonth come from the file's own timestamp, while
                    // recoverTime records when this scan happened.
                    fileBean.fileSize = file.length()
                    fileBean.extension = FileHelper.extensionOf(file)
                    fileBean.lastModifier = file.lastModified()
                    fileBean.dateFromMonth = formatYearMonth(file.lastModified())
                    // recoverPath is set to the same absolute path as filePath.
                    fileBean.recoverPath = file.absolutePath.toString()
                    fileBean.recoverTime = System.currentTimeMillis()
                    list.add(fileBean)
                }
            }
        }
    }

}
