package app.update

import app.config.ConfigCallable
import app.config.RemoteConfig
import app.function.OneArgFunction
import com.google.android.gms.tasks.Tasks

object UpdateChecker {

    @JvmField
    val CONFIG_KEY: String = com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())

    init {
        val builder = RemoteConfig.Builder()
        ConfigInitializer(builder)
        val settings = RemoteConfig(builder)
        val config = com.google.android.play.core.appupdate.AppHelper.remoteConfig()
        Tasks.call(config.executor, ConfigCallable(config, settings))
    }

    private object ConfigInitializer : OneArgFunction<RemoteConfig.Builder, Unit> {
        override fun invoke(it: RemoteConfig.Builder) {
            it.reset()
            it.fetchTimeout = 10L
        }

    }

}
