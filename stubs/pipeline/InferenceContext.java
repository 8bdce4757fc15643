package pipeline;

/**
 * Stand-in for the on-device inference SDK: the state shared by the steps of one inference.
 */
public class InferenceContext {
}
