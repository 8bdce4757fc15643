package app.encoding;

import com.google.firebase.encoders.b_2;
import com.google.firebase.encoders.c_2;

/**
 * Fixes the second type argument of b_2 to c_2 and adds nothing.
 */
public interface ObjectEncoderWithContext<T> extends b_2<T, c_2> {
}
