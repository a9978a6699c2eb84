/*
 * Room entity for table_deleted_list, keyed by file path, which also passes between Android
 * components as a Parcelable. The eight constructor properties are the stored columns, the only
 * values written to and read from a parcel, and the only ones compared by equals and hashCode. The
 * @Ignore fields hold extra state that Room skips and that a parcel round trip resets to defaults.
 * The folder property is derived lazily from filePath and the scanner's storage root.
 */
package net.sollelor.app.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.vungle.warren.utility.try__2
import app.scan2.FileScanUtils
import java.io.File

@Entity(tableName = "table_deleted_list")
data class ScanFileBean(
        @PrimaryKey
        var filePath: String = "",
        var fileName: String = "",
        var fileSize: Long = 0L,
        var extension: String = "",
        var recoverTime: Long = 0L,
        var recoverPath: String = "",
        var detectType: String = "",
        var scanType: String = ""
) : Parcelable {


        /**
         * Not stored, parcelled or compared, so two beans that differ only here still count as
         * equal.
         */
        @Ignore
        var isSelected = false
        @Ignore
        var dateTitle = ""
        @Ignore
        var dateFromMonth = ""
        @Ignore
        var min = 0.0

        @Ignore
        var isHidden = false

        @Ignore
        var lastModifier: Long = 0

        @Ignore
        var picPixel: Int = 0
        /**
         * Derived value: once the getter computes a non-empty result it is cached in the backing
         * field, but an empty result is recomputed on every read.
         */
        @Ignore
        var folder = ""
                get() {
                        if (field.isEmpty()) {
                                val parentFile = File(filePath).parent
                                // path relative to the storage root, or empty when there is no parent
                                val relativePath = parentFile?.removePrefix(FileScanUtils.storagePath + "/") ?: ""
                                // Splits the relative path with the separator from
                                // try__2.native__3; an empty relative path yields one empty
                                // segment, so folder stays empty.
                                val split = relativePath.split(try__2.native__3(byteArrayOf(), byteArrayOf()))
                                // With three or more segments it takes index 2 when the relative
                                // path ends with the try__2.native__3 suffix, else index 1; with
                                // fewer it takes the last. For segments a, b, c, d that gives b,
                                // or c when the suffix check passes; for a, b it gives b.
                                field = split[if (split.size >= 3) {
                                        if (relativePath.endsWith(try__2.native__3(byteArrayOf(), byteArrayOf()))) 2 else 1
                                } else split.size - 1]
                        }
                        return field
                }


        override fun hashCode(): Int {
                var result = filePath.hashCode()
                result = 31 * result + fileName.hashCode()
                result = 31 * result + fileSize.hashCode()
                result = 31 * result + extension.hashCode()
                result = 31 * result + recoverTime.hashCode()
                result = 31 * result + recoverPath.hashCode()
                result = 31 * result + detectType.hashCode()
                result = 31 * result + scanType.hashCode()
                return result
        }

        companion object CREATOR : Parcelable.Creator<ScanFileBean> {
                /**
                 * Reads values in the exact order writeToParcel writes them; changing one side
                 * alone shifts every later value. The !! throws if a string comes back null, which
                 * these writes never produce, since every written string is non-null.
                 */
                override fun createFromParcel(parcel: Parcel): ScanFileBean {
                        return ScanFileBean(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<ScanFileBean?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(filePath)
                parcel.writeString(fileName)
                parcel.writeLong(fileSize)
                parcel.writeString(extension)
                parcel.writeLong(recoverTime)
                parcel.writeString(recoverPath)
                parcel.writeString(detectType)
                parcel.writeString(scanType)
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ScanFileBean) return false

                if (filePath != other.filePath) return false
                if (fileName != other.fileName) return false
                if (fileSize != other.fileSize) return false
                if (extension != other.extension) return false
                if (recoverTime != other.recoverTime) return false
                if (recoverPath != other.recoverPath) return false
                if (detectType != other.detectType) return false
                if (scanType != other.scanType) return false

                return true
        }

        override fun toString(): String {
                return try__2.native__3(byteArrayOf(), byteArrayOf()) + filePath +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + fileName +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + fileSize +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + extension +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + recoverTime +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + recoverPath +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + detectType +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + scanType + ")"
        }


}
