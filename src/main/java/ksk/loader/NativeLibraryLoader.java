package ksk.loader;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import nativelib.NativeLibLoader;
import nativeloader.NativeLoaderDelegate;

/**
 * NativeLibraryLoader for KSK.
 */

public final class NativeLibraryLoader implements NativeLoaderDelegate {
  /**
   * Any Throwable is caught. An Error thrown while loading is logged and false is returned to the
   * caller.
   */
  @Override
  public boolean loadLibrary(@Nullable String name, int flags) {
    Object apply = PatchProxy.applyObjectInt(NativeLibraryLoader.class, "1", this, name, flags);
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    boolean it;
    try {
      NativeLibLoader.loadLibrary(name);
      it = true;
    } catch (Throwable e) {
      it = false;
      // The failure is logged with the library name and the exception before false is returned.
      KskGlobals.getConfigStore().log(2, name + " load failed!!, " + e);
    }
    return it;
  }

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public @NotNull String findLibraryPath(@Nullable String name) {
    return "";
  }
}
