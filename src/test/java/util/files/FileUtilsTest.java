/*
 * Checks FileUtils.sizeOf on a small folder tree and on an empty path, checks the byte count
 * returned by copyLarge, and checks that a DeferredValue reads as null and does not call its
 * listeners before it is resolved.
 */
package util.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import util.lazy.DeferredValue;

public class FileUtilsTest {

    @Test
    public void sizeOfCountsFilesUnderAFolderAndEmptyPathIsZero() throws Exception {
        File dir = Files.createTempDirectory("sizeof").toFile();
        File sub = new File(dir, "sub");
        assertTrue(sub.mkdir());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a"))) {
            out.write(new byte[10]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(sub, "b"))) {
            out.write(new byte[5]);
        }
        // The total includes the folders' own lengths as well as the 10 and 5 file bytes, so
        // sizeOf counts every entry it visits.
        assertEquals(15 + dir.length() + sub.length(), FileUtils.sizeOf(dir.getAbsolutePath()));
        assertEquals(0, FileUtils.sizeOf(""));

        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // copyLarge returns the number of bytes copied, 3 here.
        assertEquals(3, FileUtils.copyLarge(new ByteArrayInputStream(new byte[]{1, 2, 3}), copy));
    }

    @Test
    public void deferredValueIsNullAndKeepsListenersUntilResolved() {
        DeferredValue<String> value = DeferredValue.createDeferred();
        List<Object> told = new ArrayList<>();
        value.addListener(told::add);
        assertNull(value.get());
        // A listener added before resolution is not called.
        assertTrue(told.isEmpty());
    }
}
