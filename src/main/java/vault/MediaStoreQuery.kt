/*
 * query picks a content uri and type code from fragment.mode and passes them to the fragment's
 * queryVaultFiles. MediaListLoader calls it on the IO dispatcher and stores the list it returns in
 * the fragment.
 */
package vault

import android.provider.MediaStore
import net.sollelor.app.db.VaultFileBean

/**
 * Queries the media store for the fragment's file type:
 * 1 images, 2 videos, 3 audio, anything else all files.
 */
class MediaStoreQuery(private val fragment: VaultFileSelectFragment) {

    fun query(): ArrayList<VaultFileBean> {
        val projection = fragment.projection
        return when (fragment.mode) {
            3 -> fragment.queryVaultFiles(projection, uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, type = 3)
            2 -> fragment.queryVaultFiles(projection, uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI, type = 2)
            // Only images use baseProjection; audio, video and the all-files query share
            // projection.
            1 -> fragment.queryVaultFiles(fragment.baseProjection, uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type = 1)
            else -> fragment.queryVaultFiles(
                projection,
                arrayOf(),
                MediaStore.Files.getContentUri(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())),
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                4
            )
        }
    }
}
