/*
 * Exposes the avatarState field of a CommentPageContext through the Accessor get/set pair. set
 * casts its argument to AvatarState and throws ClassCastException for any other type.
 */
package comment.detail;

import avatar.AvatarState;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommentAvatarAccessor extends Accessor {
    public final Logger2 holder;
    public final CommentPageContext target;

    public CommentAvatarAccessor(Logger2 holder, CommentPageContext target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public Object get() {
        return this.target.avatarState;
    }

    @Override
    public void set(Object value) {
        this.target.avatarState = (AvatarState) value;
    }
}
