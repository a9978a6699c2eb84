/*
 * Helpers for the file list screens: they pick a preview, icon or label for a file by testing its
 * type string against the category sets from ValueRules, and they open files in an in-app viewer
 * or in an external app. Each category check is an ordered chain, so a type found in more than one
 * set takes the first branch that matches. Flags and the view mode are read from the default
 * SPUtils store, with fixed defaults. Opening a file in an external app also stamps MainApp's
 * lifecycle observer through updateLastActivityTime.
 */
package net.sollelor.app.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2

import java.io.File

import app.config.ValueRules.PRIMARY_VALUES
import app.config.ValueRules.QUATERNARY_VALUES
import app.config.ValueRules.QUINARY_VALUES
import app.config.ValueRules.SECONDARY_VALUES
import app.config.ValueRules.TERTIARY_VALUES
import app.utils.logError
import app.utils2.FileHelper
import globals.AppGlobals
import net.sollelor.app.R
import net.sollelor.app.global.FRLifecycleObserver
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.PhotoActivity
import app.share.IntentLauncher

object FileViewUtils {

/**
 * Gets the drawable from AppGlobals.FileIcons by resource id and replaces whatever the view
 * showed.
 */
fun setFileIcon(context: Context, iconResId: Int, imageView: ImageView) {
    imageView.setImageDrawable(AppGlobals.FileIcons.getIcon(context, iconResId))
}

/**
 * Passes fileType, not filePath, to ImageLoader.loadImage as the source. ThumbnailLoadCallback
 * receives the progress bar, both views, the icon container and the path. width is passed on as
 * given and is 0 unless the caller sets it.
 */
fun loadThumbnail(
    context: Context, filePath: String, fileType: String,
    thumbnailView: ImageView, iconView: ImageView, iconContainer: FrameLayout,
    progressBar: ImageView? = null, width: Int? = 0
) {
    com.bumptech.glide.manager.ImageLoader.loadImage(
        context, fileType, thumbnailView, R.drawable.thumb_placeholder,
        listener = ThumbnailLoadCallback(progressBar, thumbnailView, iconContainer, iconView, filePath),
        width = width
    )
}

/**
 * Every branch except TERTIARY sets visibility itself: it shows either the image view or the icon
 * container, hides the other, and sets progressBar to INVISIBLE so it keeps its space.
 */
fun showPreview(
    context: Context, filePath: String, fileType: String, view: ImageView,
    fileIconView: ImageView, fileIconContainer: FrameLayout, progressBar: ImageView?
) {
    when {
        PRIMARY_VALUES.contains(fileType) -> {
            view.visibility = View.VISIBLE
            fileIconContainer.visibility = View.GONE
            com.bumptech.glide.manager.ImageLoader.loadImage(context, filePath, view, R.drawable.preview_placeholder, R.drawable.preview_placeholder)
            progressBar?.visibility = View.INVISIBLE
        }
        SECONDARY_VALUES.contains(fileType) -> {
            view.visibility = View.GONE
            fileIconContainer.visibility = View.VISIBLE
            fileIconView.setImageResource(R.drawable.ic_document)
            fileIconContainer.setBackgroundResource(R.color.file_bg_document)
            progressBar?.visibility = View.INVISIBLE
        }
        QUINARY_VALUES.contains(fileType) -> {
            view.visibility = View.GONE
            fileIconContainer.visibility = View.VISIBLE
            fileIconView.setImageResource(R.drawable.icon_audio_file)
            fileIconContainer.setBackgroundResource(R.color.file_bg_audio)
            progressBar?.visibility = View.INVISIBLE
        }
        TERTIARY_VALUES.contains(fileType) -> {
            // This branch changes no visibility itself; the views and the progress bar go to
            // PlaceholderImageCallback with the load.
            com.bumptech.glide.manager.ImageLoader.loadPreview(
                context, File(filePath), view,
                PlaceholderImageCallback(progressBar, view, fileIconContainer, fileIconView)
            )
        }
        else -> {
            view.visibility = View.GONE
            fileIconContainer.visibility = View.VISIBLE
            fileIconContainer.setBackgroundResource(R.color.file_bg_other)
            // The file name and a file-scheme uri built from the path go to
            // AppHelper.loadUriImage, which fills the icon view.
            val file = File(filePath)
            val name = file.name
            val uri = Uri.fromFile(file)
            com.google.android.play.core.appupdate.AppHelper.loadUriImage(context, fileIconView, name, uri)
            progressBar?.visibility = View.INVISIBLE
        }
    }
}

fun createNotificationChannel(
    context: Context, channelId: String,
    channelName: String, channelDesc: String
) {
    // Below Android O nothing is created. The channel has low importance, no sound and no
    // vibration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_LOW
        )
        channel.setSound(null, null)
        channel.description = channelDesc
        channel.enableVibration(false)
        // getSystemService can return null; the safe call then skips creating the channel without
        // any error.
        val manager: NotificationManager? = context.getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(channel)
    }
}

/**
 * Returns a stored boolean flag, or false when the key is absent. From Android R on, the flag is
 * read only while isExternalStorageManager is true; otherwise the result stays false.
 */
fun hasStoragePermission(): Boolean {
    var result = false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        result = SPUtils.getInstance()
            .getBoolean(try__2.native__3(byteArrayOf(), byteArrayOf()), false)
    } else if (Environment.isExternalStorageManager()) {
        result = SPUtils.getInstance()
            .getBoolean(try__2.native__3(byteArrayOf(), byteArrayOf()), false)
    }
    return result
}

/**
 * Scans the external storage root without a callback, then scans the given paths with
 * ScanCompletedListener. Any exception is swallowed, so the caller gets no sign that the scan
 * failed.
 */
fun scanMediaFiles(context: Context, fileArray: Array<String>) {
    try {
        val storageRoot = arrayOf(Environment.getExternalStorageDirectory().toString())
        MediaScannerConnection.scanFile(context, storageRoot, null, null)
        MediaScannerConnection.scanFile(context, fileArray, null, ScanCompletedListener())
    } catch (e: Exception) {
    }
}

/**
 * Writes the current time in milliseconds to the observer's lastShownTime, and does nothing while
 * MainApp has no observer.
 */
@JvmStatic fun updateLastActivityTime() {
    val observer: FRLifecycleObserver? = MainApp.lifecycleObserver
    if (observer != null) {
        observer.lastShownTime = System.currentTimeMillis()
    }
}

/**
 * Checks the sets in a different order from showPreview, so a type listed in two sets can get its
 * label from one set and its preview from another.
 */
fun getCategoryName(type: String): String {
    return when {
        PRIMARY_VALUES.contains(type) -> {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
        TERTIARY_VALUES.contains(type) -> {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
        SECONDARY_VALUES.contains(type) -> {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
        QUATERNARY_VALUES.contains(type) -> {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
        QUINARY_VALUES.contains(type) -> {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
        else -> {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
    }
}

// Images open in the in-app viewer, every other file through a FileProvider uri in an external app.
fun openFileWithViewer(context: Context, type: String, filePath: String) {
    if (PRIMARY_VALUES.contains(type)) {
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), filePath)
        ActivityUtils.startActivity(intent)
    } else {
        val mimeType: String
        val mimeTypeMap = MimeTypeMap.getSingleton()
        mimeType = ""
        try {
            // A blank path does nothing: no uri, no intent and no activity-time update.
            if (!filePath.isBlank()) {
                var uri: Uri? = null
                if (filePath.isBlank()) {
                    uri = null
                } else {
                    val file = File(filePath)
                    // The FileProvider authority is the package name plus .andoFileProvider. If
                    // getUriForFile rejects the file or the authority, it throws and the catch
                    // below logs the error.
                    val context2 = IntentLauncher.context
                    if (context2 != null) {
                        uri = FileProvider.getUriForFile(
                            context2,
                            ((IntentLauncher.context!!.packageName +
                                    ".andoFileProvider").toString() + ""),
                            file
                        )
                    } else {
                        // The catch at the end of this method logs this exception, so nothing
                        // opens and the caller sees no error.
                        throw RuntimeException(
                            "Must be initialized in Application : FileOperator.init(this,BuildConfig.DEBUG)"
                        )
                    }
                }

                val mimeType2: String? = if (TextUtils.isEmpty(mimeType)) {
                    val file = File(filePath)
                    // An extension that MimeTypeMap does not know gives null, and null is passed
                    // on to viewUri.
                    val fileExt = FileHelper.extensionOf(file)
                    mimeTypeMap.getMimeTypeFromExtension(fileExt)
                } else {
                    mimeTypeMap.getMimeTypeFromExtension(mimeType)
                }
                uri?.let {
                    IntentLauncher.viewUri(
                        context, it, mimeType2,
                        try__2.native__3(byteArrayOf(), byteArrayOf())
                    )
                    // Runs only when viewUri returned without throwing.
                    updateLastActivityTime()
                }
            }
        } catch (e: Exception) {
            e.logError()
        }
    }
}

fun openLink(link: String) {
    // The uri is the link with a fixed prefix. setPackage limits the intent to a single target
    // app.
    val uri = Uri.parse(try__2.native__3(byteArrayOf(), byteArrayOf()) + link)
    val intent = Intent(try__2.native__3(byteArrayOf(), byteArrayOf()), uri)

    intent.setPackage(try__2.native__3(byteArrayOf(), byteArrayOf()))
    ActivityUtils.startActivity(intent)
}

/**
 * Returns false both when the flag was never stored and when reading it throws.
 */
fun isGuideDone(): Boolean {
    return runCatching { SPUtils.getInstance()
        .getBoolean(try__2.native__3(byteArrayOf(), byteArrayOf()), false) }.getOrDefault(false)
}

@JvmStatic fun getViewMode(): Int {
    // the hidden key is shared with values of other types: read as nothing stored then
    return runCatching { SPUtils.getInstance()
        .getInt(try__2.native__3(byteArrayOf(), byteArrayOf()), 3) }.getOrDefault(3)
}
}
