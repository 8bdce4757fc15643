package app.ui.bridge;

import app.factory.Readiness;

/**
 * Adds flush and close operations to the Readiness contract.
 */
public interface ResourceCloser extends Readiness {
    void flush();
    void close();
}
