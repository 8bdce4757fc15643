package inference;

import java.util.Map;

/**
 * Stands in for the on-device inference SDK's interpreter API (not served): one model's
 * interpreter, whatever engine runs it. Called members only.
 */
public interface InterpreterApi {
    int getInputTensorCount();

    int getOutputTensorCount();

    void close();

    int getInputIndex(String name);

    int getOutputIndex(String name);

    TensorInfo getInputTensor(int index);

    TensorInfo getOutputTensor(int index);

    Long getLastNativeInferenceDurationNanoseconds();

    void run(Object input, Object output);

    void runForMultipleInputsOutputs(Object[] input, Map<Integer, ? extends Object> output);

    /** How the interpreter runs: its thread count (-1 lets the engine choose). */
    class Options {
        public int numThreads = -1;

        public int getNumThreads() {
            return numThreads;
        }
    }
}
