package com.velbeno.gifshow.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The album's count text (selected items, their total).
 */
public class ScaleSizeAdjustableTextView extends AppCompatTextView {

    public ScaleSizeAdjustableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
