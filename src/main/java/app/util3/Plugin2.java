package app.util3;

/**
 * A plugin that also says whether its service can be used now (PublishKitPluginProvider skips one
 * that is not available).
 */
public interface Plugin2 extends Plugin {
    boolean isAvailable();
}
