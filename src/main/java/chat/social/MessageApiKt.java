package chat.social;

import org.jetbrains.annotations.NotNull;

// Default module name of MessageApi.
public final class MessageApiKt {
    /**
     * The argument is ignored. It always returns "social", the module of every API here.
     */
    @NotNull
    public static String getModuleName(MessageApi messageApi) {
        return "social";
    }
}
