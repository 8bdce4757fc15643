/*
 * Checks the size limit of UploadManager.checkFileSize at its edge. 4294967296 bytes (2^32, or 4
 * GiB) passes and one byte more throws FileSizeExceedException.
 */
package com.kwai.imsdk.internal;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UploadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileOneByteOverTheLimitIsRefusedAndOneAtTheLimitPasses() throws Exception {
        File file = folder.newFile("big.bin");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength grows the file to the limit without the test writing its content.
            raf.setLength(4294967296L);
        }
        UploadManager.checkFileSize(file);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Growing the same file by one byte puts it just past the limit.
            raf.setLength(4294967297L);
        }
        assertThrows(UploadManager.FileSizeExceedException.class, () -> UploadManager.checkFileSize(file));
    }
}
