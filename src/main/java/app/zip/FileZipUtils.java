/*
 * Compresses a file or directory into a sibling .zip and deletes the source once writing succeeds.
 * zipFile writes through UniqueNameZipOutputStream, with ZipFiles.addToZip adding the entries.
 * delete and getSize recurse over directories and turn exceptions into false or 0 rather than
 * throwing.
 */
package app.zip;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.zip.ZipOutputStream;

public class FileZipUtils {

    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<>();

    /**
     * 静默删除文件或者目录
     *
     * @param file 删除文件夹或文件
     * @return 是否成功
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.isFile()) {
                if (file.delete()) {
                    return true;
                }
                // A file that cannot be deleted now is scheduled for deletion at JVM exit, but the
                // call still reports false.
                file.deleteOnExit();
                return false;
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        // Children are deleted depth-first and their results ignored; the
                        // directory's own delete then fails if anything remains, so only that
                        // result is returned.
                        delete(child);
                    }
                }
                return file.delete();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param file 文件或目录
     * @return 返回该文件占用的空间大小
     */
    public static long getSize(File file) {
        long size = 0L;
        if (file != null) {
            if (file.exists() && file.canRead()) {
                try {
                    if (file.isDirectory()) {
                        File[] filesArray = file.listFiles();
                        // listFiles returns null on an I/O error, and such a directory counts as
                        // 0. Example: a directory holding files of 10 and 20 bytes sums to 30, and
                        // the directory adds nothing of its own.
                        if (filesArray == null) {
                            return 0;
                        }
                        long total = 0L;
                        for (File fi : filesArray) {
                            total += getSize(fi);
                        }
                        return total;
                    } else {
                        size = file.length();
                    }
                } catch (Exception ignore) {
                }
            }
        }
        return size;
    }

    /**
     * 将文件或文件夹压缩为同路径下的 .zip 文件，压缩成功后删除原文件
     *
     * @param file 待压缩的文件或文件夹
     */
    public static void zipFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        String filePath = file.getAbsolutePath();
        // Paths already ending in .zip are skipped, so an archive is never wrapped in another.
        if (filePath.endsWith(".zip")) {
            return;
        }
        boolean bException = false;
        // The target is the same absolute path plus .zip, e.g. /logs/a.txt becomes
        // /logs/a.txt.zip. The false append flag truncates any existing archive there.
        File zipFile = new File(filePath + ".zip");
        BufferedOutputStream bo = null;
        ZipOutputStream zo = null;

        try {
            bo = new BufferedOutputStream(new FileOutputStream(zipFile, false));
            zo = new UniqueNameZipOutputStream(bo);
            byte[] buf = new byte[4096];

            int totalFileToZip = 1;
            File[] zipFiles = new File[totalFileToZip];
            zipFiles[0] = file;
            for (int i = 0; i < totalFileToZip; i++) {
                File fileToZip = zipFiles[i];
                ZipFiles.addToZip(zo, fileToZip, null, buf);
            }
            zo.flush();
            zo.closeEntry();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            bException = true;
        } finally {
            // Closing the zip stream finishes the archive and also closes the buffered stream
            // beneath it.
            IoUtils.close(zo);
        }
        // The source is deleted only when no IOException occurred while writing the archive.
        if (!bException) {
            delete(file);
        }
    }
}
