package inference;

import com.kwai.sdk.eve.internal.nn.api.DataType;

/**
 * Stands in for the on-device inference SDK's tensor description (not served): name, type, shape
 * and quantization of one input or output.
 */
public interface TensorInfo {
    String name();

    DataType dataType();

    int[] shape();

    int numDimensions();

    int numElements();

    QuantizationParams quantizationParams();

    /** The defaults of the interface's members. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A tensor that says nothing of its quantization is not quantized: scale 0, zero point 0. */
        public static QuantizationParams quantizationParams(TensorInfo tensor) {
            return new QuantizationParams(0f, 0);
        }
    }
}
