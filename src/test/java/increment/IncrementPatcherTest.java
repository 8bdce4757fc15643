/*
 * Builds a minimal bsdiff-format patch in memory and uses it to check IncrementPatcher: the patch
 * must turn a small file into the expected one, and a file that is not a patch must raise
 * ApplierException and leave no output file. SuffixExcludeFilter is also checked to refuse one
 * file name suffix and accept another.
 */
package increment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.github.lizhangqu.corepatch.applier.ApplierException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IncrementPatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Try-with-resources closes the compressor before toByteArray, so the final bzip2 block is
     * written out before the bytes are read.
     */
    private static byte[] bzip2(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (BZip2CompressorOutputStream bz = new BZip2CompressorOutputStream(out)) {
            bz.write(data);
        }
        return out.toByteArray();
    }

    /**
     * Writes 8 bytes, least significant first; for example, 5 becomes 05 followed by seven 00
     * bytes.
     */
    private static void putLong(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }

    /** A BSDIFF40 patch that adds diff to old byte by byte (both of the same length). */
    private static byte[] patch(byte[] diff) throws IOException {
        // The control block holds a single triple: add diff.length bytes onto the old file, copy 0
        // extra bytes, and move the old position by 0.
        ByteArrayOutputStream control = new ByteArrayOutputStream();
        putLong(control, diff.length);
        putLong(control, 0);
        putLong(control, 0);
        byte[] ctrl = bzip2(control.toByteArray());
        byte[] diffBlock = bzip2(diff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The header is the magic string, then the compressed control and diff block lengths, then
        // the new file size. An extra block compressed from empty input follows the diff block.
        out.write("BSDIFF40".getBytes(StandardCharsets.US_ASCII));
        putLong(out, ctrl.length);
        putLong(out, diffBlock.length);
        putLong(out, diff.length);
        out.write(ctrl);
        out.write(diffBlock);
        out.write(bzip2(new byte[0]));
        return out.toByteArray();
    }

    @Test
    public void aPatchTurnsTheOldFileIntoTheNewOneAndACorruptOneIsRefused() throws Exception {
        File old = folder.newFile("old");
        Files.write(old.toPath(), "hello".getBytes(StandardCharsets.US_ASCII));
        File patchFile = folder.newFile("patch");
        // Adding 0, 0, 0, 0, 1 to "hello" changes only the last byte, from 'o' to 'p', giving
        // "hellp".
        Files.write(patchFile.toPath(), patch(new byte[] {0, 0, 0, 0, 1}));
        File result = new File(folder.getRoot(), "new");

        IncrementPatcher.INSTANCE.applyPatch(old.getPath(), patchFile.getPath(), result.getPath());
        assertArrayEquals("hellp".getBytes(StandardCharsets.US_ASCII), Files.readAllBytes(result.toPath()));

        // Plain text in place of the patch fails the header check.
        Files.write(patchFile.toPath(), "not a patch".getBytes(StandardCharsets.US_ASCII));
        try {
            IncrementPatcher.INSTANCE.applyPatch(old.getPath(), patchFile.getPath(), result.getPath());
            fail();
        } catch (ApplierException expected) {
            // The result file existed after the first apply, so this shows that a failed apply
            // removes the output.
            assertFalse(result.exists());
        }
    }

    @Test
    public void filesWithTheIgnoredSuffixAreLeftOut() {
        // A name ending in ".APK0" is refused and one ending in ".apk" is accepted; the directory
        // argument may be null.
        assertFalse(SuffixExcludeFilter.INSTANCE.accept(null, "plugin.APK0"));
        assertTrue(SuffixExcludeFilter.INSTANCE.accept(null, "plugin.apk"));
    }
}
