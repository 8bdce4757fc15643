package com.kuaishou.krn.widget.react;

import android.content.Context;
import android.widget.FrameLayout;

import com.kuaishou.krn.delegate.KrnDelegate;

/**
 * The root view that a KRN page's React views are shown in.
 */
public class KrnReactRootView extends FrameLayout {
    public KrnReactRootView(Context context) {
        super(context);
    }

    private KrnDelegate krnDelegate;

    /** The page delegate that shows its React views here; null before a page attaches. */
    public KrnDelegate getKrnDelegate() {
        return krnDelegate;
    }

    public void setKrnDelegate(KrnDelegate krnDelegate) {
        this.krnDelegate = krnDelegate;
    }
}
