package sdk;

import config.ConfigReader;
import config.SwitchConfigReader;

/**
 * Entry of the middleware SDK: gives its modules the remote switch reader.
 */
public final class Azeroth {

    public static final Azeroth INSTANCE = new Azeroth();

    private final ConfigReader configReader = new SwitchConfigReader();

    private Azeroth() {
    }

    public ConfigReader getConfigReader() {
        return configReader;
    }
}
