/*
 * Creates a fresh CoronaHttpEventListener for every OkHttp call, so each call's timing, size and
 * status fields are kept apart.
 */
package app.corona.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import netevent.CompositeEventListener;
import netevent.MetricsEventListener;

import okhttp3.Call;

import kotlin.jvm.internal.Intrinsics;

public final class CoronaEventListenerFactory extends CompositeEventListener.Factory {

    @Override
    public MetricsEventListener create(Call call) {
        // When the patch proxy returns anything other than the PatchProxyResult.class sentinel,
        // that value is returned as the listener and the normal body is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(call, this, CoronaEventListenerFactory.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (MetricsEventListener) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(call, "call");
        return new CoronaHttpEventListener();
    }
}
