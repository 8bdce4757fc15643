/*
 * Loads the white screen detection config as a KrnWsdConfig parsed with a Gson type token, then
 * logs it at debug level and returns it.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import logging.KrnLogger;

import wsd.KrnWsdConfig;

import app.config.exp.ExpConfig;

public final class WhiteScreenDetectConfig extends Lambda<KrnWsdConfig> implements Function0<KrnWsdConfig> {
    public static final WhiteScreenDetectConfig INSTANCE = new WhiteScreenDetectConfig();

    public WhiteScreenDetectConfig() {
        super(0);
    }

    @NotNull
    @Override
    public final KrnWsdConfig invoke() {
        Object apply = PatchProxy.apply(this, WhiteScreenDetectConfig.class, "1");
        if (apply != PatchProxyResult.class) {
            return (KrnWsdConfig) apply;
        }
        // The default is a KrnWsdConfig built with three null arguments.
        KrnWsdConfig config = ExpConfig.INSTANCE.getValue("kds_whitescreen_detect_config", new
                        WhiteScreenDetectConfigToken().getType(), new KrnWsdConfig(null, null, null));
        // String concatenation calls the config's toString, so whatever value was read, including
        // the default, goes into the debug log.
        KrnLogger.debug("key=kds_whitescreen_detect_config, value=" + config);
        return config;
    }
}
