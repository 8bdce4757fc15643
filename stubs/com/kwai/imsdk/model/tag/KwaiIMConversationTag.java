// Stands in for the IM SDK's conversation tag (not served by any registry): one tag on a
// conversation.
package com.kwai.imsdk.model.tag;

public class KwaiIMConversationTag {
    public String target;
    public int targetType;
    public String tagId;
}
