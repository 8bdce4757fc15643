package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.executor.NamedThreadFactory;

/** The one worker thread that hands events to the eve engine, in order. */
public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private final Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("eve-event"));

    private ExecutorProvider() {
    }

    public Executor getExecutor() {
        return executor;
    }
}
