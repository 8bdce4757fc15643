/*
 * Reads the krnLimitJsExecutor experiment integer, with 0 passed as default, and exposes it as a
 * zero-argument Kotlin function singleton returning a boxed Integer.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnLimitJsExecutorCount extends Lambda<Integer> implements Function0<Integer> {

    public final static KrnLimitJsExecutorCount INSTANCE = new KrnLimitJsExecutorCount();

    public KrnLimitJsExecutorCount() {
        super(0);
    }

    @Override
    @NotNull
    public final Integer invoke() {
        // The override branch casts to Integer, so a PatchProxy result of any other Number type
        // would throw ClassCastException.
        Object proxy = PatchProxy.apply(this, KrnLimitJsExecutorCount.class, "1");
        return proxy != PatchProxyResult.class ? (Integer) proxy : (Integer) ExpConfig.INSTANCE.getInt("krnLimitJsExecutor", 0);
    }
}
