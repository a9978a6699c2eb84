/*
 * Function object reporting whether the app currently holds all-files storage access.
 */
package net.sollelor.app.utils

import android.os.Environment

object StorageManagerAccessCheck : () -> Boolean {

    override fun invoke(): Boolean = Environment.isExternalStorageManager()

}
