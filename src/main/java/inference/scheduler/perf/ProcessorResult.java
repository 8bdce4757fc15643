package inference.scheduler.perf;

/**
 * How long one processor of a pipeline ran.
 */
public final class ProcessorResult {
    public final long costMs;

    public ProcessorResult(long costMs) {
        this.costMs = costMs;
    }
}
