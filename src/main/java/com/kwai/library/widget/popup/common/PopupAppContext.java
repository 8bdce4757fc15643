package com.kwai.library.widget.popup.common;

import android.content.Context;

/** The application context of the popup library. */
public final class PopupAppContext {

    private PopupAppContext() {
    }

    public static Context getContext() {
        return PopupConfig.getContext();
    }
}
