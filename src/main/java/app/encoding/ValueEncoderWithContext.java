package app.encoding;

import com.google.firebase.encoders.b_2;
import com.google.firebase.encoders.d_2;

/**
 * Fixes the second type argument of b_2 to d_2 and adds nothing.
 */
public interface ValueEncoderWithContext<T> extends b_2<T, d_2> {
}
