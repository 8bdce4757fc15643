/*
 * Checks that adapt wraps a TensorFlow Lite tensor so that its data type, shape and name can be
 * read in the SDK's own types. A dynamic proxy supplies the tensor and answers only dataType,
 * shape and name, so no native engine is loaded.
 */
package tflite.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.kwai.sdk.eve.internal.nn.api.DataType;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.tensorflow.lite.Tensor;

public class TensorAdapterTest {

    /** A TensorFlow Lite tensor of the given type and shape; the native engine is not needed. */
    private static Tensor tensor(org.tensorflow.lite.DataType type, int... shape) {
        return (Tensor) Proxy.newProxyInstance(Tensor.class.getClassLoader(), new Class<?>[]{Tensor.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "dataType":
                            return type;
                        case "shape":
                            return shape;
                        case "name":
                            return "input";
                        default:
                            // Any other call throws, so the test also fails if the adapter calls
                            // anything beyond these three methods.
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void tensorTypesMapOntoTheSdksTypesAndAnUnknownOneIsRefused() {
        TensorAdapter adapter = TensorAdapterKt.adapt(tensor(org.tensorflow.lite.DataType.INT8, 1, 224, 224, 3));
        assertEquals(DataType.INT8, adapter.dataType());
        assertArrayEquals(new int[]{1, 224, 224, 3}, adapter.shape());
        assertEquals("input", adapter.name());
        assertEquals(DataType.FLOAT32, TensorAdapterKt.adapt(tensor(org.tensorflow.lite.DataType.FLOAT32)).dataType());
        // INT16 has no mapping here. Because adapt and dataType both run inside the lambda, the
        // IllegalStateException may come from either call.
        assertThrows(IllegalStateException.class,
                () -> TensorAdapterKt.adapt(tensor(org.tensorflow.lite.DataType.INT16)).dataType());
    }
}
