package jsbridge;

/**
 * 该类用于指定 {@link ToolBridge}
 * 中 JsBridge 方法的命名空间
 */
public final class ToolNamespace {
    /**
     * The bridge argument is unused; the namespace is always tool.
     */
    @androidx.annotation.NonNull
    public static String name(ToolBridge bridge) {
        return "tool";
    }
}
