package app.feed.log;

import com.google.common.base.Optional;
import com.velbeno.gifshow.log.realtime.OperationDao;
import com.velbeno.gifshow.log.realtime.RealTimeReporting;

/** The feed logs' settings; LogRegistry installs the click reporter through it. */
public final class FeedLogConfig {
    public static final FeedLogConfig INSTANCE = new FeedLogConfig();

    /** The log policy and upload period from the server's last policy reply. */
    public int logPolicy;
    public long nextRequestPeriodInMs;
    /** The stored operations of the periodic upload; absent until the app has a context. */
    public Optional<OperationDao> operationStore;

    private FeedLogConfig() {
        operationStore = RealTimeReporting.getInstance().getOperationDao();
    }

    public void updatePolicy(int policy) {
        logPolicy = policy;
    }
}
