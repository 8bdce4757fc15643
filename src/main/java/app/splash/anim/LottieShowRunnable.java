package app.splash.anim;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieShowRunnable implements Runnable {
    public final  LottieAnimationView lottieView;

    public LottieShowRunnable(LottieAnimationView view) {
        this.lottieView = view;
    }

    /**
     * The Lottie view is made visible first, then its animation is played.
     */
    @Override
    public final void run() {
        LottieAnimationView lottieView = this.lottieView;
        lottieView.setVisibility(View.VISIBLE);
        lottieView.playAnimation();
    }
}
