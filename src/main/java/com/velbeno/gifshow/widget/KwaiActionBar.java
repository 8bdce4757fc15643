package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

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
}
