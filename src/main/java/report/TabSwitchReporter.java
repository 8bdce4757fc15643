package report;

import android.view.View;

import app.viewtag.NativeViewRegistry;
import logging.Logger;

/** Logs a switch between two tabs, naming each tab's view by its native id. */
public final class TabSwitchReporter {

    private TabSwitchReporter() {
    }

    public static void report(View from, View to) {
        Logger.info("TabSwitchReporter", "switch tab from " + NativeViewRegistry.getNativeId(from) + " to "
                + NativeViewRegistry.getNativeId(to));
    }
}
