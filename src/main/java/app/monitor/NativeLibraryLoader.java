package app.monitor;

/**
 * Loads the monitors' native libraries.
 */
public final class NativeLibraryLoader {
    private NativeLibraryLoader() {
    }

    /** True once the library is loaded; false, after logging, when it can't be. */
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            Logger2.error("NativeLibraryLoader", "load " + name + " failed: " + e);
            return false;
        }
    }
}
