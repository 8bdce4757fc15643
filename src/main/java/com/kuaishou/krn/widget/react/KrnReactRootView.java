package com.kuaishou.krn.widget.react;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The root view that a KRN page's React views are shown in.
 */
public class KrnReactRootView extends FrameLayout {
    public KrnReactRootView(Context context) {
        super(context);
    }
}
