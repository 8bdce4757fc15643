package jsbridge;

/**
 * 该类用于指定 {@link LegacyBridge}
 * 中 JsBridge 方法的命名空间
 */
public final class PlatformNamespace {
    /**
     * The bridge argument is unused; the namespace is always platform.
     */
    public static String name(LegacyBridge bridge) {
        return "platform";
    }
}
