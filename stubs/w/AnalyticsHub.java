package w;

import android.content.Context;

/**
 * Stand-in for a base class of the native network stack (its native library is not available):
 * something bound to the app's context.
 */
public class AnalyticsHub {
    public final Context context;

    public AnalyticsHub(Context context) {
        this.context = context;
    }
}
