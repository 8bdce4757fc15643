package switchconfig2;

/**
 * The hot-patch key under which a patch may answer a boolean switch read instead of the switch
 * store.
 */
public final class SwitchConfigHelper {
    public static final SwitchConfigHelper INSTANCE = new SwitchConfigHelper();

    private SwitchConfigHelper() {
    }
}
