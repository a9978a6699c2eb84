/*
 * On first access, builds remote config settings from a reset builder with a fetch timeout of 10,
 * then submits a ConfigCallable with those settings on the remote config's executor.
 */
package app.update

import app.config.ConfigCallable
import app.config.RemoteConfigSettings
import app.function.OneArgFunction
import com.google.android.gms.tasks.Tasks

object UpdateChecker {

    @JvmField
    val CONFIG_KEY: String = com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())

    init {
        val builder = RemoteConfigSettings.Builder()
        ConfigInitializer(builder)
        val settings = RemoteConfigSettings(builder)
        val config = com.google.android.play.core.appupdate.AppHelper.remoteConfig()
        Tasks.call(config.executor, ConfigCallable(config, settings))
    }

    /**
     * Reset runs first so it cannot undo the timeout set after it.
     */
    private object ConfigInitializer : OneArgFunction<RemoteConfigSettings.Builder, Unit> {
        override fun invoke(it: RemoteConfigSettings.Builder) {
            it.reset()
            it.fetchTimeout = 10L
        }

    }

}
