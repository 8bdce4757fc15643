package com.kwai.library.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view whose text size may shrink to fit. */
public class SizeAdjustableTextView extends TextView {

    public SizeAdjustableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
