package pipeline;

import com.kwai.sdk.eve.InferenceState;

import java.util.Map;

import value.StringParam;

/**
 * Stand-in for the on-device inference SDK: the outcome of one inference as reported to its caller.
 */
public class InferenceResult {
    public final InferenceState state;
    public final String inferenceId;
    public final String pipeline;
    public final StringParam result;
    public final Throwable error;
    public final StringParam trigger;
    public final Object config;
    public final Map<?, ?> processorResult;

    public InferenceResult(InferenceState state, String inferenceId, String pipeline, StringParam result,
            Throwable error, StringParam trigger, Object config, Map<?, ?> processorResult) {
        this.state = state;
        this.inferenceId = inferenceId;
        this.pipeline = pipeline;
        this.result = result;
        this.error = error;
        this.trigger = trigger;
        this.config = config;
        this.processorResult = processorResult;
    }

    /** One line for the log: the state, the inference and its pipeline, and the error if any. */
    public String getSummary() {
        return state + " inferenceId=" + inferenceId + " pipeline=" + pipeline + (error == null ? "" : " error=" + error);
    }
}
