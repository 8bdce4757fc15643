/*
 * Runs a TensorOperator on an input cast to TensorBuffer; other types throw ClassCastException.
 */
package tensor;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class TensorOps {

  public static Object apply(TensorOperator op, Object input) {
    return op.apply((TensorBuffer) input);
  }
}
