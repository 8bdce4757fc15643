/*
 * Value object pairing a userId with an int state, which Gson reads and writes under JSON keys of
 * the same names; equality, hash and string forms are built from both fields. Each of the three
 * methods first asks PatchProxy, and any result other than the PatchProxyResult.class sentinel is
 * returned in place of the computed one.
 */
package app.live.chat;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LiveChatInviteGuestState {

    @SerializedName("userId")
    @NotNull
    public String userId;
    @SerializedName("state")
    public int state;

    /**
     * Two states are equal when Intrinsics.areEqual accepts both userIds and the state ints match.
     */
    public boolean equals(@Nullable Object obj) {
        Object result = PatchProxy.applyOneRefs(obj, this, LiveChatInviteGuestState.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChatInviteGuestState)) {
            return false;
        }
        LiveChatInviteGuestState liveChatInviteGuestState = (LiveChatInviteGuestState) obj;
        // areEqual compares the ids without dereferencing either, so two null userIds count as
        // equal here.
        if (!Intrinsics.areEqual(userId, liveChatInviteGuestState.userId)) {
            return false;
        }
        return state == liveChatInviteGuestState.state;
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, LiveChatInviteGuestState.class, "4");
        // Computed as userId.hashCode() * 31 + state, e.g. userId "a" (hash 97) with state 2 gives
        // 3009; it dereferences userId, so it relies on the @NotNull contract on that field.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (userId.hashCode() * 31) + state;
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, LiveChatInviteGuestState.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "LiveChatInviteGuestState(userId=" + userId + ", state=" + state + ")";
    }
}
