package jsbridge;

/**
 * 该类用于指定 {@link DeviceBridge}
 * 中 JsBridge 方法的命名空间
 */
public final class SystemNamespace {
    /**
     * The bridge argument is unused; the namespace is always system.
     */
    public static String name(DeviceBridge bridge) {
        return "system";
    }
}
