/*
 * Press feedback comes from the view's alpha rather than from the image's own drawable states.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image button that dims while it is pressed. */
public class PressedImageView extends AppCompatImageView {

    public PressedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Overwrites any alpha set elsewhere at each state change.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
