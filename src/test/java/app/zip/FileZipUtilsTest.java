/*
 * Checks that FileZipUtils.zipFile writes an archive named source path plus ".zip" beside a file
 * or a folder and then deletes the source. A single file is stored under its bare name, and a
 * folder's files are stored under the folder name. Repeated entry names get a counter;
 * UniqueNameZipOutputStream puts it before the extension. getSize adds file bytes through
 * subfolders, and delete removes a tree and returns false for null.
 */
package app.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads every entry name in archive order and closes the stream.
     */
    private static List<String> names(ZipInputStream in) throws Exception {
        List<String> names = new ArrayList<>();
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            names.add(e.getName());
        }
        in.close();
        return names;
    }

    @Test
    public void zipFileArchivesBesideTheSourceAndRemovesIt() throws Exception {
        File log = tmp.newFile("run.log");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("hello".getBytes());
        }
        FileZipUtils.zipFile(log);
        File zip = new File(log.getAbsolutePath() + ".zip");
        assertTrue(zip.exists());
        assertFalse(log.exists());
        // A single file is stored under its bare name with no folder prefix.
        assertEquals(Arrays.asList("run.log"), names(new ZipInputStream(new FileInputStream(zip))));
    }

    @Test
    public void zipFileOfAFolderRemovesTheFolder() throws Exception {
        File dir = tmp.newFolder("logs");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "run.log"))) {
            out.write("hello".getBytes());
        }
        FileZipUtils.zipFile(dir);
        assertTrue(new File(dir.getAbsolutePath() + ".zip").exists());
        assertFalse(dir.exists());
    }

    @Test
    public void repeatedNamesWithoutADotGetNumbered() throws Exception {
        File dir = tmp.newFolder("logs");
        assertTrue(new File(dir, "a").createNewFile());
        // The archive holds logs/a and logs/a(1) for these two files, so the second name is
        // numbered as a repeat of the first.
        assertTrue(new File(dir, ".a").createNewFile());
        FileZipUtils.zipFile(dir);
        assertEquals(Arrays.asList("logs/a", "logs/a(1)"),
                names(new ZipInputStream(new FileInputStream(dir.getAbsolutePath() + ".zip"))));
    }

    @Test
    public void repeatedEntryNamesGetNumbered() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        UniqueNameZipOutputStream zo = new UniqueNameZipOutputStream(bytes);
        // Three entries named a.txt come out as a.txt, a(1).txt and a(2).txt, with the counter
        // placed before the extension.
        for (int i = 0; i < 3; i++) {
            zo.putNextEntry(new ZipEntry("a.txt"));
            zo.closeEntry();
        }
        zo.close();
        assertEquals(Arrays.asList("a.txt", "a(1).txt", "a(2).txt"),
                names(new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
    }

    @Test
    public void deleteAndSizeWalkFolders() throws Exception {
        File dir = tmp.newFolder("d");
        File sub = new File(dir, "s");
        assertTrue(sub.mkdir());
        try (FileOutputStream out = new FileOutputStream(new File(sub, "x"))) {
            out.write(new byte[10]);
        }
        // The 10 bytes sit one folder down and are still counted.
        assertEquals(10, FileZipUtils.getSize(dir));
        assertTrue(FileZipUtils.delete(dir));
        assertFalse(dir.exists());
        // A null argument returns false instead of throwing.
        assertFalse(FileZipUtils.delete(null));
    }
}
