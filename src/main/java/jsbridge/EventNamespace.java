package jsbridge;

/**
 * 该类用于指定 {@link EventBridge}
 * 中 JsBridge 方法的命名空间
 */
public final class EventNamespace {
    /**
     * The bridge argument is unused; the namespace is always event.
     */
    public static String name(EventBridge bridge) {
        return "event";
    }
}
