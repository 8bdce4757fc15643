package container;

/**
 * Shows a fallback for a KRN page that cannot load; a page hands it on to its container.
 */
public interface KrnDegradeHandler {
}
