/*
 * Bridge for calling subscribeOnWorkThread with Kotlin-style default arguments: bit 1 of mask
 * marks the scheduler as omitted and replaces it with Schedulers.io(). The Single is then composed
 * with SubscribeOnIfNotMainTransformer, unless either of two PatchProxy hooks supplies the result.
 */
package app.config.exp;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.Scheduler;

public final class ObservableExtKt {
    public static Single subscribeOnWorkThread$default(Single single, Scheduler scheduler, int mask, Object unusedMarker) {
        boolean support = PatchProxy.isSupport(ObservableExtKt.class);
        if (support) {
            Object result = PatchProxy.applyFourRefs(single, null, mask, null, null, ObservableExtKt.class, "4");
            if (result != PatchProxyResult.class) {
                return (Single) result;
            }
        }
        // Default scheduler is the io scheduler
        if ((mask & 1) != 0) {
            // With mask 1 the passed scheduler is ignored even when non-null; with mask 0 it is
            // used as given.
            scheduler = io.reactivex.schedulers.Schedulers.io();
        }
        Object result = PatchProxy.applyTwoRefs(single, scheduler, null, ObservableExtKt.class, "3");
        Single transformed;
        if (result != PatchProxyResult.class) {
            transformed = (Single) result;
        } else {
            // compose calls the transformer's apply at once, so its thread check runs here, when
            // the chain is assembled, and not at subscription.
            transformed = single.compose(new SubscribeOnIfNotMainTransformer<>(scheduler));
        }
        return transformed;
    }
}
