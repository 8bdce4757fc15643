package experiment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** The login panel's new style (bind events carry whether the platform's app is installed). */
public final class LoginExperiment {
    private LoginExperiment() {
    }

    public static boolean isNewStyle() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableLoginPanelNewStyle", false);
    }
}
