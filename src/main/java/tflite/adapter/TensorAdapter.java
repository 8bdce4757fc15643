/*
 * Presents a TensorFlow Lite tensor through the inference layer's TensorInfo interface: name,
 * shape and counts are read straight from the tensor, while the data type is translated into the
 * SDK's own enum.
 */
package tflite.adapter;

import com.kwai.sdk.eve.internal.nn.api.DataType;

import org.jetbrains.annotations.NotNull;
import org.tensorflow.lite.Tensor;

import inference.QuantizationParams;
import inference.TensorInfo;

public final class TensorAdapter implements TensorInfo {
    /**
     * The wrapped tensor; every call reads from it afresh, so the adapter keeps no copies of its
     * values.
     */
    public final Tensor tensor;

    public TensorAdapter(@NotNull Tensor tensor) {
        this.tensor = tensor;
    }

    @Override
    @NotNull
    public String name() {
        return tensor.name();
    }

    @Override
    @NotNull
    public DataType dataType() {
        // Only the seven listed types are supported; asking for the type of a tensor of any other
        // kind throws IllegalStateException instead of returning a default.
        org.tensorflow.lite.DataType type = tensor.dataType();
        DataType dataType;
        // Maps the TensorFlow Lite data type onto the SDK's own data type.
        switch (type) {
            case FLOAT32:
                dataType = DataType.FLOAT32;
                break;
            case INT32:
                dataType = DataType.INT32;
                break;
            case UINT8:
                dataType = DataType.UINT8;
                break;
            case INT64:
                dataType = DataType.INT64;
                break;
            case STRING:
                dataType = DataType.STRING;
                break;
            case BOOL:
                dataType = DataType.BOOL;
                break;
            case INT8:
                dataType = DataType.INT8;
                break;
            default:
                throw new IllegalStateException("unknown data type");
        }
        return dataType;
    }

    @Override
    @NotNull
    public int[] shape() {
        return tensor.shape();
    }

    @Override
    public int numDimensions() {
        return tensor.numDimensions();
    }

    @Override
    public int numElements() {
        return tensor.numElements();
    }

    @Override
    @NotNull
    public QuantizationParams quantizationParams() {
        // Quantization comes from the interface's default, not from the wrapped tensor.
        return TensorInfo.DefaultImpls.quantizationParams(this);
    }
}
