package loader;

import android.app.Activity;

import krnhost.KrnBundleLoader;

/**
 * Loads a KRN bundle by name for the activity in front (null when none is).
 */
public interface BundleLoader {
    void load(KrnBundleLoader loader, Activity activity, String bundleName, boolean force);
}
