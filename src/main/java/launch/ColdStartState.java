package launch;

/**
 * Whether this run of the app is a cold start.
 */
public final class ColdStartState {
    public static boolean isColdStart = true;

    private ColdStartState() {
    }
}
