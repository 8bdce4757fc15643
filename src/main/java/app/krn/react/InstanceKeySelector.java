package app.krn.react;

import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class InstanceKeySelector extends Lambda<Comparable<?>> implements Function1<KrnReactInstance, Comparable<?>> {
    public static final InstanceKeySelector INSTANCE = new InstanceKeySelector();

    public InstanceKeySelector() {
        super(1);
    }

    @Override
    @Nullable
    public final Comparable<?> invoke(KrnReactInstance krnReactInstance) {
        Object applyOneRefs = PatchProxy.applyOneRefs(krnReactInstance, this, InstanceKeySelector.class, "1");
        // Any result from PatchProxy other than the PatchProxyResult.class sentinel replaces the
        // key; otherwise the instance key is returned as is.
        return applyOneRefs != PatchProxyResult.class ? (Comparable) applyOneRefs : krnReactInstance.getInstanceKey();
    }
}
