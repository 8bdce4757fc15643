package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's title bar over a page (image preview, login, account security).
 */
public class KwaiActionBar extends FrameLayout {
    public KwaiActionBar(Context context) {
        super(context);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageView leftButton;
    private TextView rightButton;

    /** Shows the left button with an icon; -1 hides it. */
    public KwaiActionBar setLeftButton(int iconRes) {
        if (leftButton == null) {
            leftButton = new ImageView(getContext());
            addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
        if (iconRes == -1) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setImageResource(iconRes);
            leftButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public KwaiActionBar setLeftButtonClickListener(View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(listener);
        }
        return this;
    }

    /** Shows the right button with a text; -1 hides it. */
    public KwaiActionBar setRightButton(int textRes) {
        if (rightButton == null) {
            rightButton = new TextView(getContext());
            rightButton.setGravity(Gravity.CENTER_VERTICAL);
            addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END | Gravity.CENTER_VERTICAL));
        }
        if (textRes == -1) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(textRes);
            rightButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public KwaiActionBar setRightButtonClickListener(View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setOnClickListener(listener);
        }
        return this;
    }
}
