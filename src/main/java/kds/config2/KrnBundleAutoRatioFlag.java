/*
 * Exposes the krnEnableBundleAutoRatio experiment boolean, false by default, as a Kotlin Function0
 * whose invoke re-reads ExpConfig each time.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnBundleAutoRatioFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnBundleAutoRatioFlag INSTANCE = new KrnBundleAutoRatioFlag();

    public KrnBundleAutoRatioFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // PatchProxy is consulted before ExpConfig; a result other than the sentinel class
        // replaces the lookup and must be a Boolean.
        Object proxy = PatchProxy.apply(this, KrnBundleAutoRatioFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("krnEnableBundleAutoRatio", false);
    }
}
