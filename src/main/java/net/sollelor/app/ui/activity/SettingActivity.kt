/*
 * Builds the settings screen by styling the status bar, inflating the settings layout and looking
 * up nine required child views by id. If any of them is missing, creation stops with a
 * NullPointerException. The root and seven of the views are wrapped in a FilterBarBinding, which
 * becomes the content view. Click listeners from app.click are then attached to the rows, the root
 * layout and the toolbar's navigation icon, so the screen's behavior lives in those listener
 * objects.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2
import app.ui.binding.FilterBarBinding
import app.click.ActionClickListener2
import app.click.SettingClickListener
import app.click.SettingShareLanguageClickListener
import app.click.ViewClickListener
import net.sollelor.app.R
import net.sollelor.app.ui.BaseActivity
import vault.ViewFinder

class SettingActivity: BaseActivity(){
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.wh_f2)
            .init()
        // The layout is inflated without a parent, so the returned view is the layout's own root.
        // The cast to LinearLayout at the binding throws ClassCastException if that root is
        // another type.
        val view = layoutInflater.inflate(R.layout.ac_settig, null, false)
        // Each lookup uses a nullable cast followed by ?: throw. A view of the wrong type fails
        // the cast with ClassCastException, and a missing id throws the NullPointerException built
        // by missingViewError.
        val rowOne = ViewFinder.findChild(R.id.row_one, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_one)
        val rowTwo = ViewFinder.findChild(R.id.row_two, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_two)
        val rowThree = ViewFinder.findChild(R.id.row_three, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_three)
        val rowFour = ViewFinder.findChild(R.id.row_four, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_four)
        val rowFive = ViewFinder.findChild(R.id.row_five, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_five)
        val rowSix = ViewFinder.findChild(R.id.row_six, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.row_six)
        val reserved = ViewFinder.findChild(R.id.reserved, view) as SwitchCompat?
            ?: throw missingViewError(view, R.id.reserved)
        val toolbar = ViewFinder.findChild(R.id.toolbar, view) as Toolbar?
            ?: throw missingViewError(view, R.id.toolbar)
        val imageChecked = ViewFinder.findChild(R.id.image_checked, view) as ImageView?
            ?: throw missingViewError(view, R.id.image_checked)
        // The arguments are positional. All six rows are LinearLayout, so swapping two of them
        // still compiles but attaches listeners to the wrong rows.
        binding = FilterBarBinding(
            view as LinearLayout,
            rowOne,
            rowTwo,
            rowThree,
            rowFour,
            rowFive,
            rowSix,
            toolbar,
        )
        setContentView(binding.root)
        // The back arrow goes through the back dispatcher, so any registered back callbacks still
        // run before the activity closes.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The integer passed to each listener differs per row. For example,
        // SettingShareLanguageClickListener gets 0 for rowTwo and 1 for rowOne, so the same class
        // serves different rows.
        binding.rowFour.setOnClickListener(ActionClickListener2(this, 1))
        binding.rowTwo.setOnClickListener(SettingShareLanguageClickListener(this, 0))
        binding.rowFive.setOnClickListener(ViewClickListener(this, 4))
        binding.rowOne.setOnClickListener(SettingShareLanguageClickListener(this, 1))
        binding.rowThree.setOnClickListener(SettingClickListener(this, 1))
        // rowThree and the root layout use the same listener class and argument but get separate
        // instances.
        binding.rootLayout.setOnClickListener(SettingClickListener(this, 1))
    }

    // Error raised when a required child view is missing from the inflated layout.
    private fun missingViewError(view: View, id: Int): NullPointerException {
        // getResourceName returns the package-qualified name, and it throws
        // Resources.NotFoundException itself for an unknown id.
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned rather than thrown, so callers use it on the right side of ?:
        // throw.
        return NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object{
        const val DEFAULT_MODE = 0x0
    }
}
