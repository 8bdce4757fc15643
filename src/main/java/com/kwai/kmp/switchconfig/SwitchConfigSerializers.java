/*
 * Returns one shared SwitchConfig serializer for any companion argument; SwitchConfig.toString
 * encodes itself with it through the default Json.
 */
package com.kwai.kmp.switchconfig;

import kotlinx.serialization.KSerializer;

import switchconfig.internal.SwitchConfigSerializer;

/**
 * The serializers of the switch library's models.
 */
public final class SwitchConfigSerializers {
    private SwitchConfigSerializers() {
    }

    public static KSerializer<SwitchConfig> getSerializer(SwitchConfig.Companion companion) {
        return SwitchConfigSerializer.INSTANCE;
    }
}
