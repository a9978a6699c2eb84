package app.update2

import android.content.DialogInterface
import com.blankj.utilcode.util.AppUtils

// The update dialog's negative button: closes the dialog; on a forced update ("close app") it also closes the app.
class NegativeClickListener(val isForced: Boolean) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        if (isForced) {
            AppUtils.exitApp()
        }
    }
}
