package libloader;

import android.content.Context;

import java.io.File;

/**
 * Loads one of the app's native libraries: by name from the library path, else from the file in
 * the app's native library folder. A library found in neither throws UnsatisfiedLinkError.
 */
public final class LibraryInstaller {
    private LibraryInstaller() {
    }

    public static void loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            String dir = context == null ? null : context.getApplicationInfo().nativeLibraryDir;
            File file = dir == null ? null : new File(dir, System.mapLibraryName(name));
            if (file == null || !file.isFile()) {
                throw e;
            }
            System.load(file.getAbsolutePath());
        }
    }
}
