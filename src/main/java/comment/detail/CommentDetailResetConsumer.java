package comment.detail;

import callback.ValueConsumer;

import commentlist.CommentListParams;

/**
 * Sets the detail source type on the given list params to 5.
 */
public final class CommentDetailResetConsumer implements ValueConsumer {
    public static final CommentDetailResetConsumer INSTANCE = new CommentDetailResetConsumer();

    @Override
    public final void accept(Object it) {
        ((CommentListParams) it).detailParams.sourceType = 5;
    }
}
