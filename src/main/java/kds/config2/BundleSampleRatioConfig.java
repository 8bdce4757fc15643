/*
 * Reads the per-bundle sample ratio list from the experiment config under the kdsBundleSampleRatio
 * key, falling back to an empty list, and exposes it as a zero-argument Kotlin function through
 * the INSTANCE singleton.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import sample.SampleRatioByBundleId;

public final class BundleSampleRatioConfig extends Lambda<List<? extends SampleRatioByBundleId>> implements Function0<List<? extends SampleRatioByBundleId>> {
    public static final BundleSampleRatioConfig INSTANCE = new BundleSampleRatioConfig();

    @Override
    @NotNull
    public final List<SampleRatioByBundleId> invoke() {
        // A patched result, meaning anything other than the PatchProxyResult.class sentinel, is
        // returned instead of the config lookup.
        Object o = PatchProxy.apply(this, BundleSampleRatioConfig.class, "1");
        if (o != PatchProxyResult.class) {
            return (List) o;
        }
        ExpConfig expConfig = ExpConfig.INSTANCE;
        Type type = new BundleSampleRatioTypeToken().getType();
        return expConfig.getValue("kdsBundleSampleRatio", type, CollectionsKt.emptyList());
    }

    public BundleSampleRatioConfig() {
        super(0);
    }
}
