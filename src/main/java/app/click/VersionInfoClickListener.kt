package app.click

import android.view.View
import app.dialog.MessageDialog
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.StringDecoder
import net.sollelor.app.R

// Debug form (TestDlActivity) second button: shows the version info the first button stored.
class VersionInfoClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val info = SPUtils.getInstance().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        MessageDialog(v.context, info, null, v.context.getString(R.string.sure), null, {}, {}).show()
    }
}
