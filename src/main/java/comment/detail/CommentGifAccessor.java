/*
 * Exposes the gifSubject field of a CommentPageContext through the Accessor get/set pair. set
 * casts its argument to EventSubject and throws ClassCastException for any other type.
 */
package comment.detail;

import app.subject.EventSubject;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommentGifAccessor extends Accessor {
    public final Logger2 holder;
    public final CommentPageContext target;

    public CommentGifAccessor(Logger2 holder, CommentPageContext target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public Object get() {
        return this.target.gifSubject;
    }

    @Override
    public void set(Object value) {
        this.target.gifSubject = (EventSubject) value;
    }
}
