/*
 * Function0 factory that FeatureRegistry hands to LazyKt.lazy for its provider. invoke builds an
 * AppCachedFeatureProvider named "applist" and gives it ModuleSupplier as its value source. If
 * PatchProxy.applyWithListener returns any object other than PatchProxyResult.class, that object
 * is cast and returned instead.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.featurecenter.AppCachedFeatureProvider;

import kotlin.jvm.functions.Function0;

    public final class AppListProviderSupplier implements Function0 {
    public static final AppListProviderSupplier INSTANCE = new AppListProviderSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "14");
        if (result != PatchProxyResult.class) {
            return (AppCachedFeatureProvider) result;
        } else {
            AppCachedFeatureProvider provider = new AppCachedFeatureProvider("applist", ModuleSupplier.INSTANCE);
            // onMethodExit runs only on the path that builds the provider; a PatchProxy result
            // returns before reaching it.
            PatchProxy.onMethodExit(FeatureRegistry.class, "14");
            return provider;

        }

    }
}
