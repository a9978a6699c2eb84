package net.sollelor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2
import app.ui.binding.FilterBarBinding
import net.sollelor.app.R
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils
import vault.ViewFinder

class SettingActivity: BaseActivity(){
    lateinit var binding: FilterBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.wh_f2)
            .init()
        val view = layoutInflater.inflate(R.layout.ac_settig, null, false)
        val row_one = ViewFinder.findChild(R.id.row_one, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_one)
        val row_two = ViewFinder.findChild(R.id.row_two, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_two)
        val row_three = ViewFinder.findChild(R.id.row_three, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_three)
        val row_four = ViewFinder.findChild(R.id.row_four, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_four)
        val row_five = ViewFinder.findChild(R.id.row_five, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_five)
        val row_six = ViewFinder.findChild(R.id.row_six, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_six)
        val reserved = ViewFinder.findChild(R.id.reserved, view) as SwitchCompat?
            ?: throw missingViewError(view, R.id.reserved)
        val toolbar = ViewFinder.findChild(R.id.toolbar, view) as Toolbar?
            ?: throw missingViewError(view, R.id.toolbar)
        val image_checked = ViewFinder.findChild(R.id.image_checked, view) as ImageView?
            ?: throw missingViewError(view, R.id.image_checked)
        binding = FilterBarBinding(
            rootLayout = view as LinearLayout,
            rowOne = row_one,
            rowTwo = row_two,
            rowThree = row_three,
            rowFour = row_four,
            rowFive = row_five,
            rowSix = row_six,
            toolbar = toolbar,
        )
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.rowFour.setOnClickListener { startActivity(Intent(this, PolicyActivity::class.java)) }
        binding.rowTwo.setOnClickListener { FileViewUtils.sharedAppHandle(this) }
        binding.rowFive.setOnClickListener { ResultActivity.handleAppShare(this) }
        binding.rowOne.setOnClickListener { refreshViewStateAsync() }
        binding.rowThree.setOnClickListener { FileViewUtils.openAppStoreRating(this) }
        binding.rootLayout.setOnClickListener { FileViewUtils.openAppStoreRating(this) }
    }

    // Error raised when a required child view is missing from the inflated layout.
    private fun missingViewError(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object{
        const val DEFAULT_MODE = 0x0
    }
}
