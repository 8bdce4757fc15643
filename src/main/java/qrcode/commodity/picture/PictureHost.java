package qrcode.commodity.picture;

import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the picture search's box animation: the lottie view that plays while a picture is
 * searched, the view whose animation is set, the image that runs it, and the animation itself.
 */
public class PictureHost {
    public LottieAnimationView lottieView;
    public View animatedView;
    public View imageView;
    public Animation animation;
}
