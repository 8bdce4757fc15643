package chat.social;

import org.jetbrains.annotations.NotNull;

// Default module name of ConnectStateApi.
public final class ConnectStateApiKt {
    /**
     * The argument is ignored. It always returns "social", the module of every API here.
     */
    @NotNull
    public static String getModuleName(ConnectStateApi connectStateApi) {
        return "social";
    }
}
