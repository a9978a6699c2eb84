package scan;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * External storage mounted from the start, as on a device (Robolectric's default is "removed"), so MainApp
 * already sees the app-data dir; the app's dirs lie under Android/data/ as on a device (Robolectric puts the
 * app-data dir at the storage root, which MainApp then deletes). Also gives these tests their own sandbox.
 */
@Implements(Environment.class)
public class MountedStorage extends ShadowEnvironment {
    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }

    /** A device's layout: the app's external cache under Android/data/<package>/ of the storage root (made as needed). */
    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        dir.mkdirs();
        return new File[] {dir};
    }
}
