/*
 * Holds one static FactoryRegistry of Readiness objects, built at class load with
 * ReadyFactory.INSTANCE; get casts unchecked to the caller's chosen subtype.
 */
package app.factory;

import app.registry.FactoryRegistry;

public final class FactoryHolder {

    public static final FactoryRegistry<Readiness> factory;

    static {
        factory = new FactoryRegistry<>(ReadyFactory.INSTANCE);
    }

    public static <T extends Readiness> T get(int index) {
        return (T) factory.get(index);
    }
}
