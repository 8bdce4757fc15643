package com.kwai.library.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an icon after it (icon 1: a small dot that marks something new). The icon is shown
 * or hidden with setIconVisible; iconAnimationEnabled says whether it may pulse.
 */
public class KwaiIconifyTextViewNew extends AppCompatTextView {
    public boolean iconAnimationEnabled = true;

    public KwaiIconifyTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentText(String text) {
        setText(text);
    }

    public void setContentTextColor(int color) {
        setTextColor(color);
    }

    /** Size in pixels. */
    public void setContentTextSize(int size) {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setIconVisible(int icon, boolean visible) {
        Drawable dot = null;
        if (visible) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFF3B30);
            int size = Math.round(6 * getResources().getDisplayMetrics().density);
            shape.setSize(size, size);
            shape.setBounds(0, 0, size, size);
            dot = shape;
        }
        setCompoundDrawables(null, null, dot, null);
    }
}
