package app.zip;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /**
     * Closes quietly: a null stream or a failing close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
