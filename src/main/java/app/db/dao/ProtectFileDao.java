package app.db.dao;

import java.util.ArrayList;

import net.sollelor.app.db.ProtectFileBean;

import app.imagecache.LiveQueryData;

public interface ProtectFileDao {
    void delete(ProtectFileBean... protectFileBeanArr);

    void insert(ProtectFileBean... protectFileBeanArr);

    ArrayList loadAll();

    LiveQueryData observeAll();
}
