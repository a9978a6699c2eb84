/*
 * Opens the detail view for one vault file by showing the activity's fragment container, adding a
 * new VaultFileFragment for the bean with enter and exit animations, then blanking the toolbar
 * title.
 */
package vault

import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.vault.VaultListActivity

class ShowFileDetailAction(private val activity: VaultListActivity) : (VaultFileBean) -> Unit {
    override operator fun invoke(bean: VaultFileBean) {
        with(activity) {
            binding.fragmentContainer.visibility = View.VISIBLE
            val fragment = VaultFileFragment(bean)
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                binding.fragmentContainer.id,
                R.anim.detail_enter,
                R.anim.detail_exit
            )
            binding.toolbar.title = ""
        }
    }
}
