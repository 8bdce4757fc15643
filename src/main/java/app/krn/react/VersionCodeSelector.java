package app.krn.react;

import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.kuaishou.krn.instance.KrnReactInstance.BundleInfo;

public final class VersionCodeSelector extends Lambda<Comparable<?>> implements Function1<KrnReactInstance, Comparable<?>> {
    public static final VersionCodeSelector INSTANCE = new VersionCodeSelector();

    public VersionCodeSelector() {
        super(1);
    }

    @Override
    @Nullable
    public final Comparable<?> invoke(KrnReactInstance krnReactInstance) {
        Object applyOneRefs = PatchProxy.applyOneRefs(krnReactInstance, this, VersionCodeSelector.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Comparable) applyOneRefs;
        }
        BundleInfo bundleInfo = krnReactInstance.getBundleInfo();
        // An instance with no bundle info maps to 0. For example, instances with versions 3, none
        // and 1 give keys 3, 0 and 1, so the one with no bundle info sorts lowest.
        return bundleInfo != null ? bundleInfo.versionCode : 0;
    }
}
