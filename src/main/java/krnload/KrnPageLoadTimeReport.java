package krnload;

/**
 * A bridge call that a KRN page made while loading, reported to its timing listener.
 */
public class KrnPageLoadTimeReport {
}
