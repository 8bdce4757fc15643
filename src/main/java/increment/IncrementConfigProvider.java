/*
 * Resolves the increment download config, letting two hooks answer in turn before it reads
 * "pluginIncrementDownloadConfig" from ExpConfig.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.config.exp.ExpConfig;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the increment download config under IncrementManager hook key "34". An ExpConfig hook
 * with key "3" can supply the config instead.
 */
public final class IncrementConfigProvider implements Function0 {
    public static final IncrementConfigProvider INSTANCE = new IncrementConfigProvider();

    @Override
    public final Object invoke() {
        IncrementManager.Companion companion = IncrementManager.companion;
        Object result = PatchProxy.applyWithListener(null, IncrementManager.class, "34");
        IncrementDownloadConfig config;
        if (result != PatchProxyResult.class) {
            config = (IncrementDownloadConfig) result;
        } else {
            ExpConfig configCenter = ExpConfig.INSTANCE;
            // Fails fast with a NullPointerException if ExpConfig.INSTANCE is absent, before any
            // lookup is tried.
            Objects.requireNonNull(configCenter);
            Object patched = PatchProxy.apply(configCenter, ExpConfig.class, "3");
            // The third argument to getValue is a default config with originSizeInKB 100 and
            // patchRate 0.1F.
            config = patched != PatchProxyResult.class ? (IncrementDownloadConfig) patched
                    : configCenter.getValue("pluginIncrementDownloadConfig", IncrementDownloadConfig.class, new IncrementDownloadConfig(100L, 0.1F));
            // Called whenever hook "34" did not answer, even if hook "3" supplied the config.
            PatchProxy.onMethodExit(IncrementManager.class, "34");
        }
        return config;
    }
}
