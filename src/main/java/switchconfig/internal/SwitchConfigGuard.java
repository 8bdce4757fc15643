package switchconfig.internal;

/** Whether a centre may push stored values into its streams: only once it has its storage. */
public final class SwitchConfigGuard {
    private SwitchConfigGuard() {
    }

    public static boolean canUpdate(SwitchConfigCenter center) {
        return center.storageManager != null;
    }
}
