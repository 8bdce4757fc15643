package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The app's title bar over a page (image preview, login, account security): a left and a right
 * button; a button without a drawable is hidden.
 */
public class KwaiActionBar extends FrameLayout {
    private ImageView leftButton;
    private ImageView rightButton;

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

    public void setLeftButtonDrawable(Drawable drawable) {
        setButtonDrawable(getLeftButton(), drawable);
    }

    public void setRightButtonDrawable(Drawable drawable) {
        setButtonDrawable(getRightButton(), drawable);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        getLeftButton().setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        getRightButton().setOnClickListener(listener);
    }

    private ImageView addButton(int gravity) {
        ImageView button = new ImageView(getContext());
        button.setVisibility(GONE);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    private static void setButtonDrawable(ImageView button, Drawable drawable) {
        button.setImageDrawable(drawable);
        button.setVisibility(drawable == null ? GONE : VISIBLE);
    }
}
