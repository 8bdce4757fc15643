/*
 * Checks that TensorOps.apply runs a TensorOperator on a TensorBuffer and returns the operator's
 * output. Input of any other type fails with ClassCastException.
 */
package tensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

@RunWith(RobolectricTestRunner.class)
public class TensorOpsTest {

    @Test
    public void appliesTheOperatorToATensorBufferAndRejectsOtherInput() {
        // Doubles the buffer's float values and loads them into a new FLOAT32 buffer of the same
        // shape, so [1, 3] becomes [2, 6].
        TensorOperator doubler = buffer -> {
            float[] values = buffer.getFloatArray();
            for (int i = 0; i < values.length; i++) {
                values[i] *= 2;
            }
            TensorBuffer out = TensorBuffer.createFixedSize(buffer.getShape(), DataType.FLOAT32);
            out.loadArray(values);
            return out;
        };
        TensorBuffer in = TensorBuffer.createFixedSize(new int[]{2}, DataType.FLOAT32);
        in.loadArray(new float[]{1f, 3f});
        assertArrayEquals(new float[]{2f, 6f}, ((TensorBuffer) TensorOps.apply(doubler, in)).getFloatArray(), 0f);
        // A float array is not a TensorBuffer, so apply's cast fails.
        assertThrows(ClassCastException.class, () -> TensorOps.apply(doubler, new float[]{1f}));
    }
}
