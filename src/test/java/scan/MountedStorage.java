package scan;

import android.os.Environment;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * External storage mounted from the start, as on a device (Robolectric's default is "removed"), so MainApp
 * already sees the app-data dir. Like a device, the app's external cache dir is made again (with its parents)
 * when MainApp has deleted the app-data dir. Also gives these tests their own sandbox.
 */
@Implements(Environment.class)
public class MountedStorage extends ShadowEnvironment {
    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }

    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        try {
            Field dir = ShadowEnvironment.class.getDeclaredField("EXTERNAL_CACHE_DIR");
            dir.setAccessible(true);
            if (dir.get(null) != null) Files.createDirectories((Path) dir.get(null));
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return ShadowEnvironment.buildExternalStorageAppCacheDirs(packageName);
    }
}
