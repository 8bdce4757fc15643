/*
 * Top-level factory that wraps a tensor; each call returns a new adapter.
 */
package tflite.adapter;

import org.jetbrains.annotations.NotNull;
import org.tensorflow.lite.Tensor;

public final class TensorAdapterKt {
    @NotNull
    public static final TensorAdapter adapt(@NotNull Tensor tensor) {
        return new TensorAdapter(tensor);
    }
}
