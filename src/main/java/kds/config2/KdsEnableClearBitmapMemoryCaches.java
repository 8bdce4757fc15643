/*
 * Boolean switch for clearing bitmap memory caches, off by default: the config lookup passes
 * false.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnableClearBitmapMemoryCaches extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableClearBitmapMemoryCaches INSTANCE = new KdsEnableClearBitmapMemoryCaches();

    public KdsEnableClearBitmapMemoryCaches() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The proxy result wins unless it is the PatchProxyResult.class marker, and only then is
        // kdsEnableClearBitmapMemoryCaches read. A non-Boolean proxy result would throw
        // ClassCastException at the cast.
        Object apply = PatchProxy.apply(this, KdsEnableClearBitmapMemoryCaches.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("kdsEnableClearBitmapMemoryCaches", false);
    }
}
