/*
 * Shows files that can be added to the vault and tracks which ones the user has picked.
 * onCreateView binds the views and either turns the scanned files passed to the constructor into
 * preselected VaultFileBean rows or launches MediaListLoader in the fragment's scope. Checkbox
 * callbacks from VaultFileAdapter add to or remove from selectedFiles, and updateButton then
 * enables the add button and shows the count. queryVaultFiles turns the rows of a content query
 * into VaultFileBean objects. binding is set only in onCreateView, so every method that uses it
 * must run after that.
 */
package vault

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher2
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.play.core.appupdate.VaultFileSelectBinding
import com.vungle.warren.utility.try__2
import app.utils2.FileHelper
import fragments.GridSpacingDecoration
import app.fragments.ScopedFragment
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.widget.FRGridLayoutManager

/**
 * mode picks a grid for 1 or 2 and a list otherwise, and is stored as each scanned row's type. A
 * non-empty scannedFiles skips the media load and preselects every file.
 */
class VaultFileSelectFragment(
    val mode: Int = 1,
    val scannedFiles: CopyOnWriteArrayList<ScanFileBean>? = null
) : ScopedFragment() {

    companion object {
        const val MODE_NONE = 0
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VaultFileSelectBinding

    /**
     * onCreateView recomputes this from mode before any setupRecyclerView call made there.
     */
    var useGrid = true
    /**
     * Passed to VaultFileAdapter in setupRecyclerView; onCreateView fills it from scannedFiles
     * before that call.
     */
    var vaultFiles = ArrayList<VaultFileBean>()
    /**
     * CopyOnWriteArrayList iterators read a snapshot, so iterating the selection while callbacks
     * change it does not throw.
     */
    val selectedFiles = CopyOnWriteArrayList<VaultFileBean>()
    val baseProjection: Array<out String> =
        arrayOf<String>()
    /**
     * Copies baseProjection and appends one more column. With the empty base shown, the result
     * holds one entry.
     */
    val projection: Array<String> = run {
        val projectionSet = ArrayList<String>(6)
        Collections.addAll(projectionSet, *baseProjection)
        projectionSet.add(try__2.native__3(byteArrayOf(), byteArrayOf()))
        projectionSet.toTypedArray()
    }

    /**
     * An empty selection disables the button and shows the plain label. Otherwise the label gets a
     * suffix, the count and a closing parenthesis, so three picked files end in "3)".
     */
    fun updateButton() {
        if (selectedFiles.isEmpty()) {
            binding.selectButton.isEnabled = false
            binding.selectButton.text = getString(R.string.vault_add_button)
        } else {
            binding.selectButton.isEnabled = true
            binding.selectButton.text = getString(R.string.vault_add_button) +
                    try__2.native__3(byteArrayOf(), byteArrayOf()) + selectedFiles.size + ")"
        }
    }

    fun isLoadingVisible(): Boolean {
        return binding.loadingLayout.visibility == View.VISIBLE
    }

    /**
     * The grid uses 3 columns with 3dp spacing on both axes. The adapter callback keeps
     * selectedFiles in step with the row checkboxes.
     */
    fun setupRecyclerView() {
        if (useGrid) {
            binding.recyclerView.layoutManager = FRGridLayoutManager(requireContext(), 3)
            val spacing = ConvertUtils.dp2px(3f)
            binding.recyclerView.addItemDecoration(GridSpacingDecoration(spacing, spacing))
        } else {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
        }
        binding.recyclerView.adapter =
            VaultFileAdapter(
                requireContext(),
                useGrid,
                vaultFiles
            ) { file: VaultFileBean, checked: Boolean ->
                if (checked) {
                    // The contains checks keep the selection free of duplicates when the same
                    // state is reported twice, and make an uncheck of an unselected file do
                    // nothing.
                    if (!selectedFiles.contains(file))
                        selectedFiles.add(file)
                }
                if (!checked) {
                    if (selectedFiles.contains(file))
                        selectedFiles.remove(file)
                }
                // Runs after every callback, including ones that changed nothing.
                updateButton()
            }
    }

    /**
     * Runs the query synchronously through the content resolver and maps each row to a
     * VaultFileBean tagged with type. An error from query itself propagates, but errors while
     * reading rows are swallowed and the rows gathered so far are returned.
     */
    fun queryVaultFiles(
        projection: Array<out String>?, filter: Array<String>? = null, uri: Uri,
        order: String? = try__2.native__3(byteArrayOf(), byteArrayOf()),
        type: Int
    ): ArrayList<VaultFileBean> {
        val contentResolver = requireContext().contentResolver
        // With a null filter the selection stays null and the query is unfiltered.
        var selection: String? = null
        if (filter != null) {
            // One placeholder per filter entry; the values go in as selection arguments
            val sb = StringBuilder()
            sb.append(try__2.native__3(byteArrayOf(), byteArrayOf()))
            // Separators go only between placeholders: three filter values give separators after
            // the first and second placeholders.
            for (i in filter.indices) {
                sb.append(try__2.native__3(byteArrayOf(), byteArrayOf()))
                if (i < filter.size - 1) {
                    sb.append(try__2.native__3(byteArrayOf(), byteArrayOf()))
                }
            }
            sb.append(try__2.native__3(byteArrayOf(), byteArrayOf()))
            selection = sb.toString()
        }
        val cursor = contentResolver.query(uri, projection, selection, filter, order)
        val files = ArrayList<VaultFileBean>()
        try {
            if (cursor != null) {
                // An empty cursor skips the column lookups, so a missing column only causes an
                // error, which is caught and yields an empty list, when rows exist.
                if (cursor.count > 0) {
                    val pathColumn = cursor.getColumnIndexOrThrow(try__2.native__3(byteArrayOf(), byteArrayOf()))
                    val sizeColumn = cursor.getColumnIndexOrThrow(try__2.native__3(byteArrayOf(), byteArrayOf()))
                    cursor.getColumnIndexOrThrow(try__2.native__3(byteArrayOf(), byteArrayOf()))
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(pathColumn)
                        val size = cursor.getLong(sizeColumn)
                        // Name and extension come from the path, not from the cursor, and the
                        // extension is stored as mimeType.
                        val fileName = File(path).name
                        val ext = FileHelper.extensionOf(File(path))
                        val file = VaultFileBean(
                            path, fileName, size,
                            type = type, mimeType = ext
                        )
                        files.add(file)
                    }
                }
            }
        } catch (ignore: Exception) {
        } finally {
            // Runs whether reading succeeded or failed.
            CloseUtils.closeIO(cursor)
        }
        return files
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_vault_file_select, container, false)
        // Each lookup first records its id here, so if a view is missing, the exception names the
        // first id that was not found. A missing view makes the run block return null early.
        var missingId = R.id.button
        binding = run {
            val addButton = ViewFinder.findChildView(R.id.button, view) as Button?
                ?: return@run null
            missingId = R.id.empty_view_1
            val loadingAnimation = ViewFinder.findChildView(R.id.empty_view_1, view) as LottieAnimationView?
                ?: return@run null
            missingId = R.id.empty_view
            val emptyText = ViewFinder.findChildView(R.id.empty_view, view) as TextView?
                ?: return@run null
            missingId = R.id.layout_empty
            val loadingLayout = ViewFinder.findChildView(R.id.layout_empty, view) as RelativeLayout?
                ?: return@run null
            missingId = R.id.recycler
            val recycler = ViewFinder.findChildView(R.id.recycler, view) as RecyclerView?
                ?: return@run null
            missingId = R.id.bottom_view
            val countText = ViewFinder.findChildView(R.id.bottom_view, view) as TextView?
                ?: return@run null

            // The root view is cast to RelativeLayout, so the layout's root must be one.
            VaultFileSelectBinding(
                view as RelativeLayout,
                addButton,
                loadingAnimation,
                emptyText,
                loadingLayout,
                recycler,
                countText)
        } ?: throw NullPointerException(
            try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId))

        // Clicks on the select button go to ClickDispatcher2 with this fragment and code 6.
        binding.selectButton.setOnClickListener(ClickDispatcher2(this, 6))
        // Set before the setupRecyclerView call below, so the layout manager matches mode; mode 0
        // gives a list.
        useGrid = mode == 1 || mode == 2
        // Each scanned file becomes a row whose vault path is vaultDir, a slash and its file name,
        // stamped with the current time.
        if (scannedFiles != null && scannedFiles.isNotEmpty()) {
            for (s in scannedFiles) {
                val vaultFileBean = VaultFileBean(
                    s.filePath, s.fileName, s.fileSize, System.currentTimeMillis(),
                    VaultFileImporter.vaultDir.toString() + "/" + s.fileName, mode, s.extension
                )
                // The check listeners write the checkbox state to synced, so true matches putting
                // every file into selectedFiles below.
                vaultFileBean.synced = true
                vaultFiles.add(vaultFileBean)
            }
            selectedFiles.addAll(vaultFiles)
            setupRecyclerView()
            updateButton()
        } else {
            // Launched in the fragment's scope. onCreateView returns without waiting and sets no
            // adapter on this path.
            try__2.launch(scope) { MediaListLoader(this@VaultFileSelectFragment).load() }
        }
        return binding.rootView
    }

}
