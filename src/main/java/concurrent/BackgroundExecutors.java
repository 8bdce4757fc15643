package concurrent;

import com.kwai.async.AsyncExecutor;

import java.util.concurrent.Executor;

/**
 * The app's background executors: worker runs work off the main thread on the app's pool.
 */
public final class BackgroundExecutors {
    public static final Executor worker = AsyncExecutor::submit;

    private BackgroundExecutors() {
    }
}
