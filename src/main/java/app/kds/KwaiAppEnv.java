/*
 * Answers the config queries of the dependency bundle: getKpn returns AppEnvironment.KPN, and
 * isEnabled returns the result of DarkModeUtil.isDarkMode(). Both run behind a PatchProxy check.
 */
package app.kds;

import env.AppEnvironment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.dependencies.ConfigProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import darkmode.DarkModeUtil;

public final class KwaiAppEnv implements ConfigProvider {
    @Override
    @NotNull
    public String getKpn() {
        Object obj = PatchProxy.apply(this, KwaiAppEnv.class, "1");
        if (obj != PatchProxyResult.class) {
            return (String) obj;
        }
        String kpn = AppEnvironment.KPN;
        // Throws if AppEnvironment.KPN is null, which keeps the @NotNull return contract.
        Intrinsics.checkNotNullExpressionValue(kpn, "KPN");
        return kpn;
    }

    @Override
    public boolean isEnabled() {
        Object obj = PatchProxy.apply(this, KwaiAppEnv.class, "2");
        if (obj != PatchProxyResult.class) {
            return (boolean) obj;
        }
        return DarkModeUtil.isDarkMode();
    }
}
