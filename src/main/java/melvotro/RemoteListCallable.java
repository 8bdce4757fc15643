/*
 * When called, runs the network provider's batch requestDiffs for the captured request list and
 * returns the result unchanged, with no matching or fallback. The provider and the list are fixed
 * at construction.
 */
package melvotro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.Callable;

public final class RemoteListCallable implements Callable {
    public final MelvoTroNetworkProvider provider;
    public final List models;

    public RemoteListCallable(MelvoTroNetworkProvider melvoTroNetworkProvider, List requestModels) {
        this.provider = melvoTroNetworkProvider;
        this.models = requestModels;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MelvoTroNetworkProvider melvoTroNetworkProvider = this.provider;
        List models = this.models;
        // A PatchProxy result other than the marker is returned in place of the request, which is
        // then never made.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(melvoTroNetworkProvider, models, null, MelvoTroNetworkProvider.class, "5");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (List) applyTwoRefsWithListener;
        }
        List diffs = melvoTroNetworkProvider.requestDiffs(models);
        PatchProxy.onMethodExit(MelvoTroNetworkProvider.class, "5");
        return diffs;
    }
}
