package krnlog;

/**
 * The logging delegate that the JS engine logs through (KRN's own).
 */
public final class KrnLoggingDelegate {
    public static final KrnLoggingDelegate INSTANCE = new KrnLoggingDelegate();

    private KrnLoggingDelegate() {
    }
}
