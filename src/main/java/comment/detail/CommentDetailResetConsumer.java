/*
 * RxJava consumer that sets detailParams.sourceType to 5 on each CommentListParams it receives.
 * Any other argument type throws ClassCastException.
 */
package comment.detail;

import io.reactivex.functions.Consumer;

import commentlist.CommentListParams;

public final class CommentDetailResetConsumer implements Consumer {
    public static final CommentDetailResetConsumer INSTANCE = new CommentDetailResetConsumer();

    @Override
    public final void accept(Object it) {
        ((CommentListParams) it).detailParams.sourceType = 5;
    }
}
