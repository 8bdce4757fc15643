package app.hub;

/**
 * Base of the parameter objects that are built with a builder: a subclass copies its fields from
 * its ServiceHolder (the builder) in its constructor.
 */
public class KrnHub {

    public KrnHub(ServiceHolder builder) {
    }

    /** Base of the builders; self() returns the builder itself for chained setters. */
    public abstract static class ServiceHolder {
        public abstract ServiceHolder self();
    }
}
