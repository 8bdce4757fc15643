package com.velbeno.gifshow.util;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

/** Reads the float experiment value (switch "floatConfig"), 0 when unset. */
public final class FloatValueProvider implements Function0<Float> {
    public static final FloatValueProvider INSTANCE = new FloatValueProvider();

    @Override
    public Float invoke() {
        return SwitchConfigManager.get().getValue("floatConfig", Float.class, 0f);
    }
}
