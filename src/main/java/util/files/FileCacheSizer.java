package util.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the KSK file bridge: delete, copy and move files and folders, make folders,
 * write a stream to a file. Hands on to commons-io.
 */
public final class FileCacheSizer {

    private FileCacheSizer() {
    }

    /** Deletes a file or a folder with its content; false when something stays. */
    /** The file at path, or null for an empty path. */
    public static File toFile(String path) {
        return path == null || path.isEmpty() ? null : new File(path);
    }

    /** A new empty file in dir (made if missing). */
    public static File newCacheFile(File dir) throws IOException {
        dir.mkdirs();
        return File.createTempFile("cache_", ".tmp", dir);
    }

    /** The file's text (UTF-8); an unreadable file throws UncheckedIOException. */
    public static String readFile(File file) {
        try {
            return org.apache.commons.io.FileUtils.readFileToString(file, java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static boolean delete(File file) {
        return org.apache.commons.io.FileUtils.deleteQuietly(file);
    }

    public static void copyDirectory(File src, File dst) throws IOException {
        org.apache.commons.io.FileUtils.copyDirectory(src, dst);
    }

    public static void copyFile(File src, File dst) throws IOException {
        org.apache.commons.io.FileUtils.copyFile(src, dst);
    }

    public static void moveFile(File src, File dst) throws IOException {
        org.apache.commons.io.FileUtils.moveFile(src, dst);
    }

    public static void mkdirs(File dir) throws IOException {
        org.apache.commons.io.FileUtils.forceMkdir(dir);
    }

    public static void copyToFile(InputStream stream, File dst) throws IOException {
        org.apache.commons.io.FileUtils.copyToFile(stream, dst);
    }

    /** Total size of the files under a folder. */
    public static long directorySize(File dir) {
        return org.apache.commons.io.FileUtils.sizeOfDirectory(dir);
    }

    /** Size of a file, or of everything under a folder; 0 for a missing one. */
    public static long treeSize(File file) {
        return file == null || !file.exists() ? 0 : org.apache.commons.io.FileUtils.sizeOf(file);
    }

    /** Size of a file, or of everything under a folder. */
    public static long sizeOf(File file) {
        return org.apache.commons.io.FileUtils.sizeOf(file);
    }

    /** Summed size of the given files and folders; a missing or null one counts 0. */
    public static long getTotalSize(File... files) {
        long total = 0;
        for (File file : files) {
            total += treeSize(file);
        }
        return total;
    }

    /** Deletes what a folder holds and keeps the folder; a missing folder is left alone. */
    public static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                org.apache.commons.io.FileUtils.deleteQuietly(child);
            }
        }
    }

    /** Deletes a file or a folder with its content, never throwing; false when something stays. */
    public static boolean deleteQuietly(File file) {
        return org.apache.commons.io.FileUtils.deleteQuietly(file);
    }

    /** Deletes a file or a folder with its content; throws when it cannot. */
    public static void forceDelete(File file) throws IOException {
        org.apache.commons.io.FileUtils.forceDelete(file);
    }
}
