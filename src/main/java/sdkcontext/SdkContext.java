package sdkcontext;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity that the pay SDK currently works for, held weakly.
 */
public final class SdkContext {

    private static final SdkContext INSTANCE = new SdkContext();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
