package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

/**
 * Supplier of "KdsLoadNativeLoadLibraryByPlugin" (load KRN native libraries through the plugin loader); it reads false when the key is absent.
 */
public final class KdsLoadNativeLoadLibraryByPluginFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsLoadNativeLoadLibraryByPluginFlag INSTANCE = new KdsLoadNativeLoadLibraryByPluginFlag();

    public KdsLoadNativeLoadLibraryByPluginFlag() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // A patched result comes first; otherwise ExpConfig is read afresh on each invoke.
        Object apply = PatchProxy.apply(this, KdsLoadNativeLoadLibraryByPluginFlag.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsLoadNativeLoadLibraryByPlugin", false);
    }
}
