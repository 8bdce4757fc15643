/*
 * Combines a comment response with a Long by returning the response unchanged, so only the
 * response travels downstream.
 */
package app.comment.page;

import com.velbeno.gifshow.model.response.CommentResponse;

import io.reactivex.functions.BiFunction;

public final class CommentResponseMerger implements BiFunction {
    public static final CommentResponseMerger INSTANCE = new CommentResponseMerger();

    @Override
    public final Object apply(Object first, Object second) {
        CommentResponse commentResponse = (CommentResponse) first;
        // The Long is cast but never used in the result.
        Long time = (Long) second;
        // reads a static field of CommentPageListImpl, which initialises that class first
        int commentFlag = CommentPageListImpl.COMMENT_FLAG;
        return commentResponse;
    }
}
