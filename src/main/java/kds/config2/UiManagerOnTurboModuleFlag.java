/*
 * Returns the enableUiManagerOnTurboModule experiment flag, false by default, via a zero-argument
 * Kotlin function held in INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UiManagerOnTurboModuleFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final UiManagerOnTurboModuleFlag INSTANCE = new UiManagerOnTurboModuleFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // A patch result other than the PatchProxyResult.class sentinel is returned as the flag
        // without any experiment read.
        Object o = PatchProxy.apply(this, UiManagerOnTurboModuleFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("enableUiManagerOnTurboModule", false);
    }

    public UiManagerOnTurboModuleFlag() {
        super(0);
    }
}
