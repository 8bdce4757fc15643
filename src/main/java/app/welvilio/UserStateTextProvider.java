/*
 * Contract, also a Readiness, for building displayable text from user-state rich text segments,
 * parsing such segments from strings, and fetching user names and group snapshots.
 */
package app.welvilio;

import com.kuaishou.protobuf.livestream.nano.UserStateRichTextSegment;
import com.kwai.framework.model.user.UserInfo;

import app.factory.Readiness;

import io.reactivex.Observable;

import im.group.GroupSnapshot;

public interface UserStateTextProvider extends Readiness {

    CharSequence buildRichText(UserStateRichTextSegment richTextSegment, int flags);

    String getUserName(@androidx.annotation.NonNull UserInfo user);

    /**
     * Snapshots come back through an RxJava Observable, so callers receive them by subscribing.
     */
    Observable<GroupSnapshot> requestUserState(String liveStreamId, String authorId, String authorToken, String interStid);

    UserStateRichTextSegment parseRichTextSegment(String exclusiveRichText);
}
