package app.dex2oat;

import app.util3.ResUtil;

/**
 * The app's feature splits: a split is either part of the installed APK (an Android split) or a
 * Dva plugin that the plugin host installs on demand.
 */
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    private FeatureRegistry() {
    }

    /** Whether the split is a Dva plugin, i.e. not one of the APK's own splits. */
    public static boolean isDvaPlugin(String splitName) {
        String[] apkSplits = ResUtil.getAppContext().getApplicationInfo().splitNames;
        if (apkSplits != null) {
            for (String split : apkSplits) {
                if (split.equals(splitName)) {
                    return false;
                }
            }
        }
        return true;
    }
}
