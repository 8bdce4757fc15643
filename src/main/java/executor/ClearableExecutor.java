package executor;

/**
 * An executor whose queued, not yet started tasks can be dropped.
 */
public interface ClearableExecutor {

    void clearQueue();
}
