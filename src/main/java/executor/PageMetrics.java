package executor;

import java.util.concurrent.ExecutorService;

/** An executor whose waiting tasks can be dropped at once. */
public interface PageMetrics extends ExecutorService {
    void clearQueue();
}
