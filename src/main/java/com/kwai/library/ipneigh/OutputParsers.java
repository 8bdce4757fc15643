package com.kwai.library.ipneigh;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Turns a command's standard output into a value. */
public final class OutputParsers {

    public interface Parser<T> {
        T parse(InputStream output) throws IOException;
    }

    /** The whole output as text. */
    public static final Parser<String> TEXT = output -> {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = output.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    };

    private OutputParsers() {
    }
}
