package netutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** File helpers of the web container. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file or a folder with its content; a null file is ignored. */
    public static boolean deleteFile(File file) {
        return file != null && org.apache.commons.io.FileUtils.deleteQuietly(file);
    }

    /** The file's text as UTF-8, or "" when it cannot be read. */
    public static String readFileText(File file) {
        try {
            return org.apache.commons.io.FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
