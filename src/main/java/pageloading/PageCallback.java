package pageloading;

/**
 * Told about the pages a PageLoader loads.
 */
public interface PageCallback<MODEL> {
}
