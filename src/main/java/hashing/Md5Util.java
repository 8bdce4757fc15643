package hashing;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.commons.codec.digest.DigestUtils;

/** Md5 of a file's content. */
public final class Md5Util {
    private Md5Util() {
    }

    /** The hex md5 of the file, or "" when it cannot be read. */
    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.md5Hex(in);
        } catch (Exception e) {
            return "";
        }
    }
}
