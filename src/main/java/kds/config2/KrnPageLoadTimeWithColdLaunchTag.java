/*
 * Reads the KrnPageLoadTimeWithColdLaunchTag switch from the experiment config, true by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnPageLoadTimeWithColdLaunchTag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnPageLoadTimeWithColdLaunchTag INSTANCE = new KrnPageLoadTimeWithColdLaunchTag();

    /**
     * super(0) gives the Lambda an arity of zero, matching invoke's empty parameter list.
     */
    public KrnPageLoadTimeWithColdLaunchTag() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // Any proxy result but the PatchProxyResult.class marker is cast to Boolean and returned.
        // The marker leads to the config lookup.
        Object apply = PatchProxy.apply(this, KrnPageLoadTimeWithColdLaunchTag.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KrnPageLoadTimeWithColdLaunchTag", true);
    }
}
