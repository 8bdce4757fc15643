package app.actions;

import app.service.ServiceHolder;

public interface EventHandler {
    /**
     * Single-method interface, so a lambda can supply the handler.
     */
    void handle(ServiceHolder serviceHolder);
}
