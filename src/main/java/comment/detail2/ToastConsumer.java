package comment.detail2;

import app.toast.KsToast;

import io.reactivex.functions.Consumer;

/**
 * Ignores the emitted value and always shows the same fixed toast. One shared instance serves all
 * uses.
 */
public final class ToastConsumer implements Consumer {
    public static final ToastConsumer instance = new ToastConsumer();

    @Override
    public final void accept(Object obj) {
        KsToast.makeTextRes(2131821820, 2131755288);
    }
}
