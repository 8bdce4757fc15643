package com.kwai.yoda.v2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * A screen that shows one web page. onCreate runs onCreateYoda, where the screen makes its
 * controller, then (unless the controller did so) lays out the status-bar space, the title bar
 * and the page below them.
 */
public abstract class YodaWebViewActivity extends GifshowActivity {
    public static final String TAG = "YodaWebViewActivity";

    public YodaWebViewController controller;

    /** Makes the controller; called by onCreate before the layout. */
    public abstract void onCreateYoda();

    private boolean laidOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateYoda();
        setUpLayout();
    }

    /**
     * Lays the screen out once, around the controller's web view; a controller calls it as soon as
     * its web view is made, so that the screen can adjust the views within onCreateYoda.
     */
    public void setUpLayout() {
        if (laidOut) {
            return;
        }
        laidOut = true;
        RelativeLayout root = new RelativeLayout(this);
        View statusSpace = new View(this);
        statusSpace.setId(R.id.status_space);
        root.addView(statusSpace, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        FrameLayout titleBar = new FrameLayout(this);
        titleBar.setId(R.id.yoda_title_bar);
        RelativeLayout.LayoutParams titleLp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.BELOW, R.id.status_space);
        root.addView(titleBar, titleLp);
        controller.getTitleBarManager().setTitleBarView(titleBar);
        FrameLayout refreshLayout = new FrameLayout(this);
        refreshLayout.setId(R.id.yoda_refresh_layout);
        RelativeLayout.LayoutParams pageLp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pageLp.addRule(RelativeLayout.BELOW, R.id.yoda_title_bar);
        root.addView(refreshLayout, pageLp);
        if (controller.getWebView() != null) {
            refreshLayout.addView(controller.getWebView());
        }
        setContentView(root);
    }
}
