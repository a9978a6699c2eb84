package app.viewmodel;

import androidx.lifecycle.continue__2;

/**
 * Declares no state. All behavior comes from continue__2.
 */
public final class FileListViewModel extends continue__2 {
}
