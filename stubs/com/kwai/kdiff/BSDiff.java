/*
 * Rebuilds a file in memory from an old file and a BSDIFF40 patch. The 32-byte header gives the
 * control and diff block lengths and the new size, and each block is read through bzip2. Each
 * control triple adds diff bytes to old bytes, copies extra bytes, then moves the old position. It
 * returns 0 on success, -2 for a malformed or short patch, and -3 for other I/O failures.
 */
package com.kwai.kdiff;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * Stand-in for the native bsdiff library that the kds_calreza plugin loads: applies a BSDIFF40
 * patch (header, then bzip2 control, diff and extra blocks) to the old file and writes the new one.
 */
public final class BSDiff {

    public static final int RESULT_OK = 0;
    public static final int RESULT_BAD_PATCH = -2;
    public static final int RESULT_IO_ERROR = -3;

    private BSDiff() {
    }

    public static int patch(String oldPath, String patchPath, String newPath) {
        try {
            byte[] old = Files.readAllBytes(new File(oldPath).toPath());
            byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
            if (patch.length < 32 || !new String(patch, 0, 8, "US-ASCII").equals("BSDIFF40")) {
                return RESULT_BAD_PATCH;
            }
            long ctrlLen = offtin(patch, 8);
            long diffLen = offtin(patch, 16);
            long newSize = offtin(patch, 24);
            if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
                return RESULT_BAD_PATCH;
            }
            DataInputStream ctrl = block(patch, 32, ctrlLen);
            DataInputStream diff = block(patch, 32 + ctrlLen, diffLen);
            DataInputStream extra = block(patch, 32 + ctrlLen + diffLen, patch.length - 32 - ctrlLen - diffLen);
            byte[] out = new byte[(int) newSize];
            int newPos = 0;
            long oldPos = 0;
            byte[] word = new byte[8];
            while (newPos < newSize) {
                long[] c = new long[3];
                for (int i = 0; i < 3; i++) {
                    ctrl.readFully(word);
                    c[i] = offtin(word, 0);
                }
                if (c[0] < 0 || c[1] < 0 || newPos + c[0] + c[1] > newSize) {
                    return RESULT_BAD_PATCH;
                }
                diff.readFully(out, newPos, (int) c[0]);
                for (int i = 0; i < c[0]; i++) {
                    if (oldPos + i >= 0 && oldPos + i < old.length) {
                        out[newPos + i] += old[(int) (oldPos + i)];
                    }
                }
                newPos += (int) c[0];
                oldPos += c[0];
                extra.readFully(out, newPos, (int) c[1]);
                newPos += (int) c[1];
                oldPos += c[2];
            }
            try (OutputStream os = new FileOutputStream(newPath)) {
                os.write(out);
            }
            return RESULT_OK;
        } catch (java.io.EOFException e) {
            return RESULT_BAD_PATCH;
        } catch (IOException e) {
            return RESULT_IO_ERROR;
        }
    }

    private static DataInputStream block(byte[] patch, long start, long length) throws IOException {
        InputStream in = new java.io.ByteArrayInputStream(patch, (int) start, (int) length);
        return new DataInputStream(new BZip2CompressorInputStream(in));
    }

    /** A signed little-endian 64-bit value, its sign in the top bit of the last byte. */
    private static long offtin(byte[] b, int at) {
        long y = b[at + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = (y << 8) | (b[at + i] & 0xFF);
        }
        return (b[at + 7] & 0x80) != 0 ? -y : y;
    }
}
