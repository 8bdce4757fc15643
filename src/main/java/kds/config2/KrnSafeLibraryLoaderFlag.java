/*
 * Returns the krnEnableUseSafelyLibraryLoader experiment boolean with true as default, wrapped as
 * a zero-argument Kotlin function available via INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnSafeLibraryLoaderFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnSafeLibraryLoaderFlag INSTANCE = new KrnSafeLibraryLoaderFlag();

    public KrnSafeLibraryLoaderFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // When PatchProxy's result is not PatchProxyResult.class, it overrides the config read and
        // must be a Boolean or the cast throws.
        Object proxy = PatchProxy.apply(this, KrnSafeLibraryLoaderFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnEnableUseSafelyLibraryLoader", true);
    }
}
