package com.kuaishou.krn.widget.react;

import android.content.Context;
import com.facebook.react.ReactRootView;
import com.kuaishou.krn.delegate.KrnDelegate;

/**
 * The root view that a KRN page's React views are shown in.
 */
public class KrnReactRootView extends ReactRootView {
    public KrnReactRootView(Context context) {
        super(context);
    }

    private KrnDelegate krnDelegate;
    /** The stage tree of the page's load, by thread, once the load report built it. */
    private java.util.List<apiroute.ThreadStage> krnThreadStages;

    public void setKrnThreadStages(java.util.List<apiroute.ThreadStage> stages) {
        krnThreadStages = stages;
    }

    /** The page delegate that shows its React views here; null before a page attaches. */
    public KrnDelegate getKrnDelegate() {
        return krnDelegate;
    }

    public void setKrnDelegate(KrnDelegate krnDelegate) {
        this.krnDelegate = krnDelegate;
    }
}
