/*
 * Exposes the kdsExitPageForceUIThread experiment boolean, default true, as a Kotlin Function0
 * singleton that reads the config afresh on every invoke.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsExitPageForceUiThreadFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KdsExitPageForceUiThreadFlag INSTANCE = new KdsExitPageForceUiThreadFlag();

    public KdsExitPageForceUiThreadFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Only an object other than PatchProxyResult.class short-circuits the lookup; the sentinel
        // is compared by reference.
        Object proxy = PatchProxy.apply(this, KdsExitPageForceUiThreadFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("kdsExitPageForceUIThread", true);
    }
}
