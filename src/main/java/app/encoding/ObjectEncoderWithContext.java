package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * The library's ObjectEncoder (an Encoder whose context is ObjectEncoderContext); adds nothing.
 */
public interface ObjectEncoderWithContext<T> extends ObjectEncoder<T> {
}
