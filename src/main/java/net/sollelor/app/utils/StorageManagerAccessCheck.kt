package net.sollelor.app.utils

import android.os.Environment
import functions.NoArgAction

object StorageManagerAccessCheck : NoArgAction {

    override fun invoke(): Boolean = Environment.isExternalStorageManager()

}
