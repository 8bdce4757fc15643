package app.home3;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Whether the home page's new layout is switched on, by the remote switch "homeSwitch". */
public final class HomeSwitch {

    private HomeSwitch() {
    }

    public static boolean isOn() {
        return SwitchConfigManager.getInstance().getBooleanValue("homeSwitch", false);
    }
}
