package app.click

import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkLambda(val activity: RecoverOkActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.constraintTwo.setEnabled(true)
        activity.binding.textThree.setText(activity.getString(2131820695))
    }
}
