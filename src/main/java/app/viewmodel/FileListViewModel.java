package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state. All behavior comes from ViewModel.
 */
public final class FileListViewModel extends ViewModel {
}
