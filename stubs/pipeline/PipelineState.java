package pipeline;

/**
 * Stand-in for the on-device inference SDK: the state of a running pipeline that a step is
 * handed.
 */
public class PipelineState {
}
