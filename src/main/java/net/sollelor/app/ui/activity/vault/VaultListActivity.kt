/*
 * Shows a toolbar-topped list of stored vault file records for one mode, filled from a database
 * query that the activity observes. onCreate inflates and checks the layout, reads the mode from
 * the launching intent, titles the toolbar and attaches VaultFileAdapter to the shared files list.
 * Each database emission replaces that list's contents and refreshes the adapter. The fragment
 * container sits over the list for detail and selection fragments, and back presses close those
 * fragments before falling through to the default back handling.
 */
package net.sollelor.app.ui.activity.vault

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.appbar.AppBarLayout
import com.vungle.warren.utility.try__2

import app.click.ActionClickListener2
import app.click.ClickDispatcher
import app.db.dao.AppServices
import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.BaseActivity
import app.utils.formatCompactNumber
import vault.ShowFileDetailAction
import vault.VaultClickListener
import vault.VaultFileFragment
import vault.VaultFileSelectFragment
import vault.ViewFinder
import app.ui.binding.FileItemBinding
import app.ui.binding.ActivityVaultListBinding
import app.viewmodel.VaultFilesViewModel

class VaultListActivity : BaseActivity() {

    companion object {
        const val NONE = 0
    }
    lateinit var binding: ActivityVaultListBinding
    var adapter: VaultFileAdapter? = null
    /**
     * Defaults to 1, the same value used when the intent carries no mode, so updateTitle takes its
     * first branch and the query asks for mode 1.
     */
    var mode: Int = NONE + 1
    /**
     * Owned by the activity and handed by reference to the adapter; the observer changes it in
     * place rather than replacing it, so the adapter keeps reading the current rows.
     */
    val files = ArrayList<VaultFileBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(2131492915, null, false)
        // Every required child view must be present; a missing one is reported by its resource name.
        var id = 2131296351
        // Each lookup sets id before it runs, so when one returns null, id still holds that view's
        // resource id and control drops through to the throw at the end.
        val rootLayout = ViewFinder.findChildViewById(2131296351, view) as LinearLayout?
        if (rootLayout != null) {
            id = 2131296612
            val fragmentContainer = ViewFinder.findChildViewById(2131296612, view) as FragmentContainerView?
            if (fragmentContainer != null) {
                id = 2131296895
                val recyclerView = ViewFinder.findChildViewById(2131296895, view) as RecyclerView?
                if (recyclerView != null) {
                    id = 2131297029
                    val toolbar = ViewFinder.findChildViewById(2131297029, view) as Toolbar?
                    if (toolbar != null) {
                        id = 2131297114
                        if ((ViewFinder.findChildViewById(2131297114, view) as AppBarLayout?) != null) {
                            // The inflated root itself is cast, so the layout's top-level element
                            // must be a LinearLayout.
                            val root = view as LinearLayout
                            val viewDataBinding = ActivityVaultListBinding(root, rootLayout, fragmentContainer, recyclerView, toolbar)
                            binding = viewDataBinding
                            setContentView(root)

                            // A null intent and a missing extra both leave mode at 1.
                            this.mode = this.intent?.getIntExtra(
                                try__2.native__3(byteArrayOf(), byteArrayOf()),
                                NONE + 1
                            ) ?: (NONE + 1)
                            binding.toolbar
                                .setNavigationOnClickListener(
                                    ClickDispatcher(this, 6)
                                )
                            binding.rootLayout.setOnClickListener(
                                ActionClickListener2(this, 3)
                            )
                            // Runs only after binding is assigned, because it writes the toolbar
                            // title.
                            this.updateTitle()

                            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
                            binding.recyclerView.setLayoutManager(
                                linearLayoutManager
                            )
                            val fileAdapter = VaultFileAdapter(
                                this,
                                this.files,
                                ShowFileDetailAction(this)
                            )
                            this.adapter = fileAdapter
                            binding.recyclerView.setAdapter(fileAdapter)
                            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                                .get(VaultFilesViewModel::class.java)
                            val data: LiveData<List<VaultFileBean>> =
                                AppServices.database().vaultFileDao().getFilesByMode(this.mode)
                            // Observation follows the activity lifecycle, so updates stop once it
                            // is destroyed. Clearing and then adding all rows makes the list an
                            // exact copy of the latest query result. notifyDataSetChanged redraws
                            // every row, since no difference between old and new lists is
                            // computed.
                            data.observe(this) { list ->
                                this.files.clear()
                                this.files.addAll(list)
                                this.adapter?.notifyDataSetChanged()
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    fun updateTitle() {
        // Modes 1, 2 and 3 each get their own leading string, and any other value, including 0,
        // falls to else. Every title joins that leading string, one space and a common second
        // string.
        when (this.mode) {
            1 -> {
                val buffer = getString(2131820909) + " " + getString(2131820994)
                binding.toolbar.setTitle(buffer)
            }

            2 -> {
                val buffer = getString(2131820998) + " " + getString(2131820994)
                binding.toolbar.setTitle(buffer)
            }

            3 -> {
                val buffer = getString(2131820661) + " " + getString(2131820994)
                binding.toolbar.setTitle(buffer)
            }

            else -> {
                val buffer = getString(2131820735) + " " + getString(2131820994)
                binding.toolbar.setTitle(buffer)
            }
        }
    }

    /**
     * Hides the container after removal so the list is visible again, then re-applies the title
     * for the current mode.
     */
    fun removeFragment(fragment: Fragment){
        FragmentUtils.remove(fragment)
        binding.fragmentContainer.visibility = View.GONE
        this.updateTitle()
    }


    /**
     * Removes the select fragment unless its loading indicator shows, and the detail fragment
     * unless its progress shows. onBackAction runs only when neither fragment is found, so a back
     * press while a fragment is busy does nothing. If both fragments are open and idle, a single
     * press removes both. Any exception during lookup or removal falls back to onBackAction.
     */
    fun handleBackPress(onBackAction: () -> Unit){
        try {
            val vaultFileSelectFragment: Fragment? =
                FragmentUtils.findFragment(
                    this.supportFragmentManager,
                    VaultFileSelectFragment::class.java
                )
            if (vaultFileSelectFragment != null){
                if (vaultFileSelectFragment is VaultFileSelectFragment && !vaultFileSelectFragment.isLoadingVisible()) {
                    this.removeFragment(vaultFileSelectFragment)
                }
            }
            val vaultFilesDetailsFragment: Fragment? =
                FragmentUtils.findFragment(
                    this.supportFragmentManager,
                    VaultFileFragment::class.java
                )
            if (vaultFilesDetailsFragment != null){
                if (vaultFilesDetailsFragment is VaultFileFragment && !vaultFilesDetailsFragment.isProgressVisible()) {
                    this.removeFragment(vaultFilesDetailsFragment)
                }
            }
            if (vaultFileSelectFragment == null){
                if (vaultFilesDetailsFragment == null){
                    onBackAction()
                }
            }
        } catch (e: Exception) {
            onBackAction()
        }
    }

    override fun onBackPressed(){
        // Passes the superclass handler as the fallback, so the default back behaviour runs only
        // when no vault fragment is open.
        this.handleBackPress({super.onBackPressed()})
    }

    /**
     * Binds each VaultFileBean to a row. items is the activity's files list itself, so changes
     * made by the activity's observer show up here after the notify call.
     */
    class VaultFileAdapter(
        val context: Context,
        val items: ArrayList<VaultFileBean>,
        val onItemClick: (VaultFileBean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class VaultFileHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemBinding: FileItemBinding = FileItemBinding.bind(view)

            /**
             * Colours the first occurrence of label within text, covering exactly label.length
             * characters from its index. For example, text "Size  12" with label "Size" spans 0 to
             * 4. SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the label would take the
             * colour, while text inserted before it would not.
             */
            fun highlightText(text: String, label: String, textView: TextView) {
                val spannable = SpannableString(text)
                val labelColor = ForegroundColorSpan(ColorUtils.getColor(R.color.vault_highlight))

                val startIndex = text.indexOf(label)
                val endIndex = startIndex + label.length

                spannable.setSpan(labelColor, startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                textView.text = spannable
            }

        }

        /**
         * Every row uses the same layout, whatever the viewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context)
                .inflate(2131492965, parent, false)
            return VaultFileHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean: VaultFileBean = items.get(position)
            // The loader is given the thumbnail path, while the row's name shows bean.path.
            val filePath: String = bean.thumbPath
            // The cast holds because onCreateViewHolder only ever creates VaultFileHolder.
            val vaultHolder = (holder as VaultFileHolder)
            val binding: FileItemBinding = vaultHolder.itemBinding
            val options: ImageView = binding.menuIcon
            val imageView: ImageView = binding.thumbnail
            ViewFinder.loadThumbnail(
                this.context,
                bean.type,
                filePath,
                options,
                imageView
            )
            binding.nameText.text = bean.path
            // Two spaces separate the leading string from the compact size. highlightText then
            // colours the label_size text wherever it first appears in this string.
            val size: String =
                this.context.getString(2131820707) +
                        "  " +
                        formatCompactNumber(bean.size)
            val sizeLabel = context.getString(R.string.label_size)
            vaultHolder.highlightText(size, sizeLabel, binding.sizeText)
            // dateAdded is treated as milliseconds and formatted by TimeUtils.millis2String with
            // the library's default pattern.
            var date: String =
                this.context.getString(2131820779) +
                        "  " +
                        TimeUtils.millis2String(bean.dateAdded)
            val dateLabel = context.getString(R.string.label_added)
            vaultHolder.highlightText(date, dateLabel, binding.dateText)
            // A new listener is set on every bind and carries this row's bean, so a recycled view
            // does not report the item it showed before.
            holder.itemView.setOnClickListener(
                VaultClickListener(
                    0,
                    this,
                    bean
                )
            )
        }

        /**
         * Reads the shared list, so the count matches the observer's last update.
         */
        override fun getItemCount(): Int {
            return this.items.size
        }

    }
}
