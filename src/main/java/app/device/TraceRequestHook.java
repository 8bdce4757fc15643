package app.device;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsHub;
import okhttp3.Request;

/** Adds the current trace context ("trace-context") to each request, when there is one. */
public class TraceRequestHook extends KrnHub {
    @Override
    public Map<String, String> getCommonParams(Request request) {
        String traceContext = AnalyticsHub.getString("trace-context", "");
        return traceContext.isEmpty() ? Collections.emptyMap() : Collections.singletonMap("trace-context", traceContext);
    }
}
