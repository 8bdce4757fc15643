/*
 * Writes a file or a directory tree into a ZipOutputStream. Each entry is named by its path under
 * the starting item, with one leading dot stripped from each name. Directories recurse with the
 * growing path and add no entries of their own, while files stream through the caller's buffer. A
 * null or missing input is logged and skipped.
 */
package app.zip;

import android.text.TextUtils;

import com.kwai.logger.KwaiLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFiles {

    /**
     * Removes one leading dot, so .config becomes config and "." becomes empty; an empty string is
     * returned unchanged.
     */
    public static String stripLeadingDot(final String s) {
        if ((TextUtils.isEmpty(s)) && (s.length() > 1)) {
            return s;
        }
        if ((TextUtils.isEmpty(s)) || (s.charAt(0) != '.')) {
            return s;
        }
        return s.substring(1);
    }


    /**
     * 添加文件到压缩包
     */
    public static void addToZip(ZipOutputStream zo, File zipFile, String parentPath, byte[] buf) throws IOException {
        if (zipFile == null) {
            KwaiLog.d("ZipUtils", "", new IOException("(dozip:179) I/O Object got NullPointerException"));
            return;
        }
        if (!zipFile.exists()) {
            KwaiLog.d("ZipUtils", zipFile.toString(), new FileNotFoundException("(doZip:142)Target File is missing"));
            return;
        }

        BufferedInputStream bi = null;
        String path;
        if (TextUtils.isEmpty(parentPath)) {
            path = stripLeadingDot(zipFile.getName());
        } else {
            // Child paths are joined with File.separator, e.g. dir/sub/a.txt, so the whole tree
            // sits under the top item's name.
            path = parentPath + File.separator + stripLeadingDot(zipFile.getName());
        }
        if (zipFile.isFile()) {
            try {
                bi = new BufferedInputStream(new FileInputStream(zipFile));
                ZipEntry e = new ZipEntry(path);
                zo.putNextEntry(e);
                int readResult = -1;
                // Copies in chunks of up to buf.length bytes, which is 4096 when called from
                // FileZipUtils, until read returns -1.
                while (-1 != (readResult = bi.read(buf, 0, buf.length))) {
                    zo.write(buf, 0, readResult);
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                // The error is rethrown after printing, so FileZipUtils.zipFile sees it and keeps
                // the source file.
                throw ioe;
            } finally {
                IoUtils.close(bi);
            }
        } else if (zipFile.isDirectory()) {
            File[] files = zipFile.listFiles();
            // A directory whose listing fails adds nothing and raises no error; an empty directory
            // likewise leaves no entry.
            if (files == null) {
                return;
            }
            for (File child : files) {
                addToZip(zo, child, path, buf);
            }
        }
    }
}
