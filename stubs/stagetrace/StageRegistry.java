package stagetrace;

/**
 * Stand-in for the stage-trace library: what a trace is registered for; registries with equal keys
 * share one trace.
 */
public interface StageRegistry {
    String getKey();
}
