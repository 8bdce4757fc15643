package jsbridge;

/**
 * 该类用于指定 {@link UiBridge}
 * 中 JsBridge 方法的命名空间
 */
public final class UiNamespace {
    /**
     * The bridge argument is unused; the namespace is always ui.
     */
    public static String name(UiBridge bridge) {
        return "ui";
    }
}
