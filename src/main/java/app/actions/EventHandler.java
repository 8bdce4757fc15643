/*
 * Single-method callback type that is handed a ServiceLocator to act on.
 */
package app.actions;

import app.service.ServiceLocator;

public interface EventHandler {
    void handle(ServiceLocator serviceHolder);
}
