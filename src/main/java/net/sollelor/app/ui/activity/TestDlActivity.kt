/*
 * Inflates the ac_test_dl layout and finds six required child views by id, throwing a
 * NullPointerException that names the id if any is missing. The views are wrapped with the root
 * LinearLayout in a SearchFormBinding, which becomes the content view. buttonOne then gets an
 * ActionClickListener2 with argument 2, and buttonTwo gets a VersionInfoClickListener, so the
 * button behavior lives in those classes. Unlike the other activities here, it extends
 * AppCompatActivity directly.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import com.vungle.warren.utility.try__2
import app.ui.binding.SearchFormBinding
import app.click.ActionClickListener2
import app.click.VersionInfoClickListener
import net.sollelor.app.R
import vault.ViewFinder

class TestDlActivity : AppCompatActivity() {

    lateinit var binding: SearchFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, so the returned view is the root itself. The
        // later cast to LinearLayout throws ClassCastException if the root is another type.
        val view = layoutInflater.inflate(R.layout.ac_test_dl, null, false)
        val title = ViewFinder.findChild(R.id.et_title, view) as EditText?
            ?: throw missingViewError(view, R.id.et_title)
        val reserved = ViewFinder.findChild(R.id.check_reserved, view) as AppCompatCheckBox?
            ?: throw missingViewError(view, R.id.check_reserved)
        val info = ViewFinder.findChild(R.id.info, view) as EditText?
            ?: throw missingViewError(view, R.id.info)
        val buttonOne = ViewFinder.findChild(R.id.button_one, view) as Button?
            ?: throw missingViewError(view, R.id.button_one)
        val buttonTwo = ViewFinder.findChild(R.id.button_two, view) as Button?
            ?: throw missingViewError(view, R.id.button_two)
        val titleInput = ViewFinder.findChild(R.id.title, view) as EditText?
            ?: throw missingViewError(view, R.id.title)
        // The arguments are positional. title, info and titleInput are all EditText, so swapping
        // them compiles silently but mismatches the binding's fields.
        binding = SearchFormBinding(
            view as LinearLayout,
            title,
            reserved,
            info,
            buttonOne,
            buttonTwo,
            titleInput,
        )
        setContentView(binding.root)

        // The argument 2 differs from the 1 that SettingActivity passes to the same listener class
        // for rowFour.
        binding.buttonOne.setOnClickListener(
            ActionClickListener2(
                this,
                2
            )
        )

        binding.buttonTwo.setOnClickListener(VersionInfoClickListener())
    }

    // Error raised when a required child view is missing from the inflated layout.
    private fun missingViewError(view: View, id: Int): NullPointerException {
        // getResourceName returns the package-qualified id name and throws
        // Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object{
        const val DEFAULT_MODE = 0x0
    }

}
