package com.kuaishou.live.anchorchat;

/**
 * Stand-in for the live SDK's anchor chat service: the listener and state types it hands out.
 */
public interface LiveAnchorChatBaseService {
    interface AnchorChatListener {
    }

    enum AnchorChatState {
        IDLE, INVITING, CHATTING
    }
}
