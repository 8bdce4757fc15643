package switchlistener;

/**
 * The default bodies of {@link SwitchListenerBase}.
 */
public final class SwitchListeners {
    private SwitchListeners() {}

    /** By default a listener does nothing when only the key is reported. */
    public static void onKeyChanged(SwitchListenerBase listener, String key) {
    }
}
