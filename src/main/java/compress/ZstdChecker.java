package compress;

import com.github.luben.zstd.util.Native;

/** Whether the zstd native library could be loaded on this device. */
public final class ZstdChecker {
    private ZstdChecker() {
    }

    public static boolean isLoaded() {
        try {
            Native.load();
            return Native.isLoaded();
        } catch (Throwable e) {
            return false;
        }
    }
}
