package appenv;

/**
 * The keys of the hot-patch (Robust) part of the log's environment.
 */
public final class RobustLogKeys {

    public static final String EXTRA_KEY = "patch_framework";

    public static final String EXTRA_VALUE = "robust";

    public static final String PATCH_LIST_KEY = "patch_list";

    private RobustLogKeys() {
    }
}
