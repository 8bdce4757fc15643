package com.velbeno.gifshow.webview.yoda.utils;

import com.kwai.yoda.model.LaunchModel;

import darkmode.DarkModeUtil;

/**
 * Web container helpers that read a page's launch.
 */
public final class YodaWebUtils {
    private YodaWebUtils() {
    }

    /**
     * A page opens dark while the app shows in dark mode.
     */
    public static boolean isDarkMode(LaunchModel launchModel) {
        return DarkModeUtil.isDarkMode();
    }
}
