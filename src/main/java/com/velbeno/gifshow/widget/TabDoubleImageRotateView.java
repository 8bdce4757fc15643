package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab icon that turns from one image to the next: two stacked image views that
 * ui.search.TabRotateAnimatorUpdater cross-fades, sliding them one stage (the view's width) to the
 * left and scaling them.
 */
public class TabDoubleImageRotateView extends FrameLayout {
    public final List<ImageView> imageViews = new ArrayList<>();

    public TabDoubleImageRotateView(Context context) {
        this(context, null);
    }

    public TabDoubleImageRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 2; i++) {
            ImageView imageView = new ImageView(context);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageViews.add(imageView);
        }
    }

    public float getStageLength() {
        return getWidth();
    }

    public void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
