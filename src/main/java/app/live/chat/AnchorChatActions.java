/*
 * Final holder of static entry points that each take a
 * LiveAnchorChatBaseService.AnchorChatListener, alone or with a LiveChatInviteGuestState or an
 * AnchorChatState; only the latter two mark the listener non-null.
 */
package app.live.chat;

import com.kuaishou.live.anchorchat.LiveAnchorChatBaseService;

public final class AnchorChatActions {
    public static void initAnchorChat(LiveAnchorChatBaseService.AnchorChatListener listener) {
    }

    public static void inviteGuest(@androidx.annotation.NonNull LiveAnchorChatBaseService.AnchorChatListener liveServiceInit, LiveChatInviteGuestState liveChatInviteGuestState) {

    }

    public static void updateState(@androidx.annotation.NonNull LiveAnchorChatBaseService.AnchorChatListener liveServiceInit, LiveAnchorChatBaseService.AnchorChatState anchorChatState) {

    }
}
