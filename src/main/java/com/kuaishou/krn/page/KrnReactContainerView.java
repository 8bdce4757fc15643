package com.kuaishou.krn.page;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.kuaishou.krn.model.LaunchModel;

import krnrender.RenderTimings;
import krntiming.PageTimingCallbacks;

/**
 * The view that a KRN page runs in: it starts the page's component and tells the page's timing
 * listener of the load (start, bundle loaded, first render). The
 * JS engine is a stand-in here, so the page shows as this container, with no JS view tree.
 */
public class KrnReactContainerView extends FrameLayout {
    public Activity activity;
    public LifecycleOwner lifecycleOwner;
    public LaunchModel launchModel;
    public PageTimingCallbacks listener;
    /** Whether the page's images draw through Fresco frames. */
    public boolean useFrescoFrameFlag;

    public KrnReactContainerView(Context context) {
        super(context);
    }

    public KrnReactContainerView(Context context, boolean useFrescoFrameFlag) {
        super(context);
        this.useFrescoFrameFlag = useFrescoFrameFlag;
    }

    public KrnReactContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the page of the launch model in this view. */
    public void startPage(Activity activity, LifecycleOwner lifecycleOwner, LaunchModel launchModel,
            PageTimingCallbacks listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.launchModel = launchModel;
        this.listener = listener;
        start();
    }

    /** Runs the page again from its bundle. */
    public void reload() {
        if (launchModel == null) {
            return;
        }
        if (listener != null) {
            listener.onReload();
        }
        start();
    }

    private void start() {
        long created = SystemClock.elapsedRealtime();
        launchModel.timing.setCreateTimestamp(System.currentTimeMillis());
        if (listener != null) {
            listener.onPageStart();
        }
        long loaded = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onBundleLoaded(loaded - created);
        }
        // The first render is over once the root view has been laid out.
        post(() -> {
            if (listener != null) {
                listener.onRenderFinished(new RenderTimings(loaded - created, SystemClock.elapsedRealtime() - created));
            }
        });
    }
}
