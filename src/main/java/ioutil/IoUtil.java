package ioutil;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream and ignores a failure or a null stream. */
public final class IoUtil {

    private IoUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
