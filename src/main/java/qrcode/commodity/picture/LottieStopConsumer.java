package qrcode.commodity.picture;

/**
 * Stops the lottie view on any event. The event value is ignored.
 */
public final class LottieStopConsumer implements in3.g_2 {
    public final PictureHost pictureHost;
    @Override
    public final void accept(Object o) {
        pictureHost.lottieView.stopAnimation();
    }

    public LottieStopConsumer(PictureHost pictureHost) {
        this.pictureHost = pictureHost;
    }
}
