/*
 * Loads native libraries by name and flags, finds their paths, reports a version.
 */
package nativeloader;

import java.io.IOException;

public interface NativeLoaderDelegate {

  boolean loadLibrary(String name, int flags);

  String findLibraryPath(String name) throws IOException;

  int getVersion();
}
