package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;

/** The app's copy of the Lottie animation view, used for button spinners. */
public class LottieAnimationViewCopy extends LottieAnimationView {

    public LottieAnimationViewCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
