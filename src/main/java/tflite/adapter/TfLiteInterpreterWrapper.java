/*
 * Runs a TensorFlow Lite model from a file behind the InterpreterApi interface. The constructor
 * builds the interpreter and sizes two caches from its tensor counts. Tensor lookups fill those
 * caches on first use, while runs, counts and index lookups go straight to the interpreter. Close
 * releases the interpreter and empties both caches.
 */
package tflite.adapter;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.tensorflow.lite.Interpreter;

import inference.InterpreterApi;
import inference.TensorInfo;

public final class TfLiteInterpreterWrapper implements InterpreterApi {
    public final Interpreter interpreter;
    // Lazily filled caches of adapted tensors, indexed like the interpreter's tensors.
    public final TensorInfo[] inputTensors;
    public final TensorInfo[] outputTensors;

    public TfLiteInterpreterWrapper(@NotNull File modelFile, @NotNull InterpreterApi.Options options) {
        Interpreter.Options interpreterOptions = new Interpreter.Options();
        // Only the thread count is carried over from the caller's options.
        interpreterOptions.setNumThreads(options.getNumThreads());
        interpreter = new Interpreter(modelFile, interpreterOptions);
        // The cache lengths are fixed here, so they also set the index range the tensor getters
        // accept.
        inputTensors = new TensorInfo[interpreter.getInputTensorCount()];
        outputTensors = new TensorInfo[interpreter.getOutputTensorCount()];
    }

    @Override
    public int getInputTensorCount() {
        return interpreter.getInputTensorCount();
    }

    @Override
    public int getOutputTensorCount() {
        return interpreter.getOutputTensorCount();
    }

    @Override
    public void close() {
        interpreter.close();
        // Clearing the slots drops the adapters that point at the closed interpreter's tensors.
        for (int i = 0; i < inputTensors.length; i++) {
            inputTensors[i] = null;
        }
        for (int i = 0; i < outputTensors.length; i++) {
            outputTensors[i] = null;
        }
    }

    @Override
    public int getInputIndex(@Nullable String name) {
        return interpreter.getInputIndex(name);
    }

    @Override
    public int getOutputIndex(@Nullable String name) {
        return interpreter.getOutputIndex(name);
    }

    @Override
    @NotNull
    public TensorInfo getInputTensor(int index) {
        // The bounds come from the cache, not the interpreter: with two inputs, index 2 or -1
        // throws IllegalArgumentException, while index 1 adapts the tensor once and returns that
        // same object on every later call.
        if (index >= 0 && index < inputTensors.length) {
            if (inputTensors[index] == null) {
                inputTensors[index] = TensorAdapterKt.adapt(interpreter.getInputTensor(index));
            }
            return inputTensors[index];
        }
        throw new IllegalArgumentException("Invalid input Tensor index: " + index);
    }

    @Override
    @NotNull
    public TensorInfo getOutputTensor(int index) {
        // Uses the same lazy caching as for inputs, applied to the output tensors.
        if (index >= 0 && index < outputTensors.length) {
            if (outputTensors[index] == null) {
                outputTensors[index] = TensorAdapterKt.adapt(interpreter.getOutputTensor(index));
            }
            return outputTensors[index];
        }
        throw new IllegalArgumentException("Invalid output Tensor index: " + index);
    }

    @Override
    @Nullable
    public Long getLastNativeInferenceDurationNanoseconds() {
        return interpreter.getLastNativeInferenceDurationNanoseconds();
    }

    @Override
    public void run(@Nullable Object input, @Nullable Object output) {
        interpreter.run(input, output);
    }

    @Override
    public void runForMultipleInputsOutputs(@NotNull Object[] input, @NotNull Map<Integer, ? extends Object> output) {
        // The raw cast lets the wildcard-typed map be passed where the interpreter declares its
        // own map type.
        interpreter.runForMultipleInputsOutputs(input, (Map) output);
    }
}
