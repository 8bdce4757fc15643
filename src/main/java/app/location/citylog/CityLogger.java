/*
 * Provides a lazily created CityLogger singleton through a holder class, built with the tag
 * "ks.location.log" and false.
 */
package app.location.citylog;

import logging.BaseLogger;

public final class CityLogger extends BaseLogger {

    public static final class InstanceHolder {
        public static final CityLogger INSTANCE = new CityLogger();
    }

    public static CityLogger getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public CityLogger() {
        super("ks.location.log", false);
    }
}
