package net.sollelor.app.utils

import android.os.Environment
import functions.NoArgAction

object StorageManagerAccessProbe : NoArgAction {

    override fun invoke(): Boolean = Environment.isExternalStorageManager()

}
