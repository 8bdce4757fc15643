/*
 * Emits the presenter's current pictureData once and then completes; it is read at subscription
 * time, so it is the value that PictureResultConsumer stored before building the upload chain.
 */
package qrcode.commodity.picture;

import io.reactivex.ObservableEmitter;

public final class PictureEmitter implements io.reactivex.ObservableOnSubscribe {
    public final PicturePresenter presenter;

    public PictureEmitter(PicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        emitter.onNext(this.presenter.pictureData);
        emitter.onComplete();
    }
}
