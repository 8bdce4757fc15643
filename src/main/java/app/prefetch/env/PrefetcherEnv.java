package app.prefetch.env;

import android.content.Context;

import app.prefetch.config.PrefetchConfig;

/** The dynamic prefetcher's environment: its context and config, and how far it is set up. */
public final class PrefetcherEnv {

    public static Context context;

    public static PrefetchConfig prefetchConfig;

    /** Set once the player preload settings are applied; they are applied once per process. */
    public static boolean hodorInited;

    public static volatile boolean envReady;

    private PrefetcherEnv() {
    }
}
