/*
 * Single-method info-level logging target used by LiveLog to emit tagged messages.
 */
package app.log3;

public interface LogSink {
    void i(@androidx.annotation.NonNull String tag, @androidx.annotation.NonNull String message);
}
