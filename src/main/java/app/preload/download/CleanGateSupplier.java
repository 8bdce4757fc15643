/*
 * Supplies the Boolean that KwaiKopCacheCleaner stores in its lazy enabled flag. A PatchProxy
 * override under key "10" wins when one is present; otherwise the value is the negation of
 * KopFlags.isEnabled(), so a disabled KopFlags yields true.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kop.KopFlags;

import kotlin.jvm.functions.Function0;

public final class CleanGateSupplier implements Function0 {
    public static final CleanGateSupplier INSTANCE = new CleanGateSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, KwaiKopCacheCleaner.class, "10");
        boolean result;
        if (apply != PatchProxyResult.class) {
            result = (Boolean) apply;
        } else {
            result = !KopFlags.INSTANCE.isEnabled();
            PatchProxy.onMethodExit(KwaiKopCacheCleaner.class, "10");
        }
        return result;
    }
}
