package krnstage;

import java.util.concurrent.CopyOnWriteArrayList;

/** The request stages recorded so far, in order: page launches and finished requests. */
public class RequestStageRegistry {
    private static final RequestStageRegistry INSTANCE = new RequestStageRegistry();

    public final CopyOnWriteArrayList<RequestStageInfo> stages = new CopyOnWriteArrayList<>();

    public static RequestStageRegistry getInstance() {
        return INSTANCE;
    }
}
