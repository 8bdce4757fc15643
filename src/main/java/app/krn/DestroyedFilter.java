/*
 * Predicate that EventDispatcher2.removeDestroyed uses to choose listener records to drop. It
 * answers true when the record's CatalystInstance is destroyed or can no longer be reached, so
 * records whose weak reference was cleared are pruned as well. It holds no state, so the single
 * shared INSTANCE serves every call.
 */
package app.krn;

import com.facebook.react.bridge.CatalystInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DestroyedFilter extends Lambda<Boolean> implements Function1<EventDispatcher2.ListenerRecord, Boolean> {

    public static final DestroyedFilter INSTANCE = new DestroyedFilter();

    public DestroyedFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull EventDispatcher2.ListenerRecord record) {
        // When the patch hook returns anything other than the PatchProxyResult.class marker, that
        // value replaces the computed answer.
        Object obj = PatchProxy.applyOneRefs(record, this, DestroyedFilter.class, "1");
        if (obj != PatchProxyResult.class) {
            return (Boolean) obj;
        }
        Intrinsics.checkNotNullParameter(record, "it");
        CatalystInstance instance = record.getInstance();
        return Boolean.valueOf(instance != null ? instance.isDestroyed() : true);
    }

}
