package net.sollelor.app.ui.widget

import android.widget.CompoundButton

/**
 * Handles a tap on the second star of a RatingView and sets starCount to 2 whether the box was
 * checked or unchecked.
 */
class RatingTwoListener(private val rating: RatingView) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, on: Boolean) {
        if (view.isPressed) {

            // Checking star two fills star one. Tapping a checked star two re-checks it and clears
            // three to five, so for example four stars drop to two.
            if (on) {
                rating.binding.stateOne.checkBox.isChecked = true
            } else {
                rating.binding.stateTwo.checkBox.isChecked = true
                rating.binding.stateThree.checkBox.isChecked = false
                rating.binding.stateFour.checkBox.isChecked = false
                rating.binding.stateFive.checkBox.isChecked = false
            }
            rating.starCount = 2
            return
        }


    }
}
