/*
 * run takes one input and one output; runForMultipleInputsOutputs maps output indexes to their
 * buffers. Tensor counts, lookups by op name and the last native timing describe the model, and
 * close ends it, so try-with-resources works.
 */
package com.kwai.kscnnrenderlib.kwainn;

import java.util.Map;

/** The calls of an on-device model interpreter. */
public interface InterpreterApi extends AutoCloseable {

    void run(Object input, Object output);

    void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs);

    int getInputTensorCount();

    int getOutputTensorCount();

    Tensor getInputTensor(int inputIndex);

    Tensor getOutputTensor(int outputIndex);

    int getInputIndex(String opName);

    int getOutputIndex(String opName);

    Long getLastNativeInferenceDurationNanoseconds();

    @Override
    void close();

    /** Interpreter settings; numThreads -1 lets the runtime choose. */
    class Options {
        int numThreads = -1;

        public Options() {
        }

        /**
         * A new Options starts with the other's thread count.
         */
        public Options(Options other) {
            this.numThreads = other.numThreads;
        }

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }
}
