package recover;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * External storage as a device reports it: mounted from the start (before MainApp runs), or {@link #state} as a test
 * sets it. Here the app-data dir MainApp deletes at start is the storage root itself, so the app cache dir is made
 * with its parents.
 */
@Implements(Environment.class)
public class RecoverStorage extends ShadowEnvironment {
    public static String state = Environment.MEDIA_MOUNTED;

    @Implementation
    public static String getExternalStorageState() {
        return state;
    }

    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        Path dir = getExternalStorageDirectory().toPath().resolve(packageName + "-cache");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new File[] {dir.toFile()};
    }
}
