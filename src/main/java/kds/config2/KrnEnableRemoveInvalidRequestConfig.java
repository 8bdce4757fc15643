/*
 * Reads the switch for removing invalid request config from the experiment config, true by
 * default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KrnEnableRemoveInvalidRequestConfig extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnEnableRemoveInvalidRequestConfig INSTANCE = new KrnEnableRemoveInvalidRequestConfig();

    public KrnEnableRemoveInvalidRequestConfig() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // The looked-up key is krn_enableRemoveInvalidRequestConfig, which differs from the class
        // name. It is read only when the proxy returns the PatchProxyResult.class marker.
        Object apply = PatchProxy.apply(this, KrnEnableRemoveInvalidRequestConfig.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("krn_enableRemoveInvalidRequestConfig", true);
    }
}
