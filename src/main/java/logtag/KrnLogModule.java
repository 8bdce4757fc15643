package logtag;

/**
 * The modules that KRN log lines are tagged with.
 */
public enum KrnLogModule {
    DEFAULT
}
