package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.continue__2;

import java.util.List;

import app.db.dao.AppServices;
import net.sollelor.app.db.VaultFileBean;

public final class VaultFilesViewModel extends continue__2 {
    public final LiveData<List<VaultFileBean>> vaultFiles;

    public VaultFilesViewModel() {
        // This throws NullPointerException if instance is null, before the database is touched.
        AppServices.instance.getClass();
        this.vaultFiles = AppServices.database().vaultFileDao().getAll();
    }
}
