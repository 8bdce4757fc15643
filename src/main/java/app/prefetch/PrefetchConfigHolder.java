package app.prefetch;

import app.prefetch.config.PrefetchConfig;

/**
 * Holds a single PrefetchConfig field and has no logic.
 */
public class PrefetchConfigHolder {
    @gi.c_2("preFetchConfig")
    public PrefetchConfig mPrefetchConfig;
}
