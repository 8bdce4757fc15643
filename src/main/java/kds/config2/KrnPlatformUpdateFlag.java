/*
 * Supplies the enableKRNPlatformUpdate experiment boolean, with true as default, as a
 * zero-argument Kotlin function exposed through INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnPlatformUpdateFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnPlatformUpdateFlag INSTANCE = new KrnPlatformUpdateFlag();

    public KrnPlatformUpdateFlag() {
        // Arity 0 records for Kotlin's Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // Anything other than the PatchProxyResult.class sentinel returned by PatchProxy replaces
        // the experiment value.
        Object proxy = PatchProxy.apply(this, KrnPlatformUpdateFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("enableKRNPlatformUpdate", true);
    }
}
