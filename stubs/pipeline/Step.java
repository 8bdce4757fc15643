package pipeline;

/**
 * Stand-in for the on-device inference SDK: one step of a task's pipeline, taking an input and
 * the inference's context to an output.
 */
public interface Step<I, C, O> {
}
