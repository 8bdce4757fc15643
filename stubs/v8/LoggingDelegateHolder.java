package v8;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the logging delegate that the JS engine logs
 * through.
 */
public final class LoggingDelegateHolder {
    public static Object delegate;

    private LoggingDelegateHolder() {
    }
}
