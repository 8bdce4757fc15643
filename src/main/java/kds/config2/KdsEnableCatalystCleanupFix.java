/*
 * Boolean switch for the catalyst cleanup fix, read from the experiment config with true as the
 * default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class KdsEnableCatalystCleanupFix extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableCatalystCleanupFix INSTANCE = new KdsEnableCatalystCleanupFix();

    public KdsEnableCatalystCleanupFix() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        // When the proxy returns anything but the PatchProxyResult.class marker, that value is
        // cast and returned and the config is not read.
        Object apply = PatchProxy.apply(this, KdsEnableCatalystCleanupFix.class, "1");
        return (apply != PatchProxyResult.class) ? (Boolean) apply :
                ExpConfig.INSTANCE.getBoolean("KdsEnableCatalystCleanupFix", true);
    }
}
