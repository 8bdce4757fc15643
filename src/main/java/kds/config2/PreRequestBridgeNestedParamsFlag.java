/*
 * Returns the tempEnablePreRequestBridgeNestedParams experiment boolean, with true as default,
 * wrapped as a zero-argument Kotlin function exposed through INSTANCE and re-read on each invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreRequestBridgeNestedParamsFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static PreRequestBridgeNestedParamsFlag INSTANCE = new PreRequestBridgeNestedParamsFlag();

    public PreRequestBridgeNestedParamsFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A PatchProxy result other than the PatchProxyResult.class sentinel takes precedence and
        // is cast to Boolean.
        Object proxy = PatchProxy.apply(this, PreRequestBridgeNestedParamsFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("tempEnablePreRequestBridgeNestedParams", true);
    }
}
