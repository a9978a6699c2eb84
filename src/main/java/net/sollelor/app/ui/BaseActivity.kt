package net.sollelor.app.ui

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import app.utils.applyPushRightTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Base of the app's screens: a main-thread coroutine scope cancelled in onDestroy, closing and a progress dialog. */
open class BaseActivity : AppCompatActivity() {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val mainScope: CoroutineScope get() = scope

    private var progressHud: ProgressDialog? = null

    fun activityScope(): CoroutineScope = scope

    /** Finishes the screen after [ms] with the push-right transition. */
    fun closeActivityDelayed(ms: Long) {
        scope.launch {
            delay(ms)
            closePage()
        }
    }

    fun closePage() {
        finish()
        applyPushRightTransition()
    }

    fun showProgressHud() {
        val hud = progressHud ?: ProgressDialog(this).also { it.setCancelable(false); progressHud = it }
        if (!isFinishing) hud.show()
    }

    fun dismissProgressHud() {
        progressHud?.dismiss()
    }

    override fun onDestroy() {
        dismissProgressHud()
        scope.cancel()
        super.onDestroy()
    }
}
