package vault

import android.view.View

/** A list row's click in the vault file picker: taken by the row, so it does not reach the list underneath. */
class ItemClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
