/*
 * Exposes the subCommentSubject field of a CommentPageContext through the Accessor get/set pair.
 * set casts its argument to ResultEventSubject and throws ClassCastException for any other type.
 */
package comment.detail;

import app.subject.ResultEventSubject;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommentSubAccessor extends Accessor {
    public final Logger2 holder;
    public final CommentPageContext target;

    public CommentSubAccessor(Logger2 holder, CommentPageContext target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public Object get() {
        return this.target.subCommentSubject;
    }

    @Override
    public void set(Object value) {
        this.target.subCommentSubject = (ResultEventSubject) value;
    }
}
