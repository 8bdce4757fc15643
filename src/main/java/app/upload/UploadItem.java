/*
 * Pairs a string key with a ChatMessageManager.MessageIdSet target, both held in final fields that
 * are set once.
 */
package app.upload;

import com.kwai.imsdk.internal.ChatMessageManager;

public class UploadItem {

    public final String key;
    public final ChatMessageManager.MessageIdSet target;

    public UploadItem(String key, ChatMessageManager.MessageIdSet target) {
        this.key = key;
        this.target = target;
    }
}
