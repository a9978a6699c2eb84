/*
 * Scans every stored ProtectFileBean once per run, removing each expired file from disk before
 * deleting its database record.
 */
package app.cleanup;

import com.blankj.utilcode.util.FileUtils;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import net.sollelor.app.db.ProtectFileBean;
import net.sollelor.app.utils.FileViewUtils;

import app.db.dao.AppServices;

import app.utils.AppHelpersKt;

// Deletes protected files whose delete time lies further back than the configured number of days.
public final class ExpiredFileCleaner implements Runnable {
    public ExpiredFileCleaner() {
    }

    @Override
    public final void run() {
        // If loading the records fails, the whole run ends without any log.
        try {
            AppServices.INSTANCE.getClass();
            Iterable iterable = AppServices.getDatabase().dao().loadAll();
            long now = System.currentTimeMillis();
            // The day count is read once per run from FileViewUtils.getViewMode.
            int retentionDays = FileViewUtils.getViewMode();
            Iterator iterator = iterable.iterator();
            while(iterator.hasNext()) {
                ProtectFileBean item = (ProtectFileBean)iterator.next();
                try {
                    // The test is strictly greater. With 30 days the limit is 2,592,000,000 ms, so
                    // a record exactly 30 days old stays and one 30 days and 1 ms old is removed.
                    if(now - item.getDeleteTime() > TimeUnit.DAYS.toMillis(((long)retentionDays))) {
                        FileUtils.delete(item.getProtectPath());
                        AppServices.INSTANCE.getClass();
                        // The record is removed only after the file delete call returns without
                        // throwing.
                        AppServices.getDatabase().dao().delete(item);
                    }
                }
                catch(Exception exception) {
                    // A failure on one record is logged and the loop moves on to the next.
                    AppHelpersKt.logError(exception);
                }
            }
        }
        catch(Exception ignored) {
        }
    }
}
