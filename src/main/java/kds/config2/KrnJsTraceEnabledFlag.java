/*
 * Supplies the krnJsTraceEnabled experiment switch as a no-argument Kotlin function that reads
 * ExpConfig afresh on each invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnJsTraceEnabledFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnJsTraceEnabledFlag INSTANCE = new KrnJsTraceEnabledFlag();

    public KrnJsTraceEnabledFlag() {
        // Arity zero matches Function0.
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Opt-in: JS stack tracing stays off unless "krnJsTraceEnabled" is switched on.
        return (Boolean) ExpConfig.INSTANCE.getBoolean("krnJsTraceEnabled", false);
    }
}
