/*
 * Exposes the headerState field of a CommentPageContext through the Accessor get/set pair. set
 * casts its argument to HeaderState and throws ClassCastException for any other type.
 */
package comment.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import header.HeaderState;

public class CommentHeaderAccessor extends Accessor {
    public final Logger2 holder;
    public final CommentPageContext target;

    public CommentHeaderAccessor(Logger2 holder, CommentPageContext target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public Object get() {
        return this.target.headerState;
    }

    @Override
    public void set(Object value) {
        this.target.headerState = (HeaderState) value;
    }
}
