/*
 * Static entry points that take a ProxyFaceMagic effect callback, paired with either an effect
 * path or a named flag and its Boolean value.
 */
package app.elrerix;

import com.plugin.facemagic.ProxyFaceMagic;

public final class ElreRixEffects {
    public ElreRixEffects() {
    }

    public static void applyEffect(ProxyFaceMagic.EffectCallback elreRix, String effectPath) {
    }

    public static void applyEffectFlag(ProxyFaceMagic.EffectCallback elreRix, String flag, Boolean enabled) {
    }
}
