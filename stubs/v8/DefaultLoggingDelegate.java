package v8;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the default logging delegate of the JS engine.
 */
public class DefaultLoggingDelegate {
    public static final DefaultLoggingDelegate INSTANCE = new DefaultLoggingDelegate();
}
