/*
 * Loads a native library by name for the native loader. A KdsConfig flag, itself patchable through
 * hook "31", chooses between NativeLibLoader and the CacheStats plugin loader. Any Throwable is
 * logged and turned into false; otherwise the result is true. getVersion reports 0 and
 * findLibraryPath an empty string.
 */
package app.krn2;

import app.rn.bridge.BundleManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.config2.KdsConfig;

import krnlog.KrnLogger;

import nativelib.NativeLibLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import nativelib.PluginSoCache;

import kotlin.Lazy;

import soload.CacheStats;

public final class NativeLoaderDelegate implements nativeloader.NativeLoaderDelegate {
    @Override
    public boolean loadLibrary(@Nullable String name, int flag) {
        Object result = PatchProxy.applyObjectInt(NativeLoaderDelegate.class, "1", this, name, flag);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        
        try {
            Lazy lazyConfig = KdsConfig.KdsLoadNativeLoadLibraryByPlugin;
            // When hook "31" is patched, its value supplies the flag; otherwise the lazy config
            // value is read.
            Object pluginResult = PatchProxy.apply(null, KdsConfig.class, "31");
            if ((Boolean) (pluginResult == PatchProxyResult.class
                    ? KdsConfig.KdsLoadNativeLoadLibraryByPlugin.getValue() : pluginResult)) {
                NativeLibLoader.load(name);
            } else {
                PluginSoCache loader = CacheStats.loader;
                // The plugin loader is used only when the CacheStats hook "1" does not report that
                // it handled the name.
                if (!PatchProxy.applyVoidOneRefs(name, null, CacheStats.class, "1")) {
                    // 加载失败时重试一次
                    int attempts = 0;
                    // At most two attempts are made: the first failure loops once more, and the
                    // second is rethrown to the outer catch, which logs it and returns false.
                    while (true) {
                        try {
                            CacheStats.loader.loadLibrary(BundleManager.getAppContext(), name, CacheStats.listener);
                            return true;
                        } catch (Throwable e) {
                            if (++attempts >= 2) {
                                throw e;
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            KrnLogger.error("KdsNativeLoaderDelegate", e);
            return false;
        }
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    @NotNull
    public String findLibraryPath(@Nullable String name) {
        return "";
    }
}
