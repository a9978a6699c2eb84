package app.viewmodel;

import androidx.lifecycle.continue__2;
import androidx.lifecycle.while__2;

import app.scan2.FileScanner;
import net.sollelor.app.db.ScanFileBean;

public final class ScanFileViewModel extends continue__2 {
    public final while__2<ScanFileBean> scanFiles = new while__2<>();
    /**
     * scanFilesData and progressData refer to the same objects as scanFiles and progress. They are
     * not copies.
     */
    public final while__2 scanFilesData = this.scanFiles;
    public final while__2<Integer> progress = new while__2<>();
    public final while__2 progressData = this.progress;
    public FileScanner scanJob;
}
