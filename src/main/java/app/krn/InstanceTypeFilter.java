/*
 * Predicate used by EventForwarder.removeListener when BridgeParams carries no listener name. It
 * selects every record whose instance and type equal the captured values, whatever its listener
 * name. The instance and params are fixed at construction, so each removal builds a new filter.
 */
package app.krn;

import com.facebook.react.bridge.CatalystInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.bridge.BridgeParams;

public final class InstanceTypeFilter extends Lambda<Boolean> implements Function1<EventDispatcher2.ListenerRecord, Boolean> {

    public final CatalystInstance catalystInstance;
    public final BridgeParams params;

    public InstanceTypeFilter(CatalystInstance instance, BridgeParams params) {
        super(1);
        this.catalystInstance = instance;
        this.params = params;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull EventDispatcher2.ListenerRecord record) {
        Object obj = PatchProxy.applyOneRefs(record, this, InstanceTypeFilter.class, "1");
        if (obj != PatchProxyResult.class) {
            return (Boolean) obj;
        }
        Intrinsics.checkNotNullParameter(record, "it");
        // The comparison uses equals and accepts null. A null captured instance therefore matches
        // records whose instance was never set or has since been collected.
        return Boolean.valueOf(Intrinsics.areEqual(record.getInstance(), this.catalystInstance) && Intrinsics.areEqual(record.getType(), this.params.getType()));
    }

}
