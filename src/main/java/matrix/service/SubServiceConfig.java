package matrix.service;

import matrix.api.Releasable;

/**
 * Settings of the wake sub-service: whether it runs, and what to release when it stops.
 */
public class SubServiceConfig {
    public boolean enabled;
    public Releasable releasable;
}
