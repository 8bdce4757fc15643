package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import value.StringParam;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class ModuleSupplier implements Function0 {
    public static final ModuleSupplier INSTANCE = new ModuleSupplier();

    @Override
    public final Object invoke() {

        FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
        // If PatchProxy returns anything but PatchProxyResult.class, that value is returned as is
        // and onMethodExit is skipped; otherwise CollectionsKt.emptyList() is wrapped.
        Object result = PatchProxy.applyWithListener((Object) null, FeatureRegistry.class, "13");
        if (result != PatchProxyResult.class) {
            return (StringParam) result;
        } else {
            List<String> list=CollectionsKt.emptyList();

            StringParam stringParam = new StringParam(list);
            PatchProxy.onMethodExit(FeatureRegistry.class, "13");
            return stringParam;

        }

    }
}
