/*
 * Inflates five star items into this LinearLayout, binds each one and gives every star's checkbox
 * its own check-change listener constructed with this view. Each constructor runs initViews, so
 * binding is ready once construction finishes, and a missing star aborts construction with a
 * NullPointerException. starCount starts at DEFAULT_STAR_COUNT and is public, so it can be read
 * and written from outside.
 */
package net.sollelor.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.PermissionSetBinding
import com.vungle.warren.utility.try__2
import app.dialog.CheckChangeListener
import net.sollelor.app.R
import rating.StarBinding
import app.ui.unzip.CheckedChangeListener
import vault.ViewFinder

class RatingView : LinearLayout {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews()
    }

    lateinit var binding: PermissionSetBinding
    var starCount = DEFAULT_STAR_COUNT

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.rating_stars, this)
        // All five stars are required; the id of the first missing one is reported
        var id = R.id.stateOne
        val viewOne = ViewFinder.findChildViewById(R.id.stateOne, this)
        if (viewOne != null) {
            // Each found view is wrapped with StarBinding.bind before the next lookup, so the five
            // star bindings are built in order from one to five.
            val stateOne = StarBinding.bind(viewOne)
            id = R.id.stateTwo
            val viewTwo = ViewFinder.findChildViewById(R.id.stateTwo, this)
            if (viewTwo != null) {
                val stateTwo = StarBinding.bind(viewTwo)
                id = R.id.stateThree
                val viewThree = ViewFinder.findChildViewById(R.id.stateThree, this)
                if (viewThree != null) {
                    val stateThree = StarBinding.bind(viewThree)
                    id = R.id.stateFour
                    val viewFour = ViewFinder.findChildViewById(R.id.stateFour, this)
                    if (viewFour != null) {
                        val stateFour = StarBinding.bind(viewFour)
                        id = R.id.stateFive
                        val viewFive = ViewFinder.findChildViewById(R.id.stateFive, this)
                        if (viewFive != null) {
                            val stateFive = StarBinding.bind(viewFive)
                            // The binding holds the five star bindings in order; the wiring that
                            // follows casts each checkbox to AppCompatCheckBox, and stars four and
                            // five use CheckedChangeListener and CheckChangeListener, each also
                            // given 1.
                            binding = PermissionSetBinding(stateOne, stateTwo, stateThree, stateFour, stateFive)

                            (stateOne.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(
                                RatingOneListener(this))
                            (binding.stateTwo.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(
                                RatingTwoListener(this))
                            (binding.stateThree.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(
                                RatingThreeListener(this))
                            (binding.stateFour.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(
                                CheckedChangeListener (this, 1))
                            (binding.stateFive.checkBox as AppCompatCheckBox).setOnCheckedChangeListener(
                                CheckChangeListener(this, 1))
                            // Returning here skips the throw below, which is reached only when one
                            // of the five lookups returned null.
                            return
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        // The message ends with the resource name of the star that was missing.
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {

        /**
         * Initial value of starCount for every new RatingView.
         */
        const val DEFAULT_STAR_COUNT = 0
    }
}
