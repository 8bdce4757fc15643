package traceconfig;

/** One KRN bundle entry of a type-7 trace config's "KRN" list. */
public final class KrnBundleConfig {
    public String bundleID;
    public String componentName;
}
