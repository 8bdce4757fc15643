/*
 * Ignores the emitted item and cancels the host's Lottie animation.
 */
package qrcode.commodity.picture;

public final class LottieStopConsumer implements io.reactivex.functions.Consumer {
    public final PictureHost pictureHost;
    @Override
    public final void accept(Object o) {
        pictureHost.lottieView.cancelAnimation();
    }

    public LottieStopConsumer(PictureHost pictureHost) {
        this.pictureHost = pictureHost;
    }
}
