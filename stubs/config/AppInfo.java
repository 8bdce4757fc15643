// Stands in for the IM SDK's app info (not served by any registry): the app-wide share of IM
// events that are kept, all of them unless the SDK's config sets another ratio.
package config;

import android.content.Context;

public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private volatile float sampleRatio = 1.0f;

    public static AppInfo getInstance(Context context) {
        return INSTANCE;
    }

    public float getSampleRatio() {
        return sampleRatio;
    }

    public void setSampleRatio(float sampleRatio) {
        this.sampleRatio = sampleRatio;
    }
}
