package report;

import com.kuaishou.krn.model.LaunchModel;
import com.velbeno.utility.Log;

/**
 * Reports a KRN page that failed to load: the page, the reason (2: the page was already
 * destroyed), the time it took and the error.
 */
public final class KrnLoadErrorReporter {
    private KrnLoadErrorReporter() {
    }

    public static void report(LaunchModel launchModel, int reason, long cost, Throwable error) {
        Log.e("KrnLoadError", launchModel.getPageName() + " reason=" + reason + " cost=" + cost, error);
    }
}
