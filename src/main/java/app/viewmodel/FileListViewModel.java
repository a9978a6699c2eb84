package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state. All behavior comes from continue__2.
 */
public final class FileListViewModel extends ViewModel {
}
