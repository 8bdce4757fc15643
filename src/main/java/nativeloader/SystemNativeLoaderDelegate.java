/*
 * Loads through System.loadLibrary and ignores the flag, reporting version 0 and a null path.
 */
package nativeloader;

public class SystemNativeLoaderDelegate implements NativeLoaderDelegate {
  @Override
  public boolean loadLibrary(String name, int flag) {
    System.loadLibrary(name);

    // Returns true whenever loadLibrary did not throw.
    return true;
  }

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public String findLibraryPath(String name) {
    return null;
  }
}
