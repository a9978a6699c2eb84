package net.sollelor.app.utils

import android.media.MediaScannerConnection
import android.net.Uri
import com.blankj.utilcode.util.LogUtils

/** Logs each file the media scanner has done. */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        LogUtils.d(path, uri)
    }
}
