package com.kwai.kscnnrenderlib.nnselector;

/** Which runtime a model runs on: KwaiNN or TensorFlow Lite. */
public enum BackendType {
    KWAINN,
    TFLITE
}
