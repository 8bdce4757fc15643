package executor;

import java.util.concurrent.ExecutorService;

/** An executor whose waiting and running spot tasks can be cancelled at once. */
public interface SpotExecutor extends ExecutorService {
    void cancel();
}
