package app.qrswitch;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * The remote switch for drawing QR codes with the KBar encoder (on unless the server turns it off).
 */
public final class QrSwitch {

    private QrSwitch() {
    }

    public static boolean isEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableKBarQrCodeEncode", true);
    }
}
