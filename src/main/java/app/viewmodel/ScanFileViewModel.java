/*
 * Holds file-scan state for observers: the latest scanned file record and an integer progress
 * value, each exposed through two fields that name the same MutableLiveData, plus a scanner job
 * that stays null until assigned.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.scan2.FileScanner;
import net.sollelor.app.db.ScanFileBean;

public final class ScanFileViewModel extends ViewModel {
    public final MutableLiveData<ScanFileBean> scanFiles = new MutableLiveData<>();
    public final MutableLiveData scanFilesData = this.scanFiles;
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData progressData = this.progress;
    public FileScanner scanJob;
}
