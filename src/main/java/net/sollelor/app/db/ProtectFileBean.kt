/*
 * Room entity for table_protect_list, one row per original file path, holding the file's name,
 * size, a delete timestamp, the path it was protected to and its extension. Equality and hashing
 * cover every column, and toString joins all six values into one string.
 */
package net.sollelor.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.vungle.warren.utility.try__2

@Entity(tableName = "table_protect_list")
data class ProtectFileBean(
        @PrimaryKey
        var originalFilePath: String = "",
        var fileName: String = "",
        var fileSize: Long = 0L,
        var deleteTime: Long = 0L,
        var protectPath: String = "",
        var extension: String = ""
) {
        /**
         * Folds the six properties with the multiply-by-31 scheme in declaration order, matching
         * equals, so equal beans always hash alike.
         */
        override fun hashCode(): Int {
                var result = originalFilePath.hashCode()
                result = 31 * result + fileName.hashCode()
                result = 31 * result + fileSize.hashCode()
                result = 31 * result + deleteTime.hashCode()
                result = 31 * result + protectPath.hashCode()
                result = 31 * result + extension.hashCode()
                return result
        }

        /**
         * Compares every column, so two beans match only when all six values agree.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProtectFileBean) return false

                if (originalFilePath != other.originalFilePath) return false
                if (fileName != other.fileName) return false
                if (fileSize != other.fileSize) return false
                if (deleteTime != other.deleteTime) return false
                if (protectPath != other.protectPath) return false
                if (extension != other.extension) return false

                return true
        }

        /**
         * Places the result of a try__2.native__3 call before each property value, in declaration
         * order, then closes with a parenthesis.
         */
        override fun toString(): String {
                return try__2.native__3(byteArrayOf(), byteArrayOf()) + originalFilePath +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + fileName +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + fileSize +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + deleteTime +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + protectPath +
                        try__2.native__3(byteArrayOf(), byteArrayOf()) + extension + ")"
        }
}
