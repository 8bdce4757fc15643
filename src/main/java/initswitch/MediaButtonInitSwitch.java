package initswitch;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Whether the media-button session is set up off the main thread (remote switch, off by default). */
public final class MediaButtonInitSwitch {
    private MediaButtonInitSwitch() {
    }

    public static boolean isAsyncInitEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableMediaButtonAsyncInit", false);
    }
}
