package featurestate;

/**
 * Stand-in for the plugin host's (Dva) guard of the feature state kept across a memory restart.
 * Callers name it as a patch key and then save or restore through staterestore.StateRecorder.
 */
public final class StateGuard {
    public static final StateGuard INSTANCE = new StateGuard();

    private StateGuard() {
    }
}
