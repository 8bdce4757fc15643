/*
 * Checks whether a path names an existing file or directory.
 */
package app.io;

import java.io.File;

/** File checks by path. */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean exists(String path) {
        // A null path gives false.
        return path != null && new File(path).exists();
    }
}
