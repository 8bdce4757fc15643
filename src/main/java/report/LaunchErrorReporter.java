package report;

/** Reports KRN launch problems (such as a library load that must wait for its plugin). */
public final class LaunchErrorReporter {
    public static final Companion reporter = new Companion();

    private LaunchErrorReporter() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
