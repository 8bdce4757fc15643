/*
 * Gives the FMP detector switch from the experiment config, with true as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnableFmpDetector extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableFmpDetector INSTANCE = new KdsEnableFmpDetector();

    public KdsEnableFmpDetector() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // Any proxy result other than the PatchProxyResult.class marker is returned as is. The
        // marker sends control to the config read.
        Object apply = PatchProxy.apply(this, KdsEnableFmpDetector.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("kdsEnableFmpDetector", true);
    }
}
