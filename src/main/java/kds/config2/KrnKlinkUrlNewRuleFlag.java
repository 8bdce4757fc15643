/*
 * Exposes the krnKlinkUrlUseNewRule experiment boolean, with true as default, as a zero-argument
 * Kotlin function available through INSTANCE.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnKlinkUrlNewRuleFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnKlinkUrlNewRuleFlag INSTANCE = new KrnKlinkUrlNewRuleFlag();

    public KrnKlinkUrlNewRuleFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // A PatchProxy result other than the sentinel class is returned directly; otherwise
        // ExpConfig is read every time invoke runs.
        Object proxy = PatchProxy.apply(this, KrnKlinkUrlNewRuleFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnKlinkUrlUseNewRule", true);
    }
}
