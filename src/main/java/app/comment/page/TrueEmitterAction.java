package app.comment.page;

import io.reactivex.ObservableEmitter;

/**
 * Emits TRUE once; this method does not complete the emitter.
 */
public final class TrueEmitterAction implements io.reactivex.ObservableOnSubscribe {
    public static final TrueEmitterAction INSTANCE = new TrueEmitterAction();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // reads a static field of CommentPageListImpl, which initialises that class first
        int commentFlag = CommentPageListImpl.COMMENT_FLAG;
        emitter.onNext(Boolean.TRUE);
    }
}
