/*
 * Reads the KdsEnableBackgroundDecorView experiment boolean, with true as default, and hands it
 * out as a zero-argument Kotlin function via the INSTANCE singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KdsBackgroundDecorViewFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KdsBackgroundDecorViewFlag INSTANCE = new KdsBackgroundDecorViewFlag();

    public KdsBackgroundDecorViewFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // When PatchProxy returns anything but the PatchProxyResult.class marker, that object is
        // cast to Boolean and returned without consulting ExpConfig.
        Object proxy = PatchProxy.apply(this, KdsBackgroundDecorViewFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("KdsEnableBackgroundDecorView", true);
    }
}
