package app.log3;

/**
 * Receives LiveLog output whose tag already carries the LiveLog prefix.
 */
public interface LogSink {
    void i(@f0.a_2 String tag, @f0.a_2 String message);
}
