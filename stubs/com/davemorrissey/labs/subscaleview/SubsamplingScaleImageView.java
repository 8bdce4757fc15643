package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the subsampling-scale-image-view library's view (large images shown in tiles),
 * which no registry here serves: recycle() lets go of what it shows.
 */
public class SubsamplingScaleImageView extends View {

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frees the image and its tiles; the view then shows nothing. */
    public void recycle() {
        invalidate();
    }
}
