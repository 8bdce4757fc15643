/*
 * Ends the first-request block of a CommentPageListImpl: it clears the owner's blocked flag, logs
 * the time it received and passes that time on unchanged.
 */
package app.comment.page;

import io.reactivex.functions.Function;

import logging.DeviceInfoUtils;

public final class FirstRequestFinishHandler implements Function {
    public final CommentPageListImpl owner;

    @Override
    public final Object apply(Object o) {
        CommentPageListImpl commentPageListImpl = this.owner;
        Long time = (Long) o;
        // The flag is cleared before logging, so the owner is unblocked even when the logger call
        // follows.
        commentPageListImpl.firstRequestBlocked = false;
        DeviceInfoUtils.getLogger().warn("CommentPageListImpl", "commentFirstRequestBlockObservable  time:" + time);
        return time;
    }

    public FirstRequestFinishHandler(CommentPageListImpl commentPageListImpl) {
        this.owner = commentPageListImpl;
    }
}
