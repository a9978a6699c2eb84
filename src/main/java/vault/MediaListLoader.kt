package vault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the media query off the main thread, stores the result in the fragment
 * and then lets the fragment show it.
 */
class MediaListLoader(private val fragment: VaultFileSelectFragment) {

    suspend fun load() {
        val fileList = withContext(Dispatchers.IO) {
            MediaStoreQuery(fragment).query()
        }
        fragment.vaultFiles = fileList
        fragment.setupRecyclerView()
    }
}
