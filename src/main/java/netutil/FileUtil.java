package netutil;

import java.io.File;

/**
 * File helpers of the web container.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Deletes a file, or a folder with all it holds; a missing file is left as it is.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
