/*
 * Wraps a tensor from one of two inference backends, the kwainn one or TensorFlow Lite, behind a
 * single type, so callers can query metadata without knowing which runtime produced it. Each
 * constructor stores its argument in the matching field and sets backendType. Every accessor then
 * branches on backendType to forward the query to that field. Every method first consults
 * PatchProxy: when it returns anything other than the PatchProxyResult.class sentinel, that value
 * is used and the body is skipped.
 */
package com.kwai.kscnnrenderlib.nnselector;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class Tensor {
  /**
   * Set only by the kwainn constructor; it stays null when the wrapper holds a TensorFlow Lite
   * tensor, and the reverse holds for tfliteTensor.
   */
  public com.kwai.kscnnrenderlib.kwainn.Tensor kwainnTensor;

  public org.tensorflow.lite.Tensor tfliteTensor;

  /**
   * Selects which of the two tensor fields every accessor reads; each constructor sets it once.
   */
  public BackendType backendType;

  public Tensor(com.kwai.kscnnrenderlib.kwainn.Tensor tensor) {
    if (PatchProxy.applyVoidOneRefs(tensor, this, Tensor.class, "1")) {
      return;
    }
    backendType = BackendType.KWAINN;
    this.kwainnTensor = tensor;
  }

  public Tensor(org.tensorflow.lite.Tensor tensor) {
    if (PatchProxy.applyVoidOneRefs(tensor, this, Tensor.class, "2")) {
      return;
    }
    backendType = BackendType.TFLITE;
    this.tfliteTensor = tensor;
  }

  public DataType dataType() {
    Object apply = PatchProxy.apply(this, Tensor.class, "3");
    if (apply != PatchProxyResult.class) {
      return (DataType) apply;
    }
    if (backendType == BackendType.KWAINN) {
      // Converts by enum constant name, so the backend's data type must have a DataType constant
      // with the same name, otherwise valueOf throws IllegalArgumentException.
      return DataType.valueOf(kwainnTensor.dataType().name());
    } else if (backendType == BackendType.TFLITE) {
      return DataType.valueOf(tfliteTensor.dataType().name());
    } else {
      // Reached only if backendType holds a value other than the two the constructors assign.
      throw new UnsupportedOperationException("Internal error: Backend type " + backendType.name() + " is not supported.");
    }
  }

  public int numDimensions() {
    Object apply = PatchProxy.apply(this, Tensor.class, "4");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }
    if (backendType == BackendType.KWAINN) {
      return kwainnTensor.numDimensions();
    } else if (backendType == BackendType.TFLITE) {
      return tfliteTensor.numDimensions();
    } else {
      throw new UnsupportedOperationException("Internal error: Backend type " + backendType.name() + " is not supported.");
    }
  }

  /**
   * Byte size and element count both come straight from the backend; this class derives neither
   * from the other or from shape().
   */
  public int numBytes() {
    Object apply = PatchProxy.apply(this, Tensor.class, "5");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }
    if (backendType == BackendType.KWAINN) {
      return kwainnTensor.numBytes();
    } else if (backendType == BackendType.TFLITE) {
      return tfliteTensor.numBytes();
    } else {
      throw new UnsupportedOperationException("Internal error: Backend type " + backendType.name() + " is not supported.");
    }
  }

  public int numElements() {
    Object apply = PatchProxy.apply(this, Tensor.class, "6");
    if (apply != PatchProxyResult.class) {
      return ((Number) apply).intValue();
    }
    if (backendType == BackendType.KWAINN) {
      return kwainnTensor.numElements();
    } else if (backendType == BackendType.TFLITE) {
      return tfliteTensor.numElements();
    } else {
      throw new UnsupportedOperationException("Internal error: Backend type " + backendType.name() + " is not supported.");
    }
  }

  public int[] shape() {
    Object apply = PatchProxy.apply(this, Tensor.class, "7");
    if (apply != PatchProxyResult.class) {
      return (int[]) apply;
    }
    if (backendType == BackendType.KWAINN) {
      // Returns the backend's array as is; this wrapper makes no copy of it.
      return kwainnTensor.shape();
    } else if (backendType == BackendType.TFLITE) {
      return tfliteTensor.shape();
    } else {
      throw new UnsupportedOperationException("Internal error: Backend type " + backendType.name() + " is not supported.");
    }
  }

  public String name() {
    Object apply = PatchProxy.apply(this, Tensor.class, "8");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    if (backendType == BackendType.KWAINN) {
      return kwainnTensor.name();
    } else if (backendType == BackendType.TFLITE) {
      return tfliteTensor.name();
    } else {
      throw new UnsupportedOperationException("Internal error: Backend type " + backendType.name() + " is not supported.");
    }
  }
}
