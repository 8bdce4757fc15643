package netevent;

import aegon.chrome.net.RequestFinishedInfo;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * An OkHttp event listener that also hears the metrics that the network stack reports when a
 * request has finished.
 */
public abstract class MetricsEventListener extends EventListener {

    /** The finished request's metrics; source names the stack that reported them. */
    public void onRequestMetrics(Call call, RequestFinishedInfo.Metrics metrics, String source) {
    }
}
