/*
 * Returns the enableKdsOnLowStorage experiment flag, false when unset, as a zero-argument Kotlin
 * function held in the INSTANCE singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KdsLowStorageFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsLowStorageFlag INSTANCE = new KdsLowStorageFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // PatchProxyResult.class is the no-patch sentinel, and any other object is cast to Boolean
        // and returned as the flag.
        Object o = PatchProxy.apply(this, KdsLowStorageFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("enableKdsOnLowStorage", false);
    }

    public KdsLowStorageFlag() {
        super(0);
    }
}
