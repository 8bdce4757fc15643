package com.kwai.kmp.switchconfig;

/**
 * Names the switch library's logs are reported under.
 */
public final class SwitchConfigConstant {
    private SwitchConfigConstant() {
    }

    /** The custom-event keys of the switch logs (the same type names the switch log entries use). */
    public enum CustomKey {
        CUSTOM_KEY_AFFECT_EVENT("KSWITCH_CONFIG_AFFECT");

        private final String value;

        CustomKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
