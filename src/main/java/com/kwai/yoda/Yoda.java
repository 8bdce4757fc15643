package com.kwai.yoda;

/**
 * The web container; the app hands it its settings when it starts.
 */
public class Yoda {
    public static final Yoda INSTANCE = new Yoda();

    public YodaInitConfig config;

    public static Yoda get() {
        return INSTANCE;
    }

    public YodaInitConfig getConfig() {
        return config;
    }
}
