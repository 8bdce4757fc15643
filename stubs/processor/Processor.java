package processor;

/**
 * Stand-in for the on-device inference SDK: one step of a pipeline.
 */
public interface Processor extends Runnable {
    String getDebugName();
}
