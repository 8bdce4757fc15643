/*
 * JS jank monitor switch, read from the experiment config and off by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnableJsJankMonitor extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableJsJankMonitor INSTANCE = new KdsEnableJsJankMonitor();

    public KdsEnableJsJankMonitor() {
        // Arity 0 matches Function0.
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // Only the PatchProxyResult.class marker lets the lookup of kdsEnableJsJankMonitor run.
        // Anything else the proxy returns is the answer.
        Object apply = PatchProxy.apply(this, KdsEnableJsJankMonitor.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("kdsEnableJsJankMonitor", false);
    }
}
