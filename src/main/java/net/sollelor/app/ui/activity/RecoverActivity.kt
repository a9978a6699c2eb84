/*
 * Shows the details of one scanned file that arrives in the launching intent. onCreate inflates
 * the layout, looks up every child view by id and builds a VaultListBinding from them. It then
 * fills that binding from the ScanFileBean: path, size, date, name and MIME type. The scan type
 * decides between a thumbnail and a preview, and it also sets the matching icon and footer label.
 * Click listeners get the activity and, where the bean exists, the bean itself; without a bean
 * only the layout and the toolbar listener are set up.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.DialogHeaderBinding
import app.ui.binding.VaultListBinding
import app.click.ActionClickListener
import app.click.ClickDispatcher2
import app.click.ClickHandler
import app.click.ClickRouter
import app.click.ItemClickListener
import app.click.MultiClickListener
import app.click.ViewClickListener
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.appbar.AppBarLayout
import com.vungle.warren.utility.try__2
import app.config.ValueRules
import app.utils.formatCompactNumber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils
import vault.ViewFinder

/**
 * Screen for one ScanFileBean; all of its state is set in onCreate.
 */
class RecoverActivity : BaseActivity(){

    /**
     * Assigned once in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VaultListBinding

    /**
     * Null until onCreate reads the parcelable extra, and stays null if the intent lacks it.
     */
    var scanFile: ScanFileBean? = null
    /**
     * Returns detectType unless it is null or empty, in which case it returns extension
     * (detectType "" with extension "jpg" gives "jpg"). Needs scanFile set first, because both
     * branches use !!.
     */
    fun getFileType():String{
        return if(TextUtils.isEmpty(scanFile?.detectType)){
            scanFile!!.extension
        }else{
            scanFile!!.detectType
        }
    }

    companion object{
        /**
         * Mode passed as the first argument to the four listeners set at the end of onCreate.
         */
        const val DEFAULT_MODE = 0x0

    }

    /**
     * Views are bound before setContentView, and the bean is read after it; every view update
     * depends on that bean.
     */
    override fun onCreate(detail: Bundle?) {
        super.onCreate(detail)
        // Inflated with no parent and attachToRoot false, so the root is attached later by
        // setContentView.
        val view = layoutInflater.inflate(2131492902, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id))

        val frameTop = requireChild<FrameLayout>(2131296336)
        // Lookups whose result is dropped still make onCreate fail if that view is missing from
        // the layout.
        requireChild<AppBarLayout>(2131296366)
        val header = DialogHeaderBinding.bind(requireChild<View>(2131296419))
        requireChild<ConstraintLayout>(2131296472)
        val frameContent = requireChild<FrameLayout>(2131296603)
        val imageOne = requireChild<ImageView>(2131296637)
        val imageTwo = requireChild<ImageView>(2131296669)
        val imageThree = requireChild<ImageView>(2131296672)
        val imageFour = requireChild<ImageView>(2131296662)
        val bodyLayout = requireChild<LinearLayout>(2131296709)
        val imageFive = requireChild<ImageView>(2131296823)
        val frameBottom = requireChild<FrameLayout>(2131296824)
        val imageSix = requireChild<ImageView>(2131296875)
        requireChild<ScrollView>(2131296984)
        val toolbar = requireChild<Toolbar>(2131297029)
        val textOne = requireChild<TextView>(2131297078)
        val textTwo = requireChild<TextView>(2131297079)
        val textThree = requireChild<TextView>(2131297080)
        val textFour = requireChild<TextView>(2131297081)
        requireChild<TextView>(2131297082)
        requireChild<TextView>(2131297083)
        requireChild<TextView>(2131297084)
        requireChild<TextView>(2131297085)
        requireChild<TextView>(2131297086)
        val textFive = requireChild<TextView>(2131297088)
        val textSix = requireChild<TextView>(2131297054)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        // Argument order must match the VaultListBinding constructor; a swapped pair of same-typed
        // views would compile but bind the wrong widget.
        binding = VaultListBinding(root, frameTop, header, frameContent, imageOne, imageTwo, imageThree,
            imageFour, bodyLayout, imageFive, frameBottom, imageSix, toolbar, textOne, textTwo, textThree,
            textFour, textFive, textSix)
        setContentView(root)
        scanFile = intent?.getParcelableExtra(try__2.native__3(byteArrayOf(), byteArrayOf()))
        intent?.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf()))!!
        intent?.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf())) ?: try__2.native__3(byteArrayOf(), byteArrayOf())

        //返回
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher2(this,2))

        // Everything below runs only when the bean was present.
        scanFile?.let {

            // iconThird is hidden for one scan type; otherwise ValueRules.isAllowed decides, with
            // an empty extension used when none is set.
            if(it.scanType != try__2.native__3(byteArrayOf(), byteArrayOf())) {
                binding.iconThird.isVisible = ValueRules.isAllowed(it.scanType, scanFile?.extension ?: "")
            }else{
                binding.iconThird.isVisible = false
            }

            val file = File(it.filePath)
            // File.isHidden checks the name, so for /sdcard/.cache/a.jpg the hidden parent makes
            // iconSecond visible.
            binding.iconSecond.isVisible = file.parentFile.isHidden || file.isHidden

            binding.iconThird.setOnClickListener(ViewClickListener(this,1))

            binding.iconSecond.setOnClickListener(ClickRouter(this,2))

            // Two scan types get a thumbnail, a folder icon and the show_details label; every
            // other type gets a preview chosen by extension and the delete label.
            if(it.scanType==try__2.native__3(byteArrayOf(), byteArrayOf()) || it.scanType==try__2.native__3(byteArrayOf(), byteArrayOf())){
                FileViewUtils.loadThumbnail(this, it.scanType,it.filePath,
                    binding.iconSixth, binding.iconFifth, binding.frameMiddle, binding.iconFirst)
                binding.iconFourth.setImageResource(R.drawable.ic_folder_purple)
                binding.footerText.text = getString(R.string.show_details)
            }else{
                FileViewUtils.showPreview(this, it.filePath,it.extension,
                    binding.iconSixth, binding.iconFifth, binding.frameMiddle, binding.iconFirst)

                binding.iconFourth.setImageResource(R.drawable.ic_music_power2)
                binding.footerText.text = getString(R.string.btn_file_delete)
            }

            binding.titleText.text = it.filePath
            binding.subtitleText.text = formatCompactNumber(it.fileSize)
            // The date comes from the file's lastModified on disk, not from the bean.
            binding.captionText.text = SimpleDateFormat(try__2.native__3(byteArrayOf(), byteArrayOf())).format(Date(file.lastModified()))
            binding.detailText.text = file.name
            // For one detectType value the MIME type comes from the path's extension; otherwise
            // detectType itself is looked up as an extension.
            val fileType = if (it.detectType==try__2.native__3(byteArrayOf(), byteArrayOf())) MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(it.filePath))
            else MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.detectType)
            // Falls back to the raw extension when MimeTypeMap knows no MIME type for it.
            binding. labelText.text = fileType ?: FileUtils.getFileExtension(it.filePath)
            // Each of these four listeners gets the same mode, activity and bean.
            binding.iconSixth.setOnClickListener(ItemClickListener(DEFAULT_MODE,this,it))
            binding.frameMiddle.setOnClickListener(ActionClickListener(DEFAULT_MODE,this,it))
            binding.linearBody.setOnClickListener(ClickHandler(DEFAULT_MODE,this,it))
            binding.header.root.setOnClickListener(MultiClickListener(DEFAULT_MODE,this,it))
        }
    }

}
