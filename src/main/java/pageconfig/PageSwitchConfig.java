package pageconfig;

/**
 * A per-page KRN fix switch (krnEnableTextCutFix2, krnEnableTextInputFixed), parsed from the
 * experiment's JSON. No code reads its values yet.
 */
public class PageSwitchConfig {
}
