/*
 * Unpacks archives into a folder. unzip streams a zip file one entry at a time, while extract
 * first reads a whole 7z stream into memory and then walks its entries. Both pass each entry name
 * through target, so an entry that resolves outside the folder aborts the rest with an
 * IOException. Entries written before that point stay on disk. Directory entries are created with
 * forceMkdir, and file entries are written through commons-io.
 */
package ziputil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Unpacks asset archives: a zip file (the KSK file bridge) or a 7z stream (embedded assets).
 * Entries that would land outside the target folder are refused.
 */
public final class ZipUtils {

    public static final ZipUtils INSTANCE = new ZipUtils();

    private ZipUtils() {
    }

    /**
     * Every IOException, including a refused entry name, reaches the caller as an
     * UncheckedIOException.
     */
    public void unzip(File src, File dst) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(src))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = target(dst, entry.getName());
                if (entry.isDirectory()) {
                    FileUtils.forceMkdir(target);
                } else {
                    // The wrapper ignores close, so whatever copyToFile does with its stream, the
                    // ZipInputStream stays open for the next getNextEntry.
                    FileUtils.copyToFile(new NonClosing(zip), target);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The caller's stream is read to its end into a byte array, because SevenZFile needs a
     * seekable channel; the stream is not closed here.
     */
    public static void extract(InputStream stream, String destPath) throws IOException {
        File dst = new File(destPath);
        try (SevenZFile archive = new SevenZFile(new SeekableInMemoryByteChannel(IOUtils.toByteArray(stream)))) {
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File target = target(dst, entry.getName());
                if (entry.isDirectory()) {
                    FileUtils.forceMkdir(target);
                } else {
                    // The buffer is sized from the entry's size, and the loop reads until it is
                    // full or the archive returns -1. For example, with size 10, reads of 6 and
                    // then -1 leave read at 6.
                    byte[] content = new byte[(int) entry.getSize()];
                    int read = 0;
                    while (read < content.length) {
                        int n = archive.read(content, read, content.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                    // Only the bytes actually read are written, so a short entry gives a short
                    // file and no zero padding.
                    FileUtils.writeByteArrayToFile(target, content, 0, read);
                }
            }
        }
    }

    /**
     * The separator added to the folder's path keeps a sibling folder that shares the prefix (out
     * versus out2) from passing. For the same reason, a name that resolves to the folder itself is
     * refused.
     */
    private static File target(File dst, String name) throws IOException {
        File target = new File(dst, name);
        if (!target.getCanonicalPath().startsWith(dst.getCanonicalPath() + File.separator)) {
            throw new IOException("entry outside the target folder: " + name);
        }
        return target;
    }

    /**
     * Hands reads through to the wrapped stream but swallows close.
     */
    private static final class NonClosing extends java.io.FilterInputStream {
        NonClosing(InputStream in) {
            super(in);
        }

        @Override
        public void close() {
        }
    }
}
