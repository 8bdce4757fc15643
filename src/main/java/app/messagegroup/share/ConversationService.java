package app.messagegroup.share;

import java.util.List;

/** The group-conversation calls of the IM plugin. */
public interface ConversationService {
    io.reactivex.Observable<Boolean> queryConversations(String groupId, List userIds, boolean flag);

    io.reactivex.Observable<Boolean> queryConversationStatus(String groupId, boolean enabled);
}
