/*
 * Re-enables constraintTwo on RecoverOkActivity and sets textThree to the recover_ok_action
 * string.
 */
package app.click

import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.R

class RecoverOkLambda(val activity: RecoverOkActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.constraintTwo.setEnabled(true)
        activity.binding.textThree.setText(activity.getString(R.string.recover_ok_action))
    }
}
