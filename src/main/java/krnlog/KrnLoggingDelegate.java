package krnlog;

/**
 * The logging delegate that the JS engine logs through (KRN's own).
 */
public final class KrnLoggingDelegate implements LogDelegate {
    public static final KrnLoggingDelegate INSTANCE = new KrnLoggingDelegate();

    private KrnLoggingDelegate() {
    }
}
