package com.kwai.yoda.v2;

import android.graphics.Color;
import android.view.View;

import webmodel.TitleBarParams;

/** The title bar view of a web screen, coloured by the page's params; no view, nothing to colour. */
public class TitleBarManager {
    private View titleBarView;

    public View getTitleBarView() {
        return titleBarView;
    }

    public void setTitleBarView(View titleBarView) {
        this.titleBarView = titleBarView;
    }

    public void setTitleBarParams(TitleBarParams params) {
        if (titleBarView != null && params.mBackgroundColor != null) {
            titleBarView.setBackgroundColor(Color.parseColor(params.mBackgroundColor));
        }
    }
}
