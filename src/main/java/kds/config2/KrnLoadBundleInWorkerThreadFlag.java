/*
 * Returns the krnStartLoadBundleInWorkerThread experiment flag, false by default. The class name
 * and the key differ, so search by the key string when tracing where it is set.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnLoadBundleInWorkerThreadFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnLoadBundleInWorkerThreadFlag INSTANCE = new KrnLoadBundleInWorkerThreadFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // A non-sentinel patch result short-circuits the lookup.
        Object o = PatchProxy.apply(this, KrnLoadBundleInWorkerThreadFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("krnStartLoadBundleInWorkerThread", false);
    }

    public KrnLoadBundleInWorkerThreadFlag() {
        super(0);
    }
}
