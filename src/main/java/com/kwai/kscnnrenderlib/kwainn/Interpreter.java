/*
 * Wraps a native inference engine and moves data in and out of it through Tensor objects. The
 * constructor loads the model with createInterpreter and sizes the input and output Tensor arrays
 * from the native counts. runForMultipleInputsOutputs writes each input into its tensor, runs the
 * native graph once, times that run and copies the requested outputs back. Tensors and the
 * name-to-index maps are built lazily on first request and cached in fields. The query and run
 * methods call checkNotClosed, which relies on close setting interpreterHandle to 0 after it frees
 * the cached tensors and then the native interpreter.
 */
package com.kwai.kscnnrenderlib.kwainn;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Driver class to drive model inference with Interpreter. */
public final class Interpreter implements InterpreterApi {
  /**
   * Pointer returned by createInterpreter; 0 marks a closed interpreter, which checkNotClosed and
   * close both test.
   */
  public long interpreterHandle;

  /**
   * Cache of input Tensor wrappers whose length is fixed at construction from getInputCount; each
   * slot stays null until getInputTensor first asks for it.
   */
  public Tensor[] inputTensors;

  public Tensor[] outputTensors;

  /**
   * Both maps stay null until the first getInputIndex or getOutputIndex call fills them from the
   * native name lists.
   */
  public Map<String, Integer> inputsIndexes;
  public Map<String, Integer> outputsIndexes;

  /**
   * Duration of the last completed native run, or -1 when none has finished.
   */
  public long inferenceDurationNanoseconds;

  public Interpreter(File modelFile, Options options) {
    if (PatchProxy.applyVoidTwoRefs(modelFile, options, this, Interpreter.class, "1")) {
      return;
    }
    this.inferenceDurationNanoseconds = -1;
    // KwaiNN.init is called before the first native method of this class is used.
    KwaiNN.init();
    String modelPath = modelFile.getAbsolutePath();
    // Null options fall back to a default Options, whose backend flag is false (CPU).
    if (options == null) {
      options = new Options();
    }
    this.interpreterHandle = createInterpreter(modelPath, options.numThreads, options.isBackendNeon);
    // The arrays are only sized here; no native tensor is created until requested.
    this.inputTensors = new Tensor[getInputCount(this.interpreterHandle)];
    this.outputTensors = new Tensor[getOutputCount(this.interpreterHandle)];
  }

  /**
   * Frees native resources on collection if close was never called; after an explicit close, the
   * zero-handle check in close turns this into a no-op.
   */
  @Override
  public void finalize() throws Throwable {
    if (PatchProxy.applyVoid(this, Interpreter.class, "12")) {
      return;
    }
    try {
      close();
    } finally {
      super.finalize();
    }
  }

  
  /**
   * Single-input, single-output shortcut that puts input at index 0 and output under key 0.
   */
  @Override
  public void run(Object input, Object output) {
    if (PatchProxy.applyVoidTwoRefs(input, output, this, Interpreter.class, "2")) {
      return;
    }
    Object[] inputs = {input};
    Map<Integer, Object> outputs = new HashMap<>();
    outputs.put(0, output);
    runForMultipleInputsOutputs(inputs, outputs);
  }

  @Override
  public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
    if (PatchProxy.applyVoidTwoRefs(inputs, outputs, this, Interpreter.class, "3")) {
      return;
    }
    checkNotClosed();
    // Reset before validation so that a run which throws leaves no stale duration behind.
    this.inferenceDurationNanoseconds = -1;
    if (inputs == null || inputs.length == 0) {
      throw new IllegalArgumentException("Input error: Inputs should not be null or empty.");
    }
    if (outputs == null) {
      throw new IllegalArgumentException("Input error: Outputs should not be null.");
    }
    // Input i goes to input tensor i, so passing more inputs than the model has makes
    // getInputTensor throw before the native run.
    for (int i = 0; i < inputs.length; i++) {
      getInputTensor(i).setTo(inputs[i]);
    }
    // Only the native run is timed; copying inputs in and outputs out is excluded.
    long inferenceStartNanos = System.nanoTime();
    run(interpreterHandle);
    long inferenceDurationNanoseconds = System.nanoTime() - inferenceStartNanos;
    // Keys are output tensor indexes and null values are skipped, so no copy is made for them.
    for (Map.Entry<Integer, Object> output : outputs.entrySet()) {
      if (output.getValue() != null) {
        getOutputTensor(output.getKey()).copyTo(output.getValue());
      }
    }
    // Stored only after every output copy has succeeded.
    this.inferenceDurationNanoseconds = inferenceDurationNanoseconds;
  }

  @Override
  public int getInputTensorCount() {
    Object o = PatchProxy.apply(this, Interpreter.class, "4");
    if (o !=  PatchProxyResult.class) {
      return ((Number)o).intValue();
    }
    checkNotClosed();
    return inputTensors.length;
  }

  @Override
  public int getOutputTensorCount() {
    Object o = PatchProxy.apply(this, Interpreter.class, "7");
    if (o != PatchProxyResult.class) {
      return ((Number)o).intValue();
    }
    checkNotClosed();
    return outputTensors.length;
  }

  @Override
  public Tensor getInputTensor(int inputIndex) {
    Object o = PatchProxy.applyInt(Interpreter.class, "6", this, inputIndex);
    if (o !=  PatchProxyResult.class) {
      return (Tensor)o;
    }
    checkNotClosed();
    // Valid indexes run from 0 to inputTensors.length - 1; with 2 inputs, index 2 throws here.
    if (inputIndex < 0 || inputIndex >= inputTensors.length) {
      throw new IllegalArgumentException("Invalid input Tensor index: " + inputIndex);
    }
    Tensor tensor = inputTensors[inputIndex];
    // The first request creates the native tensor and caches it, so later calls return the same
    // Tensor object.
    if (tensor == null) {
      tensor = inputTensors[inputIndex] = Tensor.fromInputIndex(interpreterHandle, inputIndex);
    }
    return tensor;
  }

  @Override
  public Tensor getOutputTensor(int outputIndex) {
    Object o = PatchProxy.applyInt(Interpreter.class, "9", this, outputIndex);
    if (o != PatchProxyResult.class) {
      return (Tensor)o;
    }
    checkNotClosed();
    if (outputIndex < 0 || outputIndex >= outputTensors.length) {
      throw new IllegalArgumentException("Invalid output Tensor index: " + outputIndex);
    }
    Tensor outputTensor = outputTensors[outputIndex];
    if (outputTensor == null) {
      outputTensor = outputTensors[outputIndex] = Tensor.fromOutputIndex(interpreterHandle, outputIndex);
    }
    return outputTensor;
  }

  @Override
  public int getInputIndex(String opName) {
    Object o = PatchProxy.applyOneRefs(opName, this, Interpreter.class, "5");
    if (o !=  PatchProxyResult.class) {
      return ((Number)o).intValue();
    }
    checkNotClosed();
    // If the native side returns null names, the map stays empty and every lookup throws below.
    if (inputsIndexes==null){
      String[] inputsNames = getInputNames(interpreterHandle);
      inputsIndexes =new HashMap<>();
      if (inputsNames!=null){
        for (int i=0;i<inputsNames.length;i++){
          inputsIndexes.put(inputsNames[i],i);
        }
      }
    }
    if (inputsIndexes.containsKey(opName)){
      return inputsIndexes.get(opName);
    }
    // The message lists the whole name-to-index map to show the accepted names.
    throw new IllegalArgumentException(
            String.format(
                    "Input error: '%s' is not a valid name for any input. Names of inputs and their indexes are %s",
                    opName, inputsIndexes));
  }

  @Override
  public int getOutputIndex(String opName) {
    Object o = PatchProxy.applyOneRefs(opName, this, Interpreter.class, "8");
    if (o !=  PatchProxyResult.class) {
      return ((Number)o).intValue();
    }
    checkNotClosed();
    // Built once and reused, in the same way as the input map.
    if (outputsIndexes==null){
      String[] outputsNames = getOutputNames(interpreterHandle);
      outputsIndexes = new HashMap<>();
      if (outputsNames != null){
        for (int i=0;i<outputsNames.length;i++){
          outputsIndexes.put(outputsNames[i],i);
        }
      }
    }
    if (outputsIndexes.containsKey(opName)){
      return outputsIndexes.get(opName);
    }
    throw new IllegalArgumentException(
            String.format(
                    "Input error: '%s' is not a valid name for any output. Names of outputs and their indexes are %s",
                    opName, outputsIndexes));
  }

  @Override
  public Long getLastNativeInferenceDurationNanoseconds() {
    Object o = PatchProxy.apply(this, Interpreter.class, "10");
    if (o != PatchProxyResult.class) {
      return (Long)o;
    }
    checkNotClosed();
    // A value of -1 means no run has completed since the last reset, which is reported as null.
    return (inferenceDurationNanoseconds < 0) ? null : inferenceDurationNanoseconds;
  }

  @Override
  public void close() {
    if (PatchProxy.applyVoid(this, Interpreter.class, "11")) {
      return;
    }
    // A zero handle means close already ran, so a second close, or finalize after close, returns
    // here.
    if (interpreterHandle == 0){
      return;
    }
    // Tensors are created from this interpreter handle, so they are closed before delete frees the
    // interpreter.
    for (int i = 0; i < inputTensors.length; i++) {
      if (inputTensors[i] != null) {
        inputTensors[i].close();
        inputTensors[i] = null;
      }
    }
    for (int i = 0; i < outputTensors.length; i++) {
      if (outputTensors[i] != null) {
        outputTensors[i].close();
        outputTensors[i] = null;
      }
    }
    delete(interpreterHandle);
    interpreterHandle = 0;
  }

  /**
   * Adds a backend choice to the shared options; isBackendNeon goes straight to createInterpreter,
   * and the setters return this so calls can be chained.
   */
  static public class Options extends InterpreterApi.Options {

    public Options(){
      if (PatchProxy.applyVoid(this, Options.class, "1")) {
        return;
      }
      isBackendNeon = false;
    }

    /**
     * Copies the base settings through super but resets the backend to CPU.
     */
    public Options(InterpreterApi.Options options) {
      super(options);
      if (PatchProxy.applyVoidOneRefs(options, this, Options.class, "2")) {
        return;
      }
      isBackendNeon = false;
    }


    @Override
    public Options setNumThreads(int numThreads) {
      Object o = PatchProxy.applyInt(Options.class, "3", this, numThreads);
      if (o != PatchProxyResult.class) {
        return (Options)o;
      }
      super.setNumThreads(numThreads);
      return this;
    }

    public Options setBackendCPU() {
      isBackendNeon = false;
      return this;
    }

    public Options setBackendNeon() {
      isBackendNeon = true;
      return this;
    }

    public boolean isBackendNeon = false;
  }

  /**
   * Guards every use of the handle after close, which would otherwise pass 0 to native code.
   */
  public void checkNotClosed(){
    if (PatchProxy.applyVoid(this, Interpreter.class, "13")) {
      return;
    }
    if (interpreterHandle == 0){
      throw new IllegalStateException(
              "Internal error: The Interpreter has already been closed.");
    }
  }

  /**
   * All of these except createInterpreter take the handle that createInterpreter returned.
   */
  public static native long createInterpreter(String modelPath, int numThreads, boolean isBackendNeon);
  public static native void run(long interpreterHandle);
  public static native void delete(long interpreterHandle);
  public static native int getInputCount(long interpreterHandle);
  public static native String[] getInputNames(long interpreterHandle);
  public static native int getOutputCount(long interpreterHandle);
  public static native String[] getOutputNames(long interpreterHandle);

}
