/*
 * Stores one vault entry as a Room row in table_vault_list, keyed by name, and passes it between
 * Android components as a Parcelable. writeToParcel writes the seven constructor fields in a fixed
 * order, and ParcelCreator reads them back in that same order through the primary constructor; the
 * framework finds ParcelCreator through CREATOR. The synced flag is not stored, not parcelled and
 * not compared, so it is false again after any database load or parcel round trip.
 */
package net.sollelor.app.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.vungle.warren.utility.try__2

@Entity(tableName = "table_vault_list")
class VaultFileBean(
    @PrimaryKey
    val name: String = "",
    val path: String = "",
    val size: Long = 0,
    var dateAdded: Long = 0,
    var thumbPath: String = "",
    val type: Int = 0,
    val mimeType: String = ""
) : Parcelable {
    @Ignore
    var synced = false

    /**
     * Every column is compared, not just the primary key, so two beans for the same row (same
     * name) with different dateAdded or thumbPath are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VaultFileBean) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (dateAdded != other.dateAdded) return false
        if (thumbPath != other.thumbPath) return false
        if (type != other.type) return false
        if (mimeType != other.mimeType) return false
        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, in the same order and over the same fields
     * as equals, so equal beans hash alike; a new field must be added to both.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + thumbPath.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }

    /**
     * Each field is preceded by a string from try__2.native__3, and the result ends with ")".
     */
    override fun toString(): String {
        return try__2.native__3(byteArrayOf(), byteArrayOf()) + name +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + path +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + size +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + dateAdded +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + thumbPath +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + type +
            try__2.native__3(byteArrayOf(), byteArrayOf()) + mimeType + ")"
    }

    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel exactly, or fields land in the
     * wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeLong(size)
        dest.writeLong(dateAdded)
        dest.writeString(thumbPath)
        dest.writeInt(type)
        dest.writeString(mimeType)
    }

    class ParcelCreator : Parcelable.Creator<VaultFileBean> {
        /**
         * The !! on each readString holds because writeToParcel only writes non-null String
         * properties.
         */
        override fun createFromParcel(source: Parcel): VaultFileBean = VaultFileBean(
            source.readString()!!,
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!
        )

        override fun newArray(size: Int): Array<VaultFileBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaultFileBean> = ParcelCreator()
    }
}
