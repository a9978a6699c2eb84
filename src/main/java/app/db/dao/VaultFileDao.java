package app.db.dao;

import java.util.ArrayList;

import net.sollelor.app.db.VaultFileBean;

import app.imagecache.LiveQueryData;

public interface VaultFileDao {
    void delete(VaultFileBean... vaultFileBeanArr);

    void insertList(ArrayList arrayList);

    LiveQueryData observeAll();

    LiveQueryData observeByType(int i);
}
