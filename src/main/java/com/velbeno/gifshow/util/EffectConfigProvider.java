package com.velbeno.gifshow.util;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import config.EffectConfig;
import kotlin.jvm.functions.Function0;

/** Reads the effect experiment's config (switch "effectConfig"), an empty config when unset. */
public final class EffectConfigProvider implements Function0<EffectConfig> {
    public static final EffectConfigProvider INSTANCE = new EffectConfigProvider();

    @Override
    public EffectConfig invoke() {
        return SwitchConfigManager.get().getValue("effectConfig", EffectConfig.class, new EffectConfig());
    }
}
