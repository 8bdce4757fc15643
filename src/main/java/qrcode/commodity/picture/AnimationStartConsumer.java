/*
 * Ignores the emitted item, sets the host's animation on the animated view and restarts that
 * animation on the image view, clearing any running one first.
 */
package qrcode.commodity.picture;

public final class AnimationStartConsumer implements io.reactivex.functions.Consumer {
    public final PictureHost pictureHost;
    @Override
    public final void accept(Object o) {
        pictureHost.animatedView.setAnimation(pictureHost.animation);
        pictureHost.imageView.clearAnimation();
        pictureHost.imageView.startAnimation(pictureHost.animation);
    }

    public AnimationStartConsumer(PictureHost pictureHost) {
        this.pictureHost = pictureHost;
    }
}
