/*
 * Supplies krnRemoveV8LiteDelayNum as a Long from the experiment config, 0 by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnRemoveV8LiteDelayNum extends Lambda<Long> implements Function0<Long> {
    public static final KrnRemoveV8LiteDelayNum INSTANCE = new KrnRemoveV8LiteDelayNum();

    public KrnRemoveV8LiteDelayNum() {
        super(0);
    }

    @NotNull
    @Override
    public final Long invoke() {
        // The proxy's object, when not the PatchProxyResult.class marker, is cast to Long. A
        // result of another type would throw ClassCastException here.
        Object apply = PatchProxy.apply(this, KrnRemoveV8LiteDelayNum.class, "1");
        return (apply != PatchProxyResult.class) ? (Long) apply :
                ExpConfig.INSTANCE.getLong("krnRemoveV8LiteDelayNum", 0L);
    }
}
