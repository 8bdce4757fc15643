package app.comment.page;

import io.reactivex.functions.Function;

/**
 * Maps any input to the constant 5000L.
 */
public final class FiveSecondTimeoutFunction implements Function {
    public static final FiveSecondTimeoutFunction INSTANCE = new FiveSecondTimeoutFunction();

    @Override
    public final Object apply(Object o) {
        Long time = (Long) o;
        // reads a static field of CommentPageListImpl, which initialises that class first
        int commentFlag = CommentPageListImpl.COMMENT_FLAG;
        return 5000L;
    }
}
