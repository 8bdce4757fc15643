/*
 * Hands out the CommentPageContext itself through the Accessor contract; only get is overridden,
 * and it returns the target.
 */
package comment.detail;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommentOwnerAccessor extends Accessor {
    public final Logger2 holder;
    public final CommentPageContext target;

    public CommentOwnerAccessor(Logger2 holder, CommentPageContext target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public Object get() {
        return this.target;
    }
}
