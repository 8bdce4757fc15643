package kds.config;

import kswitch.KSwitchConfig;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the switch listener that keeps the engine flag
 * c0_2.a0 in step with its switch.
 */
public final class g0_2 implements KSwitchConfig.Listener<Boolean> {
    public static final g0_2 a = new g0_2();

    @Override
    public void onChanged(Boolean value) {
        c0_2.a0 = Boolean.TRUE.equals(value);
    }
}
