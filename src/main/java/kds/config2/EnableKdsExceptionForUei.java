/*
 * Wraps the boolean switch "enableKdsExceptionForUei" in a zero-argument Kotlin function. Its
 * INSTANCE initializes KdsConfig.enableKdsExceptionForUei, which isKdsExceptionForUei reads.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

public final class EnableKdsExceptionForUei extends Lambda<Boolean> implements Function0<Boolean> {
    public static final EnableKdsExceptionForUei INSTANCE;

    static {
        EnableKdsExceptionForUei enableKdsExceptionForUei = new EnableKdsExceptionForUei();
        INSTANCE = enableKdsExceptionForUei;
    }

    public EnableKdsExceptionForUei() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A patch can answer in place of the config by returning anything other than the
        // PatchProxyResult.class sentinel. Without one, the switch is read and stays off until it
        // is set.
        Object obj = PatchProxy.apply(this, EnableKdsExceptionForUei.class, "1");
        return obj == PatchProxyResult.class ? Boolean.valueOf(ExpConfig.INSTANCE.getBoolean("enableKdsExceptionForUei", false)) : (Boolean) obj;
    }
}
