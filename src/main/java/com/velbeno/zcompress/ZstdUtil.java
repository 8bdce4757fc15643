package com.velbeno.zcompress;

import com.github.luben.zstd.ZstdOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Zstandard compression of whole files. */
public final class ZstdUtil {
    private ZstdUtil() {
    }

    /** Writes the zstd frame of source to target, at the given level. */
    public static void compressFile(File source, File target, int level) throws IOException {
        try (ZstdOutputStream out = new ZstdOutputStream(new FileOutputStream(target), level)) {
            Files.copy(source.toPath(), out);
        }
    }
}
