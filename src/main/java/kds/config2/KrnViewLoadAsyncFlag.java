/*
 * Returns the krnEnableViewLoadAsync experiment flag, defaulting to true, as a zero-argument
 * Kotlin function held in INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnViewLoadAsyncFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnViewLoadAsyncFlag INSTANCE = new KrnViewLoadAsyncFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        Object o = PatchProxy.apply(this, KrnViewLoadAsyncFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        // True unless the experiment sets it false or a patch supplies another value.
        return ExpConfig.INSTANCE.getBoolean("krnEnableViewLoadAsync", true);
    }

    public KrnViewLoadAsyncFlag() {
        super(0);
    }
}
