/*
 * Switch for checking clicks with no response, read from the experiment config, off by default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnCheckClickNoResponse extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnCheckClickNoResponse INSTANCE = new KrnCheckClickNoResponse();

    public KrnCheckClickNoResponse() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The config key is read only when the proxy returns the PatchProxyResult.class marker.
        // Other results are cast and returned.
        Object apply = PatchProxy.apply(this, KrnCheckClickNoResponse.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("krnCheckClickNoResponse", false);
    }
}
