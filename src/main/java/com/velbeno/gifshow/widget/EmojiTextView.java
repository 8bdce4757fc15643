package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for titles that may hold emoji; the platform draws them.
 */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
