package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The behavior of the multi-tab page's app bar (named in its layout): the header over the tab
 * pages collapses and sticks as CustomAppBarLayoutBehavior says.
 */
public class KrnMultiTabBehavior extends CustomAppBarLayoutBehavior {

    public KrnMultiTabBehavior() {
    }

    public KrnMultiTabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
