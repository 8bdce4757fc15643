package bridgeapi;

/** What every PostBridgeModule shares: the module name that pages call it under. */
public final class PostBridgeModuleDefaults {
    public static final String MODULE_NAME = "post";

    private PostBridgeModuleDefaults() {
    }

    public static String getModuleName(PostBridgeModule module) {
        return MODULE_NAME;
    }
}
