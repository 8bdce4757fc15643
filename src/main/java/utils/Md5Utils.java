package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.commons.codec.digest.DigestUtils;

/** File md5 checks. */
public final class Md5Utils {
    private Md5Utils() {
    }

    /** True when the file exists and its md5 equals {@code md5}, case aside. */
    public static boolean checkFileMd5(String md5, File file) {
        if (md5 == null || md5.isEmpty() || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            return md5.equalsIgnoreCase(DigestUtils.md5Hex(in));
        } catch (Exception e) {
            return false;
        }
    }
}
