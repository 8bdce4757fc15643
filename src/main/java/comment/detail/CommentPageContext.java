package comment.detail;

import java.util.HashMap;
import java.util.Map;

import app.subject.EventSubject;
import app.subject.ResultEventSubject;
import avatar.AvatarState;
import header.HeaderState;

/**
 * What a comment detail page shares with its row presenters; as a caller context it provides
 * itself and its states through Logger2.
 */
public class CommentPageContext {
    public AvatarState avatarState;
    public EventSubject gifSubject;
    public HeaderState headerState;
    public ResultEventSubject rootCommentSubject;
    public ResultEventSubject subCommentSubject;

    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        map.put(CommentPageContext.class, "provider".equals(tag) ? new Logger2() : null);
        return map;
    }
}
