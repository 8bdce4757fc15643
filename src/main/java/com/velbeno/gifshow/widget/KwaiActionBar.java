/*
 * Builds its children in code, each only when first needed: the image buttons through
 * getLeftButton and getRightButton, the title and the right text button inside their setters. The
 * chained setters (setTitleText, setLeftButton, setRightButton and their click-listener forms)
 * return the bar itself.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's title bar over a page (image preview, login, account security): a left and a right
 * button; a button without a drawable is hidden.
 */
public class KwaiActionBar extends FrameLayout {
    /**
     * Null until first use, so a bar whose left or right button is never touched adds no view for
     * it.
     */
    private ImageView leftButton;
    private ImageView rightButton;
    /**
     * Separate from rightButton: both sit at the end edge, and each is set and shown on its own.
     */
    private TextView rightTextButton;
    private TextView titleView;

    public KwaiActionBar(Context context) {
        super(context);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView getLeftButton() {
        if (leftButton == null) {
            leftButton = addButton(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        return leftButton;
    }

    private ImageView getRightButton() {
        if (rightButton == null) {
            rightButton = addButton(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        return rightButton;
    }

    /**
     * A null drawable still creates the button, then hides it.
     */
    public void setLeftButtonDrawable(Drawable drawable) {
        setButtonDrawable(getLeftButton(), drawable);
    }

    public void setRightButtonDrawable(Drawable drawable) {
        setButtonDrawable(getRightButton(), drawable);
    }

    /**
     * Passing true shows the button even with no drawable, overriding setButtonDrawable's
     * visibility rule.
     */
    public void showLeftButton(boolean show) {
        getLeftButton().setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the title text in the middle of the bar. */
    public KwaiActionBar setTitleText(int textRes) {
        // Created once; later calls only change the text.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        titleView.setText(textRes);
        return this;
    }

    /**
     * Creates the button if needed, so a listener may come before the drawable; the button stays
     * hidden until one is set.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        getLeftButton().setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        getRightButton().setOnClickListener(listener);
    }

    private ImageView addButton(int gravity) {
        ImageView button = new ImageView(getContext());
        button.setVisibility(GONE);
        // 44 dp in pixels, truncated by the cast: density 2.625 gives 115.5, so 115 px.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    private static void setButtonDrawable(ImageView button, Drawable drawable) {
        button.setImageDrawable(drawable);
        button.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /** Shows the left button with an icon; -1 hides it. */
    public KwaiActionBar setLeftButton(int iconRes) {
        // Any value other than -1 goes to getDrawable, which throws for an id that does not exist.
        setLeftButtonDrawable(iconRes == -1 ? null : getContext().getDrawable(iconRes));
        return this;
    }

    public KwaiActionBar setLeftButtonClickListener(View.OnClickListener listener) {
        setLeftClickListener(listener);
        return this;
    }

    /** Shows the right button with a text; -1 hides it. */
    public KwaiActionBar setRightButton(int textRes) {
        if (rightTextButton == null) {
            rightTextButton = new TextView(getContext());
            rightTextButton.setGravity(Gravity.CENTER_VERTICAL);
            addView(rightTextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END | Gravity.CENTER_VERTICAL));
        }
        // -1 hides the view but keeps its last text.
        if (textRes == -1) {
            rightTextButton.setVisibility(View.GONE);
        } else {
            rightTextButton.setText(textRes);
            rightTextButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public KwaiActionBar setRightButtonClickListener(View.OnClickListener listener) {
        // Only the text button gets the listener, and only once setRightButton has created it; if
        // this is called earlier, the listener is dropped without error.
        if (rightTextButton != null) {
            rightTextButton.setOnClickListener(listener);
        }
        return this;
    }
}
