/*
 * Decides whether the V8 upgrade is on by combining a config flag, false by default, with a check
 * on the bundle manager singleton.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.config.exp.ExpConfig;

import app.rn.bridge.BundleManager;

public final class KdsEnableV8Upgrade extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KdsEnableV8Upgrade INSTANCE = new KdsEnableV8Upgrade();

    public KdsEnableV8Upgrade() {
        super(0);
    }

    @NotNull
    @Override
    public final Boolean invoke() {
        Object apply = PatchProxy.apply(this, KdsEnableV8Upgrade.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        ExpConfig expConfig = ExpConfig.INSTANCE;
        // True only when the flag is on and isV8UpgradeDisabled is false. If the flag is off, &&
        // skips the bundle manager call. Example: flag true and disabled true gives false.
        return (expConfig.getBoolean("kdsEnableV8Upgrade", false) &&
                !BundleManager.Companion.getInstance().isV8UpgradeDisabled()) ?
                true :
                false;
    }
}
