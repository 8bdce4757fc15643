package plugin;

import app.factory.Readiness;

/**
 * The entry of a dynamic plugin, registered by id in the IOC table (FactoryHolder).
 */
public interface DynamicPlugin extends Readiness {
}
