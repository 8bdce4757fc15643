package krnlog;

/** KRN's performance logger; its hook can take over an error page's binding. */
public final class PerfLogger {
    public static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }
}
