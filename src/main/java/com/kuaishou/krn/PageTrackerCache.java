package com.kuaishou.krn;

import com.kuaishou.krn.lifecycle.AppLifecycleManager;
import com.kuaishou.krn.prerequest.PreRequestManager;

/**
 * Lets the KRN pre-request layer follow the app to the background and back (its optimizer is
 * told of each change). Submitted once the launch has finished.
 */
public final class PageTrackerCache implements Runnable {
    public static final PageTrackerCache INSTANCE = new PageTrackerCache();

    private PageTrackerCache() {
    }

    @Override
    public void run() {
        AppLifecycleManager.INSTANCE.addObserver(PreRequestManager.getInstance());
    }
}
