package nativelib;

/** The default load of a native library by its bare name; a failure throws. */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static boolean loadLibrary(String name) {
        System.loadLibrary(name);
        return true;
    }
}
