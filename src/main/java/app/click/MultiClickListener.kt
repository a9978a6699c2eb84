/*
 * Click handler with four branches chosen by kind. Kind 0 shows an interstitial for the configured
 * ad unit, then runs the recover action for the file. Kind 1 forwards the click to the message
 * dialog's negative listener. Kind 2 increments a shared counter and refreshes the dialog view.
 * The last branch saves the chosen language and applies its locale to the fragment's resources. If
 * the host is a guide activity that is still alive, it then moves on to the main screen.
 */
package app.click

import android.view.View
import config.AdConfig
import app.dialog.CounterDialog
import app.dialog.MessageDialog
import app.fragment.LanguageFragment
import app.ui.binding.ResultBinding
import app.ui.binding.FileInfoBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import kotlin.jvm.internal.Ref
import java.util.Locale
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.RecoverActivity

class MultiClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = first as RecoverActivity
                val file = second as ScanFileBean
                // The recover action is given to the interstitial helper, so it runs after the ad
                // step rather than directly on the click.
                com.bumptech.glide.manager.ImageLoader.showInterstitialThen(activity, AdConfig.adUnitId, RecoverClickLambda(activity, file))
            }

            1 -> {
                val dialog = first as MessageDialog
                val binding = second as ResultBinding
                // The bound text view's id is passed as the identifier argument the listener
                // receives.
                dialog.negativeListener?.onClick(dialog, binding.textView.id)
            }

            2 -> {
                val counter = first as Ref.IntRef
                val binding = second as FileInfoBinding
                // The IntRef is shared with whoever built this listener, so the caller sees the
                // increment before the view is refreshed.
                counter.element++
                CounterDialog.updateCounter(binding, counter)
            }

            else -> {
                val selectedLanguage = first as Ref.ObjectRef<Locale>
                val fragment = second as LanguageFragment
                // Only the language code is stored, so any country or variant of the locale is not
                // kept.
                SPUtils.getInstance().put(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), selectedLanguage.element.language)
                // Any failure while applying the locale is swallowed, so the navigation below
                // still runs.
                try {
                    val resources = fragment.resources
                    val configuration = resources.configuration
                    configuration.locale = selectedLanguage.element
                    resources.updateConfiguration(configuration, resources.displayMetrics)
                } catch (e: Exception) {
                }
                val parentActivity = fragment.activity
                if (parentActivity is GuideNewActivity) {
                    // The alive check runs under a lock on the activity, so the launch starts only
                    // for an activity that is not yet destroyed.
                    synchronized(parentActivity) {
                        if (ActivityUtils.isActivityAlive(parentActivity)) {
                            com.vungle.warren.utility.try__2.launch(parentActivity.mainScope) {
                                startMainCoroutine(0L, parentActivity)
                            }
                        }
                    }
                }
            }
        }
    }
}
