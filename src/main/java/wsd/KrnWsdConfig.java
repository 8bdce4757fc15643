package wsd;

/**
 * The KRN white-screen detection config (switch kds_whitescreen_detect_config), parsed from the
 * experiment's JSON; the default is built with all three values unset. No code reads them yet.
 */
public class KrnWsdConfig {

    public KrnWsdConfig(Object first, Object second, Object third) {
    }
}
