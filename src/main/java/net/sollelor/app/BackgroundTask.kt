package net.sollelor.app

import app.cleanup.ExpiredFileCleaner

/** Work the app submits to a background pool, by [kind]: 1 = purge the expired protected files. */
class BackgroundTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> ExpiredFileCleaner().run()
        }
    }
}
