/*
 * Supplies, as a Function0, a Boolean read from the switch "kop_enable_safe_start_download", which
 * is false when the switch is absent. A PatchProxy override registered under PreloadDownloader key
 * "6" replaces that value.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class SafeStartDownloadSupplier implements Function0 {
    public static final SafeStartDownloadSupplier INSTANCE = new SafeStartDownloadSupplier();

    @Override
    public final Object invoke() {
        PreloadDownloader.Companion companion = PreloadDownloader.Companion;
        Object apply = PatchProxy.applyWithListener(null, PreloadDownloader.class, "6");
        boolean result;
        if (apply != PatchProxyResult.class) {
            result = (Boolean) apply;
        } else {
            result = SwitchConfigManager.getInstance().getBooleanValue("kop_enable_safe_start_download", false);
            // onMethodExit is reported only on the unpatched path, pairing with the
            // applyWithListener call above.
            PatchProxy.onMethodExit(PreloadDownloader.class, "6");
        }
        return result;
    }
}
