package app.bridge5;

// Default namespace of SystemBridge.
public final class SystemHelper {

    /**
     * Ignores its bridge argument and always returns the fixed namespace "system".
     */
    public static String getNamespace(SystemBridge bridge) {
        return "system";
    }
}
