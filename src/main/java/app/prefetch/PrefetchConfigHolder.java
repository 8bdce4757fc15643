/*
 * Wrapper that maps the JSON key preFetchConfig onto a PrefetchConfig field.
 */
package app.prefetch;

import app.prefetch.config.PrefetchConfig;

public class PrefetchConfigHolder {
    @com.google.gson.annotations.SerializedName("preFetchConfig")
    public PrefetchConfig mPrefetchConfig;
}
