package app.encoding;

import com.google.firebase.encoders.ValueEncoder;

/**
 * The library's ValueEncoder (an Encoder whose context is ValueEncoderContext); adds nothing.
 */
public interface ValueEncoderWithContext<T> extends ValueEncoder<T> {
}
