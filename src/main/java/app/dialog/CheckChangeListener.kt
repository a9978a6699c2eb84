/*
 * Reacts to a compound button's check change in one of two ways chosen by kind: kind 0 shows or
 * masks the text of a ResultBinding's viewThree field, and any other kind sets boxes on a
 * RatingView and its starCount. Both branches act only while the button is pressed, so changes to
 * isChecked made in code are ignored.
 */
package app.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.ResultBinding
import net.sollelor.app.ui.widget.RatingView

/**
 * target must be a ResultBinding when kind is 0 and a RatingView otherwise, or the casts below
 * throw ClassCastException.
 */
class CheckChangeListener(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val parent = target as ResultBinding
                if (buttonView.isPressed) {
                    // Checked shows the plain text and unchecked masks it again.
                    if (isChecked) {
                        (parent.viewThree as EditText).transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        (parent.viewThree as EditText).transformationMethod = PasswordTransformationMethod.getInstance()

                    }
                }
            }
            else -> {
                val parent = target as RatingView
                val starCount = RatingView.DEFAULT_STAR_COUNT
                if (buttonView.isPressed) {
                    // Checking sets the first four states' boxes, and unchecking sets the fifth;
                    // either way starCount ends at 5.
                    if (isChecked) {
                        (parent.binding.stateOne.checkBox as AppCompatCheckBox).isChecked = true
                        (parent.binding.stateTwo.checkBox as AppCompatCheckBox).isChecked = true
                        (parent.binding.stateThree.checkBox as AppCompatCheckBox).isChecked = true
                        (parent.binding.stateFour.checkBox as AppCompatCheckBox).isChecked = true
                        parent.starCount = 5
                    } else {
                        (parent.binding.stateFive.checkBox as AppCompatCheckBox).isChecked = true
                        parent.starCount = 5
                    }
                }
            }
        }
    }
}
