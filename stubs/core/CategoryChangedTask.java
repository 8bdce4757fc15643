// Stands in for the IM SDK's category event (not served by any registry): a manager's category
// got new conversations.
package core;

import com.kwai.imsdk.internal.ConversationManager;

public class CategoryChangedTask {
    public final ConversationManager manager;
    public final int category;

    public CategoryChangedTask(ConversationManager manager, int category) {
        this.manager = manager;
        this.category = category;
    }
}
