package app.util3;

import app.factory.Readiness;

/**
 * A feature plugin, found by id through FactoryHolder; it says whether it can be used.
 */
public interface Plugin extends Readiness {
}
