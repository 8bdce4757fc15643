package scanconfig;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** The scanner's remote switches. */
public final class ScanSwitches {

    private ScanSwitches() {
    }

    /** Turns on the google, kbar and vx decoders whatever their own switches say. */
    public static boolean isForceDecodeEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("qrcodeScanForceDecode", false);
    }
}
