/*
 * Creates, once through its lazy field, the synchronized list behind SwitchStreamLogImpl's entry
 * cache; flushCache relies on the list being its own lock when it copies and clears it.
 */
package app.switchlog2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SyncListSupplier implements Function0 {
    public static final SyncListSupplier INSTANCE = new SyncListSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, SwitchStreamLogImpl.class, "21");
        List entryCache;
        if (apply != PatchProxyResult.class) {
            entryCache = (List) apply;
        } else {
            entryCache = Collections.synchronizedList(new ArrayList());
            PatchProxy.onMethodExit(SwitchStreamLogImpl.class, "21");
        }
        return entryCache;
    }

}
