package chat.social;

import org.jetbrains.annotations.NotNull;

// Default module name of OnlineStatusApi.
public final class OnlineStatusApiKt {
    /**
     * The argument is ignored. It always returns "social", the module of every API here.
     */
    @NotNull
    public static String getModuleName(OnlineStatusApi onlineStatusApi) {
        return "social";
    }
}
