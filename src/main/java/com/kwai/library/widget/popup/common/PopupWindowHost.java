package com.kwai.library.widget.popup.common;

import android.view.WindowManager;

/** Shows a popup in a window of its own over the activity, instead of in the activity's content. */
public final class PopupWindowHost {

    /** Sets the popup window's params before it is added. */
    public interface WindowParamsConfigurer {
        void configureWindowParams(WindowManager.LayoutParams params);
    }

    private PopupWindowHost() {
    }

    static boolean add(Popup popup, android.view.View container, WindowParamsConfigurer configurer) {
        return PopupUtils.addToWindow(popup.getActivity(), container, 0, configurer::configureWindowParams);
    }

    static void remove(Popup popup, android.view.View container) {
        PopupUtils.removeFromWindow(popup.getActivity(), container);
    }
}
