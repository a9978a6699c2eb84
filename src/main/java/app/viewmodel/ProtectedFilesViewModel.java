/*
 * Exposes every protected-file record as LiveData, obtained once in the constructor from the
 * protect-file DAO of the app database.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.db.dao.AppServices;
import net.sollelor.app.db.ProtectFileBean;

public final class ProtectedFilesViewModel extends ViewModel {
    public final LiveData<List<ProtectFileBean>> protectedFiles;

    public ProtectedFilesViewModel() {
        // Throws NullPointerException if AppServices.instance is unset.
        AppServices.instance.getClass();
        this.protectedFiles = AppServices.database().protectFileDao().getAll();
    }
}
