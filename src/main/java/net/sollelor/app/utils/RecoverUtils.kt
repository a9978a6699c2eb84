/*
 * Copies a scanned file into a shared folder chosen by its type and records the new path on its
 * ScanFileBean. getRecoverDir picks the folder, and recoverFile gives the copy a millisecond
 * prefix.
 */
package net.sollelor.app.utils

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.vungle.warren.utility.try__2

import java.io.File

import net.sollelor.app.db.ScanFileBean

import app.config.ValueRules.PRIMARY_VALUES
import app.config.ValueRules.SECONDARY_VALUES
import app.config.ValueRules.TERTIARY_VALUES
import app.utils2.FileHelper
import app.utils.logError

object RecoverUtils {
    /**
     * Both paths are built once, on first use of the object, from the external app data path plus
     * a suffix from try__2.native__3.
     */
    @JvmField
    val appDataDir: String = PathUtils.getExternalAppDataPath() +
            try__2.native__3(byteArrayOf(), byteArrayOf())
    @JvmField
    val appDataSubDir: String = PathUtils.getExternalAppDataPath() +
            try__2.native__3(byteArrayOf(), byteArrayOf())

    /**
     * Returns true and sets recoverPath only when the copy finishes without an exception. For
     * example, nowMills 1000 and fileName a.jpg give <dir>/1000_a.jpg, so copies made in different
     * milliseconds never share a name.
     */
    fun recoverFile(bean: ScanFileBean): Boolean {
        try {
            val nowMills = TimeUtils.getNowMills()
            val extension = bean.extension
            val recoverDir = getRecoverDir(extension)
            val fileName = bean.fileName
            val newPath = "$recoverDir/$nowMills" + "_" + fileName
            FileHelper.copyFile(File(bean.filePath), File(newPath))
            bean.recoverPath = newPath
            return true
        } catch (e: Exception) {
            e.logError()
        }
        return false
    }

    /**
     * A type that is in none of the three sets falls through to the documents folder.
     */
    fun getRecoverDir(type: String): String {
        val recoverDir: String
        if (PRIMARY_VALUES.contains(type)) {
            recoverDir = PathUtils.getExternalDcimPath()
        } else if (TERTIARY_VALUES.contains(type)) {
            recoverDir = PathUtils.getExternalDcimPath()
        } else if (SECONDARY_VALUES.contains(type)) {
            recoverDir = PathUtils.getExternalMusicPath()
        } else {
            recoverDir = PathUtils.getExternalDocumentsPath()
        }
        return recoverDir
    }
}
