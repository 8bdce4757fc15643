package com.kwai.yoda;

import appconfig.AppConfigHandler;

/**
 * The web container; the app hands it its settings when it starts.
 */
public class Yoda {
    public static final Yoda INSTANCE = new Yoda();

    public YodaInitConfig config;

    private final AppConfigHandler appConfigHandler = new AppConfigHandler();

    public static Yoda get() {
        return INSTANCE;
    }

    public YodaInitConfig getConfig() {
        return config;
    }

    public AppConfigHandler getAppConfigHandler() {
        return appConfigHandler;
    }
}
