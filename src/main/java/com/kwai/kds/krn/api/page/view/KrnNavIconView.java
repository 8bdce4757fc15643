package com.kwai.kds.krn.api.page.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The close icon of a KRN sheet's navigation bar, with the style it is drawn for: 1 on a light
 * bar, 2 on a dark one.
 */
public class KrnNavIconView extends ImageView {
    private int iconStyle = 1;

    public KrnNavIconView(Context context) {
        super(context);
    }

    public int getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
    }

    public void setIconResource(int resId) {
        setImageResource(resId);
    }
}
