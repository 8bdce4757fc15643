/*
 * KRN activity with a swipe-back gesture. onCreate paints the root view black or white by dark
 * mode, attaches a swipe-back layer to it, installs a no-op touch interceptor and a listener that
 * updates the window when a swipe starts, then enables swiping. setSwipeBackEnabled hands the flag
 * to a GestureEnableTask posted through FeatureUtil rather than applying it inline.
 */
package com.kwai.kds.krn.api.page;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;

import app.krn.ui.GestureEnableTask;

import swipeback.KrnInitParams;
import swipeback.SwipeBackHelper;
import swipeback.SwipeController;
import swipeback.TouchInterceptor;

import darkmode.DarkModeUtil;

import util.ActivityUtils;
import util.FeatureUtil;

public class KwaiRnGestureBackActivity extends KwaiRnActivity {
    public static final int DEFAULT_FLAGS;
    public TouchInterceptor touchInterceptor;
    public SwipeController swipeBackLayer;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public void setSwipeBackEnabled(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(KwaiRnGestureBackActivity.class, "2", this, enabled)) {
            return;
        }
        FeatureUtil.post(new GestureEnableTask(this, enabled));
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, KwaiRnGestureBackActivity.class, "1")) {
            return;
        }
        super.onCreate(bundle);
        if (DarkModeUtil.isDarkMode()) {
            this.rootView.setBackgroundColor(getResources().getColor(android.R.color.black));
        } else {
            this.rootView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        // swipeBackLayer is assigned here, before the swipe listener is attached to it below.
        this.swipeBackLayer = SwipeBackHelper.attach(this, this.rootView);
        this.touchInterceptor = NoOpTouchListener.INSTANCE;
        this.swipeBackLayer.setSwipeListener(new KrnInitParams() {
            @Override
            public void onSwipeStarted() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                // On swipe start the activity's window is updated through ActivityUtils.
                ActivityUtils.updateWindow(KwaiRnGestureBackActivity.this.getWindow());
            }
        });
        setSwipeBackEnabled(true);
    }
}
