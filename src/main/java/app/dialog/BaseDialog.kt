package app.dialog

import android.app.Dialog
import android.content.Context

// Base of the app's own dialogs (ProtectFileDialog, FileDetailDialog, FileListDialog, NativeAdDialog):
// they set their content view and then call super.onCreate.
open class BaseDialog(context: Context) : Dialog(context)
