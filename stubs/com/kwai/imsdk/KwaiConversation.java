// Stands in for the IM SDK's conversation (not served by any registry): a chat with one target,
// a user or group told apart by its type.
package com.kwai.imsdk;

public class KwaiConversation {
    public String target;
    public int targetType;
    /** When the conversation last had activity (ms); lists show the latest first. */
    public long updatedTime;

    public KwaiConversation() {
    }

    public KwaiConversation(int targetType, String target) {
        this.targetType = targetType;
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }
}
