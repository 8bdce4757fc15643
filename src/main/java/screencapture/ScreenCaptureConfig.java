package screencapture;

import java.util.HashMap;

/**
 * Screen capture settings of KRN pages: per bundle id, and a default for the others.
 */
public class ScreenCaptureConfig {
    public HashMap<String, ScreenCaptureBundleConfig> bundleConfigs;
    public ScreenCaptureBundleConfig defaultConfig;
}
