/*
 * Stream filter that passes an Integer type only when it is not 1 and the comment panel is
 * enabled; the value must be a non-null Integer.
 */
package comment.detail2;

import io.reactivex.functions.Predicate;

public final class CommentTypePredicate implements Predicate {
    public final CommentPanel panel;

    public CommentTypePredicate(CommentPanel commentPanel) {
        this.panel = commentPanel;
    }

    @Override
    public final boolean test(Object obj) {
        CommentPanel panel = this.panel;
        Integer type = (Integer) obj;
        return type.intValue() != 1 && panel.enabled;
    }
}
