package chat.social;

import org.jetbrains.annotations.NotNull;

// Default module name of BlacklistApi.
public final class BlacklistApiKt {
    /**
     * The argument is ignored. It always returns "social", the module of every API here.
     */
    @NotNull
    public static String getModuleName(BlacklistApi blacklistApi) {
        return "social";
    }
}
