package modifier;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import app.toast.KsToast;

import com.kuaishou.llmerchant.R;

import function.ToastModifier;

/**
 * Gives a toast the look of a toast style: the style's background on the toast view and its text
 * colour on the text.
 */
public final class ToastLayoutModifier implements ToastModifier<KsToast> {

    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background};

    private final int styleRes;

    public ToastLayoutModifier(int styleRes) {
        this.styleRes = styleRes;
    }

    @Override
    public void apply(KsToast toast) {
        TypedArray a = toast.view.getContext().obtainStyledAttributes(styleRes, ATTRS);
        try {
            Drawable background = a.getDrawable(1);
            if (background != null) {
                toast.view.setBackground(background);
            }
            TextView text = toast.view.findViewById(R.id.toast_text);
            if (text != null && a.hasValue(0)) {
                text.setTextColor(a.getColorStateList(0));
            }
        } finally {
            a.recycle();
        }
    }
}
