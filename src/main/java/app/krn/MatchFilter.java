/*
 * Predicate used by EventForwarder.removeListener when BridgeParams names a listener. It selects
 * only records whose instance, type and listener name all equal the captured values. Other
 * listeners of the same type on that instance stay registered.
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

public final class MatchFilter extends Lambda<Boolean> implements Function1<EventDispatcher2.ListenerRecord, Boolean> {

    public final CatalystInstance catalystInstance;
    public final BridgeParams params;

    public MatchFilter(CatalystInstance instance, BridgeParams params) {
        super(1);
        this.catalystInstance = instance;
        this.params = params;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull EventDispatcher2.ListenerRecord record) {
        Object obj = PatchProxy.applyOneRefs(record, this, MatchFilter.class, "1");
        if (obj != PatchProxyResult.class) {
            return (Boolean) obj;
        }
        Intrinsics.checkNotNullParameter(record, "it");
        // A collected instance reads as null, so such a record matches only when the captured
        // instance is null as well. Because the checks short-circuit, the listener name is
        // compared only after both instance and type match.
        return Intrinsics.areEqual(record.getInstance(), this.catalystInstance)
                && Intrinsics.areEqual(record.getType(), this.params.getType())
                && Intrinsics.areEqual(record.getListener(), this.params.getListener());
    }

}
