package com.kwai.yoda.v2;

import android.app.Activity;
import android.graphics.Color;

import display.WindowStyleUtils;
import webmodel.StatusBarParams;

/** The status bar of a web screen: icons dark on "dark", and the bar's colour when one is given. */
public class StatusBarManager {
    private final Activity activity;

    public StatusBarManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarParams(StatusBarParams params) {
        WindowStyleUtils.setLightStatusBar(activity.getWindow(), "dark".equals(params.mStatusBarColorType));
        if (params.mBackgroundColor != null) {
            activity.getWindow().setStatusBarColor(Color.parseColor(params.mBackgroundColor));
        }
    }
}
