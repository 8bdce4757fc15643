package app.tracking;

/**
 * The config that AlwaysFalseChecker.isAllowed is asked about; it never reads it.
 */
public final class CheckConfig {
}
