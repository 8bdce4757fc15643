package chat.social;

import org.jetbrains.annotations.NotNull;

// Default module name of GroupMemberApi.
public final class GroupMemberApiKt {
    /**
     * The argument is ignored. It always returns "social", the module of every API here.
     */
    @NotNull
    public static String getModuleName(GroupMemberApi groupMemberApi) {
        return "social";
    }
}
