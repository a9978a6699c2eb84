/*
 * Static helpers that resolve a named subdirectory, create temp files and copy streams through
 * java.nio.file.Files. They also read one telephony identifier and seek a MediaPlayer.
 */
package app.platform;

import android.media.MediaPlayer;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/** Helpers for file storage, telephony and media playback. */
public final class FileStorageHelper {

    public static Path resolveReportDefinitions(Path directory) {
        // Resolves the relative name under directory; for "data" the result is
        // "data/report_definitions". Nothing is created on disk.
        return directory.resolve("report_definitions");
    }
    
    public static Path createArchiveTempFile(Path directory, FileAttribute<?>[] attrs) throws IOException {
        // A null suffix makes Files use ".tmp", so names look like "droid-archive~<random>.tmp".
        return Files.createTempFile(directory, "droid-archive~", null, attrs);
    }

    public static void copyStream(InputStream in, Path target, CopyOption[] options) throws IOException {
        // Without REPLACE_EXISTING in options, the copy fails if target already exists.
        Files.copy(in, target, options);
    }

    public static void createFile(Path path, FileAttribute<?>[] attrs) throws IOException {
        // Throws FileAlreadyExistsException if path is already present.
        Files.createFile(path, attrs);
    }

    public static String getMeidSlot0(TelephonyManager telephony) {
        return telephony.getMeid(0);
    }

    public static void seekToClosest(MediaPlayer player, long positionMs) {
        // SEEK_CLOSEST seeks to the frame nearest positionMs, not only to a sync frame.
        player.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST);
    }
}
