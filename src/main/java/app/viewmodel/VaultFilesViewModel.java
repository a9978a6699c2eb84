/*
 * Exposes every vault-file record as LiveData, obtained once in the constructor from the
 * vault-file DAO of the app database.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.db.dao.AppServices;
import net.sollelor.app.db.VaultFileBean;

public final class VaultFilesViewModel extends ViewModel {
    public final LiveData<List<VaultFileBean>> vaultFiles;

    public VaultFilesViewModel() {
        // Throws NullPointerException if AppServices.instance is unset.
        AppServices.instance.getClass();
        this.vaultFiles = AppServices.database().vaultFileDao().getAll();
    }
}
