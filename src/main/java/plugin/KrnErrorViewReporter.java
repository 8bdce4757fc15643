package plugin;

import android.view.ViewGroup;

import com.velbeno.utility.Log;

/**
 * Reports that a KRN page showed its error view, with the error and the page's context.
 */
public final class KrnErrorViewReporter {
    private KrnErrorViewReporter() {
    }

    public static void onErrorViewShown(ViewGroup container, Throwable error, Object krnContext) {
        Log.e("KrnErrorView", "error view shown, context: " + krnContext, error);
    }
}
