package prefetch;

import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;

import java.lang.ref.WeakReference;

import kds.network.KdsNetworkOptimizer;

/** The prefetch side of one business's optimizer (bundle and resource prefetch before a page). */
public class PrefetchHandler {
    public final KdsNetworkBusinessType businessType;
    public final WeakReference<KdsNetworkOptimizer> optimizerRef;

    public PrefetchHandler(KdsNetworkBusinessType businessType, KdsNetworkOptimizer optimizer) {
        this.businessType = businessType;
        this.optimizerRef = new WeakReference<>(optimizer);
    }
}
