/*
 * Filter that lets an item through only while the host's Lottie view is not animating; the item
 * itself is ignored.
 */
package qrcode.commodity.picture;

public final class AnimationIdlePredicate implements io.reactivex.functions.Predicate {
    public final PictureHost pictureHost;
    @Override
    public final boolean test(Object o) {
        return !pictureHost.lottieView.isAnimating();
    }

    public AnimationIdlePredicate(PictureHost pictureHost) {
        this.pictureHost = pictureHost;
    }
}
