package app.db.dao;

import java.util.ArrayList;

import net.sollelor.app.db.ScanFileBean;

import app.imagecache.LiveQueryData;

public interface ScanFileDao {
    void insert(ScanFileBean... scanFileBeanArr);

    void insertList(ArrayList arrayList);

    LiveQueryData observeAll();
}
