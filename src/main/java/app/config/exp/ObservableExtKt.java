package app.config.exp;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fn3.a0_2;
import fn3.z_2;

public final class ObservableExtKt {
    /**
     * When bit 0 of mask is set, the scheduler argument was omitted and the default replaces it.
     */
    public static a0_2 subscribeOnWorkThread$default(a0_2 single, z_2 scheduler, int mask, Object unusedMarker) {
        boolean support = PatchProxy.isSupport(ObservableExtKt.class);
        if (support) {
            Object result = PatchProxy.applyFourRefs(single, null, mask, null, null, ObservableExtKt.class, "4");
            if (result != PatchProxyResult.class) {
                return (a0_2) result;
            }
        }
        // Default scheduler is the io scheduler
        if ((mask & 1) != 0) {
            scheduler = on3.b_2.c();
        }
        Object result = PatchProxy.applyTwoRefs(single, scheduler, null, ObservableExtKt.class, "3");
        a0_2 transformed;
        if (result != PatchProxyResult.class) {
            transformed = (a0_2) result;
        } else {
            // The scheduler takes effect only through SubscribeOnIfNotMainTransformer, which
            // checks the current thread when applied.
            transformed = single.e(new SubscribeOnIfNotMainTransformer<>(scheduler));
        }
        return transformed;
    }
}
