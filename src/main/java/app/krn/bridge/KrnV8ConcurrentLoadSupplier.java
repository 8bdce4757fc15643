/*
 * Supplies the one-time value cached by KrnV8ConcurrentLoadConfig.lazyEnabled. That value is a
 * patch result if one exists, otherwise the KrnV8ConcurrentLoad switch, which defaults to false.
 */
package app.krn.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class KrnV8ConcurrentLoadSupplier implements Function0 {
    public static final KrnV8ConcurrentLoadSupplier instance = new KrnV8ConcurrentLoadSupplier();

    @Override
    public final Object invoke() {
        Lazy lazyEnabled = KrnV8ConcurrentLoadConfig.lazyEnabled;
        Object result = PatchProxy.applyWithListener(null, KrnV8ConcurrentLoadConfig.class, "4");
        boolean enabled;
        if (result != PatchProxyResult.class) {
            enabled = (Boolean) result;
        } else {
            enabled = SwitchConfigManager.getInstance().getBooleanValue("KrnV8ConcurrentLoad", false);
            // Called only on the path where no patch answered, closing the applyWithListener call
            // above.
            PatchProxy.onMethodExit(KrnV8ConcurrentLoadConfig.class, "4");
        }
        return enabled;
    }
}
