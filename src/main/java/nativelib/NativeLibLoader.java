package nativelib;

/** Loads the app's native libraries by name. */
public final class NativeLibLoader {
  private NativeLibLoader() {
  }

  public static void loadLibrary(String name) {
    System.loadLibrary(name);
  }

  public static void load(String name) {
    System.loadLibrary(name);
  }
}
