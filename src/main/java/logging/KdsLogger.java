package logging;

/**
 * The log that a KDS (dynamic page) caller hands to a service so that the service logs into the
 * caller's page log.
 */
public interface KdsLogger {
}
