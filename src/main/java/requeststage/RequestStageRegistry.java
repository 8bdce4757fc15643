package requeststage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The recorded KRN data requests: those of open pages, and pre-requests made before a page opens. */
public class RequestStageRegistry {
    private static final RequestStageRegistry INSTANCE = new RequestStageRegistry();

    private final List<RequestStageInfo> pageRequests = new CopyOnWriteArrayList<>();
    private final List<RequestStageInfo> preloadRequests = new CopyOnWriteArrayList<>();

    public static RequestStageRegistry getInstance() {
        return INSTANCE;
    }

    public List<RequestStageInfo> getPageRequests() {
        return pageRequests;
    }

    public List<RequestStageInfo> getPreloadRequests() {
        return preloadRequests;
    }
}
