package crashutil;

import java.io.File;

/** File helpers of the crash monitor. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Creates the directory (and its parents) when it is not there. */
    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
