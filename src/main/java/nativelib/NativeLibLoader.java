package nativelib;

/** Loads the app's native libraries by name. */
public final class NativeLibLoader {
  private NativeLibLoader() {
  }

  public static void loadLibrary(String name) {
    System.loadLibrary(name);
  }

  /** Loads the library, from the loaded plugin that ships it if one does. */
  public static void load(String name) {
    if (com.kwai.plugin.dva.Dva.instance().loadPluginLibrary(name)) {
      return;
    }
    System.loadLibrary(name);
  }
}
